/*
 * Loads AdMob banner, interstitial and native ads, reports each load, show, click and failure to
 * YandexMetrica, and passes finished views to an AdHost. initSdk starts MobileAds; any load asked
 * for before its completion callback only sets a pending flag, which the callback replays in the
 * order banner, interstitial, native. Network failures post retry runnables on the main-thread
 * handler, and destroyAds cancels those three. Lifecycle callbacks pause and resume the banner,
 * deliver whatever was held while no host was attached, and tear the ads down on destroy.
 * FullScreenListener takes part by writing this object's public fields directly.
 */
package ru.quavilio.loancalculatorcreditcalc.ads;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.metrica.YandexMetrica;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdHost;
import payments.AppConfig;

import ru.quavilio.loancalculatorcreditcalc.R;

/**
 * Singleton that loads and holds one AdMob banner, interstitial and native ad, and queues each
 * load until MobileAds has finished initializing. It reacts to the host lifecycle through DefaultLifecycleObserver. The
 * adHost receives finished views; while it is null, loaded ads are held and marked ready until
 * onResume can hand them over.
 */
public class AdmobAds implements DefaultLifecycleObserver {

    /**
     * Event name for every YandexMetrica report made here; FullScreenListener reuses it so
     * interstitial clicks are filed under the same event.
     */
    static final String AD_TYPE = "AdMob";

    /**
     * interstitialDismissPending is set by FullScreenListener when an interstitial closes while no
     * host is attached, and cleared by onResume once the host has been told; bannerReady and
     * nativeReady mark a loaded view still waiting for a host.
     */
    public boolean interstitialDismissPending = false, bannerReady = false, nativeReady = false;
    /**
     * A weak reference does not keep the context from being collected, so the init callback and
     * the retries read it each time and stop when it has been cleared.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Retries and the init retry are posted here, so they run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    /**
     * sdkInitialized gates every load method; each pending flag records a load requested before
     * initialization finished and is replayed once by the initialize callback, while
     * interstitialLoading blocks a second interstitial request during one in flight.
     */
    public boolean interstitialLoading = false, sdkInitialized = false, pendingBanner = false, pendingInterstitial = false, pendingNative = false;
    public NativeAd nativeAd = null;
    public NativeAdView nativeAdView;
    public AdHost adHost = null;
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static AdmobAds instance = null;

    /**
     * Double-checked creation under the class lock; only the context given on the first call is
     * kept, and contexts passed on later calls are ignored.
     */
    public static AdmobAds getInstance(Context context) {
        if (instance == null) {
            synchronized (AdmobAds.class) {
                if (instance == null) {
                    instance = new AdmobAds(context);
                }
            }
        }
        return instance;
    }

    /**
     * On Android P and later, finds this process's name by matching its pid among the running app
     * processes; when that name differs from the package name, WebView gets a per-process data
     * directory suffix, because since P one WebView data directory cannot be shared by several
     * processes. Any exception there is printed and construction goes on to initSdk.
     */
    public AdmobAds(Context context) {
        contextRef = new WeakReference<>(context);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            try {
                String processName = null;
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
                }
                if (!context.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName + ".webview");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initSdk(context);
    }

    /**
     * Starts MobileAds initialization and sets the request configuration; the completion callback
     * sets sdkInitialized and replays queued loads, and if either call throws, the error is
     * reported and initSdk is tried again through initRetry after 3 seconds.
     */
    public final void initSdk(Context context) {
        try {
            MobileAds.initialize(context, initializationStatus -> {
                sdkInitialized = true;
                YandexMetrica.reportEvent(AD_TYPE, "MobileAds initialized");
                Context ctx = contextRef.get();
                // With the context collected, nothing is replayed and the pending flags stay set.
                if (ctx != null) {
                    if (pendingBanner) {
                        loadBanner(ctx);
                        // sdkInitialized is already true here, so loadBanner starts a real request
                        // instead of queuing itself again.
                        pendingBanner = false;
                    }
                    if (pendingInterstitial) {
                        loadInterstitial(ctx);
                        pendingInterstitial = false;
                    }
                    if (pendingNative) {
                        loadNative(ctx);
                        pendingNative = false;
                    }
                }
            });

            // The list is empty, so the configuration names no test devices.
            List<String> testDeviceIds = new ArrayList<>();
            RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds);
            MobileAds.setRequestConfiguration(configBuilder.build());
        } catch (Exception e) {
            sdkInitialized = false;
            YandexMetrica.reportEvent(AD_TYPE, "MobileAds not initialized, error: " + e.getMessage());
            // initRetry calls initSdk only while sdkInitialized is still false, so each further
            // failure schedules one more 3-second attempt.
            mainHandler.postDelayed(initRetry, 3000);
        }
    }

    public List<VideoController.VideoLifecycleCallbacks> videoLifecycleCallbacks = new ArrayList<>();

    /**
     * There is only one interstitial at a time. interstitialLoading or a non-null interstitialAd
     * stops loadInterstitial from starting a second request.
     */
    public final InterstitialAdLoadCallback interstitialCallback = new InterstitialAdLoadCallback() {
        // Clears the in-flight flag and stores the ad; the attached FullScreenListener nulls
        // interstitialAd again when the ad shows, fails to show or is dismissed, which lets
        // loadInterstitial request the next one.
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitial) {
            interstitialLoading = false;
            YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap(
                    "Interstitial loading", "Interstitial loaded"));
            interstitialAd = interstitial;
            interstitialAd.setFullScreenContentCallback(new FullScreenListener(AdmobAds.this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap(
                    "Interstitial loading", "Interstitial failed to load, error - " + loadAdError.getMessage()));
            interstitialLoading = false;
            interstitialAd = null;
            // Only network errors retry, after 30 seconds; with any other code no interstitial
            // exists until loadInterstitial is called again.
            if (loadAdError.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                mainHandler.postDelayed(interstitialRetry, 30000);
            }
        }
    };

    /**
     * Shared by every AdView that loadBanner builds, so it always acts on the current bannerAd
     * field.
     */
    public final AdListener bannerListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // The load can finish after destroyAds has nulled bannerAd; nothing is shown then.
            if (bannerAd == null) return;
            YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Banner loading", "Banner loaded"));
            // loadBanner creates the view GONE, so it turns visible only once content has arrived.
            bannerAd.setVisibility(View.VISIBLE);
            bannerAd.bringToFront();

            if (adHost != null) {
                adHost.showAds(bannerAd);
                YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Banner loading", Collections.singletonMap(
                        "Banner loaded", "Banner showed")));
            } else {
                // No host yet: the banner is held and onResume hands it over.
                bannerReady = true;
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Banner loading", "Banner failed to load, error - " + loadAdError.getMessage()));
            if (loadAdError.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                // bannerRetry reloads the existing AdView instead of building a new one.
                mainHandler.postDelayed(bannerRetry, 30000);
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Banner loading", Collections.singletonMap(
                    "Banner loaded", Collections.singletonMap("Banner showed", "Banner clicked"))));
        }
    };

    /**
     * Destroys and drops any earlier banner before building a new AdView, so at most one banner
     * lives at a time; bannerReady is reset first so a stale ready mark is never delivered for the
     * new view.
     */
    public final void loadBanner(Context context) {
        if (!sdkInitialized) {
            pendingBanner = true;
            return;
        }
        bannerReady = false;
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd.removeAllViews();
            bannerAd = null;
        }
        bannerAd = new AdView(context);
        bannerAd.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in dp, from the system display metrics of the whole screen: for example
        // 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // The anchored adaptive size picks a banner height suited to that width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdListener(bannerListener);
        // Wrap-content, centered parameters, for a LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        bannerAd.setLayoutParams(params);
        YandexMetrica.reportEvent(AD_TYPE, "Banner loading");
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sends the request through interstitialCallback; the ad arrives there, not here.
     */
    public final void loadInterstitial(Context context) {
        if (!sdkInitialized) {
            pendingInterstitial = true;
            return;
        }
        if (interstitialLoading || interstitialAd != null) return;
        YandexMetrica.reportEvent(AD_TYPE, "Interstitial loading");
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), interstitialCallback);
        interstitialLoading = true;
    }

    /**
     * Each call builds a fresh AdLoader; a loaded ad destroys and replaces the previous one, a new
     * NativeAdView is inflated from native_ad_unified and filled, then given to the host or held
     * with nativeReady.
     */
    public final void loadNative(Context context) {
        if (!sdkInitialized) {
            pendingNative = true;
            return;
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(nativeAd -> {
                    YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Native loading", "Native loaded"));
                    // If the context has been collected, the new ad is destroyed at once rather
                    // than stored.
                    if (contextRef.get() == null) {
                        nativeAd.destroy();
                        return;
                    }
                    if (this.nativeAd != null) this.nativeAd.destroy();
                    this.nativeAd = nativeAd;
                    // Inflated with the context passed to loadNative and no parent, so the host
                    // sets its layout.
                    nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_unified, null);
                    populateNativeAdView(this.nativeAd, nativeAdView);

                    if (adHost != null) {
                        adHost.showNativeAd(nativeAdView);
                    } else nativeReady = true;
                    // This "showed" event is sent even when the view is only held for later.
                    YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Native loading", Collections.singletonMap(
                            "Native loaded", "Native showed")));
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Native loading", "Native failed to load, error - " + loadAdError.getMessage()));
                        if (loadAdError.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                            // Same 30-second, network-only retry as the banner; nativeRetry skips
                            // premium users.
                            mainHandler.postDelayed(nativeRetry, 30000);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Native loading", Collections.singletonMap(
                                "Native loaded", Collections.singletonMap("Native showed", "Native clicked"))));
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * For each asset view found in the layout, shows and registers it when the ad has that asset
     * and hides it otherwise; text views and the rating hide with INVISIBLE and keep their space,
     * while the icon uses GONE and collapses, and views absent from the layout are skipped.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        if (mediaView != null) adView.setMediaView(mediaView);

        TextView headline = adView.findViewById(R.id.ad_headline);
        if (headline != null) {
            if (nativeAd.getHeadline() != null) {
                headline.setVisibility(View.VISIBLE);
                headline.setText(nativeAd.getHeadline());
                adView.setHeadlineView(headline);
            } else headline.setVisibility(View.INVISIBLE);
        }

        TextView body = adView.findViewById(R.id.ad_body);
        if (body != null) {
            if (nativeAd.getBody() != null) {
                body.setVisibility(View.VISIBLE);
                body.setText(nativeAd.getBody());
                adView.setBodyView(body);
            } else body.setVisibility(View.INVISIBLE);
        }

        Button cta = adView.findViewById(R.id.ad_call_to_action);
        if (cta != null) {
            if (nativeAd.getCallToAction() != null) {
                cta.setVisibility(View.VISIBLE);
                cta.setText(nativeAd.getCallToAction());
                adView.setCallToActionView(cta);
            } else cta.setVisibility(View.INVISIBLE);
        }

        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        if (icon != null) {
            if (nativeAd.getIcon() != null) {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
                adView.setIconView(icon);
            } else icon.setVisibility(View.GONE);
        }

        TextView price = adView.findViewById(R.id.ad_price);
        if (price != null) {
            if (nativeAd.getPrice() != null) {
                price.setVisibility(View.VISIBLE);
                price.setText(nativeAd.getPrice());
                adView.setPriceView(price);
            } else price.setVisibility(View.INVISIBLE);
        }

        TextView store = adView.findViewById(R.id.ad_store);
        if (store != null) {
            if (nativeAd.getStore() != null) {
                store.setVisibility(View.VISIBLE);
                store.setText(nativeAd.getStore());
                adView.setStoreView(store);
            } else store.setVisibility(View.INVISIBLE);
        }

        RatingBar rating = adView.findViewById(R.id.ad_stars);
        if (rating != null) {
            if (nativeAd.getStarRating() != null) {
                rating.setRating(nativeAd.getStarRating().floatValue());
                rating.setVisibility(View.VISIBLE);
                adView.setStarRatingView(rating);
            } else rating.setVisibility(View.INVISIBLE);
        }

        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        if (advertiser != null) {
            if (nativeAd.getAdvertiser() != null) {
                advertiser.setText(nativeAd.getAdvertiser());
                advertiser.setVisibility(View.VISIBLE);
                adView.setAdvertiserView(advertiser);
            } else advertiser.setVisibility(View.INVISIBLE);
        }

        // Called after every asset view is registered so the SDK binds the ad to those views.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Releases the banner (paused first) and the native ad, drops the stored interstitial and
     * cancels the banner, interstitial and native retries.
     */
    public final void destroyAds() {
        if (bannerAd != null) {
            bannerAd.pause();
            bannerAd.destroy();
            bannerAd.removeAllViews();
            bannerAd = null;
        }

        interstitialAd = null;

        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            nativeReady = false;
        }
        mainHandler.removeCallbacks(nativeRetry);
        mainHandler.removeCallbacks(bannerRetry);
        mainHandler.removeCallbacks(interstitialRetry);
    }

    /**
     * Reloads the current AdView with a fresh request; does nothing once destroyAds has nulled the
     * banner.
     */
    public final Runnable bannerRetry = () -> {
        if (bannerAd == null) return;
        bannerReady = false;
        YandexMetrica.reportEvent(AD_TYPE, "Banner loading");
        bannerAd.loadAd(new AdRequest.Builder().build());
    };
    /**
     * Also posted by FullScreenListener after a dismissal to preload the next interstitial; skips
     * when the context is gone or AppConfig marks the user premium.
     */
    public final Runnable interstitialRetry = new Runnable() {
        @Override
        public void run() {
            Context ctx = contextRef.get();
            if (ctx == null) return;
            if (AppConfig.getInstance().premium) return;
            loadInterstitial(ctx);
        }
    };
    public final Runnable nativeRetry = new Runnable() {
        @Override
        public void run() {
            Context ctx = contextRef.get();
            if (ctx == null) return;
            if (AppConfig.getInstance().premium) return;
            loadNative(ctx);
        }
    };
    /**
     * Re-enters initSdk only while sdkInitialized is false, so a late success from an earlier
     * attempt ends the chain.
     */
    public final Runnable initRetry = new Runnable() {
        @Override
        public void run() {
            Context ctx = contextRef.get();
            if (ctx == null) return;
            if (!sdkInitialized) initSdk(ctx);
        }
    };

    /**
     * Resumes the banner, then, with a host attached, delivers what was held while none was: a
     * ready banner, a pending dismissal notice through showInterstitialOrDisable, and a ready
     * native view. Each flag is cleared after delivery so an item is handed over only once.
     */
    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        if (bannerAd != null) bannerAd.resume();
        if (adHost != null) {
            if (bannerAd != null && bannerReady) {
                adHost.showAds(bannerAd);
                YandexMetrica.reportEvent(AD_TYPE, Collections.singletonMap("Banner loading", Collections.singletonMap("Banner loaded", "Banner showed")));
                bannerReady = false;
            }
            if (interstitialDismissPending) {
                adHost.showInterstitialOrDisable();
                interstitialDismissPending = false;
            }
            if (nativeAdView != null && nativeReady) {
                adHost.showNativeAd(nativeAdView);
                nativeReady = false;
            }
        }
    }

    /**
     * Pauses the banner while the owner is paused; onResume resumes it.
     */
    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        if (bannerAd != null) bannerAd.pause();
    }

    /**
     * Full teardown through destroyAds; the shared instance survives, so later load calls rebuild
     * the ads.
     */
    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        destroyAds();
    }

    /**
     * No work is needed on create, start or stop.
     */
    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
    }
}

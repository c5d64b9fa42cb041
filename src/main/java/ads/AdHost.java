package ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Receives finished ads from AdmobAds; MainActivity implements it while it is resumed.
 */
public interface AdHost {
    /** Shows a loaded banner in the ad container. */
    void showAds(AdView adView);

    /** Shows a loaded native ad in the ad container. */
    void showNativeAd(NativeAdView nativeAdView);

    /**
     * Called after an interstitial closed while no host was attached: shows the next loaded
     * interstitial, or empties the ad container once ads are off (premium).
     */
    void showInterstitialOrDisable();
}

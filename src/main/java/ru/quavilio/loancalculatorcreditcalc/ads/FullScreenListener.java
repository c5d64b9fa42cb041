/*
 * Keeps AdmobAds' interstitial state in step with the full-screen ad by writing the owner's public
 * fields: showing, failing to show and dismissal each clear interstitialAd so a new load can
 * begin. Dismissal also marks the host notice as pending when no host is attached and schedules
 * interstitialRetry after one second.
 */
package ru.quavilio.loancalculatorcreditcalc.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.yandex.metrica.YandexMetrica;

import java.util.Collections;

public final class FullScreenListener extends FullScreenContentCallback {
    public final AdmobAds owner;

    public FullScreenListener(AdmobAds owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.interstitialAd = null;
        // With a host attached nothing is flagged; otherwise onResume delivers the notice.
        if (owner.adHost == null) owner.interstitialDismissPending = true;
        owner.mainHandler.postDelayed(owner.interstitialRetry, 1000);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        owner.interstitialAd = null;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        YandexMetrica.reportEvent(AdmobAds.AD_TYPE, Collections.singletonMap("Interstitial loading", Collections.singletonMap(
                "Interstitial loaded", Collections.singletonMap("Interstitial showed", "Interstitial clicked"))));
    }
}

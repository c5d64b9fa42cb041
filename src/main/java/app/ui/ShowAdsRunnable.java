/*
 * While the activity has a binding and is not finishing, this clears the ad container and points
 * the ad singleton at the activity's listener. Unless the user has premium, it then loads a banner
 * and an interstitial.
 */
package app.ui;

import payments.AppConfig;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.ads.AdmobAds;

public final class ShowAdsRunnable implements Runnable {
    public final MainActivity activity;

    public ShowAdsRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.binding != null && !mainActivity.isFinishing()) {
            mainActivity.binding.adContainer.removeAllViews();
            // The host is set even for premium users, and always before either load starts.
            AdmobAds.getInstance(mainActivity).adHost = mainActivity.adListener;
            if (!AppConfig.getInstance().premium) {
                AdmobAds.getInstance(mainActivity.getApplicationContext()).loadBanner(mainActivity);
            }
            // premium is read again here, so each load checks the flag as it stands at that
            // moment.
            if (!AppConfig.getInstance().premium) {
                AdmobAds.getInstance(mainActivity.getApplicationContext()).loadInterstitial(mainActivity);
            }
        }
    }
}

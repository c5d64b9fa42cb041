package ru.quavilio.loancalculatorcreditcalc.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.quavilio.loancalculatorcreditcalc.AppTestBase;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * A non-premium start loads a banner and an interstitial through AdmobAds; the ad
 * stand-in answers every load with no fill, which the app must take without showing or retrying.
 */
public class AdsTest extends AppTestBase {

    @Before
    public void freshAds() {
        // The singleton would otherwise keep the previous test's activity and state.
        AdmobAds.instance = null;
        // Cleared so that adEvents() sees only this test's log lines.
        ShadowLog.clear();
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // idle() runs only tasks due now; delayed retries stay queued until a test moves the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The analytics events AdmobAds reported, as the AppMetrica stand-in logs them. */
    private static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica")) {
            // Keeps lines that start with AD_TYPE plus ": " and strips that prefix. The +2
            // accounts for the colon and the space.
            if (item.msg.startsWith(AdmobAds.AD_TYPE + ": ")) events.add(item.msg.substring(AdmobAds.AD_TYPE.length() + 2));
        }
        return events;
    }

    @Test
    public void nonPremiumStartAsksForBannerAndInterstitialAndSurvivesNoFill() {
        MainActivity activity = start().get();
        AdmobAds ads = AdmobAds.getInstance(activity);

        assertTrue(ads.sdkInitialized);
        assertNotNull(ads.bannerAd);
        assertFalse(ads.interstitialLoading);
        assertNull(ads.interstitialAd);
        List<String> events = adEvents();
        // The whole event list is the failure message, so a mismatch shows what was logged.
        assertTrue(events.toString(), events.contains("{Banner loading=Banner failed to load, error - No ad to show.}"));
        assertTrue(events.toString(), events.contains("{Interstitial loading=Interstitial failed to load, error - No ad to show.}"));
        // Nothing is shown in the ad container and the activity keeps running.
        assertEquals(0, activity.binding.adContainer.getChildCount());
        assertFalse(activity.isFinishing());

        // No fill is not a network error, so neither load is retried 30 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // 31 s passes the 30 s delay, so any retry would have run. Only the start's own load may
        // be logged.
        assertEquals(1, adEvents().stream().filter("Banner loading"::equals).count());
        assertEquals(1, adEvents().stream().filter("Interstitial loading"::equals).count());
    }

    @Test
    public void pausingAndDestroyingTheActivityPausesAndDestroysTheBanner() {
        ActivityController<MainActivity> controller = start();
        AdmobAds ads = AdmobAds.getInstance(controller.get());
        AdView banner = ads.bannerAd;

        // Pausing pauses the banner but keeps it.
        controller.pause();
        assertTrue(banner.paused);
        assertFalse(banner.destroyed);

        // Destroying the activity destroys the banner and drops the reference to it.
        controller.stop().destroy();
        assertTrue(banner.destroyed);
        assertNull(ads.bannerAd);
    }
}

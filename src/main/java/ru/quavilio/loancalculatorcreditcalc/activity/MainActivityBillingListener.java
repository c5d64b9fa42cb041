package ru.quavilio.loancalculatorcreditcalc.activity;

import app.ui.ActivityRunnable;

import billing.BillingCallback;

/**
 * MainActivity's billing callback: a granted entitlement applies premium on the UI thread through
 * ActivityRunnable; a lost one changes nothing here.
 */
public final class MainActivityBillingListener implements BillingCallback {
    public final MainActivity activity;

    public MainActivityBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntitlementGranted() {
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it.
        activity.runOnUiThread(new ActivityRunnable(this));
    }

    @Override
    public void onEntitlementLost() {
    }
}

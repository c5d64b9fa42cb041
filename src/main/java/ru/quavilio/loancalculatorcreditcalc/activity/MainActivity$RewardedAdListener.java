package ru.quavilio.loancalculatorcreditcalc.activity;

import app.ui.ActivityRunnable;

import billing.BillingCallback;

/**
 * MainActivity's billing callback: a granted entitlement applies premium on the UI thread through
 * ActivityRunnable; a lost one changes nothing here.
 */
public final class MainActivity$RewardedAdListener implements BillingCallback {
    public final MainActivity this$0;

    public MainActivity$RewardedAdListener(MainActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onEntitlementGranted() {
        this$0.runOnUiThread(new ActivityRunnable(this));
    }

    @Override
    public void onEntitlementLost() {
    }
}

/*
 * Runnable that applies premium state to the activity held by a billing listener, but only while
 * that activity has a binding and is not finishing.
 */
package app.ui;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivityBillingListener;

public final class ActivityRunnable implements Runnable {
    public final MainActivityBillingListener listener;

    public ActivityRunnable(MainActivityBillingListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.listener.activity;
        // Both checks run when the runnable executes, not when it is created, so an activity that
        // has lost its binding or is finishing is skipped.
        if (mainActivity.binding != null && !mainActivity.isFinishing()) {
            MainActivity.applyPremium(mainActivity);
        }
    }
}

package app.ui;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivityBillingListener;

public final class ActivityRunnable implements Runnable {
    public final MainActivityBillingListener holder;

    public ActivityRunnable(MainActivityBillingListener listener) {
        this.holder = listener;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.holder.activity;
        // Premium is applied only while the activity is still alive with a binding.
        if (mainActivity.binding != null && !mainActivity.isFinishing()) {
            MainActivity.applyPremium(mainActivity);
        }
    }
}

package app.ui;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity$RewardedAdListener;

public final class ActivityRunnable implements Runnable {
    public final MainActivity$RewardedAdListener holder;

    public ActivityRunnable(MainActivity$RewardedAdListener listener) {
        this.holder = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.holder.this$0;
        // Premium is applied only while the activity is still alive with a binding.
        if (mainActivity.binding != null && !mainActivity.isFinishing()) {
            MainActivity.applyPremium(mainActivity);
        }
    }
}

package app.ui;

import android.content.Intent;
import android.os.Build;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

public final class ExactAlarmPermissionRunnable implements Runnable {
    public final MainActivity activity;

    public ExactAlarmPermissionRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Skipped when the activity is gone or has no binding.
        if (mainActivity.binding != null && !mainActivity.isFinishing()) {
            // The exact alarm settings screen exists only from API 31.
            if (Build.VERSION.SDK_INT >= 31) {
                mainActivity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
            }
        }
    }
}

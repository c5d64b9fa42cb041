/*
 * Opens the system screen that asks the user to allow exact alarms. It does so only on Android 12
 * (API 31, S) and later, and only while the activity has a binding and is not finishing.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

public final class ExactAlarmPermissionRunnable implements Runnable {
    public final MainActivity activity;

    public ExactAlarmPermissionRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.binding != null && !mainActivity.isFinishing()) {
            // Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists only from API 31, so older
            // devices do nothing here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mainActivity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
            }
        }
    }
}

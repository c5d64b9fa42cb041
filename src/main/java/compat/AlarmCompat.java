package compat;

import android.app.AlarmManager;
import android.app.PendingIntent;

import androidx.core.app.AlarmManagerCompat;

/**
 * Exact alarms that also fire while the device is idle; AlarmManagerCompat picks the call the API
 * level offers.
 */
public final class AlarmCompat {

    /**
     * Sets an RTC_WAKEUP alarm at triggerAtMillis for the given intent.
     */
    public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        // RTC_WAKEUP: triggerAtMillis is wall-clock time in the currentTimeMillis base, and the
        // alarm wakes the device.
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}

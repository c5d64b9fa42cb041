package dialogs;

import android.content.DialogInterface;

import payments.AppConfig;
import prefs.AppPreferences;

/**
 * Takes the day picked in the reminder day list (index 0..8 of R.array.reminderDays), stores it,
 * then runs the given runnable, which reschedules the alarms.
 */
public final class ReminderDayListener implements DialogInterface.OnClickListener {
    public final Runnable runnable;

    public ReminderDayListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppConfig config = AppConfig.getInstance();
        // The list index is stored as it is, not translated into another value.
        config.reminderDaysBefore = which;
        // Memory and preferences both hold the choice before the runnable reschedules the alarms.
        AppPreferences.getInstance().putInt(config.reminderDaysBefore, "PREF_REMINDERS_DAY");
        this.runnable.run();
    }
}

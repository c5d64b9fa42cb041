/*
 * Saves the picked reminder time and reschedules the reminder alarms. Hour and minute are stored
 * in the shared AppConfig and in preferences. Then every alarm is cancelled and scheduled again
 * with the new time, and the view model refreshes its reminder settings.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.alarm.AlarmScheduler;
import payments.AppConfig;
import prefs.AppPreferences;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final MainActivity activity;

    public ReminderTimeSetListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        MainActivity mainActivity = this.activity;
        AppConfig hourConfig = AppConfig.getInstance();
        hourConfig.reminderHour = hour;
        AppPreferences.getInstance().putInt(hourConfig.reminderHour, "PREF_REMINDERS_HOUR");
        AppConfig minuteConfig = AppConfig.getInstance();
        minuteConfig.reminderMinute = minute;
        AppPreferences.getInstance().putInt(minuteConfig.reminderMinute, "PREF_REMINDERS_MINUTE");
        // Cancelling first clears alarms set for the old time before scheduleAll reads the new
        // hour and minute from AppConfig.
        AlarmScheduler.cancelAll(mainActivity);
        AlarmScheduler.scheduleAll(mainActivity);
        mainActivity.viewModel.updateReminderSettings();
    }
}

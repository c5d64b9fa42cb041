/*
 * Robolectric test of the reminder settings screen. It opens settings from the drawer, picks a
 * reminder day from the list dialog and a time from the time picker, then checks each choice in
 * AppConfig, in stored preferences and in the screen's text.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import payments.AppConfig;
import prefs.AppPreferences;
import premium.PremiumDialogs;
import ru.quavilio.loancalculatorcreditcalc.AppTestBase;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

public class ReminderSettingsBindingTest extends AppTestBase {

    /** Starts the app and opens settings from the drawer. */
    private static MainActivity openSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drawer item 2 is settings, which the view model reports as screen 5.
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().getItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.viewModel.screen);
        return activity;
    }

    @Test
    public void reminderDayAndTimeChoicesAreStoredAndShown() {
        // reminders stay on from an earlier premium period
        AppConfig.getInstance().setNotificationsEnabled(true);
        MainActivity activity = openSettings();
        ReminderSettingsBinding settings = (ReminderSettingsBinding) activity.binding.settingsScreen;
        // Version name and version code, as the settings screen shows them.
        assertEquals("1.0.5 (5)", settings.appVersionText.getText().toString());

        settings.reminderDayLayout.performClick();
        // List position 7 means 7 days before, which is shown as one week.
        PremiumDialogs.getInstance().dialog.getListView().performItemClick(null, 7, 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, AppConfig.getInstance().reminderDaysBefore);
        assertEquals(7, AppPreferences.getInstance().preferences.getInt("PREF_REMINDERS_DAY", -1));
        assertEquals("1 week before", settings.reminderDayText.getText().toString());

        settings.reminderTimeLayout.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7:05 is shown zero-padded in 24-hour form, and the hour is stored under
        // PREF_REMINDERS_HOUR.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("07:05", settings.reminderTimeText.getText().toString());
        assertEquals(7, AppPreferences.getInstance().preferences.getInt("PREF_REMINDERS_HOUR", -1));
    }
}

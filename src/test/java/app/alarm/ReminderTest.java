/*
 * Robolectric tests of payment reminders. A loan's payments are scheduled through AlarmScheduler
 * and the alarms are read back from the shadow AlarmManager. Firing an alarm runs the receiver,
 * which posts a notification, marks the payment notified and schedules the next payment. Each test
 * first allows exact alarms, builds its data with loanWithPayments, and only then calls the
 * scheduler or a receiver.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import prefs.ListSerializer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import payments.AppConfig;
import prefs.AppPreferences;
import ru.quavilio.loancalculatorcreditcalc.AppTestBase;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;
import ru.quavilio.loancalculatorcreditcalc.receiver.AlarmBroadcastReceiver;
import ru.quavilio.loancalculatorcreditcalc.receiver.AlarmPermissionReceiver;

public class ReminderTest extends AppTestBase {
    /**
     * The L keeps day offsets in long arithmetic: 70 days is 6,048,000,000 ms, which is past the
     * int range.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void allowExactAlarms() {
        // Both the platform and AppConfig are set so each test starts with exact alarms granted;
        // the permission test later withdraws only the platform side.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AppConfig.getInstance().setExactAlarmAllowed(true);
    }

    /** Saves loan 7 "Car" with payments of 1234.50 on the given days from now, in that order. */
    private static List<Payment> loanWithPayments(int... daysFromNow) {
        Loan loan = new Loan();
        loan.setId(7);
        loan.setName("Car");
        AppConfig.getInstance().loans.add(loan);
        List<Payment> payments = new ArrayList<>();
        for (int days : daysFromNow) {
            // Every payment belongs to loan 7 and has the same amount, so only the date tells them
            // apart; a negative day count puts a payment in the past.
            payments.add(new Payment(7, System.currentTimeMillis() + days * DAY, new BigDecimal("1234.50"),
                    new BigDecimal("10000"), BigDecimal.ZERO));
        }
        AppConfig.getInstance().savePayments(payments);
        return payments;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static int paymentIdOf(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Gives -1 when the alarm's intent carries no payment id.
        return shadowOf(alarm.operation).getSavedIntent().getIntExtra("EXTRA_PAYMENT_ID", -1);
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void firedAlarmPostsReminderThatOpensTheLoanInTheEditor() {
        List<Payment> payments = loanWithPayments(3, 40);
        AlarmScheduler.scheduleLoanAlarm(context, 7);

        // Fires the first payment's alarm and idles the main looper so that any work the receiver
        // posts there has run before the checks.
        shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(notifications()).getNotification(7);
        // The notification is posted under the loan's id and shows the loan name with the amount
        // formatted with a currency sign and digit grouping.
        assertEquals("Car - $1,234.50", shadowOf(notification).getContentText().toString());
        String stored = AppPreferences.getInstance().preferences.getString("PREF_PAYMENTS_LIST", "");
        // Reading the list back from preferences proves the notified flag was stored, not just set
        // in memory.
        assertTrue(((Payment) ListSerializer.deserialize(stored).get(0)).isNotified());
        // The fired alarm is replaced by a single alarm for the 40-day payment.
        assertEquals(1, alarms().size());
        assertEquals(payments.get(1).getId(), paymentIdOf(alarms().get(0)));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification opens the editor screen (0) with loan 7 loaded.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(0, activity.viewModel.screen);
        assertEquals(7, activity.viewModel.loan.getValue().getId());
    }

    @Test
    public void alarmIsSetAtReminderTimeDaysBeforeFirstUnnotifiedFuturePayment() {
        AppConfig config = AppConfig.getInstance();
        config.reminderHour = 9;
        config.reminderMinute = 30;
        config.reminderDaysBefore = 7;
        // Of the payments on days -30, 20, 40 and 70, the past one and the notified one are
        // skipped, so the 40-day payment is due; its alarm goes off on day 33 at 09:30:00.000.
        List<Payment> payments = loanWithPayments(-30, 20, 40, 70);
        payments.get(1).setNotified(true);

        AlarmScheduler.scheduleLoanAlarm(context, 7);
        // a pending alarm is kept, not doubled
        AlarmScheduler.scheduleLoanAlarm(context, 7);

        Calendar expected = Calendar.getInstance();
        expected.setTimeInMillis(payments.get(2).getDate());
        expected.add(Calendar.DAY_OF_MONTH, -7);
        expected.set(Calendar.HOUR_OF_DAY, 9);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        assertEquals(1, alarms().size());
        assertEquals(expected.getTimeInMillis(), alarms().get(0).triggerAtTime);
        assertEquals(payments.get(2).getId(), paymentIdOf(alarms().get(0)));
    }

    @Test
    public void noAlarmForLoanWithoutFuturePayments() {
        // There are only past payments, so nothing is due and nothing is scheduled.
        loanWithPayments(-60, -30);
        AlarmScheduler.scheduleLoanAlarm(context, 7);
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void alarmWithoutLoanIdDoesNothing() {
        List<Payment> payments = loanWithPayments(3);
        // The intent carries a payment id but no loan id, so the receiver posts nothing, marks
        // nothing and schedules nothing.
        new AlarmBroadcastReceiver().onReceive(context, new Intent(context, AlarmBroadcastReceiver.class)
                .putExtra("EXTRA_PAYMENT_ID", payments.get(0).getId()));
        assertEquals(0, shadowOf(notifications()).size());
        assertFalse(payments.get(0).isNotified());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void refusedExactAlarmPermissionCancelsAllAlarms() {
        loanWithPayments(3);
        AlarmScheduler.scheduleAll(context);
        // Only the platform loses the permission here; the receiver has to notice this and update
        // AppConfig itself.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);

        new AlarmPermissionReceiver().onReceive(context,
                new Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"));

        // Looking up the broadcast with FLAG_NO_CREATE returns null once it is cancelled; request
        // code 7 is the loan's id.
        assertFalse(AppConfig.getInstance().exactAlarmAllowed);
        // a cancelled PendingIntent takes its alarm with it
        assertNull(PendingIntent.getBroadcast(context, 7, new Intent(context, AlarmBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE));
    }
}

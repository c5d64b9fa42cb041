/*
 * Schedules one exact alarm broadcast per loan for the reminder time of that loan's next
 * unnotified payment, and cancels those alarms along with their notifications. Every method reads
 * the shared AppConfig singleton for loans, payments and reminder settings. Each loan's id is the
 * PendingIntent request code, so a loan has at most one pending alarm, and the same id is the
 * notification id when cancelling. A loan whose alarm is still pending is left untouched when
 * scheduling, so picking up changed reminder settings for it needs cancelAll first.
 */
package app.alarm;

import compat.AlarmCompat;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.Calendar;

import payments.AppConfig;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;
import ru.quavilio.loancalculatorcreditcalc.receiver.AlarmBroadcastReceiver;

/**
 * Engine for scheduling/rescheduling loan payment reminders using AlarmManager.
 */
public final class AlarmScheduler {

    /**
     * Runs scheduleLoanAlarm for every loan in the config; loans with a pending alarm or no
     * upcoming reminder are skipped inside that method.
     */
    public static void scheduleAll(Context context) {
        for (Loan loan : AppConfig.getInstance().loans) {
            scheduleLoanAlarm(context, loan.getId());
        }
    }

    /**
     * For each loan, looks up its alarm without creating one and cancels it if found, then removes
     * any shown notification posted under the loan id. Extras are not part of PendingIntent
     * matching, so this intent without a payment id still finds the alarm scheduled with one.
     */
    public static void cancelAll(Context context) {
        for (Loan loan : AppConfig.getInstance().loans) {
            int loanId = loan.getId();
            Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
            intent.putExtra("EXTRA_LOAN_ID", loanId);
            // FLAG_NO_CREATE makes getBroadcast return null instead of creating a new
            // PendingIntent when none matches.
            int flags = PendingIntent.FLAG_NO_CREATE;
            // Android 12 (API 31) and later reject PendingIntents that lack an explicit mutability
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, loanId, intent, flags);
            if (pendingIntent != null) {
                pendingIntent.cancel();
            }

            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(loanId);
        }
    }

    /**
     * Finds the first payment of the loan, in list order, that is not yet notified and whose
     * reminder time is not in the past, then sets an exact wake-up alarm for it carrying the loan
     * and payment ids. Returns without change when an alarm for the loan is already pending, when
     * the loan has no payments, or when no payment qualifies.
     */
    public static void scheduleLoanAlarm(Context context, int loanId) {
        boolean noAlarmPending = true;
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.putExtra("EXTRA_LOAN_ID", loanId);
        int flags = PendingIntent.FLAG_NO_CREATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // Probe only: with FLAG_NO_CREATE a non-null result means an earlier alarm for this loan
        // is still registered.
        PendingIntent existingAlarm = PendingIntent.getBroadcast(context, loanId, intent, flags);
        if (existingAlarm != null) {
            noAlarmPending = false;
        }
        if (noAlarmPending) {
            int hour = AppConfig.getInstance().reminderHour;
            int minute = AppConfig.getInstance().reminderMinute;
            long currentTime = System.currentTimeMillis();
            ArrayList<Payment> payments = AppConfig.getInstance().getLoanPayments(loanId);
            if (payments.isEmpty()) return;

            int paymentId = -1;
            Calendar targetCal = null;

            // Example: a payment on the 10th, reminder time 09:30 and offset 2 give the 8th at
            // 09:30:00.000; if that moment has passed, the loop moves on to the next unnotified
            // payment.
            for (Payment payment : payments) {
                if (!payment.isNotified()) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(payment.getDate());
                    // The reminder fires at the configured time on the payment day.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);

                    int reminderOffset = AppConfig.getInstance().reminderDaysBefore;
                    final int ON_PAYMENT_DAY = 0;
                    final int BEFORE_ONE_DAY = 1;
                    final int BEFORE_TWO_DAYS = 2;
                    final int BEFORE_3_DAYS = 3;
                    final int BEFORE_4_DAYS = 4;
                    final int BEFORE_5_DAYS = 5;
                    final int BEFORE_6_DAYS = 6;
                    final int BEFORE_WEEK = 7;
                    final int BEFORE_TWO_WEEKS = 8;

                    // A lenient Calendar rolls underflow into the previous month, e.g. the 3rd
                    // minus 7 days gives the 26th of a 30-day month. Offset 8 means fourteen
                    // days; any value outside 0 to 8 leaves the payment day unchanged.
                    switch (reminderOffset) {
                        case ON_PAYMENT_DAY:
                            cal.set(Calendar.HOUR_OF_DAY, hour);
                            break;
                        case BEFORE_ONE_DAY:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - BEFORE_ONE_DAY);
                            break;
                        case BEFORE_TWO_DAYS:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - BEFORE_TWO_DAYS);
                            break;
                        case BEFORE_3_DAYS:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - BEFORE_3_DAYS);
                            break;
                        case BEFORE_4_DAYS:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - BEFORE_4_DAYS);
                            break;
                        case BEFORE_5_DAYS:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - BEFORE_5_DAYS);
                            break;
                        case BEFORE_6_DAYS:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - BEFORE_6_DAYS);
                            break;
                        case BEFORE_WEEK:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - BEFORE_WEEK);
                            break;
                        case BEFORE_TWO_WEEKS:
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 14);
                            break;
                    }
                    // A reminder time equal to now still counts, so one due this exact millisecond
                    // is scheduled.
                    if (cal.getTimeInMillis() >= currentTime) {
                        paymentId = payment.getId();
                        targetCal = cal;
                        break;
                    }
                }
            }
            if (targetCal == null) return;

            Intent alarmIntent = new Intent(context, AlarmBroadcastReceiver.class);
            alarmIntent.putExtra("EXTRA_LOAN_ID", loanId);
            alarmIntent.putExtra("EXTRA_PAYMENT_ID", paymentId);
            // FLAG_UPDATE_CURRENT keeps the PendingIntent for this loan's request code but
            // replaces its extras with the new payment id.
            int paFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                paFlags |= PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, loanId, alarmIntent, paFlags);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            long triggerAtMillis = targetCal.getTimeInMillis();
            // Setting the alarm while idle keeps it firing in Doze on API 23 and up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AlarmCompat.setExactAndAllowWhileIdle(alarmManager, triggerAtMillis, pendingIntent);
            } else {
                // RTC_WAKEUP takes the trigger as wall-clock milliseconds and wakes the device
                // when it fires.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }
        }
    }

    /**
     * Reports whether exact alarms may be set: true below Android 12, false if the alarm service
     * is unavailable, otherwise the system's answer.
     */
    public static boolean canScheduleExact(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return false;
        return alarmManager.canScheduleExactAlarms();
    }
}

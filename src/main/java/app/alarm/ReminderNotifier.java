/*
 * Builds and posts the notification for one payment reminder, showing the loan's name and the
 * payment amount formatted in the loan's currency. It reads loans and payments from the AppConfig
 * singleton and the on/off switch from AppPreferences. The notification is posted under the loan
 * id, which AlarmScheduler.cancelAll also uses to remove it, and tapping it opens MainActivity
 * with the loan and payment ids.
 */
package app.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import notification.NotificationBuilder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import prefs.AppPreferences;
import payments.AppConfig;
import ru.quavilio.loancalculatorcreditcalc.R;
import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;
import ru.quavilio.loancalculatorcreditcalc.model.Loan;
import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * Engine for creating and displaying payment reminder notifications.
 */
public final class ReminderNotifier {

    public static void showPaymentReminder(Context context, int loanId, int paymentId) {
        // Reminders stay on unless this preference has been stored as false.
        if (!AppPreferences.getInstance().preferences.getBoolean("PREF_REMINDERS_ENABLED", true)) return;

        // These fallbacks remain when no loan matches the id, so the text reads "N/A - " followed
        // by an amount in US dollars.
        String loanName = "N/A";
        String currencyCode = "USD";

        ArrayList<Loan> allLoans = AppConfig.getInstance().loans;
        for (Loan l : allLoans) {
            if (l.getId() == loanId) {
                loanName = l.getName();
                currencyCode = l.getCurrency();
                break;
            }
        }

        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        formatter.setMaximumFractionDigits(2);
        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO
        // 4217 currency.
        formatter.setCurrency(Currency.getInstance(currencyCode));

        String formattedAmount = "N/A";
        ArrayList<Payment> payments = AppConfig.getInstance().payments;
        // The loop does not stop at a match, so if several payments share the id the last one's
        // amount is shown.
        for (Payment p : payments) {
            if (p.getId() == paymentId) {
                formattedAmount = formatter.format(p.getAmount());
            }
        }

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        // Recreating a channel that already exists does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ALARM_NOTIFY_CHANNEL",
                    "Reminder Notify Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("ru.quavilio.loancalculatorcreditcalc.ACTION_ALARM_CLICK");
        intent.putExtra("EXTRA_LOAN_ID", loanId);
        intent.putExtra("EXTRA_PAYMENT_ID", paymentId);
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // clears the task it launches into so MainActivity starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        int pnFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pnFlags |= PendingIntent.FLAG_MUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, loanId, intent, pnFlags);
        int icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_notif_alarm : R.mipmap.ic_launcher;
        String messageText = String.format(Locale.getDefault(), "%s - %s", loanName, formattedAmount);

        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "ALARM_NOTIFY_CHANNEL");
        notificationBuilder.notification.icon = icon;
        notificationBuilder.color = ContextCompat.getColor(context, R.color.notificationColor);
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.notification_title));
        notificationBuilder.contentText = NotificationBuilder.limitLength(messageText);
        notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT;
        notificationBuilder.contentIntent = pendingIntent;

        // Posting again under the same loan id replaces an earlier reminder for that loan instead
        // of stacking them.
        notificationManager.notify(loanId, notificationBuilder.build());
    }
}

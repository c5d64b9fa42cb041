package ru.quavilio.loancalculatorcreditcalc.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import prefs.ListSerializer;

import java.util.ArrayList;

import payments.AppConfig;

import app.alarm.AlarmScheduler;
import app.alarm.ReminderNotifier;

import prefs.AppPreferences;

import ru.quavilio.loancalculatorcreditcalc.model.Payment;

/**
 * Handles a fired payment alarm. It stops at once when AppConfig says exact alarms are not
 * allowed; otherwise it shows the reminder for the loan and payment ids in the intent's extras. It
 * then marks the matching payment in AppConfig's shared list as notified and saves the whole list
 * under PREF_PAYMENTS_LIST. Finally it cancels the fired PendingIntent and asks AlarmScheduler to
 * schedule the loan's next alarm.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // While this cached flag is false, nothing happens, including no rescheduling.
        if (!AppConfig.getInstance().exactAlarmAllowed) return;

        // A missing extra reads as -1; without a loan id the broadcast is dropped, while a missing
        // payment id still shows the reminder and reschedules but skips marking.
        int loanId = intent.getIntExtra("EXTRA_LOAN_ID", -1);
        int paymentId = intent.getIntExtra("EXTRA_PAYMENT_ID", -1);

        if (loanId == -1) return;

        // Показываем напоминание о платеже
        ReminderNotifier.showPaymentReminder(context, loanId, paymentId);


        if (paymentId != -1) {
            ArrayList<Payment> payments = AppConfig.getInstance().payments;

            // The search stops at the first payment with this id; the whole list is written back
            // because it is stored as a single string, and apply() writes it in the background.
            for (Payment payment : payments) {
                if (payment.getId() == paymentId) {
                    // Отмечаем платёж как уведомлённый
                    payment.setNotified(true);

                    // Сохраняем список платежей
                    AppPreferences preferences = AppPreferences.getInstance();
                    String serializedPayments = ListSerializer.serialize(payments);
                    preferences.preferences.edit().putString("PREF_PAYMENTS_LIST", serializedPayments).apply();
                    break;
                }
            }
        }
            // The fired alarm's PendingIntent is cancelled first, or scheduleLoanAlarm would find
            // it and take it for a pending alarm.
            Intent firedIntent = new Intent(context, AlarmBroadcastReceiver.class);
            // PendingIntent matching ignores extras, so the lookup finds the alarm by target
            // component and request code loanId; with FLAG_NO_CREATE it returns null when none
            // exists.
            firedIntent.putExtra("EXTRA_LOAN_ID", loanId);
            int flags = PendingIntent.FLAG_NO_CREATE;
            // From Android 12 a PendingIntent must state its mutability, so the flag is added only
            // there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent firedAlarm = PendingIntent.getBroadcast(context, loanId, firedIntent, flags);
            if (firedAlarm != null) {
                firedAlarm.cancel();
            }
            // Планируем следующее напоминание по кредиту
            AlarmScheduler.scheduleLoanAlarm(context, loanId);
        
    }
}

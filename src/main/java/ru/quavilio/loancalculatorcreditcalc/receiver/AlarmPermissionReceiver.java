package ru.quavilio.loancalculatorcreditcalc.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import payments.AppConfig;

import app.alarm.AlarmScheduler;

/**
 * BroadcastReceiver для отслеживания изменений разрешения SCHEDULE_EXACT_ALARM.
 * Android отправляет ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED
 * при включении/выключении разрешения в настройках устройства.
 * <p>
 * При получении:
 * 1. Если разрешение выдано → обновляет кеш и перепланирует все будильники
 * 2. Если разрешение отозвано → обновляет кеш и отменяет все будильники
 */
public class AlarmPermissionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ignores any other action, and a null action, delivered to this receiver.
        if (intent.getAction() != null &&
                intent.getAction().equals(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED)) {
            // Checks the current state itself rather than reading it from the intent, then keeps
            // the cached flag in step with it.
            boolean canSchedule = AlarmScheduler.canScheduleExact(context);

            if (canSchedule) {
                AppConfig.getInstance().setExactAlarmAllowed(true);
                AlarmScheduler.scheduleAll(context);
            } else {
                AppConfig.getInstance().setExactAlarmAllowed(false);
                AlarmScheduler.cancelAll(context);
            }
        }
    }
}

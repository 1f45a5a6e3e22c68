/*
 * Singleton that schedules and cancels the repeating broadcast to AlarmReceiver. Both methods
 * identify that broadcast by request code 1 plus the receiver's action and probe with
 * FLAG_NO_CREATE first. So startAlarms never schedules a second alarm over an existing one, and
 * cancelAlarms does nothing when no alarm is pending.
 */
package com.milabex.pands.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotifManager {

    private static NotifManager m_Instance = null;

    private Context context;
    private AlarmManager manager;

    public static NotifManager getInstance(Context context) {
        if (m_Instance == null)
            m_Instance = new NotifManager(context);
        return m_Instance;
    }

    public NotifManager(Context context) {
        this.context = context;
        manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void cancelAlarms() {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(AlarmReceiver.ACTION_ALARM_RECEIVER);
        if (PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_NO_CREATE) != null) {
            PendingIntent pIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Cancelling the PendingIntent as well as the alarm makes the next FLAG_NO_CREATE
            // probe return null, which lets startAlarms schedule again.
            pIntent.cancel();
            manager.cancel(pIntent);
        }
    }

    public void startAlarms() {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(AlarmReceiver.ACTION_ALARM_RECEIVER);
        if (PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_NO_CREATE) == null) {
            PendingIntent pIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC does not wake the device; the first broadcast comes one interval from now, then
            // repeats every interval.
            manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + getInterval(), getInterval(), pIntent);
        }
    }

    private int getInterval() {
        // 9 × 3600 × 1000 = 32,400,000 ms, which is nine hours and fits in an int.
        return 9 * 3600 * 1000;
    }

}

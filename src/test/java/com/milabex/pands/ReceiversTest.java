/*
 * Exercises the broadcast receivers and the reminder checkbox against Robolectric's shadow alarm
 * and notification services. Tests insert problems directly through DBHandler, send a broadcast,
 * run the main looper, then inspect posted notifications or scheduled alarms. The reminder is
 * expected to count only unsolved problems dated today.
 */
package com.milabex.pands;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.milabex.pands.db.DBHandler;
import com.milabex.pands.db.SharedData;
import com.milabex.pands.receivers.AlarmReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReceiversTest extends AppTest {

    private Application app = RuntimeEnvironment.getApplication();
    private DBHandler db = new DBHandler(app);
    /**
     * Uses the same yyyy-MM-dd shape as the dates the tests store, so rows given this value count
     * as dated today.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Runs pending main-thread work so the receiver has finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void reminderCountsTodaysUnsolvedProblems() {
        db.AddProbleme("a", today);
        db.AddProbleme("b", today);
        db.AddProbleme("solved", today);
        // The third insert gets id 3 in the fresh table, so "solved" is marked as solved. With the
        // other-day and undated rows also excluded, only "a" and "b" remain, which gives the title
        // "2 " followed by the message.
        db.editType(3, 1);
        db.AddProbleme("other day", "2000-01-01");
        db.AddProbleme("undated", "");
        broadcast(AlarmReceiver.ACTION_ALARM_RECEIVER);
        assertEquals(1, notifications().size());
        assertEquals("2 " + app.getString(R.string.notifmsg), notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void noReminderWithoutUnsolvedProblemForToday() {
        db.AddProbleme("solved", today);
        // This is the only row, id 1, so no unsolved problem for today remains.
        db.editType(1, 1);
        broadcast(AlarmReceiver.ACTION_ALARM_RECEIVER);
        assertEquals(0, notifications().size());
    }

    @Test
    public void bootSchedulesAlarmEveryNineHours() {
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(1, alarms().size());
        // Nine hours is 9 × 3600 × 1000 = 32,400,000 ms.
        assertEquals(9 * 3600 * 1000, alarms().get(0).getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarms().get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void uncheckingNotifStoresOffAndCancelsAlarm() {
        // The checkbox starts checked, so one click unchecks it and runs the off branch of
        // MainActivity's listener.
        Robolectric.setupActivity(MainActivity.class).findViewById(R.id.notif).performClick();
        assertFalse(SharedData.getInstance(app).isNotifService());
        assertEquals(0, alarms().size());
    }

    @Test
    public void bootWithNotifOffSchedulesNothing() {
        // The preference is turned off before boot, so the boot receiver should schedule nothing.
        SharedData.getInstance(app).setNotifService(false);
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(0, alarms().size());
    }
}

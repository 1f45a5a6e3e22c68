/*
 * On each alarm broadcast, counts open problems (type 0) whose stored date equals today's date
 * and, if there is at least one, posts one notification that opens MainActivity. onReceive stores
 * the context before calling notify, so notify only works after onReceive has run. The fixed
 * notification ID means each new posting replaces the previous one rather than adding another.
 */
package com.milabex.pands.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.milabex.pands.MainActivity;
import com.milabex.pands.R;
import com.milabex.pands.db.DBHandler;
import com.milabex.pands.models.Problem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    private static final int MY_NOTIFICATION_ID = 1;
    /**
     * Action that NotifManager sets on the alarm intent, so the PendingIntent it probes and
     * cancels matches this receiver's.
     */
    public static final String ACTION_ALARM_RECEIVER = "com.milabex.pands.alarmreceiver";

    private Context cxt;

    @Override
    public void onReceive(Context context, Intent intent) {
        cxt = context;
        DBHandler db = new DBHandler(context);
        ArrayList<Problem> problems = db.getProblemes();
        // Comparison is exact string equality, so a problem's date must be stored in this same
        // yyyy-MM-dd pattern to be counted.
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String thedate = newFormat.format(date);
        int pcount = 0;
        for (int i = 0; i < problems.size(); i++) {
            if (problems.get(i).getTypeprob() == 0) {
                // An empty date means no date was set; such problems are never counted.
                if (!problems.get(i).getDate().equals("")) {
                    if (thedate.equals(problems.get(i).getDate())) {
                        pcount++;
                    }
                }
            }
        }
        // With zero matches nothing is posted, and an earlier notification is left as it was.
        if (pcount != 0) {
            notify(pcount);
        }
    }

    public void notify(int problems) {
        NotificationManager notificationManager = (NotificationManager)
                cxt.getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.ic_idea;
        CharSequence tickerText = cxt.getString(R.string.notifmsg);
        long when = System.currentTimeMillis();
        Intent myIntent = new Intent();
        myIntent.setComponent(new ComponentName(cxt, MainActivity.class));
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(cxt, 0, myIntent, 0);
        // Title and text are the same: with three matching problems both read "3 " followed by the
        // notifmsg string.
        String notificationTitle = problems + " " + cxt.getString(R.string.notifmsg);
        String notificationText = problems + " " + cxt.getString(R.string.notifmsg);
        Notification myNotification = new Notification.Builder(cxt)
                .setSmallIcon(icon)
                .setTicker(tickerText)
                .setWhen(when)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(pendingIntent)
                .build();
        // These assignments replace the notification's defaults and flags outright;
        // FLAG_AUTO_CANCEL dismisses it when tapped.
        myNotification.defaults = Notification.DEFAULT_LIGHTS;
        myNotification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(MY_NOTIFICATION_ID, myNotification);
    }

}

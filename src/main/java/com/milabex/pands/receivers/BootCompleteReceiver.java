/*
 * On any broadcast it receives, schedules the repeating problem alarm if the notification setting
 * is on, which it is unless turned off.
 */
package com.milabex.pands.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.milabex.pands.db.SharedData;

public class BootCompleteReceiver extends  BroadcastReceiver{

    public BootCompleteReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (SharedData.getInstance(context).isNotifService()) {
            NotifManager.getInstance(context).startAlarms();
        }
    }
}

/*
 * Passes each alarm broadcast to the push manager's onAlarm handler and logs any exception through
 * YLog so that it does not escape onReceive.
 */
package com.drarono.autofast.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pushlib.PushManager;

import com.drarono.library.ylog.YLog;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PushManager.getInstance().onAlarm();
        } catch (Exception e) {
            YLog.error(e);
        }
    }

}

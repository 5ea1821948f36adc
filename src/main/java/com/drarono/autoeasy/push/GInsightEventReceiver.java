/*
 * Broadcast receiver that only logs the "action" string extra of each intent it receives; it
 * changes no state.
 */
package com.drarono.autoeasy.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GInsightEventReceiver extends BroadcastReceiver {
    public GInsightEventReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        PushUtils.log("GInsightEventReceiver onReceive action : " + action);
    }
}

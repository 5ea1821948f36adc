/*
 * Receives a broadcast when a push notification is removed and reports cancel feedback for it,
 * using the "task_id" and "msg_id" extras.
 */
package com.drarono.autoeasy.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class NotificationDelReceiver extends BroadcastReceiver {
    public NotificationDelReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String taskId = intent.getStringExtra("task_id");
        String msgId = intent.getStringExtra("msg_id");
        // The feedback call needs both ids, so when either is missing or empty nothing is sent.
        if(TextUtils.isEmpty(taskId) || TextUtils.isEmpty(msgId)){
            return;
        }
        PushService.sendFeedback(context, taskId,msgId, PushService.FeedBackType.FEED_BACK_CANCEL_PUSH);
    }
}

// Stand-in for RongCloud's RongPushClient: shows a chat push as a system notification.
package io.rong.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import io.rong.push.notification.PushNotificationMessage;

public class RongPushClient {
    private static final String CHANNEL_ID = "rc_notification_id";

    /**
     * Only private and group chats here; RongCloud's ConversationType also has other kinds, such
     * as chat room and system.
     */
    public enum ConversationType {
        PRIVATE, GROUP
    }

    /** Posts the message as a notification: the target's name as title, the push text as body. */
    public static void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || message == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTargetUserName())
                .setContentText(message.getPushContent())
                .setAutoCancel(true);
        String tag = message.getConversationType() + ":" + message.getTargetId();
        manager.notify(tag, 0, builder.build());
    }
}

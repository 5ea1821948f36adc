/*
 * Turns a pushed JSON payload into a system notification. handleMessage parses the payload into
 * PushData and drops it if it does not parse or has no extra. It then builds an open intent that
 * carries the raw payload and a delete intent that carries the task and message ids. Both are
 * wrapped in pending intents with the same request code, and the notification is posted under that
 * same number.
 */
package pushsupport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.drarono.autoeasy.push.NotificationDelReceiver;
import com.drarono.autoeasy.push.PushUtils;
import com.drarono.autofast.push.PushClickReceiverActivity;
import com.drarono.autofast.push.model.PushData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Shows a pushed message as a notification: tapping it opens PushClickReceiverActivity with the
 * message, swiping it away tells NotificationDelReceiver the task and message ids.
 */
public class PushMessageHandler {

    /**
     * Serves as both the channel id and its visible name.
     */
    private static final String CHANNEL = "push";

    public static void handleMessage(Context context, String data, String taskId, String messageId) {
        PushData pushData;
        // A payload that is not valid JSON for PushData is logged and ignored.
        try {
            pushData = new Gson().fromJson(data, PushData.class);
        } catch (JsonSyntaxException e) {
            PushUtils.log("handleMessage: not a push message " + data);
            return;
        }
        // Only messages with extra data are shown; Gson also returns null here for empty input.
        if (pushData == null || pushData.getExtra() == null) {
            return;
        }
        // Both ids are joined into one hash. The same task and message pair therefore replaces its
        // earlier notification, and the same number is the request code of both pending intents,
        // whose extras FLAG_UPDATE_CURRENT refreshes.
        int id = (taskId + messageId).hashCode();
        Intent open = new Intent(context, PushClickReceiverActivity.class);
        open.putExtra(PushClickReceiverActivity.PARAM_EXTRA, data);
        // The activity is started from outside any activity task, which requires a new task.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent delete = new Intent(context, NotificationDelReceiver.class);
        delete.putExtra("task_id", taskId);
        delete.putExtra("msg_id", messageId);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on; creating an existing channel again keeps the
            // settings it already has.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The small icon is the app's own icon, and auto-cancel removes the notification once it
        // is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(pushData.getTitle())
                .setContentText(pushData.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDeleteIntent(PendingIntent.getBroadcast(context, id, delete,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Posting under an id already in use replaces that notification instead of adding a second
        // one.
        manager.notify(id, builder.build());
    }
}

/*
 * Uploads one stored crash report on the IntentService worker thread and deletes its database row
 * once the upload succeeds. The intent carries the crash JSON under "throwable" and the row id
 * under "id", both put there by CrashHandler. onCreate promotes the service to the foreground,
 * because CrashHandler starts it with startForegroundService from Android O on.
 */
package com.selnotec.framework.starbucks.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.model.LogItem;

public class BugReportService extends IntentService {

    /**
     * The system creates the service through this no-argument constructor; the name only labels
     * the worker thread.
     */
    public BugReportService() {
        this("starbucks_crash_collect");
    }


    public BugReportService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SLog.i("BugReportService  : onCreate: 创建");

        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            String channelId = "starbucks_bug_report";
            // An existing channel is reused, so later onCreate calls do not recreate it. Android O
            // and later require a channel before a notification can be shown.
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, "bug_report_channel", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);

            }

            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }

        builder.setContentTitle("清理中..");
        // A foreground notification needs a small icon; the app's own, else a system one.
        int icon = getApplicationInfo() == null ? 0 : getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_error);
        notification = builder.build();

        // This must run soon after startForegroundService, or the system stops the app.
        // startForeground rejects an id of 0.
        startForeground(2012, notification);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SLog.i("BugReportService  : onHandleIntent: 开始上传bug");
        // When uploads are disabled, the intent is dropped and the stored row stays in the
        // database.
        if (!Engine.getInstance().enadbleUpload()) {
            return;
        }
        try {
            //取出数据
            String msg = intent.getStringExtra("throwable");
            // Defaults to -1 when the extra is absent, and the id > 0 check below then skips the
            // delete.
            long id = intent.getLongExtra("id", -1);

            //这是上传到正常都服务器，其他逻辑此处不处理
            boolean result = NetServices.uploadJsonBody(msg, "https://applog.example/api/v1/upload");
            SLog.i("BugReportService  : onHandleIntent: 开始上传 id："+id + " 结果："+result);
            if (result && id > 0) {
                // Only the row with this id is removed, with the id passed as a string. A failed
                // upload or an exception leaves the row in place.
                boolean removeResult = LiteSql.getInstance().deleteColumnInRange(LogItem.class, "_id", id + "");
                SLog.w("BugReportService  : onHandleIntent: 删除crash单条数据结果" + removeResult+"  count:"+LiteSql.getInstance().getCount(LogItem.class,null));

            }

        } catch (Exception e) {
            e.printStackTrace();
            SLog.w("BugReportService  : onHandleIntent:上传crash异常 " +e.getMessage());
        }
        SLog.w("BugReportService  : onHandleIntent: 操作完成");
    }

}

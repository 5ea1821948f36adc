package com.ralvadex.personalcenter.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.drarono.autoeasy.push.PushService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.BundleStore;

import io.reactivex.Observable;

/**
 * The system's notification switch for this app and the push service behind it.
 */
public class PushHelper {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The push service is started only while the app's message switch is on and notifications are allowed. */
    public static boolean shouldInitPush(Context context) {
        return BundleStore.getInstance().getBoolean("KEY_NEW_MSG", true) && isNotificationEnabled(context);
    }

    public static void initPush(Application application) {
        PushService.startService(application);
    }

    /** Opens this app's notification settings; emits when the user comes back. */
    public static Observable<Intent> requestNotification(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        return ActivityResultHelper.startForResult(activity, intent);
    }
}

/*
 * Static holder for push setup and for state shared by the receivers and the service in this
 * package. init stores the application, callback and debug flag and may start the SDKs at once;
 * startService stores the application, starts the SDKs and turns push on. The client id arrives
 * through onClientIdReceived, which caches it, passes it with the stored giUid to the callback and
 * saves it in shared preferences. Launcher badges are set through a content provider call, using
 * the launcher activity name found at start-up.
 */
package com.drarono.autoeasy.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import pushsupport.PushCallback;

import com.ralvadex.libcommon.tools.StringUtils;
import com.igexin.sdk.PushManager;

import java.util.Iterator;

public class PushService {

    /**
     * Cleared after the first failed badge call, so later calls skip the provider for the rest of
     * the process.
     */
    private static boolean badgeEnabled = true;

    public static void clearBadge(Application application) {
        // A count of zero clears the badge.
        setHuaweiBadge(application, 0);
    }

    static void sendBadgeBroadcast(Context context, int count) {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            localIntent.putExtra("packageName", context.getPackageName());
            // Uses the launcher class found by initPush, or the preset name if initPush has not
            // run.
            localIntent.putExtra("className", defaultActivityClass);
            localIntent.putExtra("notificationNum", count);
            localIntent.addFlags(0x01000000);
            context.sendBroadcast(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setHuaweiBadge(Application application, int badgeNum) {
        if (badgeEnabled) {
            try {
                String launcherClass = defaultActivityClass;
                Bundle localBundle = new Bundle();
                localBundle.putString("package", application.getPackageName());
                localBundle.putString("class", launcherClass);
                localBundle.putInt("badgenumber", badgeNum);
                // A provider call on this URI with the method "change_badge" sets the count; any
                // exception, for example a missing provider, turns off later attempts.
                Uri uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
                application.getContentResolver().call(uri, "change_badge", null, localBundle);
            } catch (Exception e) {
                badgeEnabled = false;
            }
        }
    }

    private static String defaultActivityClass = "com.drarono.autofast.SplashActivity";
    static String[] tags;
    private static final String ACTION_PREFIX = "com.getui.gis.action.";


    /**
     * When now is false the SDKs stay idle until startService runs. The fields are stored first
     * because initPush reads application.
     */
    public static void init(Application app, boolean debug, boolean now, String key, PushCallback callback) {
        pushCallback = callback;
        debugMode = debug;
        application = app;
        if (now) {
            initPush();
        }
    }


    private static void initPush() {
        PushUtils.log("init push--------");

        // Requires application to have been set by init or startService.
        PushManager.getInstance().initialize(application);
        pushlib.PushManager.getInstance().init(application);
        String launcherClassName = getLauncherActivityName(application);
        Log.i(TAG, "init: " + launcherClassName);
        // The preset class name is replaced only when a non-empty name comes back.
        if (!StringUtils.isEmpty(launcherClassName)) {
            defaultActivityClass = launcherClassName;
        }
    }


    /**
     * Queries the main/launcher activities of this package and returns the first one's class name;
     * with none found it returns the current default.
     */
    private static String getLauncherActivityName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, 0).iterator();
        if (iterator.hasNext()) {
            return iterator.next().activityInfo.name;
        }
        return defaultActivityClass;
    }

    public static void onCleanup() {

    }


    public static void stopService(Context context) {
        PushUtils.log("stopService--------");
        PushManager.getInstance().turnOffPush(context);
    }


    public static void startService(Application application) {
        PushUtils.log("startService--------");
        PushService.application = application;
        initPush();
        PushManager.getInstance().turnOnPush(application);
    }

    /**
     * Replaces the whole set; MGTIntentService reads it when a client id arrives.
     */
    public static void setTags(String... tag) {
        tags = tag;
    }

    public static void bindAlias(String alias) {
        // The id sent with the alias is the alias followed by a suffix from PushUtils.
        String tid = alias + PushUtils.getUniqueSuffix();
        PushUtils.log("bind alies : " + PushManager.getInstance().bindAlias(application, alias, tid) + " ");
    }


    public static void unBindAlias(String alias) {
        PushUtils.log("unBind alies : " + PushManager.getInstance().unBindAlias(application, alias, true));
    }


    public static void sendFeedback(Context context, String taskId, String msgId, FeedBackType type) {
        // The enum's code is sent as the action id; for example, a dismissed notification sends
        // 90003.
        int actionId = type.intValue();
        PushUtils.log("sendFeedbackMessage : taskId = " + taskId + " msgId = " + msgId + " type = " + actionId);
        PushManager.getInstance().sendFeedbackMessage(context, taskId, msgId, actionId);
    }

    private static void onAppInit(Application application) {
    }

    private static final String GIUID_KEY = "sp_giuid";
    private static final String CID_KEY = "sp_cid";
    final static String TAG = "PushService";
    private static Application application;
    private static String clientId;
    static boolean debugMode;
    private static PushCallback pushCallback;

    private static String getAppKey() {
        return "YOUR_GETUI_APP_KEY";
    }

    private static void onKeyReceived(String key) {
    }

    public static String getClientId() {
        // The cached value is used if present; otherwise the id saved under CID_KEY is read, with
        // an empty string when nothing was saved.
        if (!StringUtils.isEmpty(clientId)) {
            PushUtils.log("get clientid = " + clientId);
            return clientId;
        }
        String realClientId = (String) PushUtils.getSp(application, CID_KEY, "");
        PushUtils.log("get clientid = " + realClientId);
        return realClientId;

    }

    static void onClientIdReceived(String id) {
        clientId = id;
        // The callback is notified before the id is saved, and pushCallback must already have been
        // set by init.
        notifyPushId(id, getGiUid());
        PushUtils.putSp(application, CID_KEY, id);

    }

    private static void notifyPushId(String cId, String giUID) {
        PushUtils.log("onGetPushId cId : " + cId + " giUid : " + giUID);
        pushCallback.notifyPushId(cId, giUID);
    }

    static void saveGiUid(String giUid) {
        // Empty ids are ignored, so an earlier stored value is not overwritten.
        if (!StringUtils.isEmpty(giUid)) {
            PushUtils.putSp(application, GIUID_KEY, giUid);
        }
    }

    public static String getGiUid() {

        // Read from preferences on every call, with an empty default; nothing is cached in memory.
        String giUid = (String) PushUtils.getSp(application, GIUID_KEY, "");
        PushUtils.log("get giuid = " + giUid);
        return giUid;
    }


    public enum FeedBackType {
        // 90001='推送消息', 90002='推送消息点击', 90003='取消推送'
        FEED_BACK_SHOW_PUSH(90001),
        FEED_BACK_CLICK_PUSH(90002), FEED_BACK_CANCEL_PUSH(90003);

        /**
         * Each constant carries the numeric action id that sendFeedback forwards to the SDK.
         */
        FeedBackType(int type) {
            this.mType = type;
        }

        public int intValue() {
            return mType;
        }

        private final int mType;
    }


}

package com.ralvadex.news.untils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.List;

/**
 * Small helpers of the news pages: the full address of an image path the news API sends, guards
 * against double taps that would open a page twice, and a few device checks.
 */
public final class ImageUrlUtils {

    /** Taps closer together than this open nothing more. */
    private static final long CLICK_INTERVAL_MS = 500;
    /** The first tap is always let through, however soon after boot it comes. */
    private static long lastClickTime = -CLICK_INTERVAL_MS;
    private static int screenWidth;

    private ImageUrlUtils() {
    }

    /** Reads the screen width once for the image sizes. */
    public static void init() {
        screenWidth = ResourceUtils.getScreenWidth();
    }

    /** False for a second tap within the guard interval. */
    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last tap (a restarted test clock) lets the tap through.
        if (now >= lastClickTime && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * The address of an image: "//" addresses get https, and a size placeholder "{0}" gets the
     * thumbnail size. Null gives "".
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        String full = url.trim();
        if (full.startsWith("//")) {
            full = "https:" + full;
        }
        return full.replace("{0}", "2");
    }

    public static int getScreenWidth(Activity activity) {
        if (activity == null) {
            return screenWidth;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Whether this app's process is the one in front. */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showMobileDataTip(Context context) {
        ToastUtils.show("正在使用移动网络播放");
    }

    public static void showNoNetworkTip(Context context) {
        ToastUtils.show("网络不可用，请检查网络设置");
    }
}

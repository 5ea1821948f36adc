/*
 * Checks whether the app may draw floating windows over others; below API 23 (M) it answers true
 * without asking Settings.
 */
package com.ralvadex.news.untils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class PermissionUtils {

    public static boolean hasFloatWindowPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}

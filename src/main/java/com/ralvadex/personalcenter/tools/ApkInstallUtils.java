package com.ralvadex.personalcenter.tools;

import android.content.Context;

/**
 * Whether the new app package is on the device, ready to install.
 */
public class ApkInstallUtils {

    public static boolean isInstalled(Context context) {
        return ApkInstallChecker.downloadedApk(context) != null;
    }
}

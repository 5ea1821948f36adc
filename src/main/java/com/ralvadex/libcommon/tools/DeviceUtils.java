package com.ralvadex.libcommon.tools;

import android.content.Context;

/**
 * Device and app facts for request parameters.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The app's version name (sent as app_ver). */
    public static String getDeviceInfo(Context context) {
        return DeviceInfo.getInstance().getAppVersionName();
    }

    /** This device's id. */
    public static String getDeviceId(Context context) {
        return DeviceInfo.getInstance().getUniqueDeviceId();
    }
}

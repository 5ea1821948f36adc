package com.ralvadex.libcommon.tools;

import android.content.Context;

/**
 * The common request parameter of the car-model home pages: the app version they send.
 */
public final class RequestParams {

    private RequestParams() {
    }

    /** The app's version name (app_ver). */
    public static String buildParams(Context context) {
        return DeviceInfo.getInstance().getAppVersionName();
    }
}

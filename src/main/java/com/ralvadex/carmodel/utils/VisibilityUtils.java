package com.ralvadex.carmodel.utils;

import android.content.Context;

import com.ralvadex.libcommon.tools.NetworkUtils;

/**
 * The network the device is on, as NetworkUtils tells it.
 */
public class VisibilityUtils {

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}

/*
 * Thin wrapper over android.util.Log that tags every router message with "Router"; it offers error
 * and info levels only.
 */
package com.drarono.router.util;

import android.util.Log;

/**
 * The router's log.
 */
public class RLog {

    private static final String TAG = "Router";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}

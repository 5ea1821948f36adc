package com.selnotec.framework.starbucks.services;

import android.util.Log;

/** The crash-report library's log ("starbucks"): information only in debug, warnings always. */
public final class SLog {

    private static final String TAG = "starbucks";

    private SLog() {
    }

    public static void i(String msg) {
        if (Engine.getInstance().isDebug()) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }
}

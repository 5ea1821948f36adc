// Stand-in for the Lebo cast SDK's CommonLog: the SDK's log, written to the Android log.
package com.hpplay.common.utils;

import android.util.Log;

public class CommonLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

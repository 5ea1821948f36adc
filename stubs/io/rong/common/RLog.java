// Stand-in for RongCloud's RLog: the SDK's log, written to the Android log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

// Stand-in for Tencent LiteAV's TXCLog: the SDK's log, written to the Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

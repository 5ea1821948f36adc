/*
 * d and i check AppContext.isDebugMode on every call, while w and e skip the check; the remaining
 * names are aliases of these. Every message goes through String.valueOf, so a null message is
 * logged as "null".
 */
package com.ralvadex.libcommon.tools;

import android.util.Log;

import com.ralvadex.libcommon.AppContext;

/**
 * 日志:调试与信息只在调试模式输出,警告与错误总是输出
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        if (AppContext.isDebugMode()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (AppContext.isDebugMode()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}

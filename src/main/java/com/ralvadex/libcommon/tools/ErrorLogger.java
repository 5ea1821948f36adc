/*
 * The many entry points are aliases that funnel into three writers: debug, info and error. Debug
 * and info lines check AppContext.isDebugMode on every call, while error lines skip that check.
 */
package com.ralvadex.libcommon.tools;

import android.util.Log;

import com.ralvadex.libcommon.AppContext;

/**
 * 运行日志:调试信息只在调试模式输出,错误总是输出
 */
public class ErrorLogger {

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void trace(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logSave(String tag, String msg) {
        // Writes to logcat only, like the other debug aliases, and stores nothing.
        logDebug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (AppContext.isDebugMode()) {
            // String.valueOf turns a null message into "null", so Log never receives null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logInfo(String tag, String msg) {
        if (AppContext.isDebugMode()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void logResult(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }
}

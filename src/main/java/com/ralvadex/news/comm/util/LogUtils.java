/*
 * d, log and print are three names for one call: each passes the tag and message unchanged to
 * LogUtil.d.
 */
package com.ralvadex.news.comm.util;

import com.ralvadex.libcommon.tools.LogUtil;

/**
 * 调试日志,同 LogUtil
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    public static void print(String tag, String msg) {
        LogUtil.d(tag, msg);
    }
}

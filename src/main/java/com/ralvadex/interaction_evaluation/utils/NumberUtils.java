/*
 * Turns text into numbers without throwing, with null or unparseable text giving zero. It also
 * keeps one process-wide last-tap time to spot taps less than 800 ms apart.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.os.SystemClock;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 数字文字的解析(解析不了为 0)与连击判断
 */
public class NumberUtils {

    private static final long FAST_CLICK_INTERVAL = 800;
    private static long lastClickTime = Long.MIN_VALUE / 2; // no click yet: the first one is never "fast"

    public static int parseInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // Text that is not a whole number falls back to a double and is truncated: "3.7" gives
            // 3 and "abc" gives 0. "3000000000" gives Integer.MAX_VALUE, because the cast from
            // double to int clamps.
            return (int) parseDouble(text);
        }
    }

    public static int toInt(String text) {
        return parseInt(text);
    }

    public static long parseLong(String text) {
        try {
            return text == null ? 0L : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            // There is no decimal fallback here, so "3.5" gives 0.
            return 0L;
        }
    }

    public static double parseDouble(String text) {
        try {
            return text == null ? 0d : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static double parseNumber(String text) {
        return parseDouble(text);
    }

    /** 城市 id;没有时为 0 */
    public static int parseCityId(String cityId) {
        return parseInt(cityId);
    }

    /** 距上一次点击不到 800 毫秒时为 true */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // a clock that went back (a restarted device) never makes a tap "fast"
        boolean fast = now >= lastClickTime && now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            // Only a tap that is not fast moves the mark. Taps at 1000, 1500 and 1900 ms give
            // false, true and false, because the second tap leaves the mark at 1000.
            lastClickTime = now;
        }
        return fast;
    }

    public static boolean isBusy() {
        // This shares state with isFastClick, so checking both for one tap counts the tap twice.
        return isFastClick();
    }

    public static int dp2px(float dp) {
        return ResourceUtils.dp2px(dp);
    }
}

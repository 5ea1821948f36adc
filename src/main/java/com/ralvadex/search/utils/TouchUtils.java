package com.ralvadex.search.utils;

import android.os.SystemClock;

/**
 * Tells a tap that follows the previous one too quickly.
 */
public class TouchUtils {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastTouch;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastTouch < MIN_INTERVAL_MS;
        lastTouch = now;
        return fast;
    }
}

package com.ralvadex.carmodel.utils;

/**
 * Whether a tap comes within 500 ms of the one before it (a double tap the page ignores).
 */
public class FastClickUtils {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}

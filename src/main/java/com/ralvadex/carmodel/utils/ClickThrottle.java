/*
 * Flags clicks that come within 500 ms of the last accepted click, using one static timestamp
 * shared by all callers. With a click accepted at 1000, a click at 1300 is rapid and does not move
 * the timestamp; one at 1600 is accepted.
 */
package com.ralvadex.carmodel.utils;

/**
 * 防连点
 */
public class ClickThrottle {
    
    private static final long THROTTLE_INTERVAL = 500;
    
    private static long lastClickTime;
    
    
    public static boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestampDiff = currentTimeMillis - lastClickTime;
        boolean isRapidClick = 0 < timestampDiff && timestampDiff < THROTTLE_INTERVAL;
        if (!isRapidClick) {
            lastClickTime = currentTimeMillis;
        }
        return isRapidClick;
    }
    
}

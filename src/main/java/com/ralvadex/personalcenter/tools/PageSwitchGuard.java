package com.ralvadex.personalcenter.tools;

/**
 * Holds touches back while a page switch is running, so a second tap cannot start another one.
 */
public class PageSwitchGuard {

    private static volatile boolean locked;

    public static boolean isLocked() {
        return locked;
    }

    public static void lock() {
        locked = true;
    }

    public static void unlock() {
        locked = false;
    }
}

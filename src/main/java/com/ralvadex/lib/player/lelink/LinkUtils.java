package com.ralvadex.lib.player.lelink;

import java.util.Locale;

/** Helpers of the cast controls. */
public final class LinkUtils {

    private LinkUtils() {
    }

    public static DraroNoLinkPlayerInfo newPlayerInfo() {
        return new DraroNoLinkPlayerInfo();
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String formatTime(int seconds) {
        int s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }
}

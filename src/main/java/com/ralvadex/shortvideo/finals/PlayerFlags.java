package com.ralvadex.shortvideo.finals;

/** The short-video player's switches for this run of the app. */
public final class PlayerFlags {
    /** Videos start playing when their page is shown. */
    public static boolean autoPlay = true;
    /** The user chose to go on playing without Wi-Fi. */
    public static boolean continuePlayWithoutWifi;
    /** The user resumed a paused video by hand. */
    public static boolean resumedByUser;

    private PlayerFlags() {
    }
}

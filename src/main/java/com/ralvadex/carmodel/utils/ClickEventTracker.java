package com.ralvadex.carmodel.utils;

/**
 * A click report by its title.
 */
public class ClickEventTracker {

    public static void trackClick(String title) {
        EventorUtils2.trackClick(title);
    }
}

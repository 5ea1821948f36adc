package com.ralvadex.news.widget.view;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * Sizes of the news views: dp to pixels, and sizes drawn on a design of a given width (375 wide:
 * a 40-wide item takes 40/375 of the screen's width) scaled to the screen.
 */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dp(int dp) {
        return ResourceUtils.dp2px(dp);
    }

    public static int dp2px(int dp) {
        return dp(dp);
    }

    public static int dpToPx(int dp) {
        return dp(dp);
    }

    /** size on a design designWidth wide, as pixels of this screen's width. */
    public static int scale(float designWidth, int size) {
        return Math.round(ResourceUtils.getScreenWidth() * size / designWidth);
    }

    public static int dp(float designWidth, int size) {
        return scale(designWidth, size);
    }

    public static int dp(int designWidth, int size) {
        return scale(designWidth, size);
    }

    public static int scaleByWidth(float designWidth, int size) {
        return scale(designWidth, size);
    }

    public static int getScaledSize(int designWidth, int size) {
        return scale(designWidth, size);
    }

    public static int scaleToScreen(int designWidth, int size) {
        return scale(designWidth, size);
    }

    public static int toPx(int designWidth, int size) {
        return scale(designWidth, size);
    }
}

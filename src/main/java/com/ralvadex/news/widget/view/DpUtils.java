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

    /** size on a design designWidth wide, as pixels of this screen's width. */
    public static int scale(float designWidth, int size) {
        return Math.round(ResourceUtils.getScreenWidth() * size / designWidth);
    }
}

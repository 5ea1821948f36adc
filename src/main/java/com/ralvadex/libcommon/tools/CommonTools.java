package com.ralvadex.libcommon.tools;

/** Sizes and counts as the live rooms show them. */
public final class CommonTools {

    private CommonTools() {
    }

    public static int dp2px(int dp) {
        return ResourceUtils.dp2px(dp);
    }

    /** 12345 shows as 1.2万. */
    public static String formatCount(int count) {
        return ResourceUtils.formatCount(count);
    }
}

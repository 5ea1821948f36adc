/*
 * Both methods pass straight to ResourceUtils.dp2px, with or without a Context.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;

/**
 * dp 换算为 px
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        return ResourceUtils.dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return ResourceUtils.dp2px(context, dp);
    }
}

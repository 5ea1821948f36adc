/*
 * Each method forwards to ResourceUtils.dp2px. The one-argument form takes no Context, and dpToPx
 * is another name for the Context form.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return ResourceUtils.dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return ResourceUtils.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ResourceUtils.dp2px(context, dp);
    }
}

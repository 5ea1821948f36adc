package com.ralvadex.libinteraction_qa.tools;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DensityUtils {

    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 按设计稿倍数换算:scale 为 3 时 value 即 dp,scale 为 2 时 value 为其 1.5 倍的 dp
     */
    public static int toPx(Context context, float value, int scale) {
        return toPx(context, value * 3f / scale);
    }
}

/*
 * Reads the screen size and density from the context's resources and converts dp or sp values to
 * whole pixels. The conversion uses the platform's TypedValue rules and then truncates toward
 * zero.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取屏幕信息,单位px
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    /**
     * dp和px转换
     */
    public static int dipToPx(Context context, float value) {
        // The cast drops the fraction; for example, 10 dp at density 2.75 gives 27.5, which
        // becomes 27.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value,
                getDisplayMetrics(context));
    }

    public static int spToPx(Context context, float value) {
        // Sp sizes also take the user's font scale into account, so at the same density the result
        // can differ from dipToPx.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, value,
                getDisplayMetrics(context));
    }
}

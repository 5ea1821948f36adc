package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 以给定上下文计算的屏幕尺寸与单位换算
 */
public class ScreenUtils2 {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** 竖屏时的宽度,即屏幕的短边 */
    public static int getPortraitWidth(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    /** 横屏时的宽度,即屏幕的长边 */
    public static int getLandscapeWidth(Context context) {
        return Math.max(getScreenWidth(context), getScreenHeight(context));
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }
}

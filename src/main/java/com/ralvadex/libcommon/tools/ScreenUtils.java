package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸与状态栏
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return ResourceUtils.getScreenWidth();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 像素密度(每dp的像素数) */
    public static float getPixelRatio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dp) {
        return ResourceUtils.dp2px(context, dp);
    }

    public static int dp2px(float dp) {
        return ResourceUtils.dp2px(dp);
    }

    public static int getDimensionPixelSize(int resId) {
        return ResourceUtils.getDimensionPixelSize(resId);
    }

    /** 浅色状态栏(深色文字)或恢复深色状态栏 */
    public static void setStatusBarLight(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** 显示状态栏,内容排在状态栏下方 */
    public static void applyStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE
                | (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }

    /** 退出全屏后恢复状态栏与竖屏时的界面 */
    public static void restoreScreenState(Activity activity) {
        applyStatusBar(activity);
    }
}

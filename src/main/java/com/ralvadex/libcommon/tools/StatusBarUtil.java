package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, text colour (light bar = dark text), transparency and full screen.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** Light status bar: dark icons and text. */
    public static void setStatusBarLight(Activity activity) {
        ScreenUtils.setStatusBarLight(activity, true);
    }

    /** Dark status bar: light icons and text. */
    public static void setStatusBarDark(Activity activity) {
        ScreenUtils.setStatusBarLight(activity, false);
    }

    public static void enableFontChange(Activity activity) {
        setStatusBarLight(activity);
    }

    public static void disableFontChange(Activity activity) {
        setStatusBarDark(activity);
    }

    /** Lays the content under a transparent status bar, or gives the bar its own space again. */
    public static void setStatusBarTransparent(Activity activity, boolean transparent) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            setStatusBarColor(activity, Color.TRANSPARENT);
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

/*
 * Reads the display cut-out from the window's root insets; any missing piece gives false.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Whether the screen has a cut-out (notch) over the page's window.
 */
public final class NotchUtils {

    private NotchUtils() {
    }

    public static boolean hasNotch(Activity activity) {
        // DisplayCutout exists only from Android P (API 28), so older systems report no notch.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        // Insets are null until the decor view is attached to a window, so an early call reports
        // false.
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        // A cut-out with no bounding rectangles counts as none.
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}

package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.view.View;

/**
 * The height of a page's content (its window's decor view), 0 before it is laid out.
 */
public class ViewUtils {

    public static int getViewHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        return decor == null ? 0 : decor.getHeight();
    }
}

/*
 * Thin lookups by resource id. Colors, drawables and strings pass through to ResourceUtils, while
 * color state lists are read with ContextCompat from the application in AppContext. colorOf is
 * another name for getColor, and the varargs getString passes its format arguments on.
 */
package com.ralvadex.libcommon.tools;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.ralvadex.libcommon.AppContext;

/**
 * 按资源id取颜色、图片与文字
 */
public class ColorUtils {

    public static int getColor(int colorRes) {
        return ResourceUtils.getColor(colorRes);
    }

    public static int colorOf(int colorRes) {
        return getColor(colorRes);
    }

    public static ColorStateList getColorStateList(int colorRes) {
        return ContextCompat.getColorStateList(AppContext.getApplication(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ResourceUtils.getDrawable(drawableRes);
    }

    public static String getString(int stringRes) {
        return ResourceUtils.getString(stringRes);
    }

    public static String getString(int stringRes, Object... formatArgs) {
        return ResourceUtils.getString(stringRes, formatArgs);
    }
}

/*
 * Passes the locale straight to TextUtilsCompat and returns the layout direction it reports.
 */
package common;

import android.support.v4.text.TextUtilsCompat;

import java.util.Locale;

/**
 * 语言的书写方向:0 从左到右,1 从右到左
 */
public class LocaleUtils {

    public static int getLayoutDirection(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
    }
}

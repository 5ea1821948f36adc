/*
 * Null-safe string helpers built on TextUtils; many methods are aliases that delegate to
 * safeString, firstNonEmpty or TextUtils.equals.
 */
package carmodel.presenter;

import android.text.TextUtils;

public class StringUtils {
    public static String defaultIfEmpty(String str) {
        return firstNonEmpty(str, "");
    }

    public static String firstNonEmpty(String defaultValue,String secondValue) {
        // Returns the first argument when it is non-null and non-empty, otherwise the second as
        // is, even if that is null too; firstNonEmpty(null, "a") gives "a".
        return !TextUtils.isEmpty(defaultValue) ? defaultValue : secondValue;
    }


    public static boolean isZeroOrEmpty(String str) {
        // Null or empty returns true before any parsing; otherwise the text must parse as a
        // double, so "0.0" gives true, "5" gives false, and text such as "abc" throws
        // NumberFormatException.
        return TextUtils.isEmpty(str) || Double.valueOf(str) == 0.00;
    }

    public static String defaultIfEmpty(String str, String defaultValue) {
        return firstNonEmpty(str, defaultValue);
    }

    /** null 变为空串 */
    public static String safeString(String str) {
        return str == null ? "" : str;
    }

    public static String nonNull(String str) {
        return safeString(str);
    }

    public static String nullToEmpty(String str) {
        return safeString(str);
    }

    public static String safe(String str) {
        return safeString(str);
    }

    public static String toDisplay(String str) {
        return safeString(str);
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /** 两者都为 null 时也相等 */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** 对象的文字,null 为空串 */
    public static String safeText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String format(Object value) {
        return safeText(value);
    }

    public static String orDefault(Object value, String defaultValue) {
        // A null value and an empty String.valueOf result both give the default, so orDefault("",
        // "x") returns "x".
        String text = value == null ? null : String.valueOf(value);
        return TextUtils.isEmpty(text) ? defaultValue : text;
    }

    public static boolean contentEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean contains(String str, String part) {
        // Returns false when either argument is null, instead of throwing.
        return str != null && part != null && str.contains(part);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}

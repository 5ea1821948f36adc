/*
 * Null and emptiness helpers for comment data: strings fall back to a default, and objects and
 * numeric strings are tested for absence.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.text.TextUtils;

public class EmptyCheckUtil {

    /**
     * 检测String字符串是否为空，为空时返回空串
     */
    public static String checkEmpty(String content) {
        return checkStringEmpty(content, "");
    }

    /**
     * 检测String字符串是否为空，为空时返回resultString
     */
    public static String checkStringEmpty(String content, String resultString) {
        if (!TextUtils.isEmpty(content)) {
            return content;
        } else {
            return resultString;
        }
    }

    /**
     * 检测Object对象是否不为空
     */
    public static boolean checkObject(Object content) {
        if (null == content) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True for null, an empty string or a value that parses to zero, such as "0.0"; "1.5" gives
     * false, and a non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    public static boolean checkDoubleEmpty(String s) {
        if (TextUtils.isEmpty(s) || Double.valueOf(s) == 0) {
            return true;
        } else {
            return false;
        }
    }

}

package com.ralvadex.interaction_evaluation.utils;

import android.text.TextUtils;

/**
 * 点评文字:去掉 "null" 与首尾空白
 */
public class TextCleaner {

    public static String clean(String text) {
        if (TextUtils.isEmpty(text) || "null".equals(text)) {
            return "";
        }
        return text.trim();
    }
}

/*
 * Turns question and answer text containing HTML into plain strings: unescape does the work, every
 * other method delegates to it or to toPlainText, which also folds whitespace runs into single
 * spaces.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.text.Html;
import android.text.TextUtils;

/**
 * 问答文字中的 HTML:转义字符还原为文字,标签去掉
 */
public class HtmlUtils {

    /** 还原转义字符(&amp;lt; &amp;amp; &amp;quot; ...)并去掉标签;null 为 "" */
    public static String unescape(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Newlines become <br> first because HTML parsing treats a plain newline as a space; the
        // result is trimmed.
        return Html.fromHtml(text.replace("\n", "<br>")).toString().trim();
    }

    public static String decode(String text) {
        return unescape(text);
    }

    public static String fromHtml(String text) {
        return unescape(text);
    }

    public static String format(String text) {
        return unescape(text);
    }

    public static String formatText(String text) {
        return unescape(text);
    }

    /** 去掉标签与转义,合并为一行(分享的标题与摘要) */
    public static String toPlainText(String text) {
        // Example: "a<br>b" unescapes to "a\nb", then becomes "a b".
        return unescape(text).replaceAll("\\s+", " ");
    }

    public static String stripHtml(String text) {
        return toPlainText(text);
    }
}

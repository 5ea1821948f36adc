package com.ralvadex.search.utils;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Coloured parts of result texts, and keyword highlighting with a leading or trailing icon
 * (question, answer, review marks).
 */
public class KeywordSpanUtils {

    /**
     * The text with [start, end) in the colour; a range outside the text colours nothing.
     */
    public static SpannableString setColorSpan(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (start >= 0 && end <= spannable.length() && start < end) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static SpannableString colorize(String text, int start, int end, int color) {
        return setColorSpan(text, start, end, color);
    }

    public static SpannableString colorSpan(String text, int start, int end, int color) {
        return setColorSpan(text, start, end, color);
    }

    /**
     * The highlighted text with the icon before it (iconFirst) or after it.
     */
    public static CharSequence highlight(String text, String[] keywords, boolean iconFirst, Drawable icon) {
        return withIcons(KeywordHighlighter.highlight(text, keywords), iconFirst, icon);
    }

    public static CharSequence highlightWithIcon(String text, String[] keywords, boolean iconFirst, Drawable icon) {
        return highlight(text, keywords, iconFirst, icon);
    }

    /**
     * The text cut to maxLength characters ("..." added), highlighted, with the icons before or
     * after it.
     */
    public static CharSequence highlightWithIcons(String text, String[] keywords, int maxLength, boolean iconsFirst,
                                                  Drawable... icons) {
        String shown = text == null ? "" : text;
        if (maxLength > 0 && shown.length() > maxLength) {
            shown = shown.substring(0, maxLength) + "...";
        }
        return withIcons(KeywordHighlighter.highlight(shown, keywords), iconsFirst, icons);
    }

    private static CharSequence withIcons(CharSequence text, boolean first, Drawable... icons) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!first) {
            builder.append(text);
        }
        if (icons != null) {
            for (Drawable icon : icons) {
                if (icon == null) {
                    continue;
                }
                if (icon.getBounds().isEmpty()) {
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
                int start = builder.length();
                builder.append("  ");
                builder.setSpan(new ImageSpan(icon), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (first) {
            builder.append(TextUtils.isEmpty(text) ? "" : text);
        }
        return builder;
    }
}

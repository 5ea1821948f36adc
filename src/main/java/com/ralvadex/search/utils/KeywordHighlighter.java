package com.ralvadex.search.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Marks the words a search matched in a result's text, and small helpers of the result rows
 * (dates, picture sizes, dimensions, visibility).
 */
public class KeywordHighlighter {

    public static final int HIGHLIGHT_COLOR = Color.parseColor("#FF4B3B");

    /**
     * The text with every occurrence of each keyword (ignoring case) in the highlight colour.
     */
    public static CharSequence highlight(String text, String[] keywords) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (keywords == null) {
            return spannable;
        }
        String lower = text.toLowerCase();
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String key = keyword.toLowerCase();
            int from = lower.indexOf(key);
            while (from >= 0) {
                spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), from, from + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = lower.indexOf(key, from + key.length());
            }
        }
        return spannable;
    }

    public static CharSequence highlight(String text, String keyword) {
        return highlight(text, keyword == null ? null : new String[]{keyword});
    }

    /**
     * The day of a "yyyy-MM-dd HH:mm:ss" time ("yyyy-MM-dd"); other texts as they are.
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        int space = date.indexOf(' ');
        return space > 0 ? date.substring(0, space) : date;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    /**
     * Whether the view is not on screen at all.
     */
    public static boolean isHidden(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return true;
        }
        return !view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The picture address at a size: the "{0}" of the address becomes the size.
     */
    public static String sizeUrl(String url, String size) {
        return url == null ? "" : url.replace("{0}", size);
    }

    public static String buildImageUrl(String url, String size) {
        return sizeUrl(url, size);
    }
}

/*
 * Colours one range of a text with a ForegroundColorSpan, and treats null text as an empty string.
 */
package com.ralvadex.libcommon.address.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 把文字中 [start, end) 一段标成给定颜色
 */
public class SpanHighlighter {

    public static SpannableString highlight(CharSequence text, int start, int end, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Both ends are clamped into the text. For a length of 5, start 3 and end 9 give [3,5),
        // and start 7 gives an empty [5,5).
        int from = Math.max(0, Math.min(start, span.length()));
        int to = Math.max(from, Math.min(end, span.length()));
        span.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

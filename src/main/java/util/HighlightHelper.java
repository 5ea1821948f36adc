/*
 * Builds a SpannableString and adds a foreground colour span for every non-overlapping match of
 * each keyword; null text gives an empty result, and null keywords leave the text uncoloured.
 */
package util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of each keyword in a text.
 */
public class HighlightHelper {

    public static Spanned highlight(String text, String[] keywords, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || keywords == null) {
            return spannable;
        }
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            int start = text.indexOf(keyword);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so "aa" in "aaa" colours only characters 0
                // to 2; different keywords may still overlap, since each keyword is searched on
                // its own.
                start = text.indexOf(keyword, start + keyword.length());
            }
        }
        return spannable;
    }
}

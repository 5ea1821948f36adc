/*
 * Colours each match of every non-empty keyword in a name with foreground-colour spans placed on a
 * spannable of that name. The same spannable is returned, and it is returned unchanged when the
 * keyword list is null or the name is empty.
 */
package com.ralvadex.rongyun.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/** Marks in a user's name the words searched for (blue). */
public final class NameHighlightUtils {

    private NameHighlightUtils() {
    }

    /** keywords: the words to mark; text: the spannable of name. */
    public static CharSequence highlight(List<String> keywords, SpannableString text, String name) {
        if (keywords == null || TextUtils.isEmpty(name)) {
            return text;
        }
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            // The match offsets are taken from name but set on text, so text must hold name's
            // characters at the same offsets.
            int start = name.indexOf(keyword);
            while (start >= 0) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#3377ff")), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search starts again after the end of the match, so overlapping matches are
                // skipped: with the keyword "aa" in "aaa", only the range 0 to 2 is marked.
                start = name.indexOf(keyword, start + keyword.length());
            }
        }
        return text;
    }
}

package com.ralvadex.libcommon.tools;

import android.text.SpannableStringBuilder;

/** A user's text (TextParseUtils) as a span builder rows add their labels to. */
public final class TextSpanUtils {

    private TextSpanUtils() {
    }

    public static SpannableStringBuilder buildContentSpan(String content, String packId) {
        return new SpannableStringBuilder(TextParseUtils.parse(content, packId));
    }
}

package com.ralvadex.libcommon.tools;

import android.text.Html;
import android.text.TextUtils;

/**
 * A user's text as the server sends it (reviews, answers): its markup (HTML entities, line breaks,
 * tags) becomes plain text. packId names the emoji pack whose codes it may hold; with no emoji
 * pack loaded the codes stay as text.
 */
public final class TextParseUtils {

    private TextParseUtils() {
    }

    public static CharSequence parse(String content, String packId) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String text = content.replace("\n", "<br>");
        return trim(Html.fromHtml(text));
    }

    public static String format(String content, String packId) {
        return parse(content, packId).toString();
    }

    private static CharSequence trim(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}

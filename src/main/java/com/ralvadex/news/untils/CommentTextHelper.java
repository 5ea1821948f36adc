package com.ralvadex.news.untils;

import android.graphics.Color;

/** The text of live-room comments: what is sent, and the colour a sender's name is shown in. */
public final class CommentTextHelper {
    private static final int[] NAME_COLORS = {
            Color.parseColor("#FF8A3D"), Color.parseColor("#3D8BFF"), Color.parseColor("#22B573"),
            Color.parseColor("#B45CE8"), Color.parseColor("#E84C5C")};

    private CommentTextHelper() {
    }

    /** The comment as sent: trimmed, its line breaks as spaces. */
    public static String format(String comment) {
        return comment == null ? "" : comment.trim().replaceAll("\\s*\\n\\s*", " ");
    }

    /** The same name always gets the same colour. */
    public static int getNameColor(String name) {
        if (name == null) {
            return NAME_COLORS[0];
        }
        return NAME_COLORS[(name.hashCode() & 0x7fffffff) % NAME_COLORS.length];
    }
}

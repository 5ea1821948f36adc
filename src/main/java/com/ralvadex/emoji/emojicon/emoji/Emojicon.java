package com.ralvadex.emoji.emojicon.emoji;

import java.io.Serializable;

/**
 * One emoji of the panel. Type {@link #TYPE_TEXT} (0) is a text emoji: {@link #getEmoji()} is the
 * characters put into the input. Type {@link #TYPE_PACK} (1) is a picture of the downloaded pack:
 * {@link #getEmoji()} is then the picture's file name under the pack's cache directory.
 */
public class Emojicon implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PACK = 1;

    /** Drawable of the emoji when it has one; 0 for text emojis drawn by the system font. */
    private int icon;
    private String emoji;
    private int type;

    public Emojicon(String emoji) {
        this(emoji, TYPE_TEXT);
    }

    public Emojicon(String emoji, int type) {
        this.emoji = emoji;
        this.type = type;
    }

    /** The emoji of one Unicode code point, e.g. fromCodePoint(0x1F600). */
    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    /** Emojis of several code points, one each, in order. */
    public static Emojicon[] fromCodePoints(int... codePoints) {
        Emojicon[] result = new Emojicon[codePoints.length];
        for (int i = 0; i < codePoints.length; i++) {
            result[i] = fromCodePoint(codePoints[i]);
        }
        return result;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmoji() {
        return emoji;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Emojicon)) {
            return false;
        }
        Emojicon other = (Emojicon) o;
        return type == other.type && (emoji == null ? other.emoji == null : emoji.equals(other.emoji));
    }

    @Override
    public int hashCode() {
        return (emoji == null ? 0 : emoji.hashCode()) * 31 + type;
    }

    @Override
    public String toString() {
        return emoji;
    }
}

/*
 * Sets a TextView's text, then picks its typeface style by looking for keywords anywhere in a
 * free-form style string.
 */
package com.ralvadex.personalcenter.tools;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * A feedback reply's text in its style: "bold" and "italic" (either or both, any case).
 */
public class TextStyleUtils {

    public static void setStyledText(TextView textView, String text, String style) {
        textView.setText(text);
        int typeface = Typeface.NORMAL;
        if (!TextUtils.isEmpty(style)) {
            // The string is lower-cased and matched by substring, so "BoldItalic" and
            // "bold,italic" both give BOLD_ITALIC.
            String s = style.toLowerCase();
            if (s.contains("bold") && s.contains("italic")) {
                typeface = Typeface.BOLD_ITALIC;
            } else if (s.contains("bold")) {
                typeface = Typeface.BOLD;
            } else if (s.contains("italic")) {
                typeface = Typeface.ITALIC;
            }
        }
        // An empty or unmatched style resets the view to NORMAL, so a reused view does not keep an
        // earlier bold style.
        textView.setTypeface(null, typeface);
    }
}

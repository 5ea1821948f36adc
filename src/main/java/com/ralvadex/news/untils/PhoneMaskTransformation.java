/*
 * Masks an 11-character phone number for display, keeping its first three and last four characters
 * with four '*' between them; text of any other length shows unchanged.
 */
package com.ralvadex.news.untils;

import android.text.method.ReplacementTransformationMethod;

/** Shows a stored phone number with its middle four digits as '*' (138****5678). */
public class PhoneMaskTransformation extends ReplacementTransformationMethod {
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    private static final char[] STARS = {'*', '*', '*', '*', '*', '*', '*', '*', '*', '*'};

    @Override
    public CharSequence getTransformation(final CharSequence source, android.view.View view) {
        // Only text of exactly 11 characters is masked, e.g. 13812345678 shows as 138****5678;
        // null passes through as null.
        if (source == null || source.length() != 11) {
            return source;
        }
        return source.subSequence(0, 3) + "****" + source.subSequence(7, 11);
    }

    @Override
    protected char[] getOriginal() {
        return DIGITS;
    }

    @Override
    protected char[] getReplacement() {
        return STARS;
    }
}

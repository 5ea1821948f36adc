/*
 * Rejects an inserted text that is exactly one space. Any other input, including pasted text that
 * contains spaces, passes unchanged because the filter returns null.
 */
package com.drarono.autoeasy.module.login.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ")) {
            return "";
        }
        return null;
    }
}

package com.drarono.autoeasy.module.login.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeInputFilter implements InputFilter {

    private int min;
    private int max;

    public NumberRangeInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public NumberRangeInputFilter(String min, String max) {
        // Throws NumberFormatException for non-numeric bounds.
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Tests the text as it would read after the edit, e.g. "1" + "5" = 15. Non-numeric
            // or out-of-int-range input rejects the edit by returning "".
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (Exception nfe) {
        }
        return "";
    }

    // Bounds may be given in either order
    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}

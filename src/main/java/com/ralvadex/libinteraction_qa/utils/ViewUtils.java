/*
 * Caps how many characters an edit box accepts.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 输入框的长度限制
 */
public class ViewUtils {

    public static void setMaxLength(EditText editText, int maxLength) {
        if (editText != null) {
            // Replaces any filters already on the box, so the length filter becomes its only one.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }
}

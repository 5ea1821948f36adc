/*
 * Static helpers for a leads input form: a shared realMobile string that any caller can read or
 * set, and two entry points that take the form's views.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ClueInputHelper {
    public static String realMobile;

    public static void bind(Context context, EditText editText, ImageView imageView, Object arg3, TextView textView) {
    }

    public static void updateInputState(Context context, EditText editText, int arg2) {
    }
}

/*
 * Static helpers that focus an EditText and ask InputMethodManager to show the keyboard, or hide
 * it through a view's window token. show and showKeyboard are the same call, as are hide and
 * hideKeyboard with an EditText. Every method returns quietly when an argument is null.
 */
package com.ralvadex.search.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard of the search box.
 */
public class KeyboardHelper {

    public static void show(EditText editText, Activity activity) {
        if (editText == null || activity == null) {
            return;
        }
        // Focus is requested first because showSoftInput shows the keyboard for the view that has
        // focus.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT marks the request as not made explicitly by the user, so the system
            // may decline to show the keyboard.
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(EditText editText, Activity activity) {
        show(editText, activity);
    }

    public static void hide(EditText editText, Activity activity) {
        if (editText == null || activity == null) {
            return;
        }
        hideFrom(activity, editText);
    }

    public static void hideKeyboard(EditText editText, Activity activity) {
        hide(editText, activity);
    }

    /**
     * Hides the keyboard of whatever view of the activity has the focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view is used; it belongs to the same window, so its
        // token still hides that window's keyboard.
        hideFrom(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    private static void hideFrom(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 sets no conditions on hiding.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

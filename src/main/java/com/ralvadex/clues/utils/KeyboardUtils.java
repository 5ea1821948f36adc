/*
 * Hides or shows the soft keyboard through the system InputMethodManager, looked up from the given
 * Context each time. Hiding works on the window token of a view.
 */
package com.ralvadex.clues.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** 隐藏页面当前焦点的键盘 */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so this window's keyboard
        // can still be hidden.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        imm(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hide(View view) {
        hideSoftInput(view.getContext(), view);
    }

    public static void show(View view) {
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void toggleSoftInput(Context context, View view) {
        view.requestFocus();
        // Flips the current keyboard state; the view is only focused, since toggleSoftInput does
        // not take it.
        imm(context).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /** 点在输入框之外时隐藏键盘 */
    public static void hideIfTouchOutside(MotionEvent event, View focus, Activity activity) {
        // Only a press while an EditText is focused is handled; moves, releases and other focused
        // views return at once.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        // The field's visible rectangle is compared with the raw touch point, truncated to whole
        // pixels, and a press inside the field keeps the keyboard open.
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            hideSoftInput(activity, focus);
        }
    }
}

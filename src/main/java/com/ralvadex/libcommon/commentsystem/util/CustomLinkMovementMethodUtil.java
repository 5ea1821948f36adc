/*
 * A LinkMovementMethod that lets link spans handle touches first, then forwards an unhandled
 * finger-up on the TextView as a click on its parent ViewGroup. Tapping plain text inside a row
 * therefore still fires the row's click. getInstance hands out one shared instance to set on each
 * TextView.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 用法: textView.setMovementMethod(CustomLinkMovementMethodUtil.getInstance());
 * 未被链接处理的抬起事件会交给父布局的点击
 */

public class CustomLinkMovementMethodUtil extends LinkMovementMethod {

    private static final long CLICK_DELAY = 500;

    private long lastClickTime;

    private static CustomLinkMovementMethodUtil sInstance;

    @Override
    public boolean onTouchEvent(TextView widget,
                                Spannable buffer, MotionEvent event) {
        // Only an ACTION_UP that link handling left unconsumed is forwarded, and the parent's
        // performClick result becomes the return value.
        boolean result = super.onTouchEvent(widget, buffer, event);
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                result = ((ViewGroup) parent).performClick();
            }
        }
        return result;
    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static CustomLinkMovementMethodUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethodUtil();
        }
        return sInstance;
    }
}

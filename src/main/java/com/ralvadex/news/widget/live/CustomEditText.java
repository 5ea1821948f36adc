/*
 * Provides an EditText that tells a KeyPreImeListener about the back key before the input method
 * handles it, which lets BottomInputView close itself on back.
 */
package com.ralvadex.news.widget.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release notifies, so one back press calls the listener once. Returning
        // false still lets the event continue to the input method and normal key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyPreImeListener != null) {
                keyPreImeListener.onKeyPreImeBack();
            }
            super.onKeyPreIme(keyCode, event);
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    private KeyPreImeListener keyPreImeListener;

    /**
     * Holds a single listener, and each call replaces the previous one. Passing null stops
     * notifications.
     */
    public void setonKeyDownEventListener(KeyPreImeListener listener) {
        this.keyPreImeListener = listener;
    }

    public interface KeyPreImeListener {
        void onKeyPreImeBack();
    }
}

/*
 * Lets a screen learn when the user presses back while this field has focus, which is the press
 * that dismisses the soft keyboard. The screen registers an OnKeyBoardHideListener, and
 * onKeyPreIme calls it before the input method handles the key.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

public class TextEditTextView extends AppCompatEditText {
    public interface OnKeyBoardHideListener {

        void onKeyBoardHide();
    }

    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnKeyBoardHideListener keyBoardHideListener;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyBoardHideListener != null) {
                keyBoardHideListener.onKeyBoardHide();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("onk", "132");
        return super.onKeyDown(keyCode, event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        keyBoardHideListener = listener;
    }

}

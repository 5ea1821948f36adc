/*
 * Same back-key handling as BottomInputEditText, but tied to BottomInputViewDialogNew: a back key
 * seen before the input method passes the linked dialog to ToolBox.dissDialog, and dispatch then
 * proceeds unchanged.
 */
package com.ralvadex.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.ralvadex.libcommon.tools.ToolBox;
import com.ralvadex.emoji.emojicon.EmojiconEditText;

public class BottomInputEditTextNew extends EmojiconEditText {
    /**
     * Assigned only by setInputView, which the owning dialog must call after inflating this view.
     */
    private BottomInputViewDialogNew dialog;

    public void setInputView(BottomInputViewDialogNew bottomInputViewDialog) {
        this.dialog = bottomInputViewDialog;
    }

    public BottomInputEditTextNew(Context context) {
        super(context);
    }

    public BottomInputEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomInputEditTextNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ToolBox.dissDialog(dialog);
        }
        // The superclass result is returned as is, so the back press still reaches the input
        // method.
        return super.dispatchKeyEventPreIme(event);
    }
}

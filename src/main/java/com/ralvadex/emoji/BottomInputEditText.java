/*
 * An emoji-capable edit text that, when the back key arrives before the input method sees it,
 * hands its linked BottomInputViewDialog to ToolBox.dissDialog and then lets normal pre-IME
 * dispatch continue.
 */
package com.ralvadex.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.ralvadex.libcommon.tools.ToolBox;
import com.ralvadex.emoji.emojicon.EmojiconEditText;

public class BottomInputEditText extends EmojiconEditText {
    /**
     * Set only through setInputView; BottomInputViewDialog.findViews links itself here right after
     * inflating the field.
     */
    private BottomInputViewDialog dialog;

    public void setInputView(BottomInputViewDialog bottomInputViewDialog) {
        this.dialog = bottomInputViewDialog;
    }

    public BottomInputEditText(Context context) {
        super(context);
    }

    public BottomInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ToolBox.dissDialog(dialog);
        }
        // The back event is never consumed here, so the superclass and the input method still
        // receive it.
        return super.dispatchKeyEventPreIme(event);
    }
}

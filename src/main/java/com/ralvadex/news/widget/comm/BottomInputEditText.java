/*
 * Dismisses the linked BottomInputView when the back key reaches this emoji-capable edit text
 * before the input method sees it. The event is still passed on to the superclass afterwards.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.ralvadex.emoji.emojicon.EmojiconEditText;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class BottomInputEditText extends EmojiconEditText {

    private BottomInputView inputView;

    public void setInputView(BottomInputView inputView) {
        this.inputView = inputView;
    }

    public BottomInputEditText(Context context) {
        super(context);
    }

    public BottomInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The key action is not checked, so both the down and the up event of one back press reach
        // the dismiss call. inputView stays null until setInputView is called.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ResourceUtils.dismissDialog(inputView);
        }
        return super.dispatchKeyEventPreIme(event);
    }
}

package com.ralvadex.emoji.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.emoji.MentionEditText;
import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/**
 * Text field of the emoji inputs. Text emojis are plain characters, drawn by the system font; the
 * field is a {@link MentionEditText} (so "@name" mentions are kept and sent) with helpers to put an
 * emoji at the cursor and delete before it.
 */
public class EmojiconEditText extends MentionEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Puts the emoji in place of the selection (or at the cursor). */
    public void input(Emojicon emojicon) {
        EmojiconsFragment.input(this, emojicon);
    }

    /** Deletes one character (or emoji) before the cursor. */
    public void backspace() {
        EmojiconsFragment.backspace(this);
    }
}

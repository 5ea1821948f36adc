package com.ralvadex.lib.player.ycplayer.widget;

import android.app.Dialog;
import android.view.View;

/** A dialog button's click, told which dialog it came from. */
public abstract class DialogClickListener {

    public abstract void onClick(Dialog dialog);

    /** A view click listener that reports clicks with the given dialog. */
    public View.OnClickListener asClickListener(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogClickListener.this.onClick(dialog);
            }
        };
    }
}

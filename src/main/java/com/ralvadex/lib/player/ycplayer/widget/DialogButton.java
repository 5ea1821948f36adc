package com.ralvadex.lib.player.ycplayer.widget;

/** A button of the bottom quality dialog: its text, colour (-1 for the default) and click. */
public abstract class DialogButton {

    public abstract String getText();

    public int getTextColor() {
        return -1;
    }

    /** Null: the dialog just closes. */
    public DialogClickListener getClickListener() {
        return null;
    }
}

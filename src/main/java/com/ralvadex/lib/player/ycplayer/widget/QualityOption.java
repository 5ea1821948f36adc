package com.ralvadex.lib.player.ycplayer.widget;

/** A quality row of the cast bar's quality dialog: its name is the button text. */
public abstract class QualityOption extends DialogButton {

    public abstract String getName();

    @Override
    public String getText() {
        return getName();
    }
}

package com.ralvadex.carmodel.inc;

/**
 * A tab of the album that hears which media tag (picture kind, video, VR) is selected now: it loads
 * the first time its own tag is selected.
 */
public interface OnSelectedTagListener {
    default void onSelectedTagChanged(String tag) {
    }

    default void onTagChanged(String tag) {
        onSelectedTagChanged(tag);
    }
}

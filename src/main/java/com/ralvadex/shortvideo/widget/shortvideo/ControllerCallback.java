package com.ralvadex.shortvideo.widget.shortvideo;

import android.view.View;

/** A panel over the video (the description) asks to be closed. */
public interface ControllerCallback {
    void onDismissView(View view);

    default void onCloseClick(View view) {
        onDismissView(view);
    }

    /** The share picture for WeChat Moments / a WeChat friend is asked for. */
    default void onShareWxMoment(int type) {
    }

    default void onShareWxFriend(int type) {
    }
}

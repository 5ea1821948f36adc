package com.ralvadex.lib.player.core;

/** Told when a video starts and stops waiting for data. */
public interface BufferingListener {
    void onBufferingStart();

    void onBufferingEnd();
}

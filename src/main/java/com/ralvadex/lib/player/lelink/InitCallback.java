package com.ralvadex.lib.player.lelink;

/** Told whether the cast service could be reached and set up. */
public interface InitCallback {
    void onInitResult(boolean success);
}

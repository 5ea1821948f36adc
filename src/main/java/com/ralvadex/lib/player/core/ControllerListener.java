package com.ralvadex.lib.player.core;

/** What the ijk video controls ask of their page: play, pause, seek; told when they show or hide. */
public interface ControllerListener {

    void onPlaybackPaused(boolean fromUser);

    void onPlaybackStarted(boolean fromUser);

    void seekTo(int position);

    void onControllerVisibilityChanged(int visibility);
}

package com.ralvadex.news.widget.live;

/** What a landscape live room's controls ask of its player view. */
public interface LivePlayerControl {
    void pause(boolean fromUser);

    void resume(boolean fromUser);

    void seekTo(int position);

    /** The comment box: a signed-in user gets it at once, others sign in first. */
    void checkLoginAndPlay();

    void onShowMessage(String message);

    /** The barrage (the comments over the video) switched on or off. */
    void onFullScreenToggle(boolean visible);
}

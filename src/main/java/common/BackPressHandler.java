package common;

import com.ralvadex.lib.player.ycplayer.YCVideoView;

/**
 * The player shared by the video lists: the back key first takes it out of full screen.
 * (The lists' play, pause and release calls belong here too; they come with the news lists.)
 */
public class BackPressHandler {
    private static final BackPressHandler INSTANCE = new BackPressHandler();

    protected YCVideoView videoView;

    public static BackPressHandler getInstance() {
        return INSTANCE;
    }

    /** True when the list player was in full screen and has left it. */
    public boolean handleBackPress() {
        if (videoView != null && videoView.isFullScreen()) {
            videoView.stopFullScreen();
            return true;
        }
        return false;
    }
}

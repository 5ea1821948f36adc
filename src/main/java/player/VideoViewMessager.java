package player;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

/** What the YC controller and its components ask of the player view (YCVideoView). */
public interface VideoViewMessager {

    void playModel(YCPlayerModel model);

    void setStartSeekTo(long seekToMs);

    YCPlayerModel getCurrentPlayerModel();

    YCPlayerModel getNextPlayerModel();

    /** Restarts playback in the given quality at the current position. */
    void switchQuality(IVideoQuality quality);

    /** Takes the quality's URL for the next start. */
    void setQuality(IVideoQuality quality);

    /** Reports the play time recorded so far to the play result listener. */
    void onRecordPlayResult();

    boolean isInPlaybackState();
}

package playercore;

import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

/** Told by the YC player when a model starts and what each play came to. */
public interface PlayResultListener {

    default void onPlayStart(YCPlayerModel model) {
    }

    /** finished: the video played to its end (or the page reports on leaving it). */
    void onPlayResult(PlayResult result, boolean finished);
}

package playerkit;

import com.ralvadex.lib.player.bean.VideoQuality;

/** The page's listener on ListVideoPlayManager: quality picks and play state changes. */
public interface VideoPlayListener {
    void onQualitySelected(VideoQuality quality);

    /** ListVideoPlayManager.STATE_* */
    void onStateChanged(int state);
}

package playerkit;

import com.ralvadex.lib.player.bean.VideoQuality;

/** Told by the list player when the user picks a quality and when its play state changes. */
public interface SuperPlayerCallback {
    void onQualitySelected(VideoQuality quality);

    /** ListVideoPlayManager.STATE_* */
    void onStateChanged(int state);
}

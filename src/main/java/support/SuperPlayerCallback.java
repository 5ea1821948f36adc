package support;

import com.ralvadex.lib.player.bean.VideoQuality;

/** Told when the user changed the quality of the detail player. */
public interface SuperPlayerCallback {
    void onQualityChanged(VideoQuality quality);
}

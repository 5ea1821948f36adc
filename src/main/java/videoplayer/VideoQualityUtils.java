package videoplayer;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.tencent.rtmp.TXBitrateItem;

/**
 * Turns the player's bitrate entries into the qualities the controls list.
 */
public final class VideoQualityUtils {

    private VideoQualityUtils() {
    }

    /** index 0 is the lowest bitrate; names and titles follow VideoQuality's tables, highest first. */
    public static VideoQuality convertToVideoQuality(TXBitrateItem item, int index) {
        VideoQuality quality = new VideoQuality();
        quality.index = item == null ? index : item.index;
        quality.bitrate = item == null ? 0 : item.bitrate;
        int slot = VideoQuality.KEY_NET.length - 1 - index;
        if (slot < 0) {
            slot = 0;
        }
        if (slot >= VideoQuality.KEY_NET.length) {
            slot = VideoQuality.KEY_NET.length - 1;
        }
        quality.name = VideoQuality.KEY_NET[slot];
        quality.title = VideoQuality.TITLES[slot];
        return quality;
    }
}

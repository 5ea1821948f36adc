package support;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.tencent.rtmp.TXBitrateItem;

/** Turns a stream's bitrate (HLS) into a quality of the player's list. */
public final class BitrateMapper {

    private BitrateMapper() {
    }

    /** index: the place in the list sorted from lowest to highest bitrate. */
    public static VideoQuality toVideoQuality(TXBitrateItem item, int index) {
        VideoQuality quality = new VideoQuality();
        quality.index = item.index;
        quality.bitrate = item.bitrate;
        int key = Math.max(0, VideoQuality.KEY_NET.length - 1 - index);
        quality.name = VideoQuality.KEY_NET[key];
        quality.title = VideoQuality.TITLES[key];
        return quality;
    }
}

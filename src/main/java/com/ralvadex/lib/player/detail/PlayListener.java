package com.ralvadex.lib.player.detail;

import com.ralvadex.lib.player.bean.PlayParams;

/**
 * Told by the detail player (BpVideoView) of its events: the TXLiveConstants play events and its
 * own (7801 controls shown, 7802 hidden, 7803 screen mode changed, 7804 video finished, 7805 next
 * video taken without showing, 7806 full screen changed), the end of a video and the next video.
 */
public interface PlayListener {
    void onPlayerEvent(int event);

    void onPlayEnd();

    void onModelChanged(PlayParams model);
}

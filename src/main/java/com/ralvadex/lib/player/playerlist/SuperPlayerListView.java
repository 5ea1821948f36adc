/*
 * Drives a Tencent VOD player that draws into a full-size cloud video view child. play picks a
 * URL, applies a one-shot start time and starts auto-play; start, pause and the player's begin and
 * end events are reported as ListVideoPlayManager states to the callback. At the end of a video
 * the list listener is told, which can release the shared list player; release detaches the event
 * listener before stopping and destroys the view.
 */
package com.ralvadex.lib.player.playerlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.lib.player.bean.PlayParams;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import playerkit.SuperPlayerCallback;

/**
 * The player ListVideoPlayManager puts into a list item: a Tencent VOD player drawing into a
 * cloud video view; it reports its play state and the end of the video.
 */
public class SuperPlayerListView extends FrameLayout implements ITXVodPlayListener {
    private final TXVodPlayer player;
    private final TXCloudVideoView cloudVideoView;
    private PlayerListListener listListener;
    private SuperPlayerCallback callback;
    /**
     * Seconds to begin the next play at; play consumes it and resets it to 0, so only one play
     * uses it.
     */
    private float startTime;

    public SuperPlayerListView(Context context) {
        super(context);
        cloudVideoView = new TXCloudVideoView(context);
        addView(cloudVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player = new TXVodPlayer(context);
        player.setPlayerView(cloudVideoView);
        player.setVodListener(this);
    }

    public View getVideoView() {
        return this;
    }

    public void setVideoPlayListener(PlayerListListener listener) {
        listListener = listener;
    }

    public void setPlayerCallback(SuperPlayerCallback callback) {
        this.callback = callback;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    /** Plays the video's own URL, or its first quality's when it has none. */
    public void play(PlayParams params) {
        String url = params.videoUrl;
        // Falls back to the first quality only when the own URL is empty and a quality exists, and
        // tells the callback which one; with neither, startPlay still gets the empty URL.
        if (TextUtils.isEmpty(url) && params.videoQualities != null && !params.videoQualities.isEmpty()) {
            VideoQuality quality = params.videoQualities.get(0);
            url = quality.url;
            if (callback != null) {
                callback.onQualitySelected(quality);
            }
        }
        player.setStartTime(startTime);
        startTime = 0;
        player.setAutoPlay(true);
        // Only a return of 0 reports preparing; any other result reports no state.
        if (player.startPlay(url) == 0) {
            state(ListVideoPlayManager.STATE_PREPARING);
        }
    }

    public void start() {
        // Playing is reported at once, without waiting for the player's begin event.
        player.resume();
        state(ListVideoPlayManager.STATE_PLAYING);
    }

    public void resume() {
        start();
    }

    public void pause() {
        player.pause();
        state(ListVideoPlayManager.STATE_PAUSED);
    }

    public void suspend() {
        pause();
    }

    public void stop() {
        // Unlike release, keeps the listener and view, so the same instance can play again.
        player.stopPlay(false);
    }

    public void release() {
        // Detached first so events raised while stopping no longer reach the callback or the list
        // listener.
        player.setVodListener(null);
        player.stopPlay(true);
        cloudVideoView.onDestroy();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public float getCurrentPlaybackTime() {
        return player.getCurrentPlaybackTime();
    }

    public float getVideoDuration() {
        return player.getDuration();
    }

    public void seekTo(float seconds) {
        player.seek(seconds);
    }

    private void state(int state) {
        if (callback != null) {
            callback.onStateChanged(state);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Begin and end are the only events acted on; end is reported as paused before the
            // list listener hears of completion.
            state(ListVideoPlayManager.STATE_PLAYING);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            state(ListVideoPlayManager.STATE_PAUSED);
            if (listListener != null) {
                listListener.onCompletion();
            }
        }
    }

    /**
     * Network status reports are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }
}

/*
 * Wraps a TXVodPlayer behind MediaController.MediaPlayerControl and the ijk listener interfaces.
 * openVideo builds a new player for each video with autoplay off, so loading and playing are
 * separate: start() either resumes a prepared player or sets startWhenPrepared for onPlayerEvent
 * to act on. onPlayerEvent turns player events into the state field, calls on the optional
 * PlayerStateView controls and the ijk listeners, which all receive a single IMediaPlayer facade.
 * The player's times in seconds become milliseconds at this class's boundary.
 */
package com.ralvadex.lib.player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.tencent.ijk.media.player.IMediaPlayer;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A video view for one URL (the short videos, a live replay): it plays through the LiteAV
 * player into its render view and reports prepared, rendering start, buffering, completion and
 * errors with the ijk listener interfaces. Positions and durations are milliseconds. States
 * (getCurrentStatue): 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, -1 error.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Made once and reused as the output of every player this view creates.
     */
    private final TXCloudVideoView renderView;
    /**
     * Null after release until the next openVideo.
     */
    private TXVodPlayer player;
    private Uri uri;
    private int state = STATE_IDLE;
    /** Start playing once prepared (start() came before the player was ready). */
    private boolean startWhenPrepared;
    /**
     * Kept so that players created later get the same render mode.
     */
    private int aspectRatio;
    private PlayerStateView controls;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    /** The ijk view of the player handed to the listeners. */
    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
        @Override
        public long getDuration() {
            return IjkVideoView.this.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return IjkVideoView.this.isPlaying();
        }

        @Override
        public void stop() {
            stopPlayback();
        }

        @Override
        public void release() {
            IjkVideoView.this.release(true);
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderView = new TXCloudVideoView(context);
        addView(renderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMediaController(PlayerStateView controls) {
        this.controls = controls;
        if (controls != null) {
            // The controls get this view back as the player they operate.
            controls.setMediaPlayer(this);
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** 0 fits the video in the view, 1 fills the view (cropping). */
    public void setToggleAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (player != null) {
            // Render mode 0 when filling and 1 when fitting, the same mapping openVideo uses.
            player.setRenderMode(aspectRatio == 1 ? 0 : 1);
        }
    }

    public Uri getUri() {
        return uri;
    }

    /** Sets the video and prepares it (start() plays it). */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        openVideo();
    }

    /** Replaces the video being shown. */
    public void changeVideoURI(Uri uri) {
        // The current player is dropped first; setVideoURI then prepares the new address without
        // playing it.
        release(false);
        setVideoURI(uri);
    }

    public void setVideoPath(String path) {
        // A null path clears the address, and openVideo then does nothing.
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // An earlier player is stopped before a new one is made, so only one player renders into
        // renderView.
        release(false);
        startWhenPrepared = false;
        player = new TXVodPlayer(getContext());
        player.setPlayerView(renderView);
        // Autoplay off, so preparing never starts playback by itself; start() decides.
        player.setAutoPlay(false);
        player.setRenderMode(aspectRatio == 1 ? 0 : 1);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txPlayer, int event, Bundle param) {
                // Events from a player that has since been replaced are dropped.
                if (txPlayer == player) {
                    onPlayerEvent(event);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txPlayer, Bundle status) {
            }
        });
        state = STATE_PREPARING;
        // A nonzero return from startPlay counts as a failure: the view goes to the error state
        // and the error listener gets the disconnect code.
        if (player.startPlay(uri.toString()) != 0) {
            state = STATE_ERROR;
            if (controls != null) {
                controls.showError();
            }
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, 0);
            }
            return;
        }
        if (controls != null) {
            controls.showLoading();
        }
    }

    private void onPlayerEvent(int event) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                state = STATE_PREPARED;
                if (controls != null) {
                    controls.hideLoading();
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mediaPlayer);
                }
                // A start() made while preparing plays now; the flag is cleared first so it fires
                // only once.
                if (startWhenPrepared) {
                    startWhenPrepared = false;
                    start();
                }
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                info(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                info(IMediaPlayer.MEDIA_INFO_BUFFERING_START);
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                info(IMediaPlayer.MEDIA_INFO_BUFFERING_END);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                state = STATE_PLAYBACK_COMPLETED;
                if (controls != null) {
                    controls.showReplay();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mediaPlayer);
                }
                break;
            default:
                // Any other negative event is an error; unknown non-negative events are ignored.
                if (event < 0) {
                    state = STATE_ERROR;
                    if (controls != null) {
                        controls.showError();
                    }
                    if (onErrorListener != null) {
                        onErrorListener.onError(mediaPlayer, event, 0);
                    }
                }
                break;
        }
    }

    private void info(int what) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, what, 0);
        }
    }

    @Override
    public void start() {
        // With no player, start loads the video and plays once prepared; with no address openVideo
        // makes no player, so the flag stays false.
        if (player == null) {
            openVideo();
            startWhenPrepared = player != null;
            return;
        }
        switch (state) {
            // While preparing, start only records the request, and the prepared event carries it
            // out.
            case STATE_PREPARING:
                startWhenPrepared = true;
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
                resumePlayer();
                break;
            case STATE_PLAYBACK_COMPLETED:
                // After completion, playback restarts from 0.
                player.seek(0);
                resumePlayer();
                break;
            case STATE_ERROR:
            // Idle or error: a new player is built and plays once prepared.
            case STATE_IDLE:
                openVideo();
                startWhenPrepared = player != null;
                break;
            // Already playing: nothing to do.
            default:
                break;
        }
    }

    private void resumePlayer() {
        state = STATE_PLAYING;
        player.resume();
        if (controls != null) {
            controls.onStart();
        }
    }

    /** Starts again after a pause. */
    public void resume() {
        start();
    }

    @Override
    public void pause() {
        // Also cancels a pending start, so a pause during preparing leaves the video still once it
        // is prepared.
        startWhenPrepared = false;
        // Only a playing video is paused; in other states only the pending start is dropped.
        if (player != null && state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
            if (controls != null) {
                controls.onPause();
            }
        }
    }

    public void stopPlayback() {
        // Forgets the video as well, so a later start() has nothing to play until a new address is
        // set.
        release(true);
        if (controls != null) {
            controls.onStop();
        }
    }

    /** Ends the player; clearTarget also forgets the video (start() then has nothing to play). */
    public void release(boolean clearTarget) {
        if (player != null) {
            // The listener is removed before stopping, so stopping this player reports no events.
            player.setVodListener(null);
            player.stopPlay(true);
            player = null;
        }
        state = STATE_IDLE;
        startWhenPrepared = false;
        if (clearTarget) {
            uri = null;
        }
    }

    public int getCurrentStatue() {
        return state;
    }

    @Override
    public int getDuration() {
        // -1 until prepared; the player's seconds become milliseconds, so 12.5 s gives 12500.
        if (player == null || state == STATE_IDLE || state == STATE_PREPARING || state == STATE_ERROR) {
            return -1;
        }
        return (int) (player.getDuration() * 1000);
    }

    @Override
    public int getCurrentPosition() {
        // 0 when idle or failed; while preparing, the player's own position is still read.
        if (player == null || state == STATE_IDLE || state == STATE_ERROR) {
            return 0;
        }
        return (int) (player.getCurrentPlaybackTime() * 1000);
    }

    @Override
    public void seekTo(int msec) {
        if (player != null) {
            // Milliseconds become the player's seconds: 1500 gives 1.5.
            player.seek(msec / 1000f);
        }
    }

    @Override
    public boolean isPlaying() {
        // Requires both this view's state and the player's own flag.
        return player != null && state == STATE_PLAYING && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // No buffer level is read: 100 whenever a player exists, 0 otherwise.
        return player == null ? 0 : 100;
    }

    @Override
    public boolean canPause() {
        return state == STATE_PLAYING;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /** The frame shown now (the render view's drawing), or null. */
    public Bitmap getBitmap() {
        // Null before layout, while the render view has no size.
        if (renderView.getWidth() <= 0 || renderView.getHeight() <= 0) {
            return null;
        }
        // RGB_565 has no alpha channel and uses two bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(renderView.getWidth(), renderView.getHeight(), Bitmap.Config.RGB_565);
        renderView.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window pauses a playing video but keeps the player, so start() can resume
        // it.
        if (player != null && state == STATE_PLAYING) {
            pause();
        }
    }
}

package com.ralvadex.lib.player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.tencent.ijk.media.player.IMediaPlayer;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A video view of the live rooms and short videos: plays a URI through the LiteAV player on its
 * own render view, reports prepared, rendering, completed and failed to the ijk-style listeners,
 * and drives its controls (a PlayerStateView) as a MediaPlayerControl. getCurrentStatue: STATE_*.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    /** The LiteAV render mode that fits the whole video in the view. */
    private static final int RENDER_MODE_FIT = 1;

    private final TXVodPlayer player;
    private final TXCloudVideoView renderView;
    private PlayerStateView controller;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private Uri uri;
    private int state = STATE_IDLE;
    /** This view as the ijk player its listeners are told about. */
    private final IMediaPlayer media = new IMediaPlayer() {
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
            IjkVideoView.this.release();
        }
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderView = new TXCloudVideoView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new TXVodPlayer(context);
        player.setPlayerView(renderView);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                onEvent(event);
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
            }
        });
    }

    private void onEvent(int event) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                state = STATE_PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(media);
                }
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                if (onInfoListener != null) {
                    onInfoListener.onInfo(media, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                state = STATE_PLAYING;
                if (controller != null) {
                    controller.hideLoading();
                    controller.onStart();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (controller != null) {
                    controller.showLoading();
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(media, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                if (onInfoListener != null) {
                    onInfoListener.onInfo(media, IMediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                state = STATE_COMPLETED;
                if (controller != null) {
                    controller.showReplay();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(media);
                }
                break;
            default:
                if (event < 0) {
                    state = STATE_ERROR;
                    if (controller != null) {
                        controller.showError();
                    }
                    if (onErrorListener != null) {
                        onErrorListener.onError(media, event, 0);
                    }
                }
                break;
        }
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        state = STATE_IDLE;
    }

    /** Plays another URI in place of the current one. */
    public void changeVideoURI(Uri uri) {
        stopPlayback();
        setVideoURI(uri);
        start();
    }

    public Uri getUri() {
        return uri;
    }

    public int getCurrentStatue() {
        return state;
    }

    /** 0 fits the video in the view, 1 fills the view with it. */
    public void setToggleAspectRatio(int aspectRatio) {
        player.setRenderMode(aspectRatio == 1 ? TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN : RENDER_MODE_FIT);
    }

    public void setMediaController(PlayerStateView controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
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

    @Override
    public void start() {
        if (uri == null) {
            return;
        }
        if (state == STATE_PAUSED) {
            player.resume();
            state = STATE_PLAYING;
            if (controller != null) {
                controller.onResume();
            }
        } else if (state != STATE_PLAYING && state != STATE_PREPARING) {
            state = STATE_PREPARING;
            if (controller != null) {
                controller.showLoading();
            }
            player.startPlay(uri.toString());
        }
    }

    @Override
    public void pause() {
        pause(true);
    }

    public void pause(boolean fromUser) {
        if (state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
            if (controller != null) {
                controller.onPause();
            }
        }
    }

    public void resume() {
        start();
    }

    @Override
    public void seekTo(int positionMs) {
        player.seek(positionMs / 1000);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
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

    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public int getCurrentPosition() {
        return (int) (player.getCurrentPlaybackTime() * 1000);
    }

    @Override
    public int getDuration() {
        return (int) (player.getDuration() * 1000);
    }

    /** The frame shown now (none: the LiteAV stand-in draws nothing). */
    public Bitmap getBitmap() {
        return null;
    }

    public void stopPlayback() {
        player.stopPlay(true);
        state = STATE_IDLE;
        if (controller != null) {
            controller.onStop();
        }
    }

    public void release() {
        stopPlayback();
        if (controller != null) {
            controller.release();
        }
    }
}

/*
 * Adapts a Tencent TXVodPlayer to the AbstractPlayer calls of a VideoView. initPlayer creates the
 * SDK player, setDataSource only stores the URL, and prepareAsync starts loading with auto-play
 * off. The SDK's prepared event sets the prepared flag, which start and getBufferedPercentage rely
 * on. attachView and initPlayer both hand the view to the SDK player when both exist, so either
 * may run first.
 */
package com.ralvadex.lib.player.ycplayer.txsdkimple;

import android.content.Context;
import android.os.Bundle;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Map;

/**
 * The YC player's media player: a Tencent TXVodPlayer behind DKVideoPlayer's AbstractPlayer.
 * Preparing loads the URL without playing; start plays; the VOD events become the VideoView's
 * prepared, rendering, buffering, completion and error reports.
 */
public class TXPlayerWrapper extends AbstractPlayer implements ITXVodPlayListener {
    /**
     * The application context, so the wrapper keeps no reference to an Activity.
     */
    private final Context context;
    private TXVodPlayer txVodPlayer;
    private TXCloudVideoView playerView;
    private String url;
    /**
     * Only the SDK's prepared event sets this, and prepareAsync, stop and release clear it; start
     * does nothing while it is false.
     */
    private boolean prepared;
    /**
     * Kept so that getSpeed can answer before any SDK player exists.
     */
    private float speed = 1.0f;

    public TXPlayerWrapper(Context context) {
        this.context = context.getApplicationContext();
    }

    public TXVodPlayer getTxVodPlayer() {
        return txVodPlayer;
    }

    /** The view the video is drawn into (TXCloudViewImple). */
    public void attachView(TXCloudVideoView view) {
        playerView = view;
        if (txVodPlayer != null) {
            txVodPlayer.setPlayerView(view);
        }
    }

    @Override
    public void initPlayer() {
        txVodPlayer = new TXVodPlayer(context);
        txVodPlayer.setVodListener(this);
        // With auto-play off, the startPlay call in prepareAsync loads the video and halts at the
        // prepared event; start then resumes it.
        txVodPlayer.setAutoPlay(false);
        if (playerView != null) {
            txVodPlayer.setPlayerView(playerView);
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        url = path;
    }

    @Override
    public void prepareAsync() {
        prepared = false;
        // A non-zero result from startPlay is reported as an error at once; txVodPlayer must
        // already exist, so initPlayer has to run first.
        if (txVodPlayer.startPlay(url) != 0 && mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        if (txVodPlayer != null && prepared) {
            txVodPlayer.resume();
        }
    }

    @Override
    public void pause() {
        if (txVodPlayer != null) {
            txVodPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (txVodPlayer != null) {
            txVodPlayer.stopPlay(true);
        }
        prepared = false;
    }

    @Override
    public void reset() {
        // There is no separate reset state, so reset just stops.
        stop();
    }

    @Override
    public boolean isPlaying() {
        return txVodPlayer != null && txVodPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (txVodPlayer != null) {
            // The SDK seeks in seconds, so 12500 ms becomes 12.5 s.
            txVodPlayer.seek(time / 1000f);
        }
    }

    @Override
    public void release() {
        if (txVodPlayer != null) {
            // The listener is removed first, so events raised by stopPlay no longer reach the
            // VideoView.
            txVodPlayer.setVodListener(null);
            txVodPlayer.stopPlay(true);
        }
        prepared = false;
    }

    @Override
    public long getCurrentPosition() {
        // The SDK reports seconds as a float; multiplying by 1000 and truncating gives ms, so
        // 12.3456 s becomes 12345.
        return txVodPlayer == null ? 0 : (long) (txVodPlayer.getCurrentPlaybackTime() * 1000);
    }

    @Override
    public long getDuration() {
        return txVodPlayer == null ? 0 : (long) (txVodPlayer.getDuration() * 1000);
    }

    @Override
    public int getBufferedPercentage() {
        // No real buffer level is read: this reports 100 once prepared and 0 otherwise.
        return prepared ? 100 : 0;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (txVodPlayer != null) {
            txVodPlayer.setRate(speed);
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (mPlayerEventListener == null) {
            return;
        }
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                prepared = true;
                mPlayerEventListener.onPrepared();
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                // 3, 701 and 702 are Android MediaPlayer's info codes for rendering start,
                // buffering start and buffering end, which the listener expects.
                mPlayerEventListener.onInfo(3, 0);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                mPlayerEventListener.onInfo(701, 0);
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                mPlayerEventListener.onInfo(702, 0);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                mPlayerEventListener.onCompletion();
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                mPlayerEventListener.onError();
                break;
            default:
                // Any other negative event code is treated as an error, and other positive codes
                // are ignored.
                if (event < 0) {
                    mPlayerEventListener.onError();
                }
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }
}

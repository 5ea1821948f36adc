// Stand-in for DKVideoPlayer's AbstractPlayer: the media player a VideoView drives.
package com.dueeeke.videoplayer.player;

import java.util.Map;

/**
 * Has no surface, volume, looping or asset-source methods, which the library's AbstractPlayer also
 * declares.
 */
public abstract class AbstractPlayer {
    protected PlayerEventListener mPlayerEventListener;

    public abstract void initPlayer();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public void setPlayerEventListener(PlayerEventListener listener) {
        mPlayerEventListener = listener;
    }

    /** What a player tells its VideoView. */
    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}

// Stand-in for Tencent's ijk IMediaPlayer interface: player state, info codes and listeners.
package com.tencent.ijk.media.player;

public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    /**
     * ijkplayer uses 10002 for this code, not 4.
     */
    int MEDIA_INFO_AUDIO_RENDERING_START = 4;

    long getDuration();

    boolean isPlaying();

    void stop();

    void release();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}

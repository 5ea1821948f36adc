// Stand-in for the Lebo cast SDK's PlayerStatusListener: playback on the receiver.
package com.hpplay.sdk.source.api;

public interface PlayerStatusListener {
    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onInfo(int what, int extra);

    void onError(int what, int extra);

    void onVolumeChanged(float percent);

    void onPositionUpdate(long duration, long position);
}

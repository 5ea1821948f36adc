package common;

/** Told whether the no-Wi-Fi tip is over the short video (playback waits while it shows). */
public interface PlayStateListener {
    void onTipShowing(boolean showing);
}

/*
 * Drives periodic progress updates for the short video without drawing anything. show starts a
 * self-reposting runnable on the main looper that calls the listener's updateProgress every
 * PROGRESS_MS, and hide stops it. onStart shows, while onStop, release, showError and showReplay
 * hide; the loading, gesture and control hooks do nothing. The showing flag both prevents double
 * scheduling and stops a tick that is already queued.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.MediaController;

import com.ralvadex.lib.player.core.PlayerStateView;

/**
 * The short video's progress follower: while shown (the video plays) it asks its listener to
 * update the progress every PROGRESS_MS. It has no views of its own (ControllerView draws).
 */
public class VideoMediaController implements PlayerStateView {
    /**
     * Milliseconds between ticks, which gives two progress updates a second.
     */
    static final long PROGRESS_MS = 500;

    /** Told to read the player's position again. */
    public interface VideoMediaControllerListener {
        void updateProgress();
    }

    /**
     * Bound to the main looper, so updateProgress always runs on the UI thread, whichever thread
     * called show.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoMediaControllerListener listener;
    private MediaController.MediaPlayerControl player;
    private boolean showing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Checked first, so a tick queued before hide ran neither updates nor reschedules.
            if (!showing) {
                return;
            }
            if (listener != null) {
                listener.updateProgress();
            }
            // Reposting itself keeps the loop going; it ends only through the flag or
            // removeCallbacks.
            handler.postDelayed(this, PROGRESS_MS);
        }
    };

    public void setListener(VideoMediaControllerListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The guard keeps a second show from queuing another runnable, which would double the
        // update rate.
        if (!showing) {
            showing = true;
            // post rather than postDelayed, so the first update comes right away.
            handler.post(tick);
        }
    }

    public void hide() {
        showing = false;
        // Clearing both the flag and the queued runnable stops the loop immediately, with no
        // trailing tick.
        handler.removeCallbacks(tick);
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public void release() {
        hide();
    }

    @Override
    public void showError() {
        hide();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showReplay() {
        hide();
    }

    @Override
    public void setGestueEnable(boolean enable) {
    }

    @Override
    public boolean onGestureTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void setBottomControllerEnable(boolean enabled) {
    }

    @Override
    public void disableControls() {
    }

    @Override
    public void onStart() {
        show();
    }

    @Override
    public void onStop() {
        hide();
    }
}

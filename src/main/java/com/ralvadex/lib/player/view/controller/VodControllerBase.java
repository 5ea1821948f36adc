/*
 * Base of the video controllers that sit on the player. Subclasses build their layouts and fill
 * the protected view fields, which may stay null, so every use here checks them first. Tapping the
 * layout flips the controls. Showing them posts hideRunnable, which hides them after HIDE_DELAY_MS
 * unless a touch or seek restarts the count. Progress arrives in seconds and drives the time texts
 * and the bars in percent; a drag shows the centre panel, and releasing it asks the listener to
 * seek.
 */
package com.ralvadex.lib.player.view.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvadex.lib.player.bean.NextVideoInfo;
import com.ralvadex.lib.player.bean.PlayParams;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.view.BaseNextPlayView;
import com.ralvadex.lib.player.view.PointSeekBar;
import com.ralvadex.lib.player.view.VideoProgressLayout;
import com.ralvadex.lib.player.view.VolumeBrightnessProgressLayout;

import java.util.List;
import java.util.Locale;

/**
 * The controls over the detail player (BpVideoView): small (in the page), large (full screen)
 * and list. The subclasses inflate their layouts into the shared views; this base keeps the
 * loading, error and replay states, the progress and the quality list, shows the controls for a
 * while on request and hands the user's actions to the player's ControllerListener. Screen
 * modes: 1 in the page, 2 full screen.
 */
public abstract class VodControllerBase extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * Delay before shown controls hide again: 5 seconds, restarted by setControlsShown(true),
     * resetHideTimer and the end of a drag.
     */
    private static final long HIDE_DELAY_MS = 5000;

    /**
     * Both are set to the constructor's context.
     */
    protected Context sourceContext;
    protected Context context;
    protected LayoutInflater inflater;
    protected ControllerListener controlListener;

    /**
     * Filled by subclasses; any may be null.
     */
    protected ImageView baseBackButton;
    protected View replayLayout;
    protected BaseNextPlayView nextPlayView;
    protected View loadingLayout;
    protected TextView failText;
    protected TextView currentTimeText;
    protected TextView durationText;
    protected PointSeekBar seekBar;
    protected ProgressBar videoProgressBar;
    protected VolumeBrightnessProgressLayout gestureLayout;
    protected VideoProgressLayout progressLayout;
    protected View errorBackLayout;
    protected ImageView errorBackButton;
    protected TextView nextVideoTipText;

    /**
     * setQualities and setVideoQualityList store the list as given; setQualities also resets
     * defaultQualityApplied to false.
     */
    protected List<VideoQuality> qualityList;
    protected VideoQuality currentQuality;
    protected boolean defaultQualityApplied;
    /**
     * Stored by onPlayStateChanged; this class only records it.
     */
    protected int playState;
    /**
     * Kept so resetViews can bring back the loading view as setLoading last left it.
     */
    protected boolean isLoading;
    protected boolean backEnabled = true;
    protected boolean controlsShown;
    protected boolean switchTipVisible;
    protected boolean vertLiveStyle;
    protected boolean failTipEnabled = true;

    /**
     * Posted on this view; every re-post removes it first, so at most one hide is pending.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setControlsShown(false);
        }
    };

    /** What the controls ask of the player (BpVideoView). */
    public interface ControllerListener {
        void onScreenModeChanged(int mode);

        void onBackClick(int mode);

        void onPlay();

        void onPause();

        void onCompleted();

        float getDuration();

        float getCurrentPosition();

        /**
         * Gets duration times progress over max, in the unit of getDuration, which formatTime here
         * treats as seconds.
         */
        void onSeek(int position);

        boolean isPlaying();

        void onQualitySelected(VideoQuality quality);

        void onRateSelected(NextVideoInfo rateInfo);

        void onRetry();

        void onSeekRestart();

        void onControllerShown();

        void onControllerHidden();

        void onFullscreenChanged();

        void onVideoFinished();

        void onPlayModelChanged(PlayParams playerModel, boolean show);

        PlayParams getNextModel();
    }

    public VodControllerBase(Context context) {
        this(context, null);
    }

    public VodControllerBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControllerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sourceContext = context;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A tap anywhere on the layout shows hidden controls or hides shown ones.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setControlsShown(!controlsShown);
            }
        });
    }

    public void setVodController(ControllerListener listener) {
        controlListener = listener;
    }

    abstract void showTopBar();

    /** Shows the bars and buttons. */
    abstract void showControls();

    /** Hides the bars and buttons, leaving the thin progress line. */
    abstract void showLoading();

    /** Back to the state of a player that has not started. */
    public void resetViews() {
        // Cancels a pending hide so it cannot fire onControllerHidden after the reset; this path
        // itself calls no listener.
        removeCallbacks(hideRunnable);
        controlsShown = false;
        showLoading();
        if (replayLayout != null) {
            replayLayout.setVisibility(GONE);
        }
        if (nextPlayView != null) {
            nextPlayView.setVisibility(GONE);
        }
        if (failText != null) {
            failText.setVisibility(GONE);
        }
        if (errorBackLayout != null) {
            errorBackLayout.setVisibility(GONE);
        }
        // Follows isLoading, so a reset during buffering keeps the spinner.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(isLoading ? VISIBLE : GONE);
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(loading ? VISIBLE : GONE);
        }
        // Starting to load hides the failure text; loading false leaves it as it was.
        if (loading && failText != null) {
            failText.setVisibility(GONE);
        }
    }

    /** Shown: the controls show and hide again after a while. */
    public void setControlsShown(boolean shown) {
        // Removing first means showing again restarts the 5 seconds instead of keeping the old
        // deadline.
        removeCallbacks(hideRunnable);
        controlsShown = shown;
        if (shown) {
            showControls();
            postDelayed(hideRunnable, HIDE_DELAY_MS);
            if (controlListener != null) {
                controlListener.onControllerShown();
            }
        } else {
            showLoading();
            if (controlListener != null) {
                controlListener.onControllerHidden();
            }
        }
    }

    protected void resetHideTimer() {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    /** 1 playing, 2 paused or ended. */
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
    }

    /** Seconds. */
    public void updateProgress(int current, int duration) {
        if (currentTimeText != null) {
            currentTimeText.setText(formatTime(current));
        }
        if (durationText != null) {
            durationText.setText(formatTime(duration));
        }
        // Example: current 45 and duration 180 give 25; a duration of 0 gives 0, and current past
        // the duration is capped at 100.
        int percent = duration > 0 ? Math.min(100, current * 100 / duration) : 0;
        // Skipped while pressed, so playback updates do not pull the thumb from under the user's
        // finger.
        if (seekBar != null && !seekBar.isPressed()) {
            seekBar.setProgress(percent);
        }
        if (videoProgressBar != null) {
            videoProgressBar.setProgress(percent);
        }
    }

    protected static String formatTime(int seconds) {
        // Negative seconds show as 00:00; minutes do not roll into hours, so 3725 gives "62:05".
        int s = Math.max(0, seconds);
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    public void showError(boolean show, String message) {
        if (failText != null) {
            // Visible only when asked and failTipEnabled is true; the text is still set when the
            // tip is disabled.
            failText.setVisibility(show && failTipEnabled ? VISIBLE : GONE);
            if (show) {
                // An empty or null message gives the default prompt; otherwise the message gets
                // the retry suffix.
                failText.setText(TextUtils.isEmpty(message) ? "视频加载失败，点击重试" : message + "，点击重试");
            }
        }
        if (errorBackLayout != null) {
            errorBackLayout.setVisibility(show && backEnabled ? VISIBLE : GONE);
        }
    }

    public void showTip(String tipText) {
        if (nextVideoTipText != null) {
            nextVideoTipText.setText(tipText);
            nextVideoTipText.setVisibility(TextUtils.isEmpty(tipText) ? GONE : VISIBLE);
        }
    }

    /** The end-of-video panel (replay; next when one is set). */
    public void setNextVisible(boolean visible) {
        if (replayLayout != null) {
            replayLayout.setVisibility(visible ? VISIBLE : GONE);
        }
        if (nextPlayView != null) {
            // Showing the end panel clears the next model, so only replay is offered until
            // setNextModel supplies one.
            if (visible) {
                nextPlayView.setNextModel(null);
            }
            nextPlayView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setNextModel(PlayParams model) {
        if (nextPlayView != null) {
            nextPlayView.setNextModel(model);
            nextPlayView.setVisibility(VISIBLE);
        }
        if (replayLayout != null) {
            replayLayout.setVisibility(VISIBLE);
        }
    }

    /** Plays the video again from the start. */
    public void replay() {
        onReplayClick();
    }

    /** Hands the next video of the list to the page. */
    public void playNext(PlayParams model) {
        // The end panel hides before the model goes to the listener with show true.
        setNextVisible(false);
        if (controlListener != null) {
            controlListener.onPlayModelChanged(model, true);
        }
    }

    public void setCurrentQuality(VideoQuality quality) {
        currentQuality = quality;
    }

    public void setQualities(List<VideoQuality> qualities, String url) {
        qualityList = qualities;
        // Reset so an override of selectQualityByUrl can apply the default quality again for the
        // new list.
        defaultQualityApplied = false;
        selectQualityByUrl(url);
    }

    public void setVideoQualityList(List<VideoQuality> qualities) {
        qualityList = qualities;
    }

    /**
     * Does nothing in this class; setQualities and onVideoUrlChanged call it for subclasses to
     * override.
     */
    protected void selectQualityByUrl(String url) {
    }

    public void onVideoPrepared() {
        setLoading(false);
        setNextVisible(false);
    }

    public void onVideoUrlChanged(String videoUrl) {
        selectQualityByUrl(videoUrl);
    }

    /** While the user drags the bar (progress in percent). */
    protected void onProgressChanged(int progress) {
        if (progressLayout != null && controlListener != null) {
            // Example: duration 240 and progress 50 give target 120, shown as "02:00/04:00".
            int target = (int) (controlListener.getDuration() * progress / 100f);
            progressLayout.setTimeText(formatTime(target) + "/" + formatTime((int) controlListener.getDuration()));
            progressLayout.setProgress(progress);
            progressLayout.show();
        }
    }

    public void clearSeekPoints() {
    }

    /**
     * Only cancels the pending hide.
     */
    public void release() {
        removeCallbacks(hideRunnable);
    }

    protected void togglePause() {
        if (controlListener == null) {
            return;
        }
        if (controlListener.isPlaying()) {
            controlListener.onPause();
        } else {
            controlListener.onPlay();
        }
        // Any play or pause tap restarts the hide countdown.
        resetHideTimer();
    }

    protected void onReplayClick() {
        // replay() comes here: the end panel hides, then the listener's onRetry runs.
        setNextVisible(false);
        if (controlListener != null) {
            controlListener.onRetry();
        }
    }

    protected void onRetryClick() {
        // The failure views hide before onSeekRestart is requested.
        showError(false, null);
        if (controlListener != null) {
            controlListener.onSeekRestart();
        }
    }

    protected void setSwitchTipVisible(boolean visible) {
        switchTipVisible = visible;
    }

    /** Live videos: no seeking or duration. */
    public void setVertLiveStyle(boolean live) {
        vertLiveStyle = live;
        if (seekBar != null) {
            seekBar.setVisibility(live ? GONE : VISIBLE);
        }
        if (durationText != null) {
            durationText.setVisibility(live ? GONE : VISIBLE);
        }
    }

    public void setEnableFailTip(boolean enabled) {
        failTipEnabled = enabled;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags update the panel; setProgress calls from updateProgress arrive with
        // fromUser false.
        if (fromUser) {
            onProgressChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // No auto-hide while the finger is on the bar.
        removeCallbacks(hideRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // A max of 0 would divide by zero, so no seek is sent then.
        if (controlListener != null && bar.getMax() > 0) {
            // Example: duration 200, progress 30 and max 100 give onSeek(60).
            controlListener.onSeek((int) (controlListener.getDuration() * bar.getProgress() / bar.getMax()));
        }
        resetHideTimer();
    }
}

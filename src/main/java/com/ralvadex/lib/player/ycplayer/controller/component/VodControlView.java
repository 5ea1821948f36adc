/*
 * Bottom control bar of the player. It holds a play button, a seek bar with elapsed and total
 * time, a thin bottom progress line, a fullscreen button, and speed and quality labels. The
 * ControlWrapper given to attach() drives it through onPlayStateChanged, onPlayerStateChanged,
 * onVisibilityChanged and setProgress. User actions go back to that wrapper, to the
 * ControllerMessager menus and to the builder's ClickEventListener. applyControlState and
 * setVideoQualitySupport set the flags and the quality source that later callbacks read, so they
 * belong before the bar is shown. While the thumb is dragged, mIsDragging stops setProgress from
 * moving it.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import player.ActivityUtil;
import player.ClickEventListener;
import player.ControllerMessager;
import player.DimensUtil;
import player.VideoQualitySupport;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.VideoSpeedModel;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 底部控制栏，播放，进度，全屏等。
 */
public class VodControlView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, IControlComponent {

    /**
     * Receives requests to open the speed and quality menus; while null, those clicks only reach
     * eventListener.
     */
    protected ControllerMessager mControllerMessager;
    /**
     * Set by attach(); it must be attached before playback callbacks or clicks arrive, since most
     * of them call it directly.
     */
    protected com.dueeeke.videoplayer.controller.ControlWrapper mController;

    private ImageView playButton;

    private SeekBar seekBar;
    private TextView currTimeView, totalTimeView;

    private LinearLayout bottomContainer;
    private ProgressBar bottomProgress;

    private ImageView fullscreenButton;
    private TextView qualityView;
    private TextView speedView;

    /**
     * Source of the current quality title; when null, or when switching is disabled, the quality
     * label stays hidden.
     */
    private VideoQualitySupport qualitySupport;
    private ClickEventListener eventListener;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress skips every update
     * meanwhile so playback ticks do not pull the thumb away from the finger.
     */
    private boolean mIsDragging;
    private boolean fullscreenVisible = true;
    /**
     * When true, the thin bottomProgress line takes the place of the full bar whenever the bar is
     * hidden.
     */
    private boolean showBottomProgress = true;
    /**
     * Decides whether the speed label appears when screen mode 11 is entered.
     */
    private boolean speedEnabled = false;

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts hidden; onPlayStateChanged makes the view visible only for play state 3.
        setVisibility(GONE);

        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        fullscreenButton = findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(this);

        bottomContainer = findViewById(R.id.bottom_container);

        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);

        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);

        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        bottomProgress = findViewById(R.id.bottom_progress);

        speedView = findViewById(R.id.speed);
        qualityView = findViewById(R.id.tv_quality);

        speedView.setOnClickListener(this);
        qualityView.setOnClickListener(this);

        // On API 22 and below the seek bar's layout height is switched to wrap content.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            seekBar.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
    }

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // defStyleAttr -1 is passed on to FrameLayout; both shorter constructors end in the
        // three-argument one.
        this(context, attrs, -1);
    }

    /**
     * @return 布局id
     */
    private int getLayoutId() {
        return R.layout.videoplayer_yc_control_vod_control_view;
    }

    /**
     * 根据控制器配置设置全屏、倍速、底部进度条和点击事件
     */
    public void applyControlState(YCStandardVideoController.Builder builder) {
        // A null builder keeps the current flags and listener, but the fullscreen button
        // visibility is still reapplied from fullscreenVisible.
        if (builder != null) {
            fullscreenVisible = builder.getFullScreenEnabled();
            speedEnabled = builder.getTitleBarEnabled();
            showBottomProgress = builder.getPortraitEnabled();
            eventListener = builder.getClickEvent();
        }
        fullscreenButton.setVisibility(fullscreenVisible ? VISIBLE : GONE);
    }

    public void setIControllerMessager(ControllerMessager controllerState) {
        mControllerMessager = controllerState;
    }

    @Override
    public void attach(@NonNull com.dueeeke.videoplayer.controller.ControlWrapper controller) {
        mController = controller;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            bottomContainer.setVisibility(VISIBLE);
            playButton.setVisibility(VISIBLE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
                playButton.startAnimation(anim);
            }
            // When the full bar appears, the thin line is hidden so only one progress display
            // shows at a time.
            if (showBottomProgress) bottomProgress.setVisibility(GONE);
            // The speed text and quality label are refreshed each time the bar is shown, but only
            // when mController is set and isFullScreen() is true.
            if (mController != null && mController.isFullScreen()) {
                float speed = mController.getSpeed();
                speedView.setText(VideoSpeedModel.formatSpeedToTitle(speed));
                updateQualityVisibility();
            }
        } else {
            bottomContainer.setVisibility(GONE);
            playButton.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
                playButton.startAnimation(anim);
            }
            // The thin line takes over with a 300 ms fade-in each time the bar is hidden.
            if (showBottomProgress) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    private void updateQualityVisibility() {
        // The label shows only when a quality source exists, switching is enabled and a current
        // quality is known; any other case hides it.
        if (qualitySupport != null && qualitySupport.isQualitySwitchEnabled()) {
            IVideoQuality curQuality = qualitySupport.getCurrentQuality();
            if (curQuality != null) {
                qualityView.setVisibility(VISIBLE);
                qualityView.setText(curQuality.getQualityTitle());
            } else {
                qualityView.setVisibility(GONE);
            }
        } else {
            qualityView.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.d("VodControlView", "setPlayState: " + DimensUtil.playStateToString(playState));
        // States -1, 1, 2 and 8 only hide the view; 0 and 5 also reset both progress displays to
        // zero, buffered part included; 3 shows the view; 4, 6 and 7 only change the play button's
        // selected state; other values do nothing.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                playButton.setSelected(true);
                // With the thin progress line enabled, isShowing() decides whether the full bar or
                // the thin line shows. Without it, the full bar stays hidden here until
                // onVisibilityChanged(boolean, Animation) shows it.
                if (showBottomProgress) {
                    if (mController.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                        playButton.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        playButton.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                // Progress updates are started only here and in onStopTrackingTouch.
                mController.startProgress();
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
            case 7:
                // States 6 and 7 copy the wrapper's current isPlaying() into the button.
                playButton.setSelected(mController.isPlaying());
                break;
        }
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onPlayerStateChanged(int screenMode) {
        // Mode 10 hides both labels; mode 11 shows speed only if speedEnabled, refreshes its text
        // and lets updateQualityVisibility decide the quality label; other modes go straight to
        // the cutout padding.
        switch (screenMode) {
            case 10:
                fullscreenButton.setSelected(false);
                speedView.setVisibility(GONE);
                qualityView.setVisibility(GONE);
                break;
            case 11:
                fullscreenButton.setSelected(true);
                speedView.setVisibility(speedEnabled ? VISIBLE : GONE);
                if (mController != null) {
                    float speed = mController.getSpeed();
                    speedView.setText(VideoSpeedModel.formatSpeedToTitle(speed));
                }
                updateQualityVisibility();
                break;
        }
        // With a display cutout, padding equal to the cutout height goes on the left in landscape
        // and on the right in reverse landscape, and is removed in portrait; any other requested
        // orientation keeps the previous padding.
        Activity activity = ActivityUtil.scanForActivity(getContext());
        if (activity != null && mController.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mController.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }

        if (seekBar != null) {
            // Duration 0 or less disables seeking and leaves progress as it was. Otherwise
            // position is scaled to the bar's max, e.g. 30000 of 120000 ms with a max of 1000
            // gives 250, and the thin line gets the same value.
            if (duration > 0) {
                seekBar.setEnabled(true);
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgress.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // Buffered percent is multiplied by 10, so 40 gives 400; at 95 or more both bars are
            // filled to their own max.
            int percent = mController.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        // Both time labels are refreshed even when duration is 0 or less.
        if (totalTimeView != null) {
            totalTimeView.setText(ActivityUtil.formatTime(duration));
        }
        if (currTimeView != null) {
            currTimeView.setText(ActivityUtil.formatTime(position));
        }
    }

    @Override
    public void onLockStateChanged(boolean adjust) {
        // Locking hides the bar and unlocking shows it, both without animation.
        onVisibilityChanged(!adjust, null);
    }

    @Override
    public void onClick(View v) {
        if (v == fullscreenButton) {
            // The listener gets true only when the screen was neither tiny nor full before the
            // toggle below runs.
            if (eventListener != null)
                eventListener.onFullScreenClick(!mController.isTinyScreen() && !mController.isFullScreen());
            toggleFullScreen();
        } else if (v == playButton) {
            // This is read before togglePlay() runs, so the listener is notified only when the value
            // from before the click was true.
            boolean playingOrOnCalling = mController.isPlaying();
            mController.togglePlay();
            if (playingOrOnCalling && eventListener != null)
                eventListener.onPlayButtonClick(1);
        } else if (v == speedView) {
            // The menu request and the listener call are independent; either may be null without
            // affecting the other.
            if (mControllerMessager != null) mControllerMessager.showSpeedMenu();
            if (eventListener != null)
                eventListener.onSpeedClick();
        } else if (v == qualityView) {
            if (mControllerMessager != null) mControllerMessager.showQualityMenu();
            if (eventListener != null)
                eventListener.onQualityClick();
        }
    }

    /**
     * The Activity is looked up from this view's context on every toggle.
     */
    private void toggleFullScreen() {
        Activity activity = ActivityUtil.scanForActivity(getContext());
        mController.toggleFullScreen(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping progress and fade-out keeps the bar on screen and unchanged while the thumb
        // moves; onStopTrackingTouch restarts both.
        mIsDragging = true;
        mController.stopProgress();
        mController.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mController.getDuration();
        // Progress is mapped back to milliseconds in long arithmetic: duration 120000, progress
        // 250 and a max of 1000 give 30000. Long keeps duration * progress from overflowing an int
        // for long videos.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        // A player that is not playing is started before the seek, so releasing the thumb resumes
        // playback.
        if (!mController.isPlaying()) {
            mController.start();
        }
        mController.seekTo((int) newPosition);
        // mIsDragging is cleared before startProgress() so the next progress callback is applied
        // again.
        mIsDragging = false;
        mController.startProgress();
        mController.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time label here. Programmatic setProgress calls from
        // setProgress(int, int) set the label themselves.
        if (!fromUser) {
            return;
        }
        long duration = mController.getDuration();
        // Same long mapping as onStopTrackingTouch; only the time label follows the thumb until it
        // is released.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null)
            currTimeView.setText(ActivityUtil.formatTime((int) newPosition));
    }

    /**
     * Only stored here; it is read the next time the bar is shown or mode 11 is entered.
     */
    public void setVideoQualitySupport(VideoQualitySupport videoSize) {
        qualitySupport = videoSize;
    }

    @Override
    public View getView() {
        return this;
    }

}

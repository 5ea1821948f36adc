/*
 * Inflates and drives the small-window on-demand player controls: initViews binds the layout's
 * views into this class's fields and the inherited ones, and registers this object as the click,
 * seek-bar and next-play listener. showControls and showLoading switch the top bar, bottom bar and
 * play button against the thin progress bar, so only one set is visible at a time. onClick maps
 * each clicked view id to an action, and the replay and retry clicks then hide the control bars
 * again. The back and fullscreen flags are read only when showControls runs, so changing them has
 * no effect until the controls are next shown.
 */
package com.ralvadex.lib.player.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.view.BaseNextPlayView;
import com.ralvadex.lib.player.view.PointSeekBar;
import com.ralvadex.lib.player.view.VideoProgressLayout;
import com.ralvadex.lib.player.view.VolumeBrightnessProgressLayout;

/**
 * 点播小窗口播放界面控制类
 */
public class VodControllerSmall extends VodControllerBase
        implements View.OnClickListener {
    private static final String TAG = "TCVodControllerSmall";
    //顶部标题栏
    private LinearLayout layoutTop;
    //播放按钮
    private ImageView ivPause;
    //全屏按钮
    private ImageView ivFullscreen;
    //底部控制栏
    private LinearLayout layoutBottom;

    /**
     * Read only by showControls, so a change made while the controls are visible shows up on the
     * next showControls call.
     */
    private boolean fullscreenEnabled = true;

    public VodControllerSmall(Context context) {
        super(context);
        // Each of the three constructors calls initViews only after super returns, so that
        // inflater exists when initViews uses it.
        initViews();
    }

    public VodControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VodControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Runs after the super constructor in all three constructors because it needs inflater.
     * The layout is inflated into this view, and the inherited fields (baseBackButton, replayLayout,
     * nextPlayView and the rest) are assigned here.
     */
    private void initViews() {
        inflater.inflate(R.layout.videoplayer_vod_controller_small, this);
        //title
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        layoutTop.setOnClickListener(this);
        baseBackButton = findViewById(R.id.iv_back);
        baseBackButton.setOnClickListener(this);
        //bottom
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layoutBottom.setOnClickListener(this);

        replayLayout = (RelativeLayout) findViewById(R.id.layout_replay);
        replayLayout.setOnClickListener(this);

        //下一个播放模块
        nextPlayView = findViewById(R.id.next_play_view);
        nextPlayView.setListener(this);


        //loading模块
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_tip_loading);
        failText = (TextView) findViewById(R.id.tv_tip_fail);
        failText.setOnClickListener(this);
        ivPause = (ImageView) findViewById(R.id.iv_pause);
        ivPause.setOnClickListener(this);

        //vod时间及进度条
        currentTimeText = (TextView) findViewById(R.id.tv_current);
        durationText = (TextView) findViewById(R.id.tv_duration);
        seekBar = (PointSeekBar) findViewById(R.id.seekbar_progress);
        seekBar.setOnSeekBarChangeListener(this);
        // The seek bar runs on a 0 to 100 scale, so a progress of 100 (set when onPlayStateChanged
        // receives state 2) fills the bar.
        seekBar.setProgress(0);
        seekBar.setMax(100);
        videoProgressBar = (ProgressBar) findViewById(R.id.pb_video_progress);
        videoProgressBar.setProgress(0);
        //全屏按钮
        ivFullscreen = (ImageView) findViewById(R.id.iv_fullscreen);
        ivFullscreen.setOnClickListener(this);

        gestureLayout = (VolumeBrightnessProgressLayout) findViewById(R.id.gesture_progress);
        progressLayout = (VideoProgressLayout) findViewById(R.id.video_progress_layout);

        errorBackLayout = (LinearLayout) findViewById(R.id.ll_error_back);
        errorBackButton = (ImageView) findViewById(R.id.iv_error_back);
        errorBackButton.setOnClickListener(this);
        nextVideoTipText = (TextView) findViewById(R.id.tv_next_video_tip);
    }

    void showTopLayout() {
        layoutTop.setVisibility(VISIBLE);
    }

    /**
     * Returns this so that calls can be chained, for example
     * setBackEnabled(false).setFullscreenEnabled(true); the flag is applied by the next
     * showControls.
     */
    public VodControllerSmall setBackEnabled(boolean enabled) {
        this.backEnabled = enabled;
        return this;
    }

    public VodControllerSmall setFullscreenEnabled(boolean enabled) {
        this.fullscreenEnabled = enabled;
        return this;
    }

    /**
     * 显示控制器
     */
    @Override
    void showControls() {

        // When backEnabled is false the button is GONE rather than INVISIBLE, so it takes no space
        // in the top bar.
        baseBackButton.setVisibility(backEnabled ? VISIBLE : GONE);
        layoutTop.setVisibility(VISIBLE);
        layoutBottom.setVisibility(VISIBLE);

        ivFullscreen.setVisibility(fullscreenEnabled ? VISIBLE : GONE);
        ivPause.setVisibility(VISIBLE);
        // The thin progress bar is hidden while the full bottom bar with its seek bar is showing.
        videoProgressBar.setVisibility(GONE);
    }

    /**
     * 隐藏控制器
     */
    @Override
    void showLoading() {
        //各种提示隐藏
        layoutTop.setVisibility(GONE);
        // The error back row is hidden along with the bars, so no earlier error controls stay on
        // screen once loading starts.
        errorBackLayout.setVisibility(GONE);
        layoutBottom.setVisibility(GONE);
        ivPause.setVisibility(GONE);
        // The thin progress bar comes back whenever the controls hide, as showControls hid it.
        videoProgressBar.setVisibility(VISIBLE);
    }


    //------------------VideoController的ui点击事件----------------
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The normal back button and the back button in the error row both lead to the same
        // onBackClick.
        if (id == R.id.iv_back || id == R.id.iv_error_back) {
            onBackClick();
        } else if (id == R.id.iv_pause) {
            togglePause();
        } else if (id == R.id.iv_fullscreen) {
            onFullscreenClick();
        } else if (id == R.id.layout_replay) {
            onReplayClick();
            // After the replay request, showLoading hides the bars and the pause button and shows
            // the thin progress bar.
            showLoading();
        } else if (id == R.id.tv_tip_fail) {
            onRetryClick();
            // A retry is handled the same way as a replay: once the request is made, showLoading
            // hides the controls.
            showLoading();
        }
    }


    /**
     * 错误信息界面重试
     */
    private void retryPlay() {
        controlListener.onRetry();
    }

    /**
     * 返回
     */
    private void onBackClick() {
        controlListener.onBackClick(1);
    }

    /**
     * 进入全屏
     */
    private void onFullscreenClick() {
        controlListener.onScreenModeChanged(2);
    }


    /**
     * The selected state of ivPause is set to isPlaying, so the icon can show one image while
     * playing and another while stopped.
     */
    public void setPlayIconSelected(boolean isPlaying) {

        if (isPlaying) {
            ivPause.setSelected(true);
        } else {
            ivPause.setSelected(false);
        }
    }

    /**
     * 显示顶部标题栏
     */
    public void showTopBar() {
        layoutTop.setVisibility(VISIBLE);
    }

    @Override
    public void showTip(String tipText) {
        super.showTip(tipText);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The base class handles the state first; states other than 1, 2 and 3 leave the duration
        // text as it was.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 1:
                durationText.setVisibility(VISIBLE);
                break;
            case 2:
                durationText.setVisibility(GONE);
                // Besides hiding the duration, state 2 moves the seek bar to its maximum of 100.
                seekBar.setProgress(100);
                break;
            case 3:
                durationText.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * baseBackButton is checked for null before the icon is set.
     */
    public void setBackupIcon(int resId) {
        if (baseBackButton != null) {
            // Any exception thrown by setImageResource is caught and ignored, so the old icon
            // stays in place.
            try {
                baseBackButton.setImageResource(resId);
            } catch (Exception e) {

            }
        }
    }
}

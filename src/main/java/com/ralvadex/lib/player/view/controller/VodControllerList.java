/*
 * Drives the compact, list-style playback overlay. It inflates a smaller layout that has only a
 * bottom bar, a pause button and a fullscreen button, binds the inherited seek bar, loading and
 * failure views, and turns clicks into controlListener calls. There is no top bar, so showTopBar
 * does nothing. showControls and showLoading swap the bottom bar and pause button against
 * videoProgressBar. Play-state changes run the base handling before the duration text is adjusted.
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
import com.ralvadex.lib.player.view.PointSeekBar;
import com.ralvadex.lib.player.view.VideoProgressLayout;
import com.ralvadex.lib.player.view.VolumeBrightnessProgressLayout;

public class VodControllerList extends VodControllerBase implements View.OnClickListener {

    private ImageView pauseButton;
    private ImageView fullscreenButton;
    private LinearLayout bottomLayout;

    public VodControllerList(Context context) {
        super(context);
        initView();
    }

    public VodControllerList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VodControllerList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The seek bar's max is fixed at 100 here, so progress 37 marks 37% of the track.
     */
    private void initView() {
        context = sourceContext;
        inflater.inflate(R.layout.videoplayer_vod_controller_list, this);
        bottomLayout = findViewById(R.id.layout_bottom);
        bottomLayout.setOnClickListener(this);
        loadingLayout = findViewById(R.id.rl_tip_loading);
        failText = findViewById(R.id.tv_tip_fail);
        failText.setOnClickListener(this);
        pauseButton = findViewById(R.id.iv_pause);
        currentTimeText = findViewById(R.id.tv_current);
        durationText = findViewById(R.id.tv_duration);
        seekBar = findViewById(R.id.seekbar_progress);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(0);
        seekBar.setMax(100);
        videoProgressBar = findViewById(R.id.pb_video_progress);
        videoProgressBar.setProgress(0);
        fullscreenButton = findViewById(R.id.iv_fullscreen);
        pauseButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        gestureLayout = findViewById(R.id.gesture_progress);
        progressLayout = findViewById(R.id.video_progress_layout);
    }

    @Override
    void showTopBar() {
    }

    @Override
    void showControls() {
        bottomLayout.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        videoProgressBar.setVisibility(View.GONE);
    }

    @Override
    void showLoading() {
        bottomLayout.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        videoProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Fullscreen reports mode 2 and back-style actions report 1, whereas VodControllerLarge
        // sends 1 and 2 for these. A tap on the failure text retries and shows the loading view at
        // once.
        int id = v.getId();
        if (id == R.id.layout_top) {
            onTopClick();
        } else if (id == R.id.iv_pause) {
            togglePause();
        } else if (id == R.id.iv_fullscreen) {
            onFullscreenClick();
        } else if (id == R.id.layout_replay) {
            onReplayClick();
        } else if (id == R.id.tv_tip_fail) {
            onRetryClick();
            showLoading();
        }
    }

    private void onBackAction() {
        controlListener.onBackClick(1);
    }

    private void onTopClick() {
        controlListener.onBackClick(1);
    }

    private void onFullscreenClick() {
        controlListener.onScreenModeChanged(2);
    }

    public void setPauseSelected(boolean selected) {
        if (selected) {
            pauseButton.setSelected(true);
        } else {
            pauseButton.setSelected(false);
        }
    }

    @Override
    public void onVideoUrlChanged(String videoUrl) {
        super.onVideoUrlChanged(videoUrl);
    }

    @Override
    public void onPlayStateChanged(int playStatus) {
        // Same mapping as the large controller: state 1 shows the duration, state 2 hides it and
        // sets the seek bar to 100, state 3 hides it.
        super.onPlayStateChanged(playStatus);
        switch (playStatus) {
            case 1:
                durationText.setVisibility(VISIBLE);
                break;
            case 2:
                durationText.setVisibility(View.GONE);
                seekBar.setProgress(100);
                break;
            case 3:
                bottomLayout.getVisibility();
                durationText.setVisibility(GONE);
                break;
        }
    }
}

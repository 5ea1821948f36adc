/*
 * Shows a live room that has not yet started, through LiveRemindView, with a countdown of five
 * one-second steps. The countdown starts in onRealSelected only when the room has a head video.
 * Pause, play completion and detach stop it, and onVisibilityChanged restarts it while time
 * remains. Each tick takes COUNTDOWN_STEP_MS off remainingMs and shows the rounded seconds left.
 * At zero it shows 0 and posts no further tick. Progress 1 or 3 makes the presenter reload the
 * room.
 */
package com.ralvadex.news.widget.live.item;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.widget.live.LiveActionListener;
import com.ralvadex.news.widget.live.LiveRemindView;

/**
 * 预告状态布局
 */

public class ItemViewLiveRoomPreview extends BaseItemViewLiveRoom implements Displayable {
    public static final int COUNTDOWN_STEP_MS = 1000;
    public static final int COUNTDOWN_TOTAL_MS = 5000;
    /**
     * Reset to COUNTDOWN_TOTAL_MS in setData, so a rebound item counts down from 5 again.
     */
    private int remainingMs = COUNTDOWN_TOTAL_MS;
    private Handler handler = new Handler();
    @BindView(R2.id.liveRemindView)
    LiveRemindView mLiveRemindView;

    public ItemViewLiveRoomPreview(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewLiveRoomPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewLiveRoomPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_fragment_live_remind, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(int position, LiveModel liveModel, LiveActionListener actionListener) {
        super.setData(position, liveModel, actionListener);
        mLiveRemindView.bindData(liveModel, selectionManager);
        remainingMs = COUNTDOWN_TOTAL_MS;
    }

    @Override
    public void onRealSelected() {
        super.onRealSelected();
        // liveModel must be set by setData before selection, since it is read without a null
        // check.
        if (!TextUtils.isEmpty(liveModel.headVideo)) {
            updateCountdown();
        }
        if (presenter != null) presenter.requestLiveInfo(liveModel.liveid);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (mLiveRemindView != null) {
            mLiveRemindView.resume();
        }
        //倒计时未结束则继续计时
        if (remainingMs > 0 && (remainingMs < COUNTDOWN_TOTAL_MS || !TextUtils.isEmpty(liveModel.headVideo))) {
            // At 0 it has finished. At 5000 it goes on only for a head video: onRealSelected
            // started it then, and a pause within its first second stopped it.
            updateCountdown();
        }
    }

    /**
     * The page is paused: the head video and the countdown stop where they are. The page's resume
     * (with either flag) restarts them through onVisibilityChanged.
     */
    @Override
    public void pause() {
        if (mLiveRemindView != null) {
            mLiveRemindView.pause();
        }
        handler.removeCallbacks(countdownTask);
    }

    @Override
    protected boolean shouldAutoPlay() {
        // This state always plays automatically, whatever the model.
        return true;
    }

    @Override
    public void onPlayComplete() {
        super.onPlayComplete();
        if (mLiveRemindView != null) {
            mLiveRemindView.pause();
        }
        // Play completion stops the countdown and the head view, the same way pause does.
        handler.removeCallbacks(countdownTask);
    }

    private void updateCountdown() {
        // Converts milliseconds to whole seconds. Example: 3000 ms gives 3. Ticks take 1000 from
        // 5000, so the values shown are 5, 4, 3, 2, 1 and 0.
        int remainSeconds = Math.round(1.0f * remainingMs / COUNTDOWN_STEP_MS);
        // At 0 no tick is posted, so the countdown ends after showing 0.
        if (remainSeconds > 0) {
            // Removing first keeps repeated calls from stacking ticks.
            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, COUNTDOWN_STEP_MS);
        }
        mLiveRemindView.showCountdown(remainSeconds);
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick takes one step off before the display is updated.
            remainingMs -= COUNTDOWN_STEP_MS;
            updateCountdown();
        }
    };

    @Override
    public void onExpose(int position) {

    }



    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        // Only progress 1 or 3 reloads through the presenter; other values go only to the base
        // class.
        if (progress == 1 || progress == 3)
            presenter.reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from firing after the view has left the window.
        handler.removeCallbacks(countdownTask);
        if (mLiveRemindView != null) {
            mLiveRemindView.release();
        }
    }

    @Override
    public void setShareConfig(ShareConfig shareConfig) {
        super.setShareConfig(shareConfig);
        // The share tip is shown after the base class has stored the config.
        mLiveRemindView.showShareTip(shareConfig);
    }
}

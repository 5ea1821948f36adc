/*
 * A video player overlay that inflates its own layout and shows play and pause, a seek bar, a thin
 * progress bar, time labels, a fullscreen toggle, loading, failure and replay tips, and a
 * brightness, volume and seek preview panel. One main-thread Handler runs two loops.
 * MSG_UPDATE_PROGRESS polls the player every second to refresh the bars and times, and
 * MSG_HIDE_CONTROLLER hides the controls 5 s after they were shown. Touches go through
 * onGestureTouch to GestureHelper, which calls back onClick, showBrightness, showVolume,
 * showSeekPreview and onGestureEnd. Seeks and play or pause notices go to the ControllerListener.
 * setMediaPlayer must run before the play button or a seek gesture is used, since both read the
 * player without a null check.
 */
package com.ralvadex.lib.player.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import util.FullScreenHelper;

import com.ralvadex.lib.player.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * Serves as the click listener for the replay and failure tips, as the PlayerStateView the player
 * drives, and as GestureHelper's listener.
 */
public class VideoMediaContoller extends RelativeLayout implements View.OnClickListener, PlayerStateView, GestureHelper.GestureListener {

    /**
     * These two codes are the only ones handleMessage acts on; removing messages by one code
     * cancels just that loop.
     */
    private static final int MSG_HIDE_CONTROLLER = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    private View loadingTipView;
    private View failTipView;

    /**
     * formatter appends into timeBuilder, so formatSeconds clears the builder before each use; the
     * pair is shared by every time label.
     */
    Formatter formatter;
    StringBuilder timeBuilder;
    private SeekBar seekBar;
    private ProgressBar progressBar;
    private TextView totalTimeText;
    private TextView currentTimeText;
    private ImageView fullscreenButton;
    private ImageView playButton;
    /**
     * Last duration in ms seen by updateProgress; seek positions are derived from it, so it stays
     * 0 until the first progress update.
     */
    private long mediaDuration;
    /**
     * Changed only by toggleFullscreen and tracks the orientation last requested, not the one
     * actually applied.
     */
    private boolean fullscreenFlag;
    AudioManager audioManager;
    private View videoRightView;
    private MediaController.MediaPlayerControl mediaPlayer;
    private ControllerListener controllerListener;
    private View replayView;
    private Context context;
    private ImageView settingIcon;
    private ProgressBar settingProgressBar;

    /**
     * Looked up on each layout and asked not to intercept touches while a gesture is in progress.
     */
    private ViewGroup outerParentA;
    private ViewGroup outerParentB;
    private GestureHelper gestureHelper;
    /**
     * When false, setControllerVisiable leaves videoRightView and progressBar untouched.
     */
    private boolean bottomControllerEnabled = true;
    private ViewGroup settingLayout;
    private TextView settingCurrentTime;
    private TextView settingTotalTime;

    /**
     * Cleared only by disableControls; after that, taps, gestures and requests to show the
     * controller have no visible effect.
     */
    private boolean gestureEnabled = true;
    private boolean isControllerShown;
    /**
     * Set by showSeekPreview and consumed by onGestureEnd to decide whether a seek must be
     * committed.
     */
    private boolean isSeeking;
    private ViewGroup settingTimeLayout;

    public VideoMediaContoller(Context context) {
        super(context);
        initView(context);
    }

    public VideoMediaContoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoMediaContoller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass hands the new size to the gesture helper, so it sees the size after
        // any layout or orientation change.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (gestureHelper != null) {
            gestureHelper.setViewSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    private void initView(Context context) {
        // Inflation must come before findViews, because findViewById only finds children once they
        // exist.
        LayoutInflater.from(context).inflate(R.layout.videoplayer_media_contoller, this, true);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // unmute the music stream
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        timeBuilder = new StringBuilder();
        // The formatter must exist before any formatSeconds call, and showLoading runs last so the
        // loading tip is the first state shown.
        formatter = new Formatter(timeBuilder, Locale.getDefault());
        findViews();
        setListeners();
        showLoading();
    }

    public void findViews() {
        replayView = findViewById(R.id.rl_replay);
        loadingTipView = findViewById(R.id.rl_tip_loading);
        failTipView = findViewById(R.id.tv_tip_fail);
        settingLayout = (ViewGroup) findViewById(R.id.rl_video_setting);
        settingIcon = (ImageView) findViewById(R.id.iv_setting_icon);
        settingProgressBar = (ProgressBar) findViewById(R.id.pb_video_setting);
        settingTimeLayout = (ViewGroup) findViewById(R.id.ll_setting_time);
        settingCurrentTime = (TextView) findViewById(R.id.tv_setting_time_c);
        settingTotalTime = (TextView) findViewById(R.id.tv_setting_time_t);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        progressBar = (ProgressBar) findViewById(R.id.pb_video_progress);
        totalTimeText = (TextView) findViewById(R.id.all_time);
        currentTimeText = (TextView) findViewById(R.id.time);
        fullscreenButton = (ImageView) findViewById(R.id.full);
        videoRightView = findViewById(R.id.video_r);
        playButton = (ImageView) findViewById(R.id.player_btn);
        // Selected marks the playing state: onPlaybackPaused clears it and hideControllerNow,
        // which runs when playback starts, sets it again.
        playButton.setSelected(true);
        gestureHelper = new GestureHelper(getContext());
        gestureHelper.setGestureListener(this);
        replayView.setOnClickListener(this);
        failTipView.setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-found on every layout so the parents follow the view's current place in the
        // hierarchy.
        outerParentA = FullScreenHelper.findOuterParentA(this);
        outerParentB = FullScreenHelper.findOuterParentB(this);
    }

    public void setIKJContronleronClickListener(ControllerListener contronleronClickListener) {
        this.controllerListener = contronleronClickListener;
    }

    public void onPlaybackPaused(boolean fromUser) {
        // Stopping the progress loop freezes the bars and times at the paused position.
        uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
        playButton.setSelected(false);
        if (controllerListener != null) {
            controllerListener.onPlaybackPaused(fromUser);
        }
    }

    public void onPlaybackStarted(boolean fromUser) {
        // hideControllerNow restarts the progress loop and hides the controls before the listener
        // is told.
        hideControllerNow();
        if (controllerListener != null) {
            controllerListener.onPlaybackStarted(fromUser);
        }
    }


    private void setListeners() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's progress is a percentage; for example, with a duration of 200000 ms,
                // progress 25 gives 50000 ms, shown as "00:50".
                long currentPosition = (long) (mediaDuration * progress * 1F / 100);
                String currentPositionStr = formatMillis(currentPosition);
                currentTimeText.setText(currentPositionStr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // One refresh before the loop stops, so mediaDuration is current while
                // onProgressChanged maps drag positions to times.
                updateProgress();
                uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
                // mute the music stream while dragging
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                uiHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                if (controllerListener != null) {
                    // Example: duration 90000 ms and progress 40 give 36000 ms for seekTo. The
                    // thin bar is synced only when a listener exists.
                    int position = (int) (mediaDuration * seekBar.getProgress() * 1F / 100);
                    controllerListener.seekTo(position);
                    progressBar.setProgress(seekBar.getProgress());
                }
                // unmute the music stream
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                // Restarts the 5 s auto-hide, so the controls stay up for 5 s after the drag ends.
                uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
                setControllerVisiable(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000);
            }

        });

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
                setControllerVisiable(View.VISIBLE);
                // When pausing, no hide is queued, so the controls stay up while paused. When
                // starting, onPlaybackStarted hides them at once through hideControllerNow, and
                // the queued hide re-applies GONE after 5 s.
                if (mediaPlayer.isPlaying()) {
                    onPlaybackPaused(true);
                } else {
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000);
                    onPlaybackStarted(true);
                }
            }
        });

        fullscreenButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
                setControllerVisiable(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000);
                toggleFullscreen();
            }
        });
    }


    /**
     * Toggle fullscreen.
     */
    public void toggleFullscreen() {
        // context is cast to Activity, so this throws a ClassCastException if the view was built
        // with any other Context.
        if (fullscreenFlag) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreenButton.setSelected(false);
            fullscreenFlag = false;
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreenFlag = true;
            fullscreenButton.setSelected(true);
        }
        // Keeps the gesture helper's fullscreen state equal to fullscreenFlag after each toggle.
        gestureHelper.setFullscreen(fullscreenFlag);
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void release() {
        if (uiHandler != null) {
            uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
            // removeCallbacksAndMessages(null) drops every pending message, so both loops stop and
            // no hide fires later.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showError() {
        //show view if error
        setControllerVisiable(View.VISIBLE);
        // Both loops stop, so the controls stay visible next to the failure tip and the bars stay
        // still.
        uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
        uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
        hideLoading();
        failTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        //show loading view
        failTipView.setVisibility(View.GONE);
        loadingTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingTipView.setVisibility(View.GONE);
    }

    @Override
    public void showReplay() {
        setControllerVisiable(View.VISIBLE);
        //show replay view
        playButton.setVisibility(View.GONE);
        replayView.setVisibility(View.VISIBLE);
        uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
        seekBar.setProgress(100);
        progressBar.setProgress(100);
    }


    @Override
    public void setGestueEnable(boolean enable) {
        // Only switches the gesture helper; the gestureEnabled flag is separate and is cleared by
        // disableControls alone.
        if (gestureHelper != null) {
            gestureHelper.setEnabled(enable);
        }
    }

    @Override
    public boolean onGestureTouch(MotionEvent event) {

        // Every event is consumed. When controls are disabled the event also goes no further, so
        // neither taps nor drags do anything.
        if (!gestureEnabled) {
            return true;
        }
        if (gestureHelper != null) {
            if (gestureHelper.isEnabled()) {
                // keep the outer parents from intercepting touches during a gesture
                if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
                    if (outerParentA != null) {
                        outerParentA.requestDisallowInterceptTouchEvent(true);
                    }
                    if (outerParentB != null) {
                        outerParentB.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    if (outerParentA != null) {
                        outerParentA.requestDisallowInterceptTouchEvent(false);
                    }
                    if (outerParentB != null) {
                        outerParentB.requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            // The event reaches the helper whether or not it is enabled; the helper decides what
            // to do with it.
            gestureHelper.onGestureTouch(event);
        }
        return true;
    }


    /**
     * isControllerShown is kept in step by setControllerVisiable. Showing the controller also queues its 5 s
     * auto-hide.
     */
    private void toggleController() {
        // Ignored once disableControls has run.
        if (!gestureEnabled) {
            return;
        }

        if (isControllerShown) {
            uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
            setControllerVisiable(View.GONE);
        } else {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000);
            setControllerVisiable(View.VISIBLE);
        }
    }

    @Override
    public void setBottomControllerEnable(boolean enabled) {
        bottomControllerEnabled = enabled;
        // Disabling hides the full bottom bar and leaves the thin bar showing. Enabling again only
        // sets the flag, and the views change on the next setControllerVisiable.
        if (!bottomControllerEnabled) {
            videoRightView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disableControls() {
        gestureEnabled = false;
        // The flag is cleared first, so later setControllerVisiable calls already take the
        // disabled path.
        setBottomControllerEnable(gestureEnabled);
        setGestueEnable(gestureEnabled);
    }


    private String formatMillis(long millis) {

        // Example: 3725000 ms gives 3725 s, that is 1 h 2 min 5 s, shown as "01:02:05"; 65000 ms
        // gives "01:05". Unlike formatSeconds, the hour is zero-padded.
        int totalSecond = (int) (millis / 1000);
        int second = totalSecond % 60;
        int minute = (totalSecond / 60) % 60;
        int hour = totalSecond / 3600;

        return hour > 0 ? String.format("%02d:%02d:%02d", hour, minute, second) :
                String.format("%02d:%02d", minute, second);
    }


    private void updateProgress() {
        if (mediaPlayer == null) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        mediaDuration = duration;
        // Bars update only for a positive duration, but the time labels are still written.
        // Example: 30000 of 120000 ms gives 100L*30000/120000 = 25. The long multiply keeps 100
        // times a large position from overflowing an int.
        if (duration > 0) {
            long pos = 100L * currentPosition / duration;
            seekBar.setProgress((int) pos);
            int percent = mediaPlayer.getBufferPercentage();
            // The buffer percentage is used as-is, in the same percent scale as the bar's main
            // progress.
            seekBar.setSecondaryProgress(percent);
            progressBar.setProgress((int) pos);
        }
        if (totalTimeText != null) {
            totalTimeText.setText(formatSeconds(duration));
        }
        if (currentTimeText != null) {
            currentTimeText.setText(formatSeconds(currentPosition));
        }
    }


    private String formatSeconds(int milliSeconds) {
        // Takes milliseconds despite its name. Example: 3725000 ms gives "1:02:05" with an
        // unpadded hour, and 65000 ms gives "01:05".
        int totalSeconds = milliSeconds / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Formatter appends to timeBuilder, so without this reset each result would contain every
        // earlier time.
        timeBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public boolean isFullscreen() {
        return fullscreenFlag;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unmutes on detach so a drag cut short by removal does not leave the music stream muted.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }


    private void setControllerVisiable(int visability) {

        // With controls disabled, every request is treated as GONE and isControllerShown is left
        // as it was.
        if (!gestureEnabled) {
            playButton.setVisibility(GONE);
            videoRightView.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            if (controllerListener != null) {
                controllerListener.onControllerVisibilityChanged(GONE);
            }
            return;
        }

        isControllerShown = visability == View.VISIBLE;
        // When the bottom controller is enabled, the thin bar shows exactly when the full bar is
        // hidden.
        if (bottomControllerEnabled) {
            videoRightView.setVisibility(visability);
            if (visability == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        playButton.setVisibility(visability);
        if (controllerListener != null) {
            controllerListener.onControllerVisibilityChanged(visability);
        }

    }

    /**
     * Created during construction with the no-argument Handler, so it is bound to the looper of
     * the constructing thread, normally the UI thread.
     */
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_HIDE_CONTROLLER:

                    setControllerVisiable(GONE);
                    break;
                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    // Reschedules itself every 1000 ms until MSG_UPDATE_PROGRESS messages are
                    // removed.
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                    break;
            }
        }
    };

    public void hideControllerNow() {
        // Restarts the progress loop, hides the controls and marks the play button as playing, in
        // that order.
        uiHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        setControllerVisiable(View.GONE);
        playButton.setSelected(true);
    }

    public void hideReplayView() {
        if (replayView != null) {
            replayView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_replay) {
            replayView.setVisibility(GONE);
            onPlaybackStarted(true);

        } else if (id == R.id.tv_tip_fail) {
            // With no network, the error stays shown. Otherwise the loading tip replaces it and a
            // start is requested, but only if a listener is set.
            if (!FullScreenHelper.isNetworkAvailable(getContext())) {
                showError();
                return;
            }
            showLoading();
            if (controllerListener != null) {
                hideControllerNow();
                controllerListener.onPlaybackStarted(true);
            }
        }
    }


    @Override
    public void onClick() {
        // A single tap reported by the gesture helper shows or hides the controls.
        toggleController();
    }

    @Override
    public void showBrightness(int brightness) {
        // The brightness panel shows the icon and level bar and hides the time row. The controls
        // are hidden with their pending hide cancelled, so they do not flash back up during the
        // gesture.
        settingLayout.setVisibility(View.VISIBLE);
        settingTimeLayout.setVisibility(GONE);
        settingIcon.setVisibility(View.VISIBLE);
        uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
        setControllerVisiable(GONE);
        settingIcon.setImageResource(R.drawable.videoplayer_ico_light);
        settingProgressBar.setProgress(brightness);
    }

    @Override
    public void showVolume(int volume) {
        // Same panel as brightness, with the volume icon and the given level.
        settingLayout.setVisibility(VISIBLE);
        uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
        settingTimeLayout.setVisibility(GONE);
        settingIcon.setVisibility(VISIBLE);
        setControllerVisiable(GONE);
        settingIcon.setImageResource(R.drawable.videoplayer_ico_volume);
        settingProgressBar.setProgress(volume);
    }

    @Override
    public void showSeekPreview(int offset) {
        isSeeking = true;
        // The progress loop stops so polling cannot overwrite the preview position while the
        // finger moves.
        uiHandler.removeMessages(MSG_UPDATE_PROGRESS);
        settingLayout.setVisibility(View.VISIBLE);
        uiHandler.removeMessages(MSG_HIDE_CONTROLLER);
        settingTimeLayout.setVisibility(VISIBLE);
        settingIcon.setVisibility(GONE);
        setControllerVisiable(GONE);

        // offset is added to the bar's current value, so successive calls add up. Example:
        // progress 40 plus offset 15 gives 55, and with a duration of 200000 ms the preview shows
        // "01:50".
        int progress = seekBar.getProgress();
        progress += offset;
        int duration = mediaPlayer.getDuration();
        settingTotalTime.setText(formatSeconds(duration));
        settingCurrentTime.setText(formatSeconds((int) (progress * duration / 100F)));
        seekBar.setProgress(progress);
        progressBar.setProgress(progress);
        settingProgressBar.setProgress(progress);

    }

    @Override
    public void onGestureEnd() {
        // The seek is committed only if a preview happened. The percent is converted with
        // mediaDuration, and the progress loop restarts either way once a seek ran.
        if (isSeeking) {
            uiHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            if (controllerListener != null) {
                int position = (int) (mediaDuration * seekBar.getProgress() * 1F / 100);
                controllerListener.seekTo(position);
                progressBar.setProgress(seekBar.getProgress());
            }
            isSeeking = false;
        }
        // The panel always closes at the end of any gesture, whether brightness, volume or seek.
        settingLayout.setVisibility(GONE);
    }
}

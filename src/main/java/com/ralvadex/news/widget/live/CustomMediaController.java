/*
 * Drives an overlay of playback controls that sits over a MediaPlayerControl and passes user
 * actions to a LivePlayerControl listener. show makes the view visible and sends an immediate
 * MSG_PROGRESS. That message re-posts every second to copy position, duration and buffer
 * percentage into the seek bar and time labels, and show also arms a MSG_HIDE after HIDE_DELAY_MS.
 * Dragging the seek bar mutes the system music stream, stops the refresh and keeps the overlay up,
 * then seeks by percentage on release. Orientation changes set the fullscreen flag and, in live
 * style, swap between a bottom bar and a right-hand column.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvadex.news.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * Overlay of playback controls over a player. show shows it, starts a once-a-second progress
 * refresh and arms an auto-hide after HIDE_DELAY_MS. STYLE_LIVE hides the seek bar, times and play
 * button, and takes text input through a BottomInputView.
 */
public class CustomMediaController extends RelativeLayout implements com.ralvadex.lib.player.core.PlayerStateView, BottomInputView.InputCallback {

    /**
     * Only STYLE_LIVE changes behaviour in the code here. Any other value sets canShow to true and
     * keeps the normal progress refresh.
     */
    public static final int STYLE_MINI = 1;
    public static final int STYLE_LIVE = 2;
    public static final int STYLE_COMPACT = 3;
    public static final int STYLE_NORMAL = 4;

    private SeekBar seekBar;
    private TextView allTimeText, timeText;
    private ImageView fullButton, playButton, soundLeftButton, soundButton;
    private ImageView fullLeftButton;
    private ImageView barrageButton, backButton;
    private TextView titleText, editButton;
    private Context context;
    private boolean showing;
    private LivePlayerControl controlListener;
    private MediaController.MediaPlayerControl player;

    /**
     * Duration in milliseconds, copied from the player by each updateProgress. The seek listener
     * multiplies it by the 0–100 progress to get a target position, so it is 0 until the first
     * refresh.
     */
    private long duration;
    /**
     * True from the start of a seek-bar drag to its release. While set, updateProgress returns
     * early and the refresh loop stops re-posting.
     */
    private boolean userSeeking;
    /**
     * Set only in onConfigurationChanged. It decides whether the back and full buttons request
     * portrait, request landscape, or finish the activity.
     */
    private boolean fullscreen;
    private LinearLayout videoRightLayout;
    private RelativeLayout bottomLayout;

    AudioManager audioManager;
    // When false, the next show request is swallowed and this flag is set again
    private boolean canShow;
    private BottomInputView bottomInput;

    private static final int MSG_HIDE = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_SHOW_DELAYED = 3;
    private static final int HIDE_DELAY_MS = 5000;

    private int style = STYLE_NORMAL;
    /**
     * When false, show returns at once; hide and the handler's MSG_HIDE still work.
     */
    private boolean visibleEnabled = true;

    public CustomMediaController(Context context) {
        super(context);
        initView(context);
    }

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomMediaController(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    public void setVisible(boolean enable) {
    	visibleEnabled = enable;
    }

    /**
     * For STYLE_LIVE, the first show after this call is swallowed through canShow. The progress
     * widgets become INVISIBLE, so they keep their space. The sound and barrage toggles start
     * selected, where a selected sound button means unmuted. A BottomInputView is built on the
     * view's context, which must be an Activity or the cast throws ClassCastException.
     */
    public void setStyle(int style) {
        this.style = style;
        if (this.style == STYLE_LIVE) {
            canShow = false;

            soundButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.INVISIBLE);
            allTimeText.setVisibility(View.INVISIBLE);
            timeText.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.INVISIBLE);

            barrageButton.setSelected(true);
            soundLeftButton.setSelected(true);
            soundButton.setSelected(true);

            bottomInput = new BottomInputView((Activity) getContext());
            bottomInput.setInputListener(this);
        } else {
            canShow = true;
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_live_media_contoller, this, true);
        // Start hidden and unmuted. Only show makes the controls visible with the timers running.
        setVisibility(GONE);
        showing = false;
        userSeeking = false;
        this.context = context;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The music stream mute is system-wide, so any mute left behind by seeking or toggleSound
        // is cleared when the view is built.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);

        // formatTime writes through formatter into this builder and resets its length before each
        // use.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        findViews();
        setListeners();
    }

    public void findViews() {
        seekBar = findViewById(R.id.seekbar);
        allTimeText = findViewById(R.id.all_time);
        timeText = findViewById(R.id.time);
        fullButton = findViewById(R.id.full);
        fullLeftButton = findViewById(R.id.full_l);
        backButton = findViewById(R.id.btn_player_back);
        titleText = findViewById(R.id.txt_player_title);
        soundLeftButton = findViewById(R.id.sound_l);
        soundButton = findViewById(R.id.sound);
        barrageButton = findViewById(R.id.barrage);
        playButton = findViewById(R.id.player_btn);
        bottomLayout = findViewById(R.id.bottom_l);
        videoRightLayout = findViewById(R.id.video_r);
        editButton = findViewById(R.id.edit);

        // Selected means playing, so the button starts in the playing state until showPausedState
        // clears it.
        playButton.setSelected(true);
    }

    public void setIKJContronleronClickListener(LivePlayerControl listener) {
        this.controlListener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setHeaderInfoVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : INVISIBLE);
        titleText.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Only changes visibility. showing and any pending handler messages are left as they are, so a
     * running refresh loop continues until hide or MSG_HIDE.
     */
    public void resetControls() {
        setVisibility(GONE);
        playButton.setSelected(true);
    }

    /**
     * MSG_HIDE also clears showing, so the next show restarts the timers. MSG_PROGRESS re-posts
     * itself each second only while shown and not seeking. hide and the seek listener remove it to
     * end the loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE:
                    showing = false;
                    setVisibility(GONE);
                    break;
                case MSG_PROGRESS:
                    updateProgress();
                    // showing is read after updateProgress, so a hide between two ticks ends the
                    // loop on the next one.
                    if (!userSeeking && showing) {
                        msg = obtainMessage(MSG_PROGRESS);
                        sendMessageDelayed(msg, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Only updates the button and tells the listener. Pausing the player itself is left to the
     * listener.
     */
    public void showPausedState(boolean fromUser) {
        playButton.setSelected(false);
        if (controlListener != null) {
            controlListener.pause(fromUser);
        }
    }

    public void showPlayingState(boolean fromUser) {
        playButton.setSelected(true);
        handler.sendEmptyMessageDelayed(MSG_SHOW_DELAYED, 100);
        if (controlListener != null) {
            controlListener.resume(fromUser);
        }
    }

    private void setListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar bar) {
                userSeeking = false;
                if (controlListener != null) {
                    // Progress is a percentage of duration. With duration 200000 ms and progress
                    // 25: 200000 × 25 = 5000000, divided by 100 gives a target of 50000 ms.
                    long newposition = (long) (duration * bar.getProgress() * 1.0f / 100);
                    controlListener.seekTo((int) newposition);
                }

                // Restart the refresh loop after a second and unmute the stream muted when the
                // drag began. show then re-arms the auto-hide.
                handler.removeMessages(MSG_PROGRESS);
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                userSeeking = false;
                handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                show();
            }

            public void onStartTrackingTouch(SeekBar bar) {
                // Runs while userSeeking is still false, so the labels and duration get one last
                // real value before the drag starts.
                updateProgress();
                userSeeking = true;
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                // MSG_HIDE is removed after show because show posts one. This keeps the controls
                // up for the whole drag.
                handler.removeMessages(MSG_PROGRESS);
                show();
                handler.removeMessages(MSG_HIDE);
            }

            public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
                // This also fires when updateProgress calls setProgress. While dragging, it shows
                // the target time. For example, duration 120000 with progress 50 gives 60000 ms,
                // shown as "01:00".
                String time = formatDuration((long) (duration * progress * 1.0f / 100));
                timeText.setText(time);
            }
        });

        soundLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSound();
            }
        });

        soundButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSound();
            }
        });

        barrageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBarrage();
            }
        });

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // player must have been set through setMediaPlayer before the first tap, because
                // isPlaying picks between the paused and playing states.
                if (player.isPlaying()) {
                    showPausedState(true);
                } else {
                    showPlayingState(true);
                }
            }
        });

        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });

        fullLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // In landscape, back returns to portrait first; only in portrait does it finish
                // the host activity.
                if (fullscreen) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    ((Activity) getContext()).finish();
                }
            }
        });

        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // bottomInput exists only after setStyle(STYLE_LIVE), so the edit button acts only
                // in live style.
                if (bottomInput != null) {
                    controlListener.checkLoginAndPlay();
                }
            }
        });
    }

    /**
     * Opens the input bar with the overlay's current sound and barrage states so its own toggles
     * start out matching.
     */
    public void syncBottomInput() {
        if (bottomInput != null) {
            bottomInput.showWithStates(soundLeftButton.isSelected(), barrageButton.isSelected());
        }
    }

    /**
     * Only requests the orientation. fullscreen and the full buttons change later, in
     * onConfigurationChanged, once the new orientation applies.
     */
    private void toggleOrientation() {
        if (fullscreen) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Passes the new selected state to the listener's onFullScreenToggle.
     */
    private void toggleBarrage() {
        barrageButton.setSelected(!barrageButton.isSelected());

        if (controlListener != null) {
            controlListener.onFullScreenToggle(barrageButton.isSelected());
        }
    }

    /**
     * Both sound buttons flip, and the mute follows the left one. Selected means sound on, so
     * going from selected to unselected mutes STREAM_MUSIC.
     */
    private void toggleSound() {
        soundLeftButton.setSelected(!soundLeftButton.isSelected());
        soundButton.setSelected(!soundButton.isSelected());
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, !soundLeftButton.isSelected());
    }

    public void toggleVisibility() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * delays is in milliseconds. When it runs, MSG_HIDE both hides the view and clears showing.
     */
    public void hideDelayed(int delays) {
        handler.sendEmptyMessageDelayed(MSG_HIDE, delays);
    }

    /**
     * Does nothing when not showing. Otherwise it removes both the refresh and the pending hide so
     * neither runs afterwards.
     */
    public void hide() {
        if (showing) {
            handler.removeMessages(MSG_PROGRESS);
            showing = false;
            handler.removeMessages(MSG_HIDE);
            setVisibility(GONE);
        }
    }

    @Override
    public void setBottomControllerEnable(boolean enable) {

    }

    @Override
    public void setGestueEnable(boolean enable) {

    }

    /**
     * visibleEnabled is checked before canShow, and a swallowed call flips canShow so the next one
     * goes through. After setStyle(STYLE_LIVE), the first call does nothing and the second shows
     * the overlay.
     */
    public void show() {
    	if (!visibleEnabled) return;
        if (!canShow) {
            canShow = !canShow;
            return;
        }

        showing = true;
        setVisibility(VISIBLE);
        // Sent without delay so the labels are current as soon as the overlay appears; the handler
        // then repeats it every second while showing.
        handler.sendEmptyMessage(MSG_PROGRESS);
        hideDelayed(HIDE_DELAY_MS);
    }

    StringBuilder formatBuilder;
    Formatter formatter;

    /**
     * Works in whole seconds. 3725000 ms gives 3725 s, that is 1 h, 2 min and 5 s, shown as
     * "01:02:05". Under an hour, 65000 ms gives "01:05".
     */
    private String formatDuration(long duration) {
        int total = (int) (duration / 1000);
        int seconds = total % 60;
        int minutes = (total / 60) % 60;
        int hours = total / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Returns early in live style, during a drag, or before a player is set. Otherwise it copies
     * the position and the buffer percentage into the seek bar on a 0–100 scale. Position 30000 of
     * 120000 ms gives progress 25.
     */
    private void updateProgress() {
        if (style == STYLE_LIVE) {
            return;
        }

        if (userSeeking) {
            return;
        }

        if (player == null) {
            return;
        }

        int currentP = player.getCurrentPosition();
        int duration = player.getDuration();
        Log.i("live_video", player.getCurrentPosition() + "");
        this.duration = duration;
        if (seekBar != null) {
            // Skips the division when the player reports no duration yet, that is 0 or negative,
            // and leaves the bar where it was.
            if (duration > 0) {
                long pos = 100L * currentP / duration;
                seekBar.setProgress((int) pos);
            }

            int percent = player.getBufferPercentage();
            seekBar.setSecondaryProgress(percent);
        }

        if (allTimeText != null)
            allTimeText.setText(formatTime(duration));

        if (timeText != null)
            timeText.setText(formatTime(currentP));
    }

    /**
     * Shares formatBuilder, which setLength(0) empties so earlier results are not appended. Hours
     * are not zero-padded here: 3725000 ms gives "1:02:05", where formatDuration gives "01:02:05".
     */
    private String formatTime(int duration) {
        int totalSeconds = duration / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape marks fullscreen and selects the full buttons. In live style, portrait also
        // swaps the layout back and dismisses the input bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (style == STYLE_LIVE) {
                showLandscapeLayout();
                fullLeftButton.setSelected(true);
            }
            fullscreen = true;
            fullButton.setSelected(true);
        } else {
            if (style == STYLE_LIVE) {
                showPortraitLayout();
                fullLeftButton.setSelected(false);
                if (bottomInput != null)
                    bottomInput.dismiss();
            }
            fullButton.setSelected(false);
            fullscreen = false;
        }
    }

    /**
     * Landscape uses the bottom bar and hides the right-hand column; showPortraitLayout does the
     * reverse.
     */
    private void showLandscapeLayout() {
        if (bottomLayout.getVisibility() == View.GONE) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        if (videoRightLayout.getVisibility() == View.VISIBLE) {
            videoRightLayout.setVisibility(View.GONE);
        }
    }

    private void showPortraitLayout() {
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
        }
        if (videoRightLayout.getVisibility() == View.GONE) {
            videoRightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unmutes because the mute would outlive this view. Pending handler messages are cleared
        // only by release.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        dismissBottomInput();
    }

    @Override
    public void release() {
        // Passing null removes every pending message, so no refresh or hide runs later and the
        // overlay stays as it is.
        handler.removeCallbacksAndMessages(null);
        dismissBottomInput();
    }

    @Override
    public void showError() {
        // Reuses the paused state with fromUser false, so the listener can tell this apart from a
        // tap. showReplay does the same.
        showPausedState(false);
    }

    /** The loading circle is the player view's; the controls only wait. */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showReplay() {
        showPausedState(false);
    }

    @Override
    public void disableControls() {
        hide();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBufferingUpdate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSendMessage(String msg) {
        // Text sent from the input bar goes to the listener's onShowMessage.
        if (controlListener != null) {
            controlListener.onShowMessage(msg);
        }
    }

    public void resetBottomInput() {
        if (bottomInput != null) {
            // Clears the typed text before closing, so the next open starts empty.
            bottomInput.clearText();
            bottomInput.dismiss();
        }
    }

    public void dismissBottomInput() {
        if (bottomInput != null) {
            bottomInput.dismiss();
        }
    }

    public boolean getBarrageVisible() {
        // Reports false while the button is not yet found; otherwise its selected state is the
        // barrage setting.
        return barrageButton == null ? false : barrageButton.isSelected();
    }

    @Override
    public void onSoundToggled() {
        // The input bar's toggles run the same methods as the overlay buttons, so both sets of
        // controls stay in step.
        toggleSound();
    }

    @Override
    public void onBarrageToggled() {
        toggleBarrage();
    }

    @Override
    public void onFullScreenToggled() {
        toggleOrientation();
    }

    @Override
    public void setMediaPlayer(android.widget.MediaController.MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public boolean onGestureTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void stopProgressUpdates() {
        if (handler == null) {
            return;
        }
        // Only stops the refresh loop. showing stays true, and the next show or seek release
        // starts the loop again.
        handler.removeMessages(MSG_PROGRESS);
    }
}

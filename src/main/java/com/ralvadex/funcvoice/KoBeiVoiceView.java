/*
 * Plays one remote voice clip inside a tappable bubble whose width, wave animation and duration
 * label depend on the clip length. updateVoiceLength stores the URL and sets the look. Taps then
 * drive the int state (0 stopped, 1 loading, 2 playing, 3 paused): playUrl starts async
 * preparation, the prepared callback calls startPlayback, and completion or error calls
 * stopPlayback. Later taps pause or resume. The MediaPlayer is created lazily, reset on stop so it
 * can take a new source, and released and nulled by releasePlayer, while two optional listeners
 * hear about the changes.
 */
package com.ralvadex.funcvoice;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.component.R;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.io.IOException;

/**
 * 口碑语音播放器View
 */
public class KoBeiVoiceView extends FrameLayout implements View.OnClickListener {

    /**
     * Created lazily by preparePlayer or playUrl and nulled by releasePlayer; setupPlayerListeners
     * attaches its callbacks once per instance.
     */
    public MediaPlayer mediaPlayer;
    // 播放音频的Url地址
    public String audioUrl;
    // 当前播放状态：0停止，1加载中，2播放中，3暂停，默认为停止状态
    public int state = 0;
    public RelativeLayout contentLayout;
    /**
     * Wave animation shown while playing; made INVISIBLE while loading or paused.
     */
    public LottieAnimationView lottieView;
    public TextView timeText;
    /**
     * Spinner shown during preparation and turned by loadingAnimation.
     */
    public ImageView loadingView;
    public ImageView pauseView;
    // 从窗口移除时是否自动停止播放
    private boolean autoStop = false;
    /**
     * stateListener gets lifecycle callbacks; clickListener gets (old, new) state pairs, but only
     * from playUrl, pausePlayback and resumePlayback.
     */
    public VoiceStateChangeListener stateListener;
    public VoiceClickChangeListener clickListener;
    /**
     * Built on the first load and reused; releasePlayer cancels it and drops it.
     */
    public Animation loadingAnimation;

    // 动画资源文件
    public static final String ANIM_LEVEL1_FILE = "voice_yuyin1.json";
    public static final String ANIM_LEVEL2_FILE2 = "voice_yuyin2.json";
    public static final String ANIM_LEVEL3_FILE = "voice_yuyin3.json";
    public static final String ANIM_LEVEL4_FILE = "voice_yuyin4.json";

    /**
     * Every constructor ends in the three-argument one, so the layout is inflated and the tap
     * handler set however the view is created.
     */
    public KoBeiVoiceView(@NonNull Context context) {
        this(context, null);
    }

    public KoBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KoBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With this as root the layout is attached to the view itself, so the lookups below search
        // its new children.
        View view = View.inflate(getContext(), R.layout.component_voice_kobei_view, this);
        lottieView = view.findViewById(R.id.lottie_anim_view);
        timeText = view.findViewById(R.id.tv_time);
        loadingView = view.findViewById(R.id.iv_loading);
        pauseView = view.findViewById(R.id.iv_pause);
        contentLayout = view.findViewById(R.id.ll_content);

        // Only the content bubble takes taps; onClick checks for its id.
        contentLayout.setOnClickListener(this);
    }

    /**
     * 初始化播放器
     */
    public void preparePlayer() {
        // Same lazy creation as in playUrl; a second call does nothing.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            setupPlayerListeners();
        }
    }

    private void setupPlayerListeners() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as prepareAsync finishes, with no further tap.
                startPlayback();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A natural end takes the stop path, so the bubble returns to state 0 and the next
                // tap loads the URL again.
                stopPlayback();
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.show("播放失败，请重新尝试~");
                stopPlayback();
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            }
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 闲置状态
     */
    public void onIdle() {

    }

    /**
     * 更新播放时间
     * @param seconds 语音时长（秒） url 语音URL地址
     */
    public void updateVoiceLength(int seconds, String url) {
        // Only stores the URL for the next tap in state 0; a clip already playing is not stopped.
        this.audioUrl = url;
        // Bands include their upper bound: 10 s gets 100 dp content and 16 dp animation, 11 s gets
        // 120/34. Each band adds 20 dp and 18 dp and picks its own asset.
        if (seconds <= 10) {
            resizeViews(100, 16);
            lottieView.setAnimation(ANIM_LEVEL1_FILE);
        } else if (seconds <= 30) {
            resizeViews(120, 34);
            lottieView.setAnimation(ANIM_LEVEL2_FILE2);
        } else if (seconds <= 60) {
            resizeViews(140, 52);
            lottieView.setAnimation(ANIM_LEVEL3_FILE);
        } else {
            resizeViews(160, 70);
            lottieView.setAnimation(ANIM_LEVEL4_FILE);
        }

        // Up to 60 s the label is plain seconds, e.g. 45 gives 45''. Above that it is minutes and
        // zero-padded seconds, e.g. 65 gives 1'05'' and 75 gives 1'15''.
        if (seconds <= 60) {
            timeText.setText(seconds + "''");
        } else {
            int minute = seconds / 60;
            int second = seconds % 60;
            if (second < 10) {
                timeText.setText(minute + "'0" + second + "''");
            } else {
                timeText.setText(minute + "'" + second + "''");
            }
        }
    }

    /**
     * 从窗口移除时自动停止播放
     */
    public void setAutoStop(boolean autoStop) {
        // Read only in onDetachedFromWindow; it defaults to false.
        this.autoStop = autoStop;
    }

    /**
     * 重新设置View的Size
     */
    private void resizeViews(int contentWidth, int unreadDotWidth) {
        // 设置contentView和动画View的宽度，单位为dp
        ViewGroup.LayoutParams contentParams = contentLayout.getLayoutParams();
        // When the view has no layout params yet, the width change is skipped.
        if (contentParams != null) {
            contentParams.width = dpToPx(contentWidth);
            contentLayout.setLayoutParams(contentParams);
        }

        // The cast needs RelativeLayout params from the inflated layout; null passes the cast and
        // is skipped below.
        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
        if (dotParams != null) {
            dotParams.width = dpToPx(unreadDotWidth);
            lottieView.setLayoutParams(dotParams);
        }
    }

    /**
     * 播放语音
     * @param url 语音URL地址
     */
    public void playUrl(String url) {
        // A network type of 0 counts as offline; the user is told and nothing changes.
        boolean isConnection = NetworkUtils.getNetworkType(getContext()) != 0;
        if (!isConnection) {
            ToastUtils.show("网络异常，请稍后再试~");
            return;
        }

        // Checked after the network, so an offline tap with an empty URL shows the network
        // message.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("播放失败，请重新尝试~");
            return;
        }

        if (stateListener != null) {
            stateListener.onLoadStart();
        }
        // 开始缓冲
        loadingView.setVisibility(View.VISIBLE);
        startLoadingAnimation();
        lottieView.setVisibility(View.INVISIBLE);

        // The listener is told the target state 2 here, while the field stays 1 until onPrepared
        // calls startPlayback.
        if (clickListener != null) {
            clickListener.onStateChanged(state, 2);
        }
        state = 1;

        Uri uri = Uri.parse(url);
        try {
            // Also covers the null left by releasePlayer. setDataSource needs an idle player,
            // which a fresh instance and stopPlayback's reset both give.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                setupPlayerListeners();
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(getContext(), uri);
            // Returns at once; success arrives in onPrepared and failure in onError.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Reset puts the player back to idle, and the view returns to state 0 with the wave
            // visible.
            mediaPlayer.reset();
            state = 0;
            stopLoadingAnimation();
            loadingView.setVisibility(GONE);
            lottieView.setVisibility(View.VISIBLE);
            ToastUtils.show("播放失败，请重新尝试~");
        }
    }

    public void startLoadingAnimation() {
        // 开始旋转动画
        if (loadingAnimation == null) {
            // Turns from 360 to 0 degrees about its own centre, one turn every 1200 ms, until
            // cancelled.
            loadingAnimation = new RotateAnimation(360f, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnimation.setDuration(1200);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
        }
        loadingView.startAnimation(loadingAnimation);
    }

    public void stopLoadingAnimation() {
        // 停止旋转动画
        if (loadingAnimation != null) {
            // Cancelling leaves the animation on the view, so clearAnimation detaches it. Nothing
            // happens if no load has run.
            loadingAnimation.cancel();
            loadingView.clearAnimation();
        }
    }

    public void startPlayback() {
        // clickListener is not told here, so it sees only the transition reported by playUrl.
        state = 2;
        // 播放成功回调
        if (stateListener != null) {
            stateListener.onPlayStart();
        }

        if (mediaPlayer != null) {
            mediaPlayer.start();
            // 播放成功时结束旋转动画
            loadingView.setVisibility(GONE);
            stopLoadingAnimation();
            lottieView.setVisibility(View.VISIBLE);
        }

        // The isAnimating check keeps a running wave from restarting at its first frame.
        if (lottieView != null && !lottieView.isAnimating()) {
            lottieView.loop(true);
            lottieView.playAnimation();
        }
    }

    public void pausePlayback() {
        // The listener hears the old state before the field changes; from a tap while playing it
        // gets (2, 3).
        if (clickListener != null) {
            clickListener.onStateChanged(state, 3);
        }
        state = 3;

        // 暂停时回调状态
        if (stateListener != null) {
            stateListener.onPause();
        }

        // 暂停音频播放，进入暂停UI状态
        pauseView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the wave's space, so the bubble keeps its width while the pause icon
        // shows.
        lottieView.setVisibility(View.INVISIBLE);

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }

    public void stopPlayback() {
        // 结束音频播放，进入停止UI初始状态
        state = 0;
        if (stateListener != null) {
            stateListener.onStop();
        }

        stopLoadingAnimation();
        loadingView.setVisibility(GONE);
        pauseView.setVisibility(GONE);

        if (mediaPlayer != null) {
            // Reset returns the player to idle for the next setDataSource; the instance is kept
            // for reuse.
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        if (lottieView != null) {
            // The wave is shown but left still, the bubble's starting look.
            lottieView.setVisibility(View.VISIBLE);
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
    }

    /**
     * After this, mediaPlayer is null and playUrl rebuilds it. The animation view is kept, so a
     * later tap plays again.
     */
    public void releasePlayer() {
        // 重置状态并释放播放器
        state = 0;
        pauseView.setVisibility(GONE);

        if (stateListener != null) {
            stateListener.onRelease();
        }

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Only a playing player gets stop; release then frees it, and the null makes playUrl
            // build a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }

        if (loadingView != null) {
            loadingView.clearAnimation();
        }

        // Dropped, so the next startLoadingAnimation builds a fresh one.
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer != null) {
            // Asks the player rather than state, so this is false while loading, when paused and
            // after releasePlayer.
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    public boolean isAnimationRunning() {
        if (lottieView != null) {
            return lottieView.isAnimating();
        } else {
            return false;
        }
    }

    public void resumePlayback() {
        // From a tap in state 3 the listener sees (3, 2); start resumes from the paused position.
        if (clickListener != null) {
            clickListener.onStateChanged(state, 2);
        }

        state = 2;
        pauseView.setVisibility(GONE);
        lottieView.setVisibility(View.VISIBLE);

        if (stateListener != null) {
            stateListener.onResume();
        }

        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }

        if (lottieView != null && !lottieView.isAnimating()){
            lottieView.loop(true);
            lottieView.playAnimation();
        }
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * dp转px
     */
    public int dpToPx(int dp) {
        // Uses the system display metrics, not this view's resources, and the cast truncates: at
        // density 1.5, 100 dp gives 150 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only after setAutoStop(true); this stops and resets the player but does not release it.
        if (autoStop) {
            stopPlayback();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_content) {
            // State 1 has no branch, so taps during loading are ignored.
            if (state == 0) {
                playUrl(audioUrl);

            } else if (2 == state) {
                pausePlayback();

            } else if (3 == state) {
                resumePlayback();
            }
        }
    }

    public void setOnVoiceClickChangeListener(VoiceClickChangeListener listener) {
        this.clickListener = listener;
    }

    public void setOnVoiceStateChangeListener(VoiceStateChangeListener listener) {
        this.stateListener = listener;
    }

    public interface VoiceClickChangeListener {
        /**
         * Gets the state before and after a change, in the same 0 to 3 codes as state.
         */
        void onStateChanged(int oldState, int currentState);
    }

    public interface VoiceStateChangeListener {
        /**
         * onLoadStart comes from playUrl, onPlayStart from startPlayback, and onStop from
         * stopPlayback, which completion and error also reach.
         */
        void onLoadStart();
        void onPlayStart();
        void onPause();
        void onResume();
        void onStop();
        void onRelease();
    }
}

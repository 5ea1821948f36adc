/*
 * Wraps an IjkVideoView and a CustomMediaController into a live-stream player view. It inflates
 * the layout, registers itself as the player's info, error, completion and prepared listener and
 * as the controller's click listener, and forwards playback events to a VideoEventListener.
 * Playback starts through playUrl or playUrlWithRetry, which check connectivity before openVideo.
 * pause covers the video with a captured frame and resume removes it, and an error can schedule
 * one delayed retry. After release the player reference is null, and most methods then return
 * without acting.
 */
package com.ralvadex.news.widget.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import carmodel.presenter.ResultConsumer;

import com.ralvadex.lib.player.core.IjkVideoView;
import com.ralvadex.lib.player.core.VideoEventListener;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.live.CustomMediaController;
import com.ralvadex.news.widget.live.LivePlayerControl;
import com.tencent.ijk.media.player.IMediaPlayer;

import io.reactivex.Observable;

public class VideoLiveView extends RelativeLayout implements LivePlayerControl, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {

    /**
     * Milliseconds between an error and the single automatic retry in onError.
     */
    public static final int RETRY_DELAY_MS = 1000;
    public static final String TAG = "VideoPlayView";

    private ImageView pauseImage;
    private ProgressBar loadingView;
    private IjkVideoView videoView;
    private CustomMediaController mediaController;

    private Context mContext;
    private String videoUrl;
    private VideoEventListener videoEventListener;
    /**
     * Set only by a user pause and cleared only by a user resume, so pauses not made by the user
     * leave it unchanged.
     */
    private boolean pausedByUser;
    private Bitmap pauseBitmap;
    /**
     * One-shot flag: onError clears it when it schedules a retry, and a buffering start also
     * clears it.
     */
    private boolean autoRetry;
    /**
     * Carries the orientation layout runnables, and release clears its queue.
     */
    private Handler handler = new Handler();
    /**
     * Treated as portrait until the first onConfigurationChanged; when false, an error or a
     * completion forces the activity back to portrait.
     */
    private boolean isPortrait = true;
    /**
     * A width or height of 0 means MATCH_PARENT when portrait layout is applied.
     */
    private int layoutHeight;
    private int layoutWidth;
    /**
     * Optional external listener that receives every info event before this view handles it.
     */
    private IMediaPlayer.OnInfoListener onInfoListener;
    public static final String LOCAL_VIDEO_TAG = "lulu_local_video";
    /**
     * Set on the first buffering start and not reset anywhere in this class, so after any
     * buffering this instance no longer auto-retries.
     */
    private boolean buffering;

    public VideoLiveView(Context context) {
        super(context);
        init(context);
    }

    public VideoLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        preInit();
        initViews();
        bindListeners();
    }

    private void preInit() {

    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.news_view_video_item, this, true);

        pauseImage = findViewById(R.id.pause_image);
        loadingView = findViewById(R.id.loading);
        videoView = findViewById(R.id.main_video);
        mediaController = (CustomMediaController) findViewById(R.id.media_contoller);
        // The controller is attached to the video view before bindListeners hands it this view.
        videoView.setMediaController(mediaController);
    }

    public void setStyle(int style) {
        mediaController.setStyle(style);
    }

    public void setDefaultStyle() {
        mediaController.setStyle(CustomMediaController.STYLE_LIVE);
    }

    public void setLayoutSize(int width, int height) {
        this.layoutWidth = width;
        this.layoutHeight = height;
    }

    public void setHeaderInfoVisible(boolean visible) {
        mediaController.setHeaderInfoVisible(visible);
    }

    private void bindListeners() {
        // The controller gets this view as its click listener, which sends controller actions to
        // the LivePlayerControl methods below.
        mediaController.setIKJContronleronClickListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
    }

    /**
     * Becomes false permanently once release has nulled the player.
     */
    public boolean isPlayerReady() {
        return videoView != null;
    }

    /**
     * When offline, the error is reported and a toast is shown, and the stored URL keeps its
     * previous value.
     */
    public void playUrl(String url) {
        if (videoView == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            if (videoEventListener != null) {
                videoEventListener.onPlayError();
            }
            ToastUtils.show(ResourceUtils.getString(R.string.news_comm_loading_failed));
            return;
        }
        this.videoUrl = url;
        openVideo();
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    /**
     * autoRetry is stored before the null and network checks, so it stays set even when the call
     * returns early.
     */
    public void playUrlWithRetry(String url, boolean autoRetry) {
        this.autoRetry = autoRetry;
        if (videoView == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            if (videoEventListener != null) {
                videoEventListener.onPlayError();
            }
            ToastUtils.show(ResourceUtils.getString(R.string.news_comm_loading_failed));
            return;
        }
        this.videoUrl = url;
        openVideo();
    }

    private void openVideo() {
        // An empty URL is reported as a play error and nothing is opened.
        if (TextUtils.isEmpty(videoUrl)) {
            if (videoEventListener != null) {
                videoEventListener.onPlayError();
            }
            return;
        }
        Uri uri = Uri.parse(videoUrl);
        // A player that is already playing is not given the new URI, but the controller is still
        // shown.
        if (!videoView.isPlaying()) {
            videoView.setVideoURI(uri);
            videoView.start();
        }
        mediaController.show();
    }

    @Override
    public void pause(boolean user) {
        if (videoView != null) {
            if (user) {
                pausedByUser = true;
            }

            // The current frame is captured and shown over the video, so the paused view keeps the
            // last picture; with no bitmap there is no overlay.
            pauseBitmap = videoView.getBitmap();
            if (pauseBitmap != null) {
                pauseImage.setImageBitmap(pauseBitmap);
                pauseImage.setVisibility(VISIBLE);
            }

            videoView.pause();

        }
    }

    @Override
    public void resume(boolean user) {
        if (videoView != null) {
            if (user) {
                pausedByUser = false;
            }

            // The overlay is hidden and the bitmap reference dropped before playback restarts.
            pauseImage.setVisibility(INVISIBLE);
            if (pauseBitmap != null) {
                pauseBitmap = null;
            }
            videoView.start();
        }
    }

    @Override
    public void seekTo(int time) {
        if (videoView != null) {
            videoView.seekTo(time);
        }
    }

    @Override
    public void checkLoginAndPlay() {
        if (!UserManager.getInstance().isLoggedIn()) {
            // The context is cast to Activity, so this requires an Activity host; a null source
            // means no login flow was started.
            Observable<Intent> source = LoginHelper.login((Activity) mContext);

            if (source == null) {
                return;
            }
            source.subscribe(new ResultConsumer<Intent>() {
                                  @Override
                                  public void accept(Intent intent) throws Exception {
                                      onLoginSuccess(intent);
                                  }

                                  // After a successful login, the controller's bottom input is
                                  // synced, the same step taken directly when the user is already
                                  // logged in.
                                  public void onLoginSuccess(Intent s) throws Exception {
                                      mediaController.syncBottomInput();
                                  }
                              },
                    new ResultConsumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onLoginError(throwable);
                        }

                        // Login errors are ignored.
                        public void onLoginError(Throwable error) throws Exception {
                        }
                    });

        } else {
            mediaController.syncBottomInput();
        }
    }

    @Override
    public void onShowMessage(String message) {
        // Chat messages are sent only when hosted in WatchLiveActivity; otherwise they are
        // dropped.
        if (getContext() instanceof WatchLiveActivity) {
            ((WatchLiveActivity) getContext()).sendChatMessage(message);
        }
    }

    @Override
    public void onFullScreenToggle(boolean isFullScreen) {
        if (getContext() instanceof WatchLiveActivity) {
            ((WatchLiveActivity) getContext()).setChatVisible(isFullScreen);
        }
    }

    public void pauseIfPlaying() {
        // Only passes a paused-state display to the controller when the player can pause; the
        // player itself is not paused here.
        if (videoView != null && videoView.canPause()) {
            mediaController.showPausedState(false);
        }
    }

    public void hideController() {
        if (videoView != null) {
            mediaController.showPlayingState(false);
        }
    }

    public void release() {
        if (videoView != null) {
            // Pending handler runnables are cleared before the player is released, and nulling
            // videoView marks the view as released for every guarded method.
            handler.removeCallbacksAndMessages(null);
            videoView.release(true);
            videoView = null;
        }
    }

    public void startPlayback() {
        if (videoView != null) {
            // Calls the player's own resume, unlike resume(boolean), which also clears the pause
            // overlay and the user flag.
            videoView.resume();
        }
    }

    public boolean isPlaying() {
        return videoView == null ? false : videoView.isPlaying();
    }

    public boolean isPausedByUser() {
        return pausedByUser;
    }

    public int getCurrentPosition() {
        // -1 signals a released player, and getDuration follows the same rule.
        return videoView == null ? -1 : videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView == null ? -1 : videoView.getDuration();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // Each finished or cancelled touch toggles the controller's visibility.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mediaController.toggleVisibility();
                break;
        }
        // Returning true consumes the whole gesture, so this view keeps receiving the events that
        // follow a down event.
        return true;
    }

    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    public void setTitle(String title) {
        mediaController.setTitle(title);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (onInfoListener != null) {
            // The external listener's return value is ignored, and this method always returns
            // false.
            onInfoListener.onInfo(iMediaPlayer, what, extra);
        }
        switch (what) {
            // Buffering start shows the spinner, hides the controller, turns off auto-retry and
            // marks buffering.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogUtil.d(LOCAL_VIDEO_TAG, "开始缓冲");
                loadingView.setVisibility(VISIBLE);
                mediaController.hide();
                autoRetry = false;
                buffering = true;
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogUtil.d(LOCAL_VIDEO_TAG, "缓冲结束,开始播放");
                loadingView.setVisibility(GONE);
                break;
            // Either rendering-start event also hides the spinner.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                loadingView.setVisibility(GONE);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Retry once the network is available, unless buffering has already started
        if (autoRetry && NetworkUtils.isConnected() && !buffering) {
            // The flag is cleared before posting, so one arming gives at most one retry. For
            // example, playUrlWithRetry(url, true) followed by an early error replays after 1000
            // ms through playUrl, which leaves autoRetry false, so a second error reaches
            // onPlayError.
            autoRetry = false;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    playUrl(videoUrl);
                }
            }, RETRY_DELAY_MS);
            // The error is reported to the player as handled, both when a retry is scheduled and
            // after the failure is reported.
            return true;
        }
        if (videoEventListener != null) {
            videoEventListener.onPlayError();
        }

        // In landscape, a failure sends the activity back to portrait; this requires the context
        // to be an Activity.
        if (!isPortrait) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (videoEventListener != null) {
            videoEventListener.onPlayComplete(false);
        }

        if (!isPortrait) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (videoEventListener != null) {
            videoEventListener.onPlayPrepared();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation flag is updated before the layout is reapplied, because the posted
        // runnable reads it.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        applyOrientationLayout();
    }

    private void applyOrientationLayout() {
        if (videoView != null) {
            // The resize runs on the handler's next pass and is skipped after release. In
            // portrait, setLayoutSize(1080, 608) restores those sizes, while unset sizes of 0
            // become MATCH_PARENT. In landscape, the view fills its parent.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isPortrait) {
                        // getLayoutParams needs the view to be attached with layout params, or the
                        // fields below cannot be set.
                        ViewGroup.LayoutParams vlp = getLayoutParams();
                        vlp.width = layoutWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : layoutWidth;
                        vlp.height = layoutHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : layoutHeight;
                        setLayoutParams(vlp);
                        requestLayout();
                    } else {
                        ViewGroup.LayoutParams vlp = getLayoutParams();
                        vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        setLayoutParams(vlp);
                    }
                }
            });
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void resetController() {
        mediaController.resetBottomInput();
    }

    public boolean getBarrageVisible() {
        // Returns false when there is no controller.
        return mediaController == null ? false : mediaController.getBarrageVisible();
    }
}

// Stand-in for DKVideoPlayer's VideoView: runs a player through the play states and reports them (renders nothing itself); full screen moves its picture and controller over the window.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * start() makes a player (from the PlayerFactory, else a NominalPlayer), shows the render view of
 * the RenderViewFactory when one is set, and prepares the URL. Every play state and player state
 * goes to the controller and to the OnStateChangeListeners. The render view and the controller stand in
 * mPlayerContainer, which startFullScreen moves from this view to the top of its window (over all of it)
 * and stopFullScreen puts back.
 */
public class VideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;
    private static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    protected AbstractPlayer mMediaPlayer;
    protected PlayerFactory mPlayerFactory;
    protected RenderViewFactory mRenderViewFactory;
    protected IRenderView mRenderView;
    protected FrameLayout mPlayerContainer;
    protected BaseVideoController mVideoController;
    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    protected boolean mIsTinyScreen;
    private float mSpeed = 1f;
    private final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !mOnStateChangeListeners.contains(listener)) {
            mOnStateChangeListeners.add(listener);
        }
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.remove(listener);
    }

    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_START_ABORT) {
            startPlay();
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        }
    }

    /** Returns false when the start waits for the user to allow the mobile network. */
    protected boolean startPlay() {
        if (showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return false;
        }
        initPlayer();
        addDisplay();
        startPrepare(false);
        return true;
    }

    protected boolean showNetWarning() {
        // Asks the controller for every URL; the library first returns false for a local source
        // such as a file or asset, so a local video never waits.
        return mVideoController != null && mVideoController.showNetWarning();
    }

    protected void initPlayer() {
        // With no factory set this makes a NominalPlayer of fixed length; the library instead
        // falls back to the factory in its global config, which is MediaPlayer-based unless
        // changed.
        mMediaPlayer = mPlayerFactory != null ? mPlayerFactory.createPlayer(getContext()) : new NominalPlayer();
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        mMediaPlayer.setSpeed(mSpeed);
    }

    protected void addDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        // With no factory set nothing is shown; the library falls back to the TextureView render
        // view factory in its global config.
        if (mRenderViewFactory != null) {
            mRenderView = mRenderViewFactory.createRenderView(getContext());
            mRenderView.attachToPlayer(mMediaPlayer);
            mPlayerContainer.addView(mRenderView.getView(), 0, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void startPrepare(boolean reset) {
        if (reset) {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setDataSource(mUrl, mHeaders);
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
        setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : (mIsTinyScreen ? PLAYER_TINY_SCREEN : PLAYER_NORMAL));
    }

    /**
     * Requests no audio focus, whereas the library's VideoView takes audio focus here unless that
     * is turned off.
     */
    protected void startInPlaybackState() {
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
        mPlayerContainer.setKeepScreenOn(true);
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            mPlayerContainer.setKeepScreenOn(false);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        }
    }

    /** Prepares the current URL again, from the start or from the last position. */
    public void replay(boolean resetPosition) {
        if (mMediaPlayer == null) {
            start();
            return;
        }
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        addDisplay();
        startPrepare(true);
    }

    /**
     * Saves no position; the library's release also stores progress through a set ProgressManager
     * and gives up audio focus.
     */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        mPlayerContainer.setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            return mCurrentPosition;
        }
        return 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    public void seekTo(long position) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(position);
        }
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isInPlaybackState()) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return isInPlaybackState() ? mMediaPlayer.getSpeed() : mSpeed;
    }

    /**
     * Only moves the container; the library's startFullScreen also hides the status and navigation
     * bars, and its stopFullScreen shows them again.
     */
    public void startFullScreen() {
        if (!mIsFullScreen) {
            mIsFullScreen = true;
            removeView(mPlayerContainer);
            ((ViewGroup) getRootView()).addView(mPlayerContainer, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (mIsFullScreen) {
            mIsFullScreen = false;
            ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
            addView(mPlayerContainer, 0, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setPlayerState(PLAYER_NORMAL);
        }
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Always false here, because nothing sets mIsTinyScreen; the library sets it through
     * startTinyScreen.
     */
    public boolean isTinyScreen() {
        return mIsTinyScreen;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mOnStateChangeListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            seekTo(mCurrentPosition);
        }
        mMediaPlayer.start();
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case MEDIA_INFO_VIDEO_RENDERING_START:
                setPlayState(STATE_PLAYING);
                mPlayerContainer.setKeepScreenOn(true);
                break;
            case MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                if (mRenderView != null) {
                    mRenderView.setVideoRotation(extra);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion() {
        mPlayerContainer.setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        mPlayerContainer.setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (mRenderView != null) {
            mRenderView.setVideoSize(width, height);
        }
    }

    /** Told of every play state (STATE_*) and player state (PLAYER_*) change. */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }
}

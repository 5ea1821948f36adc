// Stand-in for DKVideoPlayer's BaseVideoController: the overlay that shows controls and forwards player states to its components.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The controls show on show() and hide again mDefaultTimeout ms after startFadeOut(). While
 * startProgress() runs, the components get the position once a second. Locking keeps the
 * components from showing.
 */
public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    protected Activity mActivity;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    private final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private Animation mShowAnim;
    private Animation mHideAnim;
    private boolean mIsStartProgress;
    private boolean mHasCutout;
    private int mCutoutHeight;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) {
                mIsStartProgress = false;
                return;
            }
            int position = updateProgress();
            if (mControlWrapper.isPlaying()) {
                postDelayed(this, 1000 - position % 1000);
            } else {
                mIsStartProgress = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        mActivity = scanForActivity(getContext());
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
    }

    /** Called by the VideoView this controller is set on. */
    public void setMediaPlayer(VideoView player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            if (component == null) {
                continue;
            }
            mControlComponents.put(component, false);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            View view = component.getView();
            if (view != null) {
                addView(view, 0);
            }
        }
    }

    public void removeControlComponent(IControlComponent component) {
        removeView(component.getView());
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : mControlComponents.keySet()) {
            removeView(component.getView());
        }
        mControlComponents.clear();
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                stopFadeOut();
                break;
            case VideoView.STATE_ERROR:
                mShowing = false;
                stopProgress();
                break;
            default:
                break;
        }
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    /** Device orientation readings in degrees, -1 for unknown; this stand-in watches no sensor. */
    public void onOrientationChanged(int orientation) {
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (!mShowing) {
            mShowing = true;
            handleVisibilityChanged(true, mShowAnim);
        }
        startFadeOut();
    }

    public void hide() {
        if (mShowing) {
            stopFadeOut();
            mShowing = false;
            handleVisibilityChanged(false, mHideAnim);
        }
    }

    public void toggleShowState() {
        if (mShowing) {
            hide();
        } else {
            show();
        }
    }

    private void handleVisibilityChanged(boolean isVisible, Animation anim) {
        if (!mIsLocked) {
            for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
                component.onVisibilityChanged(isVisible, anim);
            }
        }
        onVisibilityChanged(isVisible, anim);
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    public void startProgress() {
        if (!mIsStartProgress) {
            mIsStartProgress = true;
            post(mShowProgress);
        }
    }

    public void stopProgress() {
        if (mIsStartProgress) {
            removeCallbacks(mShowProgress);
            mIsStartProgress = false;
        }
    }

    private int updateProgress() {
        int position = (int) mControlWrapper.getCurrentPosition();
        int duration = (int) mControlWrapper.getDuration();
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.setProgress(duration, position);
        }
        return position;
    }

    /** Whether starting should wait for the user to allow the mobile network. */
    public boolean showNetWarning() {
        // This stub always answers false, so playback never waits for the user to allow the mobile
        // network; DKVideoPlayer's controller answers true when the device is on a mobile network
        // and playing on a mobile network has not been allowed.
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    protected boolean stopFullScreen() {
        if (mActivity == null || mActivity.isFinishing() || mControlWrapper == null) {
            return false;
        }
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlWrapper.stopFullScreen();
        return true;
    }

    public boolean hasCutout() {
        return mHasCutout;
    }

    public int getCutoutHeight() {
        return mCutoutHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets insets = getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            mHasCutout = cutout != null;
            mCutoutHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
        }
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

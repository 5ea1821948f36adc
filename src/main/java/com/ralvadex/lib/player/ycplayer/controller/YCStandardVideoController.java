/*
 * Builds the full player controller from a Builder: setConfig creates the prepare, title,
 * more-menu, complete, error, optional cast, VOD and gesture components and adds them.
 * addControlComponent binds each ControlComponent to the builder's messenger and click listener.
 * Through the ControllerMessager interface it then forwards model, quality, loop, network-warning
 * and cast requests to those components, saving quality and loop choices in PlayerConfig. It also
 * drives the lock button and the loading layout from player and play state numbers. setConfig must
 * run before most forwarding methods do anything, because each one checks its component for null,
 * and clearConfig undoes it and releases the cast and danmaku views.
 */
package com.ralvadex.lib.player.ycplayer.controller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import player.ActivityUtil;
import player.ClickEventListener;
import playerkit.ControlComponent;
import player.ControllerMessager;
import player.NetWarningHandler;
import player.VideoQualitySupport;
import player.VideoViewMessager;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.ycplayer.PlayerConfig;
import com.ralvadex.lib.player.ycplayer.controller.component.CompleteView;
import com.ralvadex.lib.player.ycplayer.controller.component.ErrorView;
import com.ralvadex.lib.player.ycplayer.controller.component.GestureView;
import com.ralvadex.lib.player.ycplayer.controller.component.LeLinkControlLayout;
import com.ralvadex.lib.player.ycplayer.controller.component.MoreMenuControlView;
import com.ralvadex.lib.player.ycplayer.controller.component.PrepareView;
import com.ralvadex.lib.player.ycplayer.controller.component.TitleView;
import com.ralvadex.lib.player.ycplayer.controller.component.VodControlView;
import com.ralvadex.lib.player.ycplayer.controller.component.YCDanmakuView;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoViewManager;

public class YCStandardVideoController extends GestureVideoController implements View.OnClickListener, ControllerMessager {
    /**
     * Both flags start true and are overwritten from the builder in setConfig. clearConfig does
     * not reset them, so they keep the last config's values.
     */
    private boolean doubleTapEnabled = true;
    private boolean lockEnabled = true;
    /**
     * Used by switchQuality, applyQuality and showAirPlayRefuseTip. It is set only from a non-null
     * config and is not cleared by clearConfig.
     */
    private VideoViewMessager videoViewMessager;
    /**
     * Created fresh on each setConfig and shared by the more menu, the cast layout and the VOD
     * bar, so a quality picked in one is seen by the others.
     */
    private VideoQualitySupport videoQualitySupport;
    private ClickEventListener clickEvent;
    private PrepareView prepareView;
    private VodControlView vodControlView;
    private MoreMenuControlView moreMenuView;
    private TitleView titleView;
    private CompleteView completeView;
    private ErrorView errorView;
    private YCDanmakuView danmakuView;
    private LeLinkControlLayout leLinkControlLayout;

    public YCStandardVideoController(@NonNull Context context) {
        super(context, null);
    }

    public YCStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YCStandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shown only for play states 1 and 6 while the prepare view is hidden; see onPlayStateChanged.
     */
    protected RelativeLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.videoplayer_yc_controller_standard;
    }

    protected ImageView lockView;

    @Override
    protected void initView() {
        super.initView();
        loadingLayout = findViewById(R.id.loading);
        // The loading layout gets this as click listener, but onClick acts only on the lock id, so
        // a click on the loading layout does nothing more.
        setEnableInNormal(true);
        loadingLayout.setOnClickListener(this);
        lockView = findViewById(R.id.lock);
        lockView.setOnClickListener(this);
    }

    public void setLiteMode(boolean flag) {
        // Uses a fresh Builder and sets liteMode directly rather than through Builder.setLiteMode,
        // so gestures and double tap keep their default true. Every other option falls back to its
        // default, which replaces any earlier messenger and click listener with null.
        Builder builder = new Builder();
        builder.liteMode = flag;
        setConfig(builder);
    }

    /**
     * Non-null only between setConfig and clearConfig. addControlComponent binds components only
     * while it is set.
     */
    private Builder config;

    /**
     * Builder: constructs a {@link YCStandardVideoController}
     */
    public static class Builder {
        private VideoViewMessager videoViewMessager;
        private ClickEventListener clickEvent;
        /**
         * setConfig never reads these fields itself. They reach the components only through the
         * whole builder, which is passed to applyConfig, applyStyle and applyControlState.
         */
        private NetWarningHandler themeConfig;
        private String title;
        private boolean gestureEnabled = true;
        private boolean doubleTapEnabled = true;
        private boolean lockEnabled = true;
        private boolean fullScreenEnabled = true;
        private boolean titleBarEnabled = true;
        private boolean liteMode;
        private boolean portraitEnabled = true;
        private boolean showBackIconWhenNormal = false;
        /**
         * Public, and its setter returns void, so unlike the other options it cannot be set in a
         * chain.
         */
        public boolean autoRotate = true;
        private boolean fullScreenOnly = false;

        /**
         * A bitmask in which setConfig checks only bit 3 (value 8). The default 31 is binary
         * 11111, so it has bit 3 set and the cast layout is created; a mask of 7 leaves it out.
         */
        private int featureMask = 31;
        private boolean controlsVisible = true;

        private boolean liveStream = false;

        public static Builder create() {
            return new Builder();
        }

        public Builder() {

        }

        /**
         * Each call creates a new controller and applies this same builder to it, so two
         * controllers built from one builder share its listener and messenger.
         */
        public YCStandardVideoController build(Context context) {
            YCStandardVideoController container = new YCStandardVideoController(context);
            container.setConfig(this);
            return container;
        }

        public Builder setLiteMode(boolean flag) {
            this.liteMode = flag;
            // Turning lite mode on also clears double tap and gestures, while passing false
            // restores neither. The order of calls matters: setLiteMode(true) followed by
            // setGestureEnabled(true) keeps gestures enabled.
            if (liteMode) {
                this.doubleTapEnabled = false;
                this.gestureEnabled = false;
            }
            return this;
        }

        public boolean getGestureEnabled() {
            return gestureEnabled;
        }

        public Builder setGestureEnabled(boolean enabled) {
            this.gestureEnabled = enabled;
            return this;
        }

        public boolean getDoubleTapEnabled() {
            return doubleTapEnabled;
        }

        public Builder setDoubleTapEnabled(boolean enabled) {
            this.doubleTapEnabled = enabled;
            return this;
        }

        public boolean getLockEnabled() {
            return lockEnabled;
        }

        public Builder setLockEnabled(boolean enabled) {
            this.lockEnabled = enabled;
            return this;
        }

        public boolean getFullScreenEnabled() {
            return fullScreenEnabled;
        }

        public Builder setFullScreenEnabled(boolean enabled) {
            this.fullScreenEnabled = enabled;
            return this;
        }

        public boolean getLiteMode() {
            return liteMode;
        }

        public Builder setPortraitEnabled(boolean enabled) {
            this.portraitEnabled = enabled;
            return this;
        }

        public boolean getTitleBarEnabled() {
            return titleBarEnabled;
        }

        public Builder setTitleBarEnabled(boolean enabled) {
            this.titleBarEnabled = enabled;
            return this;
        }

        public boolean getShowBackIconWhenNormal() {
            return showBackIconWhenNormal;
        }

        public Builder setShowBackIconWhenNormal(boolean enabled) {
            this.showBackIconWhenNormal = enabled;
            return this;
        }

        public boolean getAutoRotate() {
            return autoRotate;
        }

        public void setAutoRotate(boolean enabled) {
            this.autoRotate = enabled;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public VideoViewMessager getVideoViewMessager() {
            return videoViewMessager;
        }

        public Builder setVideoViewMessager(VideoViewMessager videoViewMessager) {
            this.videoViewMessager = videoViewMessager;
            return this;
        }

        public ClickEventListener getClickEvent() {
            return clickEvent;
        }

        public Builder setClickEvent(ClickEventListener clickEvent) {
            this.clickEvent = clickEvent;
            return this;
        }

        public boolean getPortraitEnabled() {
            return portraitEnabled;
        }

        public Builder setFullScreenOnly(boolean enabled) {
            this.fullScreenOnly = enabled;
            return this;
        }

        public boolean getFullScreenOnly() {
            return this.fullScreenOnly;
        }

        public int getFeatureMask() {
            return featureMask;
        }

        public Builder setFeatureMask(int featureMask) {
            this.featureMask = featureMask;
            return this;
        }

        public NetWarningHandler getThemeConfig() {
            return themeConfig;
        }

        public Builder setThemeConfig(NetWarningHandler config) {
            this.themeConfig = config;
            return this;
        }

        public boolean getControlsVisible() {
            return this.controlsVisible;
        }

        public Builder setControlsVisible(boolean value) {
            this.controlsVisible = value;
            return this;
        }

        public boolean getLiveStream() {
            return liveStream;
        }

        public Builder setLiveStream(boolean liveStream) {
            this.liveStream = liveStream;
            return this;
        }
    }

    public void setConfig(Builder config) {
        // Clearing first means a second call replaces the components instead of stacking them.
        // With a null builder the controller ends up with no components and no config.
        clearConfig();
        if (config == null) {
            return;
        }
        // Must be assigned before any addControlComponent call below, because the override binds
        // ControlComponents only while config is non-null.
        this.config = config;
        this.videoViewMessager = config.videoViewMessager;
        doubleTapEnabled = config.doubleTapEnabled;
        lockEnabled = config.lockEnabled;
        clickEvent = config.clickEvent;
        // These are kept in locals, so the completeView and errorView fields are not updated here.
        CompleteView completeView = new CompleteView(getContext());
        completeView.setShowBackIconWhenNormal(config.showBackIconWhenNormal);
        completeView.setClickEvent(config.clickEvent);
        ErrorView errorView = new ErrorView(getContext());
        {
            // The prepare, title and more-menu views are created and stored even in lite mode.
            // Methods such as showMoreMenu and setPlayerModel still reach them there, even though
            // lite mode does not add them.
            PrepareView prepareView = new PrepareView(getContext());
            prepareView.applyConfig(config);
            prepareView.setClickEvent(config.clickEvent);
            prepareView.setControllerMessager(this);
            this.prepareView = prepareView;
        }
        {
            TitleView titleView = new TitleView(getContext());
            titleView.applyConfig(config);
            titleView.setClickEvent(config.clickEvent);
            titleView.setControllerMessager(this);
            this.titleView = titleView;
        }

        {
            videoQualitySupport = new VideoQualitySupport();
            MoreMenuControlView moreMenuView = new MoreMenuControlView(getContext());
            moreMenuView.setVideoViewMessager(videoViewMessager);
            moreMenuView.setClickEvent(config.clickEvent);
            moreMenuView.setVideoQualitySupport(videoQualitySupport);
            moreMenuView.setControllerMessager(this);

            moreMenuView.applyStyle(config);
            this.moreMenuView = moreMenuView;
        }
        // Lite mode adds only the complete, error and prepare views. The full mode adds the more
        // menu, the cast layout (bit 3 of the mask), the complete, error, prepare and title views,
        // then the VOD bar, in that order.
        if (config.liteMode) {
            this.addControlComponent(completeView, errorView, prepareView);
        } else {
            this.addControlComponent(moreMenuView);
            // Example: the default mask gives 31 & 8 = 8, which is greater than 0, so the layout
            // is built. Without it leLinkControlLayout stays null and every cast method below does
            // nothing.
            if ((config.featureMask & (1 << 3)) > 0) {
                LeLinkControlLayout leLinkControlLayout = new LeLinkControlLayout(getContext());
                this.leLinkControlLayout = leLinkControlLayout;
                leLinkControlLayout.setVideoQualitySupport(videoQualitySupport);
                leLinkControlLayout.setVideoViewMessager(config.videoViewMessager);
                leLinkControlLayout.setClickEvent(config.clickEvent);
                leLinkControlLayout.setIControllerMessager(this);
                leLinkControlLayout.setBackVisible(config.showBackIconWhenNormal);
                this.addControlComponent(leLinkControlLayout);
            }
            this.addControlComponent(completeView, errorView, prepareView, this.titleView);
            {
                VodControlView vodControlView = new VodControlView(getContext());
                vodControlView.applyControlState(config);
                vodControlView.setIControllerMessager(this);
                vodControlView.setVideoQualitySupport(videoQualitySupport);
                this.vodControlView = vodControlView;
                this.addControlComponent(vodControlView);
            }
        }
        // Lite mode also switches off position changes, not only the extra views.
        setCanChangePosition(!config.liteMode);
        // GestureView is added only when gestures are on, while setGestureEnabled is always called
        // with the same flag.
        if (config.gestureEnabled) {
            GestureView gestureView = new GestureView(getContext());
            this.addControlComponent(gestureView);
        }
        setGestureEnabled(config.gestureEnabled);
    }

    @Override
    public void addControlComponent(IControlComponent... controlComponents) {
        super.addControlComponent(controlComponents);
        // Components added while no config is set, such as during construction, are added without
        // being bound.
        if (config != null) {
            for (IControlComponent component : controlComponents) {
                // Only ControlComponent instances are bound; other IControlComponent types are
                // just added through super.
                if (component instanceof ControlComponent) {
                    ((ControlComponent) component).bind(this.config.videoViewMessager, this, this.config.getClickEvent());
                }
            }
        }
    }

    /**
     * Releases the cast and danmaku views before dropping them, so that work is not left running
     * with no reference. doubleTapEnabled, lockEnabled and videoViewMessager are left untouched.
     */
    public void clearConfig() {
        this.removeAllControlComponent();
        this.prepareView = null;
        this.titleView = null;
        this.moreMenuView = null;
        this.vodControlView = null;
        this.videoQualitySupport = null;
        this.clickEvent = null;
        if (this.leLinkControlLayout != null) {
            this.leLinkControlLayout.release();
            this.leLinkControlLayout = null;
        }
        if (this.danmakuView != null) {
            this.danmakuView.release();
            this.danmakuView = null;
        }
        this.config = null;
    }

    /**
     * Does nothing unless mControlWrapper is set and its isFullScreen() returns true.
     */
    public void toggleLock() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    public void showMoreMenu() {
        // Does nothing until setConfig has built a menu.
        if (moreMenuView != null) {
            moreMenuView.showMenu();
        }
    }

    @Override
    public void setPlayerModel(YCPlayerModel model) {
        // A null model is ignored entirely and leaves autoPlayTag unchanged.
        if (model == null) {
            return;
        }
        // Resetting the tag makes the next getIsAutoPlayTag return true unless setIsAutoPlayTag
        // runs first.
        autoPlayTag = null;
        if (clickEvent != null) {
            clickEvent.onPlayerModelChanged(model);
        }
        // Rebuilds the quality list from the model's URL and quality list, so
        // getCurrentQualityInfo answers for the new model.
        if (videoQualitySupport != null) {
            videoQualitySupport.initQualities(getContext(), model.videoURL, model.mQualityList);
        }
        if (titleView != null) {
            titleView.setCanAirPlay(model.canAirPlay);
            titleView.setRefuseAirPlayReason(model.refuseAirPlayReason);
        }
        if (moreMenuView != null) {
            // Menu item 1 follows hasFav and item 8 follows canAirPlay.
            moreMenuView.updateMenuItem(1, model.hasFav);
            moreMenuView.updateMenuItem(8, model.canAirPlay);
        }
    }

    /**
     * Silently ignored when there is no menu, for example before setConfig.
     */
    public void updateMenuItem(int id, boolean visible) {
        if (moreMenuView != null) {
            moreMenuView.updateMenuItem(id, visible);
        }
    }

    @Override
    public void showPlaceholder(YCPlayerModel model) {
        if (prepareView != null) prepareView.loadThumb(model.placeholderImage);
    }

    public void setTitleVisible(boolean visible) {
        if (titleView != null) {
            titleView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Returns null before setConfig or after clearConfig, because the quality support is dropped
     * with the config.
     */
    @Override
    public IVideoQuality getCurrentQualityInfo() {
        return videoQualitySupport != null ? videoQualitySupport.getCurrentQuality() : null;
    }

    @Override
    public boolean switchQuality(IVideoQuality qualityInfo) {
        // A null quality returns false with nothing saved. Otherwise the choice is saved and the
        // listener is told even when there is no messenger, but true comes back only when the
        // messenger was asked to switch.
        if (qualityInfo != null) {
            PlayerConfig.getInstance().saveQuality(getContext(), qualityInfo);
            if (this.clickEvent != null)
                this.clickEvent.onQualityChanged(qualityInfo);
            if (this.videoViewMessager != null) {
                videoViewMessager.switchQuality(qualityInfo);
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike switchQuality, this saves and applies the quality through setQuality without telling
     * the click listener, and reports no result.
     */
    @Override
    public void applyQuality(IVideoQuality qualityInfo) {
        if (qualityInfo != null) {
            PlayerConfig.getInstance().saveQuality(getContext(), qualityInfo);
            if (this.videoViewMessager != null) {
                videoViewMessager.setQuality(qualityInfo);
            }
        }
    }

    @Override
    public boolean isLoopPlay() {
        return PlayerConfig.getInstance().isLoopPlay(getContext());
    }

    /**
     * Saves the loop choice first, then passes the caller's action code to the listener, then
     * syncs menu item 16 with the new value.
     */
    @Override
    public void setLoopPlay(boolean enabled, int action) {
        PlayerConfig.getInstance().setLoopPlay(getContext(), enabled);
        if (this.clickEvent != null)
            this.clickEvent.onSwitchChanged(action, enabled);
        if (moreMenuView != null) moreMenuView.updateMenuItem(16, enabled);
    }

    /**
     * Three states: null means unset, and getIsAutoPlayTag reads null as true.
     */
    private Boolean autoPlayTag;

    @Override
    public void setIsAutoPlayTag(boolean tag) {
        autoPlayTag = tag;
    }

    @Override
    public boolean getIsAutoPlayTag() {
        // The tag can be read once. Example: after setIsAutoPlayTag(false), the first call returns
        // false and resets the tag, and a second call returns true.
        boolean tag = autoPlayTag == null || autoPlayTag;
        autoPlayTag = null;
        return tag;
    }

    @Override
    public void showQualityMenu() {
        if (moreMenuView != null) {
            moreMenuView.showQualityMenu();
        }
    }

    @Override
    public void showSpeedMenu() {
        if (moreMenuView != null) {
            moreMenuView.showSpeedMenu();
        }
    }

    /**
     * True only when ActivityUtil reports network type 4 and
     * VideoViewManager.instance().playOnMobileNetwork() is false.
     */
    @Override
    public boolean showNetWarning() {
        return ActivityUtil.getNetworkType(getContext()) ==
                4 && !VideoViewManager.instance().playOnMobileNetwork();
    }

    /**
     * Without a prepare view the request is dropped, so no warning appears.
     */
    @Override
    public void setNetWarningVisible(boolean show) {
        if (prepareView != null)
            prepareView.showNetWarning(show);
    }

    @Override
    public boolean isLeLinkPlaying() {
        // Without a cast layout nothing counts as playing on a device.
        if (leLinkControlLayout != null) {
            return leLinkControlLayout.isShowing();
        }
        return false;
    }

    @Override
    public void replayOnLeLink() {
        if (leLinkControlLayout != null) {
            // The layout is brought in front of the other components before the replay starts.
            leLinkControlLayout.bringToFront();
            leLinkControlLayout.replayOnDevice();
        }
    }

    @Override
    public void updateLeLinkState(int type, boolean record) {
        if (leLinkControlLayout != null) {
            leLinkControlLayout.onLinkRequested(type, record);
        }
    }

    @Override
    public void onLeLinkConnectStatusChanged(int connectStatus) {
        if (leLinkControlLayout != null) {
            leLinkControlLayout.updateLinkState(connectStatus);
        }
    }

    @Override
    public void releaseLeLink() {
        // The cast layout is released but kept, unlike in clearConfig, so later cast calls still
        // reach it. The danmaku view is released and dropped.
        if (leLinkControlLayout != null) {
            leLinkControlLayout.release();
        }
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    @Override
    public void showAirPlayRefuseTip(String airPlayRefuseReason) {
        // A non-empty reason passed in wins. Otherwise the current model's reason is shown only
        // when that model cannot use AirPlay and its reason is non-empty, and with no messenger or
        // model nothing is shown.
        if (!TextUtils.isEmpty(airPlayRefuseReason))
            Toast.makeText(getContext(), airPlayRefuseReason, Toast.LENGTH_SHORT).show();
        else {
            if (this.videoViewMessager != null) {
                YCPlayerModel model = this.videoViewMessager.getCurrentPlayerModel();
                if (model != null && !model.canAirPlay && !TextUtils.isEmpty(model.refuseAirPlayReason)) {
                    Toast.makeText(getContext(), model.refuseAirPlayReason, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the lock button acts here. Clicks on the loading layout reach this method and fall
        // through.
        if (id == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The lock button's selected state mirrors the lock, and the click listener is told after
        // the button is updated.
        if (isLocked) {
            lockView.setSelected(true);
        } else {
            lockView.setSelected(false);
        }
        if (this.clickEvent != null)
            this.clickEvent.onLockChanged(isLocked);
    }


    /**
     * Acts only while mControlWrapper.isFullScreen() is true. Showing is skipped when the lock is already
     * visible or locking is disabled, so the animation does not restart. Hiding always runs it.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (lockView.getVisibility() == GONE && lockEnabled) {
                    lockView.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockView.startAnimation(anim);
                    }
                }
            } else {
                lockView.setVisibility(GONE);
                if (anim != null) {
                    lockView.startAnimation(anim);
                }
            }
        }
    }

    /**
     * 播放器状态变化时更新布局和锁定按钮
     */
    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            // State 10 resets the layout to fill its parent, clears mIsLocked and hides the lock.
            case 10:
                setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mIsLocked = false;
                lockView.setVisibility(GONE);
                break;
            // In state 11 the lock shows only when isShowing() is true and locking is enabled.
            case 11:
                if (isShowing() && lockEnabled) {
                    lockView.setVisibility(VISIBLE);
                } else {
                    lockView.setVisibility(GONE);
                }
                break;
        }
        // Cutout margins are adjusted only when an activity is attached and the screen has a
        // cutout. Other orientations leave the margins as they were.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int outterMargin = ActivityUtil.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            // With a margin of m pixels and a cutout height of c, landscape gets m + c on both
            // left and right, while portrait and reverse landscape get m. Example: m = 72 and c =
            // 80 give 152 in landscape.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                ((FrameLayout.LayoutParams) lockView.getLayoutParams()).setMargins(outterMargin, 0, outterMargin, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ((FrameLayout.LayoutParams) lockView.getLayoutParams()).setMargins(outterMargin + cutoutHeight, 0, outterMargin + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                ((FrameLayout.LayoutParams) lockView.getLayoutParams()).setMargins(outterMargin, 0, outterMargin, 0);
            }
        }
    }


    /**
     * 根据播放器状态来更新控制器显示
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        // Captured before super, so states 0 and 5 can restore mIsLocked to its value from before
        // the call and show it on the lock button.
        boolean temp = mIsLocked;
        super.onPlayStateChanged(playState);
        // States not listed leave the loading layout as it was.
        switch (playState) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                loadingLayout.setVisibility(GONE);
                break;
            // State 0 puts back the lock value the superclass call may have changed, shows it on
            // the button and hides loading.
            case 0:
                mIsLocked = temp;
                lockView.setSelected(mIsLocked);
                loadingLayout.setVisibility(GONE);
                break;
            case 1:
            case 6:
                // Loading stays hidden while the prepare view is showing. With no prepare view (no
                // config) it is never shown in these states.
                if (prepareView != null && prepareView.getVisibility() != VISIBLE) {
                    loadingLayout.setVisibility(VISIBLE);
                }
                break;
            // Like state 0 it restores the earlier lock value, but it also hides the lock button.
            case 5:
                loadingLayout.setVisibility(GONE);
                mIsLocked = temp;
                lockView.setVisibility(GONE);
                lockView.setSelected(mIsLocked);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Checked first. When isLocked() holds, a toast shows the lock tip and true is returned
        // without reaching the later checks.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.videoplayer_yc_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // In full screen the back press is used to leave full screen, and whatever stopFullScreen
        // returns is reported. Only outside full screen does the superclass handle it.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    // 忽略传入的状态，始终以 -1 调用父类
    @Override
    public void onOrientationChanged(int orientation) {
        super.onOrientationChanged(-1);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // With double tap off the event is reported as handled without calling super, so no
        // double-tap action runs.
        if (!doubleTapEnabled) {
            return true;
        }
        // The click listener gets code 2 only when mControlWrapper.isPlaying() is true. Super still runs in
        // either case.
        if (mControlWrapper != null) {
            if (clickEvent != null && mControlWrapper.isPlaying())
                clickEvent.onClickEvent(2);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void stopLeLink() {
        // Only hides the cast layout. It stays attached and unreleased, unlike in releaseLeLink
        // and clearConfig.
        if (leLinkControlLayout != null) {
            leLinkControlLayout.hide();
        }
    }
}

/*
 * Shows one live room or its replay in a shared video player, with a widget overlay on top, driven
 * by the room's LiveModel status. The player is the one VideoViewManager holds under "live".
 * attachVideoView moves it into this item at index 0, configures the item's controller for live or
 * replay, and registers the item's listeners. When the item is selected, refreshPlayback starts,
 * resumes or pauses the player, and the presenter is asked for related cars, chat messages and
 * live info. Presenter callbacks are passed on to the overlay. Player states show or hide overlay
 * controls and send play start and play end analytics. On detach the item removes its listeners
 * and releases the player only if it still holds it.
 */
package com.ralvadex.news.widget.live.item;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import shared.ControllerEventListener;
import player.DimensUtil;
import player.NetWarningHandler;
import playercore.PlayResultListener;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.LiveAnalytics;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.util.LogUtils;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.widget.live.LiveActionListener;
import com.ralvadex.news.widget.live.LiveRoomWidgetContainerLayout;
import com.ralvadex.news.widget.live.manager.LiveManager;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.util.List;

/**
 * Item直播间直播&回放布局
 */

public class ItemViewLiveRoomLiveAndPlay extends BaseItemViewLiveRoom {
    /**
     * Number of chat messages asked for in the first chat request made in onRealSelected.
     */
    public static final int PAGE_SIZE = 20;

    private YCVideoView videoView;

    /**
     * Limits reportPlayStart to the first time the player reaches state 3 after each attach;
     * onDetachedFromWindow resets it to false.
     */
    private boolean hasStartedPlay = false;
    /**
     * Used only by scheduleStatusChanges to post status changes to onProgress.
     */
    private Handler statusHandler = new Handler();
    /**
     * One controller per item, kept across attaches; attachVideoView rewrites its config each time
     * the shared player is moved into this item.
     */
    private YCStandardVideoController videoController;

    /**
     * The listener instances are created once in initListeners, so the same objects can be removed
     * from the shared player and added again.
     */
    private NetWarningHandler controllerListener;
    private ControllerEventListener screenListener;
    private PlayResultListener playEventListener;
    private VideoView.OnStateChangeListener videoStateListener;
    /**
     * Once set, it is never cleared, so this instance sends the play start event at most once.
     */
    private boolean reported;
    /**
     * Full-size overlay added in the constructor; the player is always inserted at index 0, so the
     * overlay draws above it.
     */
    private LiveRoomWidgetContainerLayout widgetContainer;

    public ItemViewLiveRoomLiveAndPlay(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewLiveRoomLiveAndPlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewLiveRoomLiveAndPlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Black shows behind the player area before any video frame is drawn.
        setBackgroundColor(Color.BLACK);
        // The controller and listeners must exist before any attachVideoView call, since attaching
        // hands both to the player.
        videoController = new YCStandardVideoController(getContext());

        initListeners(context);

        // The listeners read widgetContainer only when they fire, so creating it after
        // initListeners works.
        widgetContainer = new LiveRoomWidgetContainerLayout(context);
        addView(widgetContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setData(int position, LiveModel model, LiveActionListener actionListener) {
        super.setData(position, model, actionListener);

        // super.setData must run first, because bindData reads liveModel, selectionManager and
        // presenter, which the base class sets.
        widgetContainer.bindData(liveModel, selectionManager, presenter);
    }

    private void initListeners(@NonNull Context context) {
        screenListener = new ControllerEventListener() {
            @Override
            public void onControllerVisibility(int visibility) {
                super.onControllerVisibility(visibility);
                // Hides the overlay controls on every visibility change of the player controller,
                // whatever the value.
                widgetContainer.hideControls();
            }
        };

        playEventListener = new PlayResultListener() {
            @Override
            public void onPlayStart(YCPlayerModel playerModel) {
                LogUtils.d("LiveRoom", "\u5f00\u59cb\u64ad\u653e\u57cb\u70b9" + playerModel.videoId);
            }

            @Override
            public void onPlayResult(PlayResult playResult, boolean scrollTag) {
                LogUtils.d("LiveRoom", "\u7ed3\u675f\u64ad\u653e\u57cb\u70b9" + playResult.toString());
                reportPlayEnd(playResult);
            }
        };

        videoStateListener = new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int screenMode) {
            }

            @Override
            public void onPlayStateChanged(int playerState) {
                // States other than 5, -1 and 3 leave the overlay as it is.
                switch (playerState) {
                    case 5: // 播放完成
                    case -1: // 播放出错
                        if (widgetContainer != null) {
                            widgetContainer.hideControls();
                        }
                        break;
                    case 3: // 播放中
                        if (widgetContainer != null) widgetContainer.showControls();
                        // The start report needs both this flag and the reported check inside
                        // reportPlayStart to pass.
                        if (!hasStartedPlay) {
                            reportPlayStart(liveModel);
                            hasStartedPlay = true;
                        }
                        break;
                }
            }
        };

        controllerListener = new NetWarningHandler() {
            @Override
            public void onNetWarningDismissed() {
                widgetContainer.showControls();
            }

            @Override
            public boolean isNetWarningIntercepted() {
                // Hides the overlay each time the player asks and returns false.
                widgetContainer.hideControls();
                return false;
            }
        };

    }

    @Override
    public void onRealSelected() {
        super.onRealSelected();
        // Attaches and starts the player before the data requests go out.
        refreshPlayback();
        if (liveModel != null && presenter != null) {
            presenter.requestRelevantCars(liveModel.serialIds + "", liveModel.dealerId);
            // Asks for the first chat page, PAGE_SIZE messages starting at 0.
            presenter.requestChatMsgs(0, PAGE_SIZE, true);
            presenter.requestLiveInfo(liveModel.liveid);
            if (liveModel.userInfo != null) {
                // The anchor uid is turned into a string by concatenation before it is handed to
                // the selection manager.
                selectionManager.setAnchorUid(liveModel.userInfo.uid + "");
            }
        }
    }

    // 依次延时切换直播状态
    private void scheduleStatusChanges() {
        statusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onProgress(4);
            }
        }, 3000L);
        statusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onProgress(1);
            }
        }, 8000L);
        statusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onProgress(3);
            }
        }, 15000L);
    }

    @Override
    protected boolean shouldAutoPlay() {
        // Only a room in living status plays automatically; replays do not.
        return liveModel != null && liveModel.isLivingStatus();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        LogUtils.d("LiveRoom", "onResume  " + (liveModel != null && selectionManager.getSelectedPosition() == position));
        // Any exception in the block is printed and swallowed, so the steps after the failing line
        // do not run.
        try {
            // Only the currently selected item touches the shared player.
            if (selectionManager != null && selectionManager.getSelectedPosition() == position) {
                // Checked before attachVideoView, which changes the answer to true.
                boolean playerAdded = hasVideoAttached();
                if (!playerAdded) {
                    // A dim background covers the moment the player is first inserted; the post
                    // below clears it 200 ms later.
                    widgetContainer.setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_80_transparent_black));
                }
                attachVideoView();
                // A live room refreshes even when visible is false.
                if (visible || liveModel.isLivingStatus()) {
                    refreshPlayback();
                    videoView.setKeepScreenOnWrapper(true);
                }
                if (liveModel.isLivingStatus()) {
                    widgetContainer.scrollToLatest();
                }
                if (!playerAdded) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            widgetContainer.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }, 200);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasVideoAttached() {
        // indexOfChild returns -1 when videoView is not a child, so this is also false when
        // videoView is null.
        return indexOfChild(videoView) > -1;
    }

    /**
     * Living with livestatus 4 pauses the player and shows the pusher paused mark. Any other
     * living status, or a replay, resumes the player if it is in a playback state and otherwise
     * starts liveModel.toPlayModel(). Example: a living room with livestatus 2 and a player that
     * is not playing calls playModel.
     */
    private void refreshPlayback() {
        attachVideoView();

        if (liveModel != null) {
            if (liveModel.isLivingStatus()) {
                if (liveModel.livestatus == 4) { //直播暂停
                    widgetContainer.showControls();
                    widgetContainer.setPusherPausedVisible(true);
                    if (videoView != null) {
                        videoView.pause();
                    }
                } else {
                    widgetContainer.showControls();
                    widgetContainer.setPusherPausedVisible(false);
                    if (videoView != null) {
                        if (videoView.isInPlaybackState()) {
                            // Resumes only when checkMobileNetwork returns false; otherwise the
                            // player is left as it is.
                            if (!videoView.checkMobileNetwork()) {
                                videoView.resume();
                            }
                        } else {
                            videoView.playModel(liveModel.toPlayModel());
                        }
                    }
                }
            } else {
                if (videoView != null) {
                    if (videoView.isInPlaybackState()) {
                        if (!videoView.checkMobileNetwork()) {
                            videoView.resume();
                        }
                    } else {
                        videoView.playModel(liveModel.toPlayModel());
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed from the shared player, so its next owner does not call back into
        // this detached item. The controller is removed and the player stopped only while it is
        // still this item's child, not after another item has taken it.
        if (videoView != null) {
            videoView.removeOnStateChangeListener(videoStateListener);
            videoView.removePlayResultListener(playEventListener);
        }
        if (hasVideoAttached()) {
            videoView.setVideoController(null);
            videoView.release();
        }
        // Lets the next attach send the start report again, subject to the reported flag.
        hasStartedPlay = false;
        // attachVideoView fetches the shared player again from VideoViewManager.
        videoView = null;
        super.onDetachedFromWindow();
    }

    private void attachVideoView() {
        // Returns without any change if no player is registered under "live".
        VideoView temp = VideoViewManager.instance().get("live");
        if (temp == null) {
            return;
        }
        // When it is already the first child, the controller and listeners are reapplied. Config
        // stays as it is.
        if (getChildAt(0) == temp) {
            videoView = (YCVideoView) temp;
            videoView.setVideoController(videoController);
            videoView.removeOnStateChangeListener(videoStateListener);
            videoView.addOnStateChangeListener(videoStateListener);
            videoView.setPlayResultListener(playEventListener);
            return;
        }
        // The player must leave its old parent first, because addView throws if the child already
        // has a parent.
        DimensUtil.removeFromParent(temp);
        videoView =(YCVideoView) temp;

        // Both states are read before the controller is set, so they can be passed to the new
        // controller at 316-317 to match what the player is doing.
        int playState = temp.getCurrentPlayState();
        int playerState = temp.getCurrentPlayerState();

        // A living room gets a lite controller with only the network theme listener. A replay gets
        // the full controller with double tap and the click listener, and with gestures, full
        // screen and the back icon turned off.
        if (liveModel != null && liveModel.isLivingStatus()) {
            videoController.setConfig(new YCStandardVideoController.Builder()
                    .setThemeConfig(controllerListener)
                    .setLiteMode(true));
        } else {
            videoController.setConfig(new YCStandardVideoController.Builder()
                    .setLiteMode(false)
                    .setShowBackIconWhenNormal(false)
                    .setFeatureMask(0)
                    .setGestureEnabled(false)
                    .setDoubleTapEnabled(true)
                    .setClickEvent(screenListener)
                    .setThemeConfig(controllerListener)
                    .setFullScreenEnabled(false));//是否有横向全屏功能
        }

        videoView.setVideoController(videoController);
        videoController.setPlayState(playState);
        videoController.setPlayerState(playerState);

        videoView.addOnStateChangeListener(videoStateListener);
        videoView.setPlayResultListener(playEventListener);

        // Index 0 keeps the player under widgetContainer.
        addView(temp, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void reportPlayStart(LiveModel liveModel) {
        // Returns for a null model or after a first report; liveModel.status == 2 is sent as a
        // flag with the event.
        if (liveModel == null || reported) return;
        String page = selectionManager.getPageName();
        String pageKey = selectionManager.getPageKey();
        boolean isAutoPlay = videoController.getIsAutoPlayTag();
        LiveAnalytics.trackPlayStart(liveModel.liveid + "", page, pageKey,
                liveModel.status == 2, isAutoPlay);
        reported = true;
    }

    private void reportPlayEnd(PlayResult playResult) {
        // Nothing is reported until both the model and the selection manager are set.
        if (liveModel == null || selectionManager == null) return;
        String page = selectionManager.getPageName();
        String pageKey = selectionManager.getPageKey();
        boolean isAutoPlay = playResult.isAutoPlay();
        // A living room reports only the play length; a replay also reports progress and view
        // length.
        if (liveModel.isLivingStatus()) {
            LiveAnalytics.trackPlayEnd(playResult.getVideoId(), playResult.getPlayLength(),
                    page, pageKey, isAutoPlay);
        } else {
            LiveAnalytics.trackPlayEnd(playResult.getVideoId(), playResult.getProgress(), playResult.getViewlength(),
                    playResult.getPlayLength(), page, pageKey, isAutoPlay);
        }
    }


    @Override
    public void setReleventCarList(List<RelevantCarNewModel> list) {
        super.setReleventCarList(list);
        // The overlay gets each presenter callback after the base class has handled it.
        widgetContainer.setReleventCarList(list);
    }

    @Override
    public void onChatMsgs(List<LiveChatMsg> msgList, boolean hasMore) {
        super.onChatMsgs(msgList, hasMore);
        widgetContainer.setChatMessages(msgList, hasMore);
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        widgetContainer.stopRefresh();
    }

    @Override
    public void onChatMsg(LiveChatMsg msg) {
        // Here, as in onMessage, the overlay gets the callback before the base class.
        widgetContainer.onChatMessage(msg);
        super.onChatMsg(msg);
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        // Progress 2 stops after the base class call; the status is not changed and LiveManager is
        // not updated.
        if (progress == 2)
            return;
        if (liveModel != null) {
            // Without both collaborators nothing is changed or stored.
            if (selectionManager == null || presenter == null) {
                return;
            }
            if (progress == 1) {
                // Progress 1 sets livestatus 2, and the player is refreshed only while this view
                // is shown and LiveManager has not suspended playback.
                liveModel.livestatus = 2;
                if (!LiveManager.getInstance().isPlaybackSuspended() && isShown()) {
                    refreshPlayback();
                }
            } else if (progress == 4) {
                liveModel.livestatus = 4;
                if (!LiveManager.getInstance().isPlaybackSuspended() && isShown()) {
                    refreshPlayback();
                }
            } else {
                // Any value other than 1, 2 or 4 makes the presenter reload the room.
                presenter.reload();
            }
            // LiveManager stores the raw progress value, not livestatus; onProgress(1) sets
            // livestatus 2 but stores 1.
            LiveManager.getInstance().setLiveStatus(progress);
        }
    }

    @Override
    public void onMessage(String message) {
        widgetContainer.onCommentFailed(message);
        super.onMessage(message);
    }

    @Override
    public void onReset() {
        super.onReset();
        widgetContainer.resetZanPending();
    }

    @Override
    public void setShareConfig(ShareConfig shareConfig) {
        super.setShareConfig(shareConfig);
        widgetContainer.showShareConfig(shareConfig);
    }

    @Override
    public void onRedPackage(RedPackageActivityModel activityModel) {
        super.onRedPackage(activityModel);
        widgetContainer.bindRedPackage(activityModel);
    }

    @Override
    public void onChatMsgShared(LiveChatMsg msg) {
        super.onChatMsgShared(msg);
        widgetContainer.onCommentSent(msg);
    }

    @Override
    public void onChatMsgReceived(LiveChatMsg bottomMessage) {
        super.onChatMsgReceived(bottomMessage);
        widgetContainer.onEnterMessage(bottomMessage);
    }

    @Override
    public void setLikes(int likes) {
        super.setLikes(likes);
        widgetContainer.updateZanCount(likes);
    }

    @Override
    public void setTotalVisit(int totalVisit) {
        super.setTotalVisit(totalVisit);
        widgetContainer.updateVisitCount(totalVisit);//设置观看人数
    }
}

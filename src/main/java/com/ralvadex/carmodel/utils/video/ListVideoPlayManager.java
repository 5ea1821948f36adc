/*
 * Keeps one shared list video player and records which list item (currentIndex) on which tab or
 * page (currentPosition) it belongs to. The play entry points share one pattern. A request for a
 * different item releases the old player, claims the new item and recurses, and the recursive call
 * then builds the player inside the item's container. A repeat request for the same item only
 * makes the view visible and resumes it. PlayHandler runs posted messages that move the player
 * view between its container and the activity root, hide it or release it. The range methods post
 * those messages when scrolling takes the playing item off screen.
 */
package com.ralvadex.carmodel.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.lib.player.bean.PlayerModel;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.listener.ManagerListener;
import com.ralvadex.lib.player.tools.VideoTools;

import java.util.List;

public class ListVideoPlayManager {

    public static final int STATE_PREPARED = 1;

    private FrameLayout activityRootView;
    private SuperPlayerListView player;
    /**
     * -100 marks "no item claimed" and is restored by every release. It differs from NO_POSITION
     * (-1000), which callers pass to skip playback entirely.
     */
    private int currentIndex = -100;
    private Position currentPosition = Position.UNKNOW;
    private ViewGroup container;
    /**
     * Read only by startPlaybackWithStartTime when it creates a player, then reset to 0, so a
     * value set through setStartTime affects one video.
     */
    private float startTime;
    /**
     * Size is captured when the player is created and reused by MSG_MOVE_TO_CONTAINER to restore
     * the inline size after the view has filled the activity root.
     */
    private int playerWidth;
    private int playerHeight;
    public static final int MSG_MOVE_TO_ROOT = 5;
    public static final int MSG_RELEASE = 4;
    public static final int MSG_MOVE_TO_CONTAINER = 6;
    public static final int MSG_HIDE = 7;
    public static final int NO_POSITION = -1000;
    private ManagerListener listener;
    /**
     * playAfterCheck and playWithCallback return early while this is true; a non-prepared state
     * reported to PlayStartCallback clears it.
     */
    private boolean playBlocked = false;
    private Handler handler;
    private VideoType videoType;
    private static volatile ListVideoPlayManager instance;

    public enum Position {
        TOUTIAO_TUIJIAN,//推荐tab
        TOUTIAO_SHIPIN,//视频tab
        TOUTIAO_PIC,//图说tab
        TOUTIAO_XINCHE,//新车tab
        TOUTIAO_PINGCE,//评测tab
        TOUTIAO_DAOGOU,//导购tab
        TOUTIAO_YONGCHE,//用车tab
        TOUTIAO_ORIGINAL,//原创tab
        TOUTIAO_AUTOSHOW, //车展tab
        FOOTPRINTS, // 足迹页
        CARTYPE, //车型页
        SPECIALTOPIC, //专题频道页
        UNKNOW
    }

    public enum VideoType {
        YC
    }

    /**
     * 播放开始回调
     */
    class PlayStartCallback implements PlayPermissionChecker.PermissionCallback {
        int startIndex;
        Position position;
        private VideoType type;
        private ViewGroup group;
        private String videoUrl;

        public PlayStartCallback(VideoType type,
                                 ViewGroup group,
                                 String videoUrl, int startIndex, Position position) {
            this.startIndex = startIndex;
            this.position = position;
            this.type = type;
            this.group = group;
            this.videoUrl = videoUrl;
        }

        /**
         * Holds one play request until the permission check reports a state. On STATE_PREPARED it
         * runs the same create-or-resume logic as play(), using the captured group, URL, index and
         * position; any other state only clears playBlocked.
         */
        @Override
        public void onStateChanged(int state) {
            if (state == STATE_PREPARED) {
                if (startIndex == NO_POSITION) {
                    return;
                }
                // Both index and tab must match, because the same list index can exist on
                // different tabs.
                if (currentIndex == startIndex
                        && currentPosition == position) {
                    if (player == null) {
                        playerWidth = group.getWidth();
                        playerHeight = group.getHeight();
                        container = group;
                        activityRootView = VideoTools
                                .getActivityRootView((Activity) group
                                        .getContext());
                        videoType = type;
                        player = new SuperPlayerListView(group
                                .getContext());
                        container.addView(player.getVideoView(),
                                new ViewGroup.LayoutParams(playerWidth,
                                        playerHeight));
                        player.setVideoPlayListener(new ListPlayListener(
                                startIndex, position));

                        player.playUrl(videoUrl);
                        currentIndex = startIndex;
                        currentPosition = position;
                    } else {
                        player.getVideoView().setVisibility(View.VISIBLE);
                        if (!isPlaying()) {
                            replay();
                        }
                    }
                } else {
                    // Claiming the new index and position before calling play() makes play() find
                    // a match with no player, so it goes straight to the creation branch.
                    if (player != null) {
                        release();
                    }
                    currentIndex = startIndex;
                    currentPosition = position;
                    ListVideoPlayManager.this.play(type, group, videoUrl,
                            startIndex, position);
                }
            } else {
                playBlocked = false;
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that first called getInstance. Posting releases and view moves defers them until the current
     * callback has returned.
     */
    class PlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_MOVE_TO_CONTAINER: {
                    if (player != null && activityRootView != null
                            && container != null
                            && player.getVideoView() != null) {
                        // The view is moved back only when it currently sits in the activity root;
                        // it is re-added with the size saved at creation.
                        if (activityRootView.indexOfChild(player
                                .getVideoView()) != -1) {
                            activityRootView.removeView(player.getVideoView());
                            container
                                    .addView(player.getVideoView(),
                                            new ViewGroup.LayoutParams(
                                                    playerWidth, playerHeight));
                        }
                    }
                }
                break;

                case MSG_RELEASE:
                    release();
                    break;
                case MSG_MOVE_TO_ROOT: {
                    if (player != null && activityRootView != null
                            && container != null
                            && player.getVideoView() != null
                            && container.indexOfChild(player.getVideoView()) != -1) {
                        // Moves the view out of its list container into the activity root with
                        // MATCH_PARENT on both axes, so it covers the whole root layout.
                        container.removeView(player.getVideoView());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        activityRootView.addView(player.getVideoView(),
                                layoutParams);
                    }
                }
                break;
                case MSG_HIDE:
                    if (player != null && container != null) {
                        // Hiding keeps the player alive; a later play request for the same item
                        // sets it VISIBLE again and resumes it.
                        player.getVideoView().setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private ListVideoPlayManager() {
        handler = new PlayHandler();
    }

    /**
     * Created lazily on first call; all list screens share this one instance and therefore one
     * player.
     */
    public static ListVideoPlayManager getInstance() {
        if (instance == null) {
            instance = new ListVideoPlayManager();
        }
        return instance;
    }

    public ViewGroup getContainer() {
        if (player != null) {
            player.getVideoView();
        }
        return container;
    }

    public FrameLayout getActivityRootView() {
        return activityRootView;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Acts only when the player belongs to this index and the view is not already in the group.
     * The view is first detached from its current parent because an Android View can have only one
     * parent. It is added without layout params, so the group's defaults apply, and the new group
     * becomes the container used by later moves and release.
     */
    public void moveToContainer(ViewGroup group, int index) {
        if (currentIndex == index && player != null
                && player.getVideoView() != null
                && group.indexOfChild(player.getVideoView()) == -1) {
            ((ViewGroup) player.getVideoView().getParent()).removeView(player
                    .getVideoView());
            group.addView(player.getVideoView());
            container = group;
        }
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        if (player != null) {
            player.onKeyDown(keyCode, event);
        }
    }

    public boolean isPlaying() {
        return player != null && player.getVideoView() != null
                && player.isPlaying();
    }

    public boolean isPlayerEmpty() {
        return player == null || player.getVideoView() == null;
    }

    public void setActivityRootView(FrameLayout activityRootView) {
        this.activityRootView = activityRootView;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Example: with currentIndex -100, play(type, g, url, 3, TOUTIAO_SHIPIN) misses the match. It
     * releases any old player, sets the index to 3 and the tab to TOUTIAO_SHIPIN, and recurses.
     * The recursive call matches with player null, so it creates a player sized to g and starts
     * the URL. A second identical call only makes the view visible and calls replay() if it is not
     * playing.
     */
    public void play(VideoType type, ViewGroup group, String videoUrl, int startIndex, Position position) {
        if (startIndex == NO_POSITION) {
            return;
        }
        if (currentIndex == startIndex && currentPosition == position) {
            if (player == null) {
                // The group's current width and height become the player size, so the group should
                // already be laid out; before layout Android reports 0 for both.
                playerWidth = group.getWidth();
                playerHeight = group.getHeight();
                container = group;
                activityRootView = VideoTools.getActivityRootView((Activity) group
                        .getContext());
                videoType = type;
                player = new SuperPlayerListView(group
                        .getContext());
                container.addView(player.getVideoView(), new ViewGroup.LayoutParams(playerWidth,
                        playerHeight));
                player.setVideoPlayListener(new ListPlayListener(
                        startIndex, position));
                player.playUrl(videoUrl);
                currentIndex = startIndex;
                currentPosition = position;
            } else {
                player.getVideoView().setVisibility(View.VISIBLE);
                if (!isPlaying()) {
                    replay();
                }
            }
        } else {
            if (player != null) {
                release();
            }
            currentIndex = startIndex;
            currentPosition = position;
            play(type, group, videoUrl, startIndex, position);
        }
    }

    /**
     * 检查后播放
     * @param shouldHaveChecked 是否需要验证权限 true 需要 false 不需要
     */
    public void playAfterCheck(VideoType type,
                               ViewGroup group,
                               String videoUrl, int startIndex, Position position,boolean shouldHaveChecked) {
        if (playBlocked) {
            return;
        }
        // Playback happens only if the checker later calls the callback with STATE_PREPARED; the
        // request is dropped here while playBlocked is set.
        PlayPermissionChecker.check(group.getContext(),
                new PlayStartCallback(type, group, videoUrl, startIndex,
                        position),shouldHaveChecked);
    }

    /**
     * 检查后播放
     */
    @Deprecated
    public void playWithCallback(VideoType type,
                                 ViewGroup group,
                                 String videoUrl, int startIndex, Position position) {
        if (playBlocked) {
            return;
        }
        PlayPermissionChecker.check(new PlayStartCallback(type, group, videoUrl, startIndex,
                position));
    }

    /**
     * Same flow as play(), but the size comes from width and height instead of the group's
     * measured size, and the root view comes from the given context. Its listener runs in callback
     * mode with the new player itself as the callback, so completion notifies the player instead
     * of releasing it and posting the event.
     */
    public void playWithSize(Context context, VideoType type, ViewGroup group,
                             String videoUrl, int startIndex, Position position,
                             int width, int height) {
        if (startIndex == NO_POSITION) {
            return;
        }
        if (currentIndex == startIndex && currentPosition == position) {
            if (player == null) {
                playerWidth = width;
                playerHeight = height;
                container = group;
                activityRootView = VideoTools
                        .getActivityRootView((Activity) context);
                videoType = type;
                player = new SuperPlayerListView(context);
                container.addView(player.getVideoView(),
                        new ViewGroup.LayoutParams(playerWidth,
                                playerHeight));
                player.setVideoPlayListener(new ListPlayListener(
                        startIndex, true, player));
                player.playUrl(videoUrl);
                currentIndex = startIndex;
                currentPosition = position;
            } else {
                player.getVideoView().setVisibility(View.VISIBLE);
                if (!isPlaying()) {
                    replay();
                }
            }
        } else {
            if (player != null) {
                release();
            }
            currentIndex = startIndex;
            currentPosition = position;
            playWithSize(context, type, group, videoUrl, startIndex,
                    position, width, height);
        }
    }

    /**
     * The player is kept while currentIndex + 1 >= firstVisibleItem and currentIndex <
     * lastVisibleItem. Example with first 5 and last 10: index 4 is kept (5 >= 5, 4 < 10), index 3
     * is released (4 < 5), and index 10 is released (10 is not below 10). Release is posted rather
     * than run inline.
     */
    public void releaseOutOfRange(int firstVisibleItem, int lastVisibleItem) {
        if ((player == null)
                || (currentIndex + 1 >= firstVisibleItem && currentIndex < lastVisibleItem)) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_RELEASE;
        handler.sendMessage(msg);
    }

    /**
     * Uses the same visible-range test as releaseOutOfRange but only hides the view, so scrolling
     * back can show the same player without rebuilding it.
     */
    public void hideOutOfRange(int firstVisibleItem, int lastVisibleItem) {
        if ((player == null)
                || (currentIndex + 1 >= firstVisibleItem && currentIndex < lastVisibleItem)) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_HIDE;
        handler.sendMessage(msg);
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    @Deprecated
    private void destroyPlayer() {
        if (player != null) {
            player.resumeVod();
        }
    }

    public void replay() {
        if (player != null) {
            player.onResume();
        }
    }

    @Deprecated
    public int getPlayPosition() {
        if (player != null) {
            return player.getPlayPosition();
        }
        return 0;
    }

    /**
     * 获取播放进度
     *
     * @return -1 未准备就绪
     */
    @Deprecated
    public int getPlayPositionIfReady() {
        if (player != null && player.getVideoView() != null) {
            return player.getPlayPosition();
        }
        return -1;
    }

    public float getCurrentPlaybackTime() {
        if (player != null) {
            return player.getCurrentPlaybackTime();
        }
        return 0;
    }

    @Deprecated
    public void seekToPosition(long pos) {
        if (player != null) {
            player.seekToMillis(pos);
        }
    }

    /**
     * @param percentageOfDuration 百分比 [0-1]
     */
    public void seekToFraction(float percentageOfDuration) {
        if (player != null) {
            player.seekTo(percentageOfDuration);
        }
    }

    /**
     * The view may sit in either the activity root or the container after the handler moves, so
     * both are checked before removal. This path relies on both fields being set, which every
     * creation path does together with player. The index resets even when there is no player, so
     * the next play request counts as a new item.
     */
    public void release() {
        if (player == null || player.getVideoView() == null) {
            currentIndex = -100;
            return;
        }
        if (activityRootView.indexOfChild(player.getVideoView()) != -1) {
            activityRootView.removeView(player.getVideoView());
        }
        if (container.indexOfChild(player.getVideoView()) != -1) {
            container.removeView(player.getVideoView());
        }
        player.pause();
        player.destroy();
        player = null;
        container = null;
        activityRootView = null;
        currentIndex = -100;
    }

    public void changeOrientation(int orientation) {
        if (player == null || player.getVideoView() == null) {
            return;
        }
        player.setOrientation(orientation);
        // Any orientation other than landscape, including undefined, leaves fullscreen.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            player.enterFullScreen();
        } else {
            player.exitFullScreen();
        }
    }

    public void exitFullscreen() {
        if (player == null || player.getVideoView() == null) {
            return;
        }
        player.exitFullScreen();
    }

    /**
     * Wraps the bare URL in a PlayerModel so it follows the same start path as playQualities and
     * playModel.
     */
    public void playUrl(VideoType type, ViewGroup group, String videoURL, int startIndex, Position position) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.videoURL = videoURL;
        startPlayback(position, startIndex, group, type, playerModel);
    }

    /**
     * 播放带清晰度选择的视频
     */
    public void playQualities(VideoType type, ViewGroup group, String mVideoURL, List<VideoQuality> qualities, int startIndex, Position position) {
        PlayerModel playerModel = new PlayerModel();
        playerModel.videoURL = mVideoURL;
        playerModel.mQualityList = qualities;
        startPlayback(position, startIndex, group, type, playerModel);
    }

    public void playModel(VideoType type, ViewGroup group, PlayerModel playerModel, int startIndex, Position position) {
        startPlayback(position, startIndex, group, type, playerModel);
    }

    /**
     * Like play(), but uses PlaybackListener and playModel. A request for a new item is handed to
     * startPlaybackWithStartTime, which creates the player and applies any pending startTime. The
     * creation branch here does not apply it.
     */
    private void startPlayback(Position position, int startIndex, ViewGroup group, VideoType type, PlayerModel playerModel) {
        if (startIndex == NO_POSITION) {
            return;
        }
        if (currentIndex == startIndex && currentPosition == position) {
            if (player == null) {
                playerWidth = group.getWidth();
                playerHeight = group.getHeight();
                container = group;
                activityRootView = VideoTools.getActivityRootView((Activity) group
                        .getContext());
                videoType = type;
                player = new SuperPlayerListView(group
                        .getContext());
                container.addView(player.getVideoView(), new ViewGroup.LayoutParams(playerWidth,
                        playerHeight));
                player.setVideoPlayListener(new PlaybackListener(
                        startIndex, position));

                player.playModel(playerModel);
                currentIndex = startIndex;
                currentPosition = position;
            } else {
                player.getVideoView().setVisibility(View.VISIBLE);
                if (!isPlaying()) {
                    replay();
                }
            }
        } else {
            if (player != null) {
                release();
            }
            currentIndex = startIndex;
            currentPosition = position;
            startPlaybackWithStartTime(type, group, playerModel, startIndex, position);
        }
    }

    private void startPlaybackWithStartTime(VideoType type, ViewGroup group, PlayerModel playerModel, int startIndex, Position position) {
        if (startIndex == NO_POSITION) {
            return;
        }
        if (currentIndex == startIndex && currentPosition == position) {
            if (player == null) {
                playerWidth = group.getWidth();
                playerHeight = group.getHeight();
                container = group;
                activityRootView = VideoTools.getActivityRootView((Activity) group
                        .getContext());
                videoType = type;
                player = new SuperPlayerListView(group
                        .getContext());
                container.addView(player.getVideoView(), new ViewGroup.LayoutParams(playerWidth,
                        playerHeight));
                player.setVideoPlayListener(new PlaybackListener(
                        startIndex, position));
                // Applied and cleared before playModel starts, so the offset is used once and the
                // next video starts from the default position.
                player.setStartTime(startTime);
                startTime = 0;
                player.playModel(playerModel);
                currentIndex = startIndex;
                currentPosition = position;
            } else {
                player.getVideoView().setVisibility(View.VISIBLE);
                if (!isPlaying()) {
                    replay();
                }
            }
        } else {
            if (player != null) {
                release();
            }
            currentIndex = startIndex;
            currentPosition = position;
            startPlaybackWithStartTime(type, group, playerModel, startIndex, position);
        }
    }

    /**
     * Returns this so a start time can be chained just before a play call, e.g.
     * getInstance().setStartTime(t).playUrl(...).
     */
    public ListVideoPlayManager setStartTime(float startTime) {
        this.startTime = startTime;
        return this;
    }

    public float getVideoDuration() {
        return player != null ? player.getVideoDuration() : 0;
    }

    /**
     * Example: 30 of 120 gives 25, and the int cast truncates, so 99.9 becomes 99. A duration of 0
     * or below, including the 0 returned without a player, yields 0 instead of dividing by zero.
     */
    public int getPlayProgressPercent() {
        float currentPositon = getCurrentPlaybackTime();
        float duration = getVideoDuration();
        return duration <= 0 ? 0 : (int) (currentPositon / duration * 100);
    }

    public ListVideoPlayManager setListener(ManagerListener managerListener) {
        this.listener = managerListener;
        return this;
    }

    public ListVideoPlayManager clearListener() {
        listener = null;
        return this;
    }

    public interface QualitySelectListener {
        void onQualitySelected(VideoQuality videoQuality);
    }
}

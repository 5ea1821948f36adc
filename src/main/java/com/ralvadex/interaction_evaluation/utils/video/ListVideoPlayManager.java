/*
 * Holds at most one list-embedded video player for the app, tied to the list item named by an int
 * id plus a Position value. Each start path compares the requested pair with the current one. A
 * match with no player builds a player sized to the container, adds it there and starts it, and a
 * match with a stopped player resumes it. A mismatch releases the old player, records the new pair
 * and recurses once into the building branch. Scroll checks queue release or hide messages on an
 * internal Handler, which can also move the view between the list container and the activity
 * content frame; loader-based starts defer the same logic to PlayCallback until the loader reports
 * ready.
 */
package com.ralvadex.interaction_evaluation.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import util.FullScreenHelper;
import playerkit.VideoPlayListener;

import com.ralvadex.lib.player.bean.PlayParams;
import com.ralvadex.lib.player.bean.VideoQuality;

import java.util.List;

/**
 * 列表视频播放控制类
 * ListVideoPlayManager
 */

public class ListVideoPlayManager {
    private static ListVideoPlayManager instance;
    private FrameLayout fullscreenContainer;//全屏模式时播放器的容器
    private ViewGroup listContainer;//小窗模式时播放器的容器
    private SuperPlayerListView playerView;
    private Handler handler;
    /**
     * List-mode size of the player view, taken from the container (or given explicitly) when the
     * player is built; MSG_MOVE_TO_LIST reuses it to restore the small size.
     */
    private int width;
    private int height;
    /**
     * Id of the item owning the player; -100 when nothing is attached (constructor and release),
     * which differs from INVALID_ID, so the first request for another id takes the switch branch.
     */
    private int currentId;
    private Position currentPosition;
    /**
     * Offset set through setStartTime and consumed once by startPlayFromStartTime, which resets it
     * to 0 after passing it to the player.
     */
    private float startTime;
    private VideoType videoType;
    /**
     * When true, the loader-based starts skip loading entirely; PlayCallback clears it on any
     * non-ready state.
     */
    private boolean playBlocked;

    /**
     * Message codes for PlayerHandler; they share the what space with STATE_READY (1), which the
     * handler ignores.
     */
    public static final int MSG_RELEASE = 4;
    public static final int MSG_MOVE_TO_FULLSCREEN = 5;
    public static final int MSG_MOVE_TO_LIST = 6;
    public static final int MSG_HIDE = 7;
    /**
     * An id equal to this makes the start paths return without touching the current player.
     */
    public static final int INVALID_ID = -1000;
    public static final int STATE_READY = 1;

    private VideoPlayListener videoStateListener;

    public static ListVideoPlayManager getInstance() {
        if (instance == null) {
            instance = new ListVideoPlayManager();
        }
        return instance;
    }

    public ViewGroup getListContainer() {
        if (playerView != null) {
            playerView.getVideoView();
        }
        return listContainer;
    }

    public FrameLayout getFullscreenContainer() {
        return fullscreenContainer;
    }

    public int getCurrentId() {
        return currentId;
    }

    /**
     * Together with the id, identifies which item owns the player; the same id under two different
     * values counts as two different items.
     */
    public enum Position {
        TOUTIAO_TUIJIAN,
        TOUTIAO_SHIPIN,
        TOUTIAO_PIC,
        TOUTIAO_XINCHE,
        TOUTIAO_PINGCE,
        TOUTIAO_DAOGOU,
        TOUTIAO_YONGCHE,
        TOUTIAO_ORIGINAL,
        TOUTIAO_AUTOSHOW,
        FOOTPRINTS,
        CARTYPE,
        SPECIALTOPIC,
        UNKNOW
    }

    //reattach the player view to another container
    public void reattachPlayer(ViewGroup container, int position) {
        // Moves the player view only when it belongs to the item at position and is not already a
        // child of container; the view keeps its existing layout params. listContainer is updated
        // so later release and hide act on the new parent.
        if (currentId == position && playerView != null && playerView.getVideoView() != null && container.indexOfChild(playerView.getVideoView()) == -1) {//如果已经添加到另一个容器中了
            ((ViewGroup) playerView.getVideoView().getParent()).removeView(playerView.getVideoView());
            container.addView(playerView.getVideoView());
            listContainer = container;
        }

    }


    public void dispatchKeyDown(int keyCode, KeyEvent event) {
        if (playerView != null) {
            playerView.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reports false when there is no player or no video view, so callers need no null checks.
     */
    public boolean isPlaying() {
        if (playerView != null && playerView.getVideoView() != null) {
            return playerView.isPlaying();
        } else {
            return false;
        }
    }

    public boolean isPlayerEmpty() {
        return playerView == null || playerView.getVideoView() == null;
    }

    public void setFullscreenContainer(FrameLayout fullscreenContainer) {
        this.fullscreenContainer = fullscreenContainer;
    }

    public void setListContainer(ViewGroup listContainer) {
        this.listContainer = listContainer;
    }

    /**
     * Created in the constructor without an explicit Looper, so it runs messages on the thread
     * that first called getInstance.
     */
    class PlayerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RELEASE:
                    // The release message carries the player that was current when it was queued;
                    // if a newer player has been built since, the stale message leaves it alone. A
                    // null obj releases unconditionally.
                    if (msg.obj == null || msg.obj == playerView) {
                        release();
                    }
                    break;
                case MSG_MOVE_TO_FULLSCREEN:
                    // Moves only when the view is currently inside the list container, so a
                    // repeated message does not add a view that already has a parent, which
                    // addView rejects.
                    if (playerView != null && fullscreenContainer != null && listContainer != null && playerView.getVideoView() != null && listContainer.indexOfChild(playerView.getVideoView()) != -1) {
                        listContainer.removeView(playerView.getVideoView());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        fullscreenContainer.addView(playerView.getVideoView(), layoutParams);
                    }
                    break;
                case MSG_MOVE_TO_LIST:
                    if (playerView != null && fullscreenContainer != null && listContainer != null && playerView.getVideoView() != null && fullscreenContainer.indexOfChild(playerView.getVideoView()) != -1) {
                        fullscreenContainer.removeView(playerView.getVideoView());
                        // Restores the list-mode size saved when the player was built.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
                        listContainer.addView(playerView.getVideoView(), layoutParams);
                    }
                    break;
                case MSG_HIDE:
                    if (playerView != null && listContainer != null) {
                        // Hides the view without detaching or pausing it, unlike MSG_RELEASE.
                        playerView.getVideoView().setVisibility(View.INVISIBLE);
                    }
                    break;
                // The ready state code reaches this switch only if sent here; it does nothing.
                case STATE_READY:
                    break;
            }
        }
    }


    /**
     * currentId starts at -100 and currentPosition at UNKNOW, so a first call with a real id
     * always goes through the switch branch of the start methods.
     */
    private ListVideoPlayManager() {
        this.currentId = -100;
        this.currentPosition = Position.UNKNOW;
        this.playBlocked = false;
        this.handler = new PlayerHandler();
    }

    /**
     * Example: with currentId -100, a call for id 3 under TOUTIAO_SHIPIN takes the else branch,
     * sets the pair to 3/TOUTIAO_SHIPIN and recurses; the recursive call matches and, with
     * playerView null, builds the player. A second call for 3 only resumes if not playing.
     */
    public void startPlay(VideoType type, ViewGroup container, String url, int position, Position currentPosition) {
        if (position == INVALID_ID) {
            return;
        }
        if (currentId == position && this.currentPosition == currentPosition) {
            if (playerView == null) {
                // The size is read at this moment; a container that has not been laid out yet
                // reports 0 for both.
                width = container.getWidth();
                height = container.getHeight();
                this.listContainer = container;
                // The container's context is cast to Activity, so a non-activity context throws
                // ClassCastException here.
                this.fullscreenContainer = FullScreenHelper.getContentFrame((Activity) container.getContext());
                this.videoType = type;
                playerView = new SuperPlayerListView(container.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
                listContainer.addView(playerView.getVideoView(), layoutParams);
                playerView.setVideoPlayListener(new PlayerEventListener(position, currentPosition));
                playerView.playUrl(url);
                currentId = position;
                this.currentPosition = currentPosition;
            } else if (!isPlaying()) {
                startPlayback();
            }
        } else {
            if (playerView != null) {
                release();
            }
            // These assignments must follow release, which resets currentId to -100; without them
            // the recursive call would loop back into this branch.
            currentId = position;
            this.currentPosition = currentPosition;
            startPlay(type, container, url, position, currentPosition);
        }
    }

    /**
     * Same placement logic as startPlay, but deferred until VideoLoader reports a state to
     * PlayCallback.
     */
    public void startPlayWithLoader(VideoType type, ViewGroup container, String url, int position, Position currentPosition, boolean isWifi) {
        if (!playBlocked) {
            VideoLoader.load(container.getContext(), new PlayCallback(type, container, url, position, currentPosition), isWifi);
        }
    }


    /**
     * Captures the request arguments and compares them with the manager's state when the loader
     * answers, not when it was asked. If another item took the player in between, this callback
     * releases it and plays its own item.
     */
    class PlayCallback implements VideoLoader.LoadCallback {

        int playId;
        Position playPosition;
        private VideoType videoType;
        private ViewGroup container;
        private String url;

        public PlayCallback(VideoType videoType, ViewGroup container, String url, int position, Position currentPosition) {
            playId = position;
            playPosition = currentPosition;
            this.videoType = videoType;
            this.container = container;
            this.url = url;
        }

        @Override
        public void onStateChanged(int state) {
            if (state == STATE_READY) {
                if (playId == INVALID_ID) {
                    return;
                }
                if (currentId == playId && currentPosition == playPosition) {
                    if (playerView == null) {
                        width = container.getWidth();
                        height = container.getHeight();
                        listContainer = container;
                        fullscreenContainer = FullScreenHelper.getContentFrame((Activity) container.getContext());
                        // Qualified because this class's own videoType field shadows the outer
                        // one.
                        ListVideoPlayManager.this.videoType = videoType;
                        playerView = new SuperPlayerListView(container.getContext());
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
                        listContainer.addView(playerView.getVideoView(), layoutParams);
                        playerView.setVideoPlayListener(new PlayerEventListener(playId, playPosition));
                        playerView.playUrl(url);
                        currentId = playId;
                        currentPosition = playPosition;
                    } else if (!isPlaying()) {
                        startPlayback();
                    }
                } else {
                    if (playerView != null) {
                        release();
                    }
                    currentId = playId;
                    currentPosition = playPosition;
                    startPlay(videoType, container, url, playId, playPosition);
                }
            } else {
                // Any state other than ready clears the block so later loader requests run again.
                playBlocked = false;
            }
        }
    }

    @Deprecated
    public void startPlayLegacy(VideoType type, ViewGroup container, String url, int position, Position currentPosition) {
        if (!playBlocked) {
            // Uses the single-argument loader call, without a context or the Wi-Fi flag.
            VideoLoader.load(new PlayCallback(type, container, url, position, currentPosition));
        }
    }

    /**
     * Like startPlay, but takes the size and context as arguments instead of reading them from the
     * container, so it does not depend on the container having been measured.
     */
    public void startPlayWithSize(Context context, VideoType type, ViewGroup container, String url, int position, Position currentPosition, int playerViewWidth, int playerViewHeight) {
        if (position == INVALID_ID) {
            return;
        }
        if (this.currentId == position && this.currentPosition == currentPosition) {
            if (playerView == null) {
                width = playerViewWidth;
                height = playerViewHeight;
                listContainer = container;
                fullscreenContainer = FullScreenHelper.getContentFrame((Activity) context);
                this.videoType = type;
                playerView = new SuperPlayerListView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
                listContainer.addView(playerView.getVideoView(), layoutParams);
                // This listener form also receives the player instance it belongs to.
                playerView.setVideoPlayListener(new PlayerEventListener(position, true, playerView));
                playerView.playUrl(url);
                this.currentId = position;
                this.currentPosition = currentPosition;
            } else if (!isPlaying()) {
                startPlayback();
            }
        } else {
            if (playerView != null) {
                release();
            }
            this.currentId = position;
            this.currentPosition = currentPosition;
            startPlayWithSize(context, type, container, url, position, currentPosition, playerViewWidth, playerViewHeight);
        }
    }


    /**
     * Keeps the player while currentId lies between first - 1 and last - 1 inclusive. Example:
     * first 5, last 10 keeps ids 4 to 9; id 3 (3 + 1 < 5) or id 10 (10 >= 10) queues a release.
     */
    public void releaseIfOutOfRange(int first, int last) {
        if (playerView == null) return;
        if (this.currentId + 1 < first || this.currentId >= last) {
            Message msg = Message.obtain();
            msg.what = MSG_RELEASE;
            // Tags the message with the current player so PlayerHandler can ignore it if the
            // player is replaced before the message runs.
            msg.obj = playerView;
            handler.sendMessage(msg);
        }
    }


    /**
     * Same range test as releaseIfOutOfRange, but only hides the view, so scrolling back can show
     * it without rebuilding.
     */
    public void hideIfOutOfRange(int first, int last) {
        if (playerView == null) return;
        if (this.currentId + 1 < first || this.currentId >= last) {
            Message msg = Message.obtain();
            msg.what = MSG_HIDE;
            handler.sendMessage(msg);
        }
    }

    public void pause() {
        if (playerView != null) {
            playerView.onPause();
        }
    }

    public void resume() {
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Deprecated
    private void stopPlayer() {
        if (playerView != null) {
            playerView.resumePlayer();
        }
    }

    /**
     * Resumes the existing player through onStart; the start methods call this when the item
     * matches but is not playing.
     */
    public void startPlayback() {
        if (playerView != null) {
            playerView.onStart();
        }
    }

    @Deprecated
    public int getPlayPosition() {
        // Returns 0 when there is no player, which cannot be told apart from position 0;
        // getPlayPositionChecked returns -1 instead.
        return playerView == null ? 0 : playerView.getPlayPosition();
    }


    @Deprecated
    public int getPlayPositionChecked() {
        return playerView == null || playerView.getVideoView() == null ? -1 : playerView.getPlayPosition();
    }

    /**
     * Returns 0 when no player exists.
     */
    public float getCurrentTime() {
        return playerView == null ? 0 : playerView.getCurrentPlaybackTime();
    }

    @Deprecated
    public void seekToPosition(long pos) {
        if (playerView != null) {
            playerView.seekToPosition(pos);
        }
    }

    public void seekToTime(float currentTime) {
        if (playerView != null) {
            playerView.seekToSeconds(currentTime);
        }
    }

    /**
     * Detaches the view from whichever container holds it, pauses and destroys the player, then
     * drops the player and both container references, so a later start must set them again.
     */
    public void release() {
        if (playerView != null && playerView.getVideoView() != null) {
            if (fullscreenContainer.indexOfChild(playerView.getVideoView()) != -1) {
                fullscreenContainer.removeView(playerView.getVideoView());
            }
            if (listContainer.indexOfChild(playerView.getVideoView()) != -1) {
                listContainer.removeView(playerView.getVideoView());
            }
            playerView.onPause();
            playerView.destroy();
            playerView = null;
            listContainer = null;
            fullscreenContainer = null;

        }
        // Reset even when there was no player, so the next start for any id other than -100 takes
        // the switch branch.
        currentId = -100;
    }

    /**
     * Landscape enters the player's fullscreen mode; any other orientation value exits it.
     */
    public void onOrientationChanged(int orientation) {
        if (playerView != null && playerView.getVideoView() != null) {
            playerView.setOrientation(orientation);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                playerView.enterFullScreen();
            } else {
                playerView.exitFullScreen();
            }
        }
    }

    public void exitFullscreen() {
        if (playerView != null && playerView.getVideoView() != null) {
            playerView.exitFullScreen();
        }
    }


    /**
     * Wraps the url in PlayParams and goes through playInternal, which hands the player PlayParams
     * instead of a bare url.
     */
    public void startPlayWithUrl(VideoType videoType, ViewGroup container, String url, int id, Position position) {
        PlayParams playParams = new PlayParams();
        playParams.url = url;
        playInternal(position, id, container, videoType, playParams);
    }


    public void startPlayWithQualities(VideoType videoType, ViewGroup container, String url, List<VideoQuality> qualities, int id, Position position) {
        PlayParams playParams = new PlayParams();
        playParams.url = url;
        playParams.qualities = qualities;
        playInternal(position, id, container, videoType, playParams);
    }


    public void startPlayWithBean(VideoType videoType, ViewGroup container, PlayParams playParams, int id, Position position) {
        playInternal(position, id, container, videoType, playParams);
    }

    /**
     * Same matching rules as startPlay, using play(PlayParams) and PositionPlayListener. This
     * building branch does not apply startTime; a switch to a new pair goes through
     * startPlayFromStartTime, which does.
     */
    private void playInternal(Position position, int id, ViewGroup container, VideoType type, PlayParams playParams) {
        if (id == INVALID_ID) {
            return;
        }
        if (currentId == id && currentPosition == position) {
            if (playerView == null) {
                width = container.getWidth();
                height = container.getHeight();
                listContainer = container;
                fullscreenContainer = FullScreenHelper.getContentFrame((Activity) container.getContext());
                videoType = type;
                playerView = new SuperPlayerListView(container.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
                listContainer.addView(playerView.getVideoView(), layoutParams);
                playerView.setVideoPlayListener(new PositionPlayListener(id, position));
                playerView.play(playParams);
                currentId = id;
                currentPosition = position;
            } else if (!isPlaying()) {
                startPlayback();
            }
        } else {
            if (playerView != null) {
                release();
            }
            currentId = id;
            currentPosition = position;
            // The pair is already recorded, so this call lands in its building branch on the first
            // recursion.
            this.startPlayFromStartTime(type, container, playParams, id, position);
        }

    }

    private void startPlayFromStartTime(VideoType type, ViewGroup container, PlayParams playParams, int position, Position currentPosition) {
        if (position == INVALID_ID) {
            return;
        }
        if (currentId == position && this.currentPosition == currentPosition) {
            if (playerView == null) {
                width = container.getWidth();
                height = container.getHeight();
                listContainer = container;
                fullscreenContainer = FullScreenHelper.getContentFrame((Activity) container.getContext());
                this.videoType = type;
                playerView = new SuperPlayerListView(container.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
                listContainer.addView(playerView.getVideoView(), layoutParams);
                playerView.setVideoPlayListener(new PositionPlayListener(position, currentPosition));
                // Passed before play so playback begins at the offset; clearing it afterwards
                // stops the next item from inheriting it.
                playerView.setStartTime(startTime);//计算完修改start time
                startTime = 0;
                playerView.play(playParams);
                currentId = position;
                this.currentPosition = currentPosition;
            } else if (!isPlaying()) {
                startPlayback();
            }
        } else {
            if (playerView != null) {
                release();
            }
            currentId = position;
            this.currentPosition = currentPosition;
            this.startPlayFromStartTime(type, container, playParams, position, currentPosition);
        }

    }

    public interface QualityCallback {
        void onQualitySelected(VideoQuality quality);
    }

    /**
     * Returns this for chaining; it must be called before the start call that should use the
     * offset.
     */
    public ListVideoPlayManager setStartTime(float time) {
        startTime = time;
        return this;
    }

    public float getVideoDuration() {
        return playerView != null ? playerView.getVideoDuration() : 0;
    }

    /**
     * Example: current time 30 and duration 120 give (int) (30 / 120 * 100) = 25. Returns 0 when
     * the duration is 0 or negative, including when there is no player, so no division by zero
     * occurs.
     */
    public int getProgressPercent() {
        float currentTime = getCurrentTime();
        float duration = getVideoDuration();
        if (duration <= 0) {
            return 0;
        } else {
            return (int) (currentTime / duration * 100);
        }
    }

    /**
     * Stores the listener and returns this for chaining; clearVideoStateListener sets it back to
     * null.
     */
    public ListVideoPlayManager setVideoStateListener(VideoPlayListener listener) {
        this.videoStateListener = listener;
        return this;
    }

    public ListVideoPlayManager clearVideoStateListener() {
        this.videoStateListener = null;
        return this;
    }

    /**
     * Passed to every building branch and stored on the manager when a player is built.
     */
    public enum VideoType {
        YC
    }
}

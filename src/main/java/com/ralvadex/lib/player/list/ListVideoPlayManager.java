/*
 * Keeps a single list video player shared across the app, tied to one item index in one list
 * (Position). Each play entry point fills a PlayParams, and most of them also set PlayerConfig's
 * seamless flag, before calling startPlayer. If the index and Position match the current ones,
 * startPlayer reuses or resumes the player. Otherwise it releases the old player and
 * createPlayerView builds a new one sized to the given container. reattachView moves the existing
 * video view when the list rebinds the same item, and release detaches it from both parents.
 * Quality and state callbacks from the player reach a single VideoPlayListener.
 */
package com.ralvadex.lib.player.list;

import android.app.Activity;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.BackPressHandler;
import util.FullScreenHelper;
import com.ralvadex.lib.player.ycplayer.PlayerConfig;
import playerkit.SuperPlayerCallback;
import playerkit.VideoPlayListener;

import com.ralvadex.lib.player.bean.PlayParams;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.playerlist.PlayerListListener;
import com.ralvadex.lib.player.playerlist.SuperPlayerListView;

import java.util.List;

/**
 * Description: manager of list video play
 */
@Deprecated
public class ListVideoPlayManager {
    /**
     * MSG_CLEANUP is the what code given to the message built by sendReleaseMessage.
     */
    public static final int MSG_CLEANUP = 0x07; //删除播放器
    public static final int STATE_PAUSED = 0x06;//暂停播放
    public static final int STATE_PLAYING = 0x05;//开始播放
    public static final int STATE_PREPARING = 0x01;//准备播放
    /**
     * Same value as Android's KeyEvent.KEYCODE_BACK.
     */
    public static final int KEYCODE_BACK = 4;
    /**
     * Sentinel index: startPlayer and createPlayerView return at once when given it.
     */
    public static final int INVALID_INDEX = -1000;

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static ListVideoPlayManager instance;

    /**
     * The only player the manager holds; null means nothing is playing or it has been released.
     */
    private SuperPlayerListView playerView;
    /**
     * Container size read when the player is created and used as the video view's layout size.
     */
    private int containerWidth;
    private int containerHeight;
    private FrameLayout fullScreenLayout;
    private ViewGroup container;

    private VideoPlayListener listener;

    /**
     * -100 marks that no item is current, and release restores it. It differs from INVALID_INDEX,
     * the value callers pass to skip playback.
     */
    private int currentIndex = -100;
    @Deprecated
    private VideoType videoType;
    /**
     * Together with currentIndex, identifies the item that owns playerView. Both must match for
     * the player to be reused instead of rebuilt.
     */
    private Position currentPosition = Position.UNKNOW;

    /**
     * Set by setStartTime and read once by createPlayerView, which then resets it to 0.
     */
    private float startTime;

    private boolean resumePending = false;

    /**
     * 标记在哪个位置出现的.用于判断是否同一页面
     */
    @Deprecated
    public enum Position {
        TOUTIAO_TUIJIAN,//头条推荐流
        TOUTIAO_SHIPIN,//头条视频
        TOUTIAO_PIC,//头条图集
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

    public interface PlaybackListener {
        void onQualitySelected(VideoQuality quality);
        void onStateChanged(int newState);
    }

    private ListVideoPlayManager() {
    }

    /**
     * singleton instance
     *
     * @return ListVideoPlayManager
     */
    public static ListVideoPlayManager getInstance() {
        if (instance == null) {
            instance = new ListVideoPlayManager();
        }
        return instance;
    }

    /**
     * 视频容器
     */
    public ViewGroup getContainer() {
        // Returns the container the video view was last added to, or null after release.
        if (playerView != null) {
            playerView.getVideoView();
        }
        return container;
    }

    public FrameLayout getFullScreenLayout() {
        return fullScreenLayout;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 把视屏播放器view 挂载到 容器中
     *
     * @param container  视频的容器
     * @param position 容器的位置
     */
    public void reattachView(ViewGroup container, int position) {
        // detach from previous, then add the video to new container with same play position
        if (currentIndex != position) {
            return;
        }
        if (playerView != null && playerView.getVideoView() != null
                && container.indexOfChild(playerView.getVideoView()) == -1) {
            // An Android view can have only one parent, so it must leave its old parent before
            // addView. This assumes the view is attached somewhere.
            ViewGroup parent = (ViewGroup) playerView.getVideoView().getParent();
            parent.removeView(playerView.getVideoView());
            container.addView(playerView.getVideoView());
            // Tracks the new parent so that release later removes the view from the right
            // container.
            this.container = container;
        }
    }

    /**
     * handle key down event, the back key may be consumed by the back press handler first
     */
    @Deprecated
    public void handleKeyDown(int keyCode, KeyEvent event) {
        boolean captured = false;
        // The back key is first offered to BackPressHandler. If that consumes it, the player never
        // sees the key.
        if (keyCode == KEYCODE_BACK) {
            captured = BackPressHandler.getInstance().handleBackPress();
        }

        if (captured) {
            return;
        }

        if (playerView != null) {
            playerView.onKeyDown(keyCode, event);
        }
    }

    public void setFullScreenLayout(FrameLayout fullScreenLayout) {
        this.fullScreenLayout = fullScreenLayout;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * builds a pre-load message when the current item is out of range; the message is not sent
     */
    public void sendPreloadMessage(int firstVisible, int totalCount) {
        if (playerView == null) {
            return;
        }
        // True when the current item is outside the range. For example, currentIndex 2 with
        // firstVisible 5 gives 3 < 5, and currentIndex 10 with totalCount 10 fails the upper
        // bound.
        if (currentIndex + 1 < firstVisible || currentIndex >= totalCount) {
            Message msg = Message.obtain();
            msg.what = 4;
        }
    }

    /**
     * builds a release message when the current item is out of range; the message is not sent
     */
    public void sendReleaseMessage(int firstVisible, int totalCount) {
        if (playerView == null) {
            return;
        }
        // Uses the same range test as sendPreloadMessage. For example, currentIndex 0 with
        // firstVisible 3 gives 1 < 3, which counts as out of range.
        if (currentIndex + 1 < firstVisible || currentIndex >= totalCount) {
            Message msg = Message.obtain();
            msg.what = MSG_CLEANUP;
        }
    }

    /**
     * pause playback
     */
    public void pausePlayback() {
        if(playerView != null) {
            playerView.pause();
        }
    }

    public void resumePlayback() {
        if(playerView != null) {
            playerView.resume();
        }
    }

    /**
     * start playback
     */
    public void startPlayback() {
        if(playerView != null) {
            playerView.start();
        }
    }

    public float getCurrentPosition() {
        if(playerView == null) {
            return 0.0F;
        }
        return playerView.getCurrentPlaybackTime();
    }

    public void seekTo(float seekTime) {
        if(playerView != null) {
            playerView.seekTo(seekTime);
        }
    }

    /**
     * 释放 player 播放器
     */
    public void release() {
        if (playerView != null && playerView.getVideoView() != null) {
            // Stops playback first, then removes the video view from whichever of the full-screen
            // layout or the container holds it. This relies on both being non-null, as they are
            // set together with playerView.
            playerView.stop();
            if (fullScreenLayout.indexOfChild(playerView.getVideoView()) != -1) {
                fullScreenLayout.removeView(playerView.getVideoView());
            }
            if (container.indexOfChild(playerView.getVideoView()) != -1) {
                container.removeView(playerView.getVideoView());
            }
            playerView.pause();
            playerView.release();
            // Clears the player and both parents so isReleased returns true and the next
            // startPlayer builds a fresh player.
            playerView = null;
            container = null;
            fullScreenLayout = null;
        }
        // Resets the index even when there was no player to release.
        currentIndex = -100;
    }

    public void onPlayerStateChanged(int newState) {
        if (playerView != null && playerView.getVideoView() != null) {
            // A state of 2 suspends the player; any other value stops it.
            if (newState == 2) {
                playerView.suspend();
            } else {
                playerView.stop();
            }
        }
    }

    /**
     * stop Player
     */
    public void stopPlayer() {
        if (playerView != null && playerView.getVideoView() != null) {
            playerView.stop();
        }
    }

    public void playVideo(VideoType videoType, ViewGroup videoContainer, String videoUrl,
                          int bindingAdapterPosition, Position position){
        // Each call writes PlayerConfig's seamless flag. The non-YC entry points force it to
        // false, while the YC ones take the caller's choice.
        PlayerConfig.getInstance().setSeamless(false);
        PlayParams playParams = new PlayParams();
        playParams.videoUrl = videoUrl;
        startPlayer(position, bindingAdapterPosition, videoContainer, videoType, playParams);
    }
    public void playYcVideo(ViewGroup videoContainer, String videoUrl,
                          int bindingAdapterPosition, Position position, boolean isSeamlessly){
        PlayerConfig.getInstance().setSeamless(isSeamlessly);
        PlayParams playParams = new PlayParams();
        playParams.videoUrl = videoUrl;
        startPlayer(position, bindingAdapterPosition, videoContainer, VideoType.YC, playParams);
    }


    public void playWithQualities(VideoType videoType, ViewGroup videoContainer, String videoUrl,
                                List<VideoQuality> videoQualities,
                                int bindingAdapterPosition, Position position){
        PlayerConfig.getInstance().setSeamless(false);
        PlayParams playParams = new PlayParams();
        playParams.videoUrl = videoUrl;
        playParams.videoQualities = videoQualities;
        startPlayer(position, bindingAdapterPosition, videoContainer, videoType, playParams);
    }

    public void playWithQualitiesAndName(VideoType videoType, ViewGroup videoContainer, String videoUrl, String videoName,
                                   List<VideoQuality> videoQualities,
                                   int bindingAdapterPosition, Position position){
        PlayerConfig.getInstance().setSeamless(false);
        PlayParams playParams = new PlayParams();
        playParams.videoUrl = videoUrl;
        playParams.videoQualities = videoQualities;
        playParams.videoName = videoName;
        startPlayer(position, bindingAdapterPosition, videoContainer, videoType, playParams);
    }
    public void playYcWithQualities(ViewGroup videoContainer, String videoUrl, String videoName,
                                    List<VideoQuality> videoQualities,
                                    int bindingAdapterPosition, Position position, boolean isSeamlessly){
        PlayerConfig.getInstance().setSeamless(isSeamlessly);
        PlayParams playParams = new PlayParams();
        playParams.videoUrl = videoUrl;
        playParams.videoQualities = videoQualities;
        playParams.videoName = videoName;
        startPlayer(position, bindingAdapterPosition, videoContainer, VideoType.YC, playParams);
    }

    public void playWithParams(VideoType videoType, ViewGroup videoContainer,
                               PlayParams playParams,
                               int bindingAdapterPosition, Position position){
        // Leaves PlayerConfig's seamless flag as the last play call set it.
        startPlayer(position, bindingAdapterPosition, videoContainer, videoType, playParams);
    }
    /**
     * 播放视屏
     *
     * @param position 进行播放的界面
     * @param pos      进行播放的位置。list：那个位置。
     * @param container 视频的容器
     * @param videoType  视频类型
     * @param playParams 播放参数
     */
    private void startPlayer(Position position, int pos, ViewGroup container, VideoType videoType,
                             PlayParams playParams) {
        //滚动到了不可能播放的位置,返回
        if (pos == INVALID_INDEX) {
            return;
        }
        //在和当前播放的视频一致的列表中进行播放
        if (currentIndex == pos && currentPosition == position) {
            //videoView空，则播放
            if (playerView == null) {
                // Unlike createPlayerView, this creation path does not apply the pending
                // startTime.
                containerWidth = container.getWidth();
                containerHeight = container.getHeight();
                this.container = container;
                // The cast requires the container's context to be an Activity; any other context
                // throws ClassCastException.
                fullScreenLayout = FullScreenHelper.getFullScreenLayout((Activity) container.getContext());
                this.videoType = videoType;
                playerView = new SuperPlayerListView(container.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(containerWidth, containerHeight);
                this.container.addView(playerView.getVideoView(), params);
                playerView.setVideoPlayListener(new PlayerListListener(pos, position));
                // The callbacks read the listener field when they fire, so setVideoListener or
                // clearListener still take effect after the player is created.
                playerView.setPlayerCallback(new SuperPlayerCallback() {
                    @Override
                    public void onQualitySelected(VideoQuality videoQuality) {
                        if (listener != null) {
                            listener.onQualitySelected(videoQuality);
                        }
                    }

                    @Override
                    public void onStateChanged(int state) {
                        if (listener != null) {
                            listener.onStateChanged(state);
                        }
                    }
                });
                playerView.play(playParams);
                currentIndex = pos;
                currentPosition = position;
            } else {
                // Only starts when not already playing, so a rebind of the playing item does not
                // restart it.
                if (!isPlaying()) {
                    startPlayback();
                }
            }
        } else {//在和上次不一样的列表播放

            if (playerView != null) {
                // release resets currentIndex to -100, so the new index and Position are recorded
                // after it.
                release();
            }

            currentIndex = pos;
            currentPosition = position;
            // The index and Position now match and playerView is null, so createPlayerView goes
            // straight to its creation branch.
            createPlayerView(videoType, container, playParams, pos, position);
        }
    }

    private void createPlayerView(VideoType videoType, ViewGroup container,
                                  PlayParams playParams,
                                  int pos, Position position) {
        //滚动到了不可能播放的位置,返回
        if (pos == INVALID_INDEX) {
            return;
        }
        //在和当前播放的视频一致的列表中进行播放
        if (currentIndex == pos && currentPosition == position) {
            //videoView空，则播放
            if (playerView == null) {
                containerWidth = container.getWidth();
                containerHeight = container.getHeight();
                this.container = container;
                fullScreenLayout = FullScreenHelper.getFullScreenLayout((Activity) container.getContext());
                this.videoType = videoType;
                playerView = new SuperPlayerListView(container.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(containerWidth, containerHeight);
                this.container.addView(playerView.getVideoView(), params);
                playerView.setVideoPlayListener(new PlayerListListener(pos, position));
                playerView.setPlayerCallback(new SuperPlayerCallback() {
                    @Override
                    public void onQualitySelected(VideoQuality videoQuality) {
                        if (listener != null) {
                            listener.onQualitySelected(videoQuality);
                        }
                    }

                    @Override
                    public void onStateChanged(int state) {
                        if (listener != null) {
                            listener.onStateChanged(state);
                        }
                    }
                });
                // The pending start time is applied once and then cleared, so later videos start
                // from the beginning unless setStartTime is called again.
                playerView.setStartTime(startTime);
                startTime = 0F;
                playerView.play(playParams);
                currentIndex = pos;
                currentPosition = position;
            } else {
                if (!isPlaying()) {
                    startPlayback();
                }
            }
        } else {//在和上次不一样的列表播放

            if (playerView != null) {
                release();
            }

            currentIndex = pos;
            currentPosition = position;
            // Entered only on a mismatch. The index is updated just before, so the recursive call
            // matches and creates the player, and the recursion is one level deep.
            createPlayerView(videoType, container, playParams, pos, position);
        }
    }


    @Deprecated
    public ListVideoPlayManager setStartTime(float startTime) {
        this.startTime = startTime;
        return this;
    }

    public float getVideoDuration() {
        // 0 when no player exists.
        return (playerView != null) ? playerView.getVideoDuration() : 0F;
    }

    public int getProgressPercent() {
        float pos = getCurrentPosition();
        float duration = getVideoDuration();
        // Guards against a zero or unknown duration. For example, 30 s of 120 s rounds to 25, and
        // a position past the end is capped at 100.
        if (duration <= 0) {
            return 0;
        }
        return Math.min(100, Math.round(pos / duration * 100));
    }

    public boolean isPlaying(){
        // False once released or when the player has no video view.
        if(playerView != null && playerView.getVideoView() != null){
            return playerView.isPlaying();
        }
        return false;
    }

    public boolean isReleased(){
        // True when either the player or its video view is missing, matching the condition release
        // acts on.
        return (playerView == null || playerView.getVideoView() == null);
    }

    /**
     * Holds one listener, so a later call replaces the earlier one.
     */
    public ListVideoPlayManager setVideoListener(VideoPlayListener listener){
        this.listener = listener;
        return this;
    }

    public ListVideoPlayManager clearListener(){
        this.listener = null;
        return this;
    }

    @Deprecated
    public enum VideoType {
        /**
         * YC is the type the playYc* methods pass.
         */
        YC,
    }
}

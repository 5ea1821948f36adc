/*
 * Wraps a TXVodPlayer in a RelativeLayout that plays a muted video, moves its surface between this
 * view and the activity's content frame for full screen, and reports end and error events to
 * listeners. play or playVideo picks the URL from a stored quality name, creates the player with a
 * cache folder on first use, then starts playback. The player calls back into onPlayEvent, which
 * updates the shared playerState, progressMs and bitrate flags. The inner VodController
 * implementation carries the mode switches used by enterFullScreen, exitFullScreen and onKeyDown.
 * The host's onPause, onResume and release calls pause, resume or stop the player and release or
 * acquire the screen wake lock.
 */
package com.ralvadex.interaction_evaluation.utils.video;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import util.FullScreenHelper;
import com.ralvadex.lib.player.ycplayer.PlayerConfig;
import videoplayer.PlayerGlobalConfig;
import videoplayer.PlayerUtils;
import videoplayer.VideoQualityUtils;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.lib.player.bean.NextVideoInfo;
import com.ralvadex.lib.player.bean.PlayParams;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuperPlayerListView extends RelativeLayout implements PlayerEventListener.PlayerFinishedListener, ITXVodPlayListener {
    public static final String TAG_NAME = "SuperPlayerListView";
    private static final String TAG = "SuperPlayerListView";
    /**
     * Starts at 0 and becomes 1 only once playVideo has run; until then the controller's isPlaying
     * and onResumePlay go by playerState instead of the player.
     */
    private int playStatus;
    private RelativeLayout realView;
    private RelativeLayout.LayoutParams fullLayoutParams;
    private RelativeLayout.LayoutParams containerLayoutParams;
    private TXCloudVideoView videoView;
    private FrameLayout fullScreenContainer;
    private ViewGroup.LayoutParams originalLayoutParams;

    private PlayerEventListener legacyPlayListener;
    private PositionPlayListener eventListener;
    private TXVodPlayer player;
    private PlayParams videoModel;
    private Context context;
    private PowerManager.WakeLock wakeLock = null;

    /**
     * A seek deferred until the first video frame arrives; onPlayEvent applies pendingSeekTime on
     * PLAY_EVT_RCV_FIRST_I_FRAME and clears the flag.
     */
    private boolean seekPending;
    private int pendingSeekTime;
    /**
     * Highest progress seen for the current start, in milliseconds with 300 added; reset to 0 on
     * PLAY_EVT_VOD_PLAY_PREPARED and read by onRetry.
     */
    private int progressMs;
    /**
     * 只在多码率视频时判断
     */
    private boolean isHls;
    /**
     * 自适应码率
     */
    private boolean bitrateSelected;


    private static final int NORMAL_MODE = 1;
    private static final int FULL_SCREEN_MODE = 2;
    private int screenMode = NORMAL_MODE;
    private TXVodPlayConfig playConfig;
    /**
     * 1 means playback is wanted and 2 means paused or stopped. A PREPARED event that arrives
     * while this is 2 pauses the new stream at once.
     */
    private int playerState = 1;
    /**
     * One-shot start offset handed to the player by the next playVideo, which then resets it to 0.
     */
    private float startTime;
    /**
     * Wall-clock millis when playback started, or -1 when no start is being timed.
     */
    private long playStartTime = -1;


    public SuperPlayerListView(Context context) {
        super(context);
        init(context);
    }

    public SuperPlayerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperPlayerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The context must be an Activity, because initViews casts it to one for the full-screen
     * frame. With a non-reference-counted lock, a single release drops it however many times
     * acquire ran.
     */
    private void init(Context context) {
        this.context = context;
        PowerManager pm = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG_NAME);
        wakeLock.setReferenceCounted(false);
        initViews();
    }

    /**
     * After inflating, the children are detached and re-added so that realView is the direct child
     * of this view and holds videoView directly; onSwitchPlayMode moves realView as a single unit.
     */
    private void initViews() {
        inflate(context, R.layout.interaction_evaluation_videoplayer_super_vod_player_list_view, this);
        realView = (RelativeLayout) findViewById(R.id.interaction_evaluation_real_view);
        fullScreenContainer = FullScreenHelper.getContentFrame((Activity) context);
        videoView = (TXCloudVideoView) findViewById(R.id.interaction_evaluation_cloud_video_view);
        containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fullLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        removeAllViews();
        realView.removeView(videoView);
        addView(realView);
        realView.addView(videoView);

        // Runs after the view is queued for layout and keeps realView's layout params from normal
        // mode, so leaving full screen can restore them. Nothing is captured if full screen was
        // entered first.
        post(new Runnable() {
            @Override
            public void run() {
                if(screenMode == NORMAL_MODE){
                    originalLayoutParams = realView.getLayoutParams();
                }

            }
        });
    }

    /**
     * Does nothing unless the context is an Activity. Entering immersive mode hides the status and
     * navigation bars, and from KitKat on it adds the sticky flag so the bars stay hidden after a
     * swipe.
     */
    private void setImmersiveMode(boolean isImmersive) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (isImmersive) {
                View decorView = activity.getWindow().getDecorView();
                if (decorView == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //for new api versions.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } else {
                View decorView = activity.getWindow().getDecorView();
                if (decorView == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                    // Clears every system UI flag set above.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //for new api versions.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

            }
        }
    }

    /**
     * Internal controller that handles mode switches, play and pause, seeking, quality and retries
     * against the shared player and state fields. Hooks it does not use have empty bodies or
     * return null.
     */
    private VodController controllerListener = new VodController() {

        @Override
        public void onSwitchPlayMode(int requestMode) {
            // A request for the mode already active changes nothing, not even the system UI flags.
            if (screenMode == requestMode) {
                return;
            }
            if (requestMode == FULL_SCREEN_MODE) {
                setImmersiveMode(true);
            } else {
                setImmersiveMode(false);
            }
            // 横竖切换是三个View间的切换
            if (realView.getParent() != null) {
                ((ViewGroup) realView.getParent()).removeView(realView);
                if (requestMode == FULL_SCREEN_MODE) {
                    fullScreenContainer.addView(realView);
                    PlayerUtils.switchOrientation(context, 1);
                } else if (requestMode == NORMAL_MODE && screenMode == FULL_SCREEN_MODE) {
                    // Restoring normal mode needs the params captured by the post in initViews.
                    if (originalLayoutParams == null) {
                        return;
                    }
                    realView.setLayoutParams(originalLayoutParams);
                    addView(realView);
                    PlayerUtils.switchOrientation(context, 2);
                }
                screenMode = requestMode;
            }
        }

        // Back in full screen returns to normal mode, while back in normal mode finishes the
        // hosting Activity.
        @Override
        public void onBackPressed(int type) {
            if (type == FULL_SCREEN_MODE) {
                //退出全屏
                onSwitchPlayMode(NORMAL_MODE);
            } else if (type == NORMAL_MODE) {
                //退出播放器
                ((Activity)context).finish();
            }
        }

        @Override
        public void onChangePlayParams(PlayParams playParams, boolean isChangeProtocol) {

        }

        @Override
        public void onPlayNext(NextVideoInfo nextVideoInfo) {

        }

        @Override
        public void onPlayNextClick() {

        }

        @Override
        public void onFloatPlay() {

        }

        @Override
        public void onSnapshot() {

        }

        @Override
        public void onShare() {

        }

        @Override
        public PlayParams getPlayParams() {
            return null;
        }

        // videoModel is set only by startPlay, so a replay relies on a video having been started
        // before.
        @Override
        public void onReplay() {
            if (!TextUtils.isEmpty(videoModel.url)) {
                SuperPlayerListView.this.playVideo(videoModel);
            }
        }

        @Override
        public void onShowMore() {
        }

        @Override
        public void onResumePlay() {
            if (playStatus == 1) {
                if (player != null) {
                    player.resume();
                }
            }
            playerState = 1;
        }

        @Override
        public void onPausePlay() {
            if (player != null) {
                player.pause();
            }
            playerState = 2;
        }

        @Override
        public float getDuration() {
            return player == null ? 0 : player.getDuration();
        }

        @Override
        public float getCurrentPlaybackTime() {
            return player == null ? 0 : player.getCurrentPlaybackTime();
        }

        @Override
        public void onSeekTo(int position) {
            if (player != null) {
                player.seek(position);
            }
        }

        // The position is read before stopping, then the new quality URL is started and sought to
        // that time. The quality name is saved in the same store that playVideo reads (local or
        // PlayerConfig), so later plays pick the same quality.
        @Override
        public void onQualityChange(VideoQuality videoQuality) {
            if (player != null) {
                float time = player.getCurrentPlaybackTime();
                //显示对应清晰度文字并重新加载
                player.stopPlay(true);
                player.startPlay(videoQuality.url);
                player.seek(time);
            }
            // 记录清晰度更改
            if (PlayerUtils.useLocalQuality(context)) {
                PlayerUtils.saveQualityName(context, videoQuality.name);
            } else {
                PlayerConfig.getInstance().setQualityName(videoQuality.name);
            }
        }

        @Override
        public void onRetry() {
            //重新播放
            float date = (progressMs / 1000) * 1.0f;
            onReplay();
            if (player != null) {
                player.seek(date);
            }
        }

        // Before playVideo has run, playerState decides. Since it starts at 1, this reports true
        // until a pause or stop.
        @Override
        public boolean isPlaying() {
            boolean isPlaying = false;
            if (playStatus == 1) {
                isPlaying = player == null ? false : player.isPlaying();
            } else {
                isPlaying = playerState == 1 ? true : false;
            }
            return isPlaying;
        }
    };

    /**
     * Order matters. The player is created once, stopPlayback detaches the listener and stops any
     * current stream, and the start offset is consumed. If the stored quality name maps to a URL,
     * that URL replaces params.url before startPlay. playStatus becomes 1 even when no URL was
     * found and nothing started.
     */
    public void playVideo(PlayParams params) {
        initPlayer(getContext());
        stopPlayback();
        player.setStartTime(startTime);
        startTime = 0;
        playStartTime = System.currentTimeMillis();
        player.setPlayerView(videoView);
        // Both branches share one pattern: an empty quality name falls back to the default URL for
        // videoId, and a lookup that returns an empty value leaves params.url unchanged.
        if (PlayerUtils.useLocalQuality(context)) {
            String playType = PlayerUtils.getQualityName(context);
            String playUrl;
            if (TextUtils.isEmpty(playType)) {
                playUrl = PlayerUtils.getLocalDefaultUrl(params.videoId);
            } else {
                playUrl = PlayerUtils.getUrlByQuality(params.videoId, playType);
            }
            if (!TextUtils.isEmpty(playUrl)) {
                params.url = playUrl;
            }
        } else {
            String playType = PlayerConfig.getInstance().getQualityName();
            String playUrl;
            if (TextUtils.isEmpty(playType)) {
                playUrl = PlayerUtils.getDefaultUrl(params.videoId);
            } else {
                playUrl = PlayerUtils.getUrlByQuality(params.videoId, playType);
            }
            if (!TextUtils.isEmpty(playUrl)) {
                params.url = playUrl;
            }
        }
        if (!TextUtils.isEmpty(params.url)) {
            startPlay(params);
        }
        playStatus = 1;
    }

    /**
     * Runs its body only once per view. The cache folder and its item limit are set only if
     * external cache storage is available. The wake lock is acquired here on creation, not on
     * later plays.
     */
    private void initPlayer(Context context) {
        if (player != null) {
            return;
        }
        player = new TXVodPlayer(context);
        PlayerGlobalConfig currentConfig = PlayerGlobalConfig.getInstance();
        playConfig = new TXVodPlayConfig();
        File sdCardDir = context.getExternalCacheDir();
        if (sdCardDir != null) {
            playConfig.setCacheFolderPath(sdCardDir.getAbsolutePath() + File.separator + "video_cache");
            playConfig.setMaxCacheItems(currentConfig.maxCacheItems);
        }
        player.setConfig(playConfig);
        player.setMute(true);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        player.setVodListener(this);
        player.enableHardwareDecode(currentConfig.enableHardwareDecode);

        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Removing the listener first keeps events from the stopped stream out of onPlayEvent until
     * startPlay attaches it again.
     */
    private void stopPlayback() {
        if (player != null) {
            player.setVodListener(null);
            player.stopPlay(false);
        }
        playerState = 2;
        reportPlayDuration();
    }

    /**
     * 销毁播放器资源
     */
    public void release() {
        if (player != null) {
            player.stopPlay(true);
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * An URL ending in .m3u8 marks the stream as HLS so that the PREPARED event reads its
     * bitrates. bitrateSelected is cleared so a bitrate is chosen once for each start. A zero
     * result from startPlay sets playerState to 1; otherwise it stays at 2 from stopPlayback.
     */
    private void startPlay(PlayParams param) {
        this.videoModel = param;
        String playUrl = getPlayUrl(videoModel);
        if (playUrl.endsWith(".m3u8")) {
            isHls = true;
        }
        if (player == null) {
            return;
        }
        bitrateSelected = false;
        player.setAutoPlay(true);
        player.setVodListener(this);
        int result = player.startPlay(playUrl);
        if (result == 0) {
            playerState = 1;
        }
    }

    private String getPlayUrl(PlayParams videoModel) {
        return videoModel.url;
    }


    /**
     * Turns the elapsed time into whole seconds (95,400 ms gives 95) and resets the start mark to
     * -1, so a second stop measures nothing.
     */
    private void reportPlayDuration() {
        if (playStartTime != -1) {
            long playDuration = (System.currentTimeMillis() - playStartTime) / 1000;
            playStartTime = -1;
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Progress events are left out of the log because they repeat throughout playback.
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            TXCLog.d(TAG, "TXVodPlayer onPlayEvent event: " + event + ", " + param.getString(TXLiveConstants.EVT_MSG));
        }
        // A network disconnect reports an error and releases the wake lock, but leaves the player
        // as it is.
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            if (eventListener != null) {
                eventListener.onPlayError();
            }
            if (wakeLock != null) {
                wakeLock.release();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Honors a pause requested before the stream was ready.
            if (playerState == 2 && this.player != null) {
                this.player.pause();
            }
            progressMs = 0;
            //多码率视频流获取成功
            if (isHls && this.player != null) {
                // Bitrates are sorted in TXBitrateItem's natural order, and the index of the last
                // item is applied once for each start. A missing or empty list ends handling of
                // this event.
                ArrayList<TXBitrateItem> bitrateItems = this.player.getSupportedBitrates();
                if (bitrateItems == null || bitrateItems.size() == 0) {
                    return;
                }
                Collections.sort(bitrateItems);
                List<VideoQuality> videoQualities = new ArrayList<>();
                for (int i = 0, size = bitrateItems.size(); i < size; i++) {
                    videoQualities.add(VideoQualityUtils.convertToVideoQuality(bitrateItems.get(i), i));
                }
                if (!bitrateSelected) {
                    TXBitrateItem autoBitrateItem = bitrateItems.get(bitrateItems.size() - 1);
                    this.player.setBitrateIndex(autoBitrateItem.index);
                    autoBitrateItem = bitrateItems.get(bitrateItems.size() - 1);
                    VideoQualityUtils.convertToVideoQuality(autoBitrateItem, bitrateItems.size() - 1);
                    bitrateSelected = true;
                }
            }
        } else if (event == TXLiveConstants.PLAY_WARNING_RECONNECT || event == TXLiveConstants.PLAY_WARNING_HW_ACCELERATION_FAIL) {
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            if (seekPending) {
                controllerListener.onSeekTo(pendingSeekTime);
                seekPending = false;
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN || event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Adds 300 ms to each report and keeps only the largest value, so progressMs never
            // goes down within one start. Reports of 4,700 and then 4,600 leave it at 5,000.
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            progress += 300;
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            if (progress > progressMs) {
                progressMs = progress;
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // On play end both the current and the deprecated listener are told, the latter with
            // false.
            playerState = 2;
            if (eventListener != null) {
                eventListener.onPlayEnd();
            }
            if (legacyPlayListener != null) {
                legacyPlayListener.onPlayStateChanged(false);
            }
        } else if (event < 0) {
            this.player.stopPlay(true);
            Toast.makeText(context, param.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }


    /**
     * Back in full screen leaves full screen and returns false. Every other key returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == FULL_SCREEN_MODE) {
            //退到竖屏
            controllerListener.onSwitchPlayMode(NORMAL_MODE);
            return false;
        }
        return true;
    }

    /**
     * 获取当前的播放位置
     */
    public float getCurrentPlaybackTime() {
        return player == null ? 0 : player.getCurrentPlaybackTime();
    }

    /**
     * 当前是否在播放
     */
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        } else {
            return false;
        }
    }

    /**
     * 设置播放事件监听
     *
     * @param listener 事件监听器
     */
    @Deprecated
    public void setVideoPlayListener(PlayerEventListener listener) {
        this.legacyPlayListener = listener;
    }

    /**
     * 设置播放事件监听
     *
     * @param listener 事件监听器
     */
    public void setVideoPlayListener(PositionPlayListener listener) {
        this.eventListener = listener;
    }

    /**
     * 使用url播放
     *
     * @param videoUrl 视频地址
     */
    @Deprecated
    public void playUrl(String videoUrl) {
        PlayParams playParams = new PlayParams();
        playParams.url = videoUrl;
        playIfUrlValid(playParams);
    }

    /**
     * 播放实体
     *
     * @param playParams 播放实体
     */
    public void play(PlayParams playParams) {
        playIfUrlValid(playParams);
    }

    @Deprecated
    public int getPlayPosition() {
        return 0;
    }

    @Deprecated
    public void setOrientation(int orientation) {

    }


    /**
     * 获取视频区域view
     */
    public View getVideoView() {
        return this;
    }

    /**
     * Lifecycle pair with onResume. Pausing marks playerState 2 so a stream that becomes ready
     * later is paused too, and it releases the wake lock.
     */
    public void onPause() {
        if (player != null) {
            player.pause();
        }
        playerState = 2;
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * Resumes the player and takes the wake lock again even if no video has been started, since
     * the lock exists from construction.
     */
    public void onResume() {
        if (player != null) {
            player.resume();
        }
        playerState = 1;

        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    public void onStart() {
        this.onResume();
    }

    public void resumePlayer() {
        if (player != null) {
            player.resume();
        }
    }


    @Override
    public void onPlayerFinished() {
    }

    /**
     * 根据时间进行跳转
     *
     * @param mills :时间
     */
    @Deprecated
    public void seekToPosition(long mills) {
        if (player != null) {
            player.seek(mills);
        }
    }

    /**
     * 根据时间进行跳转
     *
     * @param seconds :时间 (秒)
     */
    public void seekToSeconds(float seconds) {
        if (player != null) {
            player.seek(seconds);
        }
    }

    /**
     * Read and reset by the next playVideo, so it has to be called before play to take effect.
     */
    public void setStartTime(float time) {
        startTime = time;
    }

    public void destroy() {
        release();
    }

    /**
     * 获取视频总时长
     *
     * @return 单位秒
     */
    public float getVideoDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void enterFullScreen() {
        if (controllerListener != null) {
            controllerListener.onSwitchPlayMode(FULL_SCREEN_MODE);
        }
    }

    public void exitFullScreen() {
        if (controllerListener != null) {
            controllerListener.onSwitchPlayMode(NORMAL_MODE);
        }
    }


    /**
     * A null argument is ignored. An empty URL reports onPlayError instead of playing. Otherwise
     * playVideo may still replace the URL with a quality-specific one.
     */
    private void playIfUrlValid(PlayParams playParams) {
        if (playParams == null) {
            return;
        }
        if (TextUtils.isEmpty(playParams.url)) {
            if (eventListener != null) {
                this.eventListener.onPlayError();
            }
        } else {
            playVideo(playParams);
        }
    }

    /**
     * What the list player's own controls ask of it: play modes, back, play/pause, seeking,
     * quality and retries.
     */
    public interface VodController {
        /**
         * requestMode takes the same values as screenMode: 1 for normal and 2 for full screen.
         */
        void onSwitchPlayMode(int requestMode);

        /**
         * type is the screen mode in effect when back was pressed.
         */
        void onBackPressed(int type);

        void onChangePlayParams(PlayParams playParams, boolean isChangeProtocol);

        void onPlayNext(NextVideoInfo nextVideoInfo);

        void onPlayNextClick();

        void onFloatPlay();

        void onSnapshot();

        void onShare();

        PlayParams getPlayParams();

        void onReplay();

        void onShowMore();

        void onResumePlay();

        void onPausePlay();

        float getDuration();

        float getCurrentPlaybackTime();

        /**
         * The position is passed to the player's seek unchanged.
         */
        void onSeekTo(int position);

        void onQualityChange(VideoQuality videoQuality);

        /**
         * Restarts the current video and seeks back to the last recorded progress.
         */
        void onRetry();

        boolean isPlaying();
    }
}

/*
 * Hosts a TXVodPlayer that renders into a TXCloudVideoView inside this layout and plays a
 * PlayerModel, picking its URL from the model's quality list by network type and saved choice.
 * Public calls (playModel, playUrl) go through dispatchPlay to play, which creates the player
 * once, stops the previous stream and starts the new URL. The player reports back through
 * onPlayEvent, which tracks progress, re-applies a pause requested before the stream was ready,
 * picks a bitrate for m3u8 streams and notifies listeners on end or error. The inner controller
 * moves realView between this view and the activity root to switch full screen, and it shares
 * vodPlayer, playbackState and playReady with the public methods. A wake lock is acquired when the
 * player is created and on resume, and released on pause, release and network disconnect.
 */
package com.ralvadex.carmodel.utils.video;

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
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralvadex.carmodel.R;
import com.ralvadex.lib.player.bean.PlayerModel;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.bean.VideoRate;
import com.ralvadex.lib.player.player.SuperPlayerGlobalConfig;
import com.ralvadex.lib.player.tools.PlayerUtil;
import com.ralvadex.lib.player.tools.SuperPlayerUtil;
import com.ralvadex.lib.player.tools.VideoSingleton;
import com.ralvadex.lib.player.tools.VideoTools;
import com.ralvadex.lib.player.view.controller.VodControllerBase;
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

/**
 * Receives events from the player it creates; the completion callback it also implements has an
 * empty onComplete here.
 */
public class SuperPlayerListView extends RelativeLayout implements ListPlayListener.CompletionCallback, ITXVodPlayListener {

    public static final String TAG = "SuperPlayerListView";
    private static final String LOG_TAG = "SuperPlayerListView";

    /**
     * Screen modes are compared directly with the values passed to onRequestPlayMode, so callers
     * must use these two numbers.
     */
    private static final int SCREEN_MODE_NORMAL = 1;
    private static final int SCREEN_MODE_FULLSCREEN = 2;
    private static final int PLAY_STATE_PLAYING = 1;
    private static final int PLAY_STATE_PAUSE = 2;

    private Context context;
    /**
     * Created in init as non-reference-counted, so one release undoes any number of acquire calls.
     */
    private PowerManager.WakeLock wakeLock = null;

    //view
    private RelativeLayout realView;
    private FrameLayout activityRootView;
    private TXCloudVideoView cloudVideoView; //视频画布


    /**
     * realView's params while inside this view, recorded once and restored when leaving full
     * screen, because in full screen realView carries the activity root's params.
     */
    private ViewGroup.LayoutParams originalLayoutParams;
    private RelativeLayout.LayoutParams rootLayoutParams;
    private RelativeLayout.LayoutParams mediaLayoutParams;
    private int screenMode = SCREEN_MODE_NORMAL;
    /**
     * Controller callbacks; they read and write the same fields as the public methods, so either
     * path changes the state the other sees.
     */
    private VodControllerBase.VodController controller = new VodControllerBase.VodController() {

        @Override
        public void onRequestPlayMode(int requestMode) {
            // A request for the current mode returns before touching system UI or the view tree.
            if(screenMode == requestMode){
                return;
            }
            if(requestMode == SCREEN_MODE_FULLSCREEN){ // 全屏，横屏
                setSystemUiFullscreen(true);
            }else { // 其它模式，退出全屏
                setSystemUiFullscreen(false);
            }
            // realView must leave its current parent before being re-added, as a View has only one
            // parent; with no parent, system UI has already switched but screenMode stays
            // unchanged.
            ViewParent parent = realView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(realView);
                if (requestMode == SCREEN_MODE_FULLSCREEN) {
                    // Only the first full-screen entry records params, unless the task posted in
                    // initView already did.
                    if(originalLayoutParams == null) originalLayoutParams = realView.getLayoutParams();
                    activityRootView.addView(realView);
                    PlayerUtil.rotateScreenOrientation(context, 1);
                } else if (requestMode == SCREEN_MODE_NORMAL) {
                    // Because of the early return, a normal request reaching here always means
                    // screenMode is full screen.
                    if(screenMode == SCREEN_MODE_FULLSCREEN){ // 从全屏切换到小屏模式
                        // Leaving full screen needs the layout params captured by the task posted
                        // in initView or when entering full screen.
                        if(originalLayoutParams == null) return;
                        realView.setLayoutParams(originalLayoutParams);
                        addView(realView);
                        PlayerUtil.rotateScreenOrientation(context, 2);
                    }
                }
                screenMode = requestMode;
            }
        }

        @Override
        public void onBackPressed(int currentPlayMode) {
            // Back in full screen drops to normal; back in normal finishes the hosting context,
            // which is cast to Activity.
            if(currentPlayMode == SCREEN_MODE_FULLSCREEN){
                onRequestPlayMode(SCREEN_MODE_NORMAL);
            }else if(currentPlayMode == SCREEN_MODE_NORMAL){
                ((Activity) context).finish();
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onEnterFullScreen() {
        }

        @Override
        public void onExitFullScreen() {

        }

        @Override
        public void onPlay() {
            // playReady is 0 until the first play call, so before that only the requested state is
            // recorded and nothing is resumed.
            if(playReady == 1){
                if(vodPlayer != null)vodPlayer.resume();
            }
            playbackState = PLAY_STATE_PLAYING;
        }

        @Override
        public void onPause() {
            if(vodPlayer != null){
                vodPlayer.pause();
            }
            playbackState = PLAY_STATE_PAUSE;
        }

        @Override
        public float getDuration() {
            return vodPlayer == null ? 0 : vodPlayer.getDuration();
        }


        @Override
        public float getCurrentPosition() {
            return vodPlayer == null ? 0 : vodPlayer.getCurrentPlaybackTime();
        }

        @Override
        public void seekTo(int position) {
            if(vodPlayer != null)vodPlayer.seek(position);
        }

        @Override
        public boolean isPlaying() {
            // Before the first play the answer comes from the recorded state rather than the
            // player.
            if(playReady == 1){
                return vodPlayer == null ? false : vodPlayer.isPlaying();
            }else{
                return playbackState == PLAY_STATE_PLAYING;
            }
        }

        @Override
        public void onQualitySelected(VideoQuality quality) {
            if(vodPlayer != null){
                // Restarts the stream at the chosen URL and seeks back to the old position.
                float current = vodPlayer.getCurrentPlaybackTime();
                vodPlayer.stopPlay(true);
                vodPlayer.startPlay(quality.url);
                vodPlayer.seek(current);
            }
            // When isCheckWifi is true the name goes to the persisted preference, otherwise to the
            // singleton; play reads the same two places, so the next play picks this quality for
            // that case.
            if(PlayerUtil.isCheckWifi(context)){
                PlayerUtil.setVideoQualitySp(context,quality.name);
            }else{
                VideoSingleton.getInstance().setNetVideoQuality(quality.name);
            }
        }

        @Override
        public void onRateSelected(VideoRate rate) {

        }

        @Override
        public void onRetry() {
            // Replays the model last handed to startPlaying; play reruns quality selection on it.
            if(!TextUtils.isEmpty(currentModel.videoURL)){
                play(currentModel);
            }
        }

        @Override
        public void onRestart() {
            // maxProgressMs is an int, so the division truncates before the float conversion:
            // 12345 ms gives 12, then 12.0.
            float position = maxProgressMs/1000*1f;
            onRetry();
            if(vodPlayer != null)vodPlayer.seek(position);
        }

        @Override
        public void onPlayEnd() {

        }

        @Override
        public void onPlayError() {

        }

        @Override
        public void onModelChanged(PlayerModel model, boolean isNetChange) {

        }

    };



    private TXVodPlayer vodPlayer;
    private TXVodPlayConfig playConfig;
    private int playbackState = PLAY_STATE_PLAYING;

    //data
    private PlayerModel currentModel;
    private long startTimeMillis = -1;
    private boolean pendingSeek;
    private boolean bitrateSelected;
    private boolean isM3u8;
    private float startTime;
    private int seekPosition;
    private int maxProgressMs;
    private int playReady;

    //listener
    private PlaybackListener playerListener; //播放回调
    private ListPlayListener legacyListener;


    /**
     * Does nothing unless the context is an Activity. Full screen hides navigation and status
     * bars, adding sticky immersive mode from API 19; leaving writes View.VISIBLE (0), clearing
     * all flags. At API 11 and below neither branch matches and nothing changes.
     */
    private void setSystemUiFullscreen(boolean full) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (full) {
                View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    } else if (Build.VERSION.SDK_INT >= 19) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                }
            } else {
                View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                        decorView.setSystemUiVisibility(View.VISIBLE);
                    } else if (Build.VERSION.SDK_INT >= 19) {
                        decorView.setSystemUiVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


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
     * Every constructor ends here, so the wake lock and view tree exist before any play call.
     */
    private void init(Context context) {
        this.context = context;
        PowerManager pm = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        // The full wake lock keeps the screen on while held and turns it on when acquired.
        wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, TAG);
        wakeLock.setReferenceCounted(false);
        initView();

    }

    private void initView() {
        // Inflates into this view, then rebuilds the tree so this view holds only realView and
        // realView holds cloudVideoView; the controller later moves realView as one unit.
        inflate(context, R.layout.carmodel_videoplayer_super_vod_player_list_view, this);

        realView = (RelativeLayout) findViewById(R.id.real_view);
        // This is the full-screen target; the cast requires the context to be an Activity.
        activityRootView = VideoTools.getActivityRootView((Activity) context);
        cloudVideoView = (TXCloudVideoView) findViewById(R.id.cloud_video_view);

        rootLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mediaLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        removeAllViews();
        realView.removeView(cloudVideoView);
        addView(realView);
        realView.addView(cloudVideoView);
        // Runs after construction; records params only in normal mode, since in full screen
        // realView would carry the activity root's params.
        post(new Runnable() {
            @Override
            public void run() {
                if(screenMode == SCREEN_MODE_NORMAL){
                    originalLayoutParams = realView.getLayoutParams();
                }
            }
        });
    }

    public void play(PlayerModel model) {

        // initPlayer does nothing after its first call, so the player and config are reused;
        // releasePlayer then stops the old stream and detaches the listener, which startPlaying
        // reattaches.
        initPlayer(getContext());
        releasePlayer();
        // The offset from setStartTime applies to this play only and is cleared so later plays
        // start from zero.
        vodPlayer.setStartTime(startTime);
        startTime = 0;
        // Marks the watch start that recordWatchTime measures from on the next release.
        startTimeMillis = System.currentTimeMillis();
        // here set player view
        vodPlayer.setPlayerView(cloudVideoView);
        String definition;
        // With isCheckWifi true the saved preference picks the entry, defaulting to the HD pick;
        // otherwise the singleton's value picks it, defaulting to the SD pick. A found URL
        // overwrites model.videoURL; if none is found the existing URL stays.
        if(PlayerUtil.isCheckWifi(context)){
            String temp = PlayerUtil.getVideoQualitySp(context);
            if(TextUtils.isEmpty(temp)){
                definition = PlayerUtil.getQualityHDFromList(model.mQualityList);

            }else{
                definition = PlayerUtil.getQualityXXFromList(model.mQualityList,temp);
            }
            if(!TextUtils.isEmpty(definition)){
                model.videoURL = definition;
            }
        }else{
            String temp = VideoSingleton.getInstance().getNetVideoQuality();
            if(TextUtils.isEmpty(temp)){
                definition = PlayerUtil.getQualitySDFromList(model.mQualityList);
            }else{
                definition = PlayerUtil.getQualityXXFromList(model.mQualityList,temp);
            }
            if(!TextUtils.isEmpty(definition)){
                model.videoURL = definition;
            }
        }
        // An empty URL skips startPlaying, leaving the old stream stopped and currentModel
        // unchanged, yet playReady still becomes 1.
        if(!TextUtils.isEmpty(model.videoURL)){
            startPlaying(model);
        }
        playReady = 1;
    }


    private void initPlayer(Context context) {
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(context);
            SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
            playConfig = new TXVodPlayConfig();
            // Without an external cache dir no cache folder or item limit is set.
            File sdcardDir = context.getExternalCacheDir();
            if (sdcardDir != null) {
                playConfig.setCacheFolderPath(sdcardDir.getAbsolutePath() + File.separator + "video_cache");
                playConfig.setMaxCacheItems(prefs.maxCacheItem);
            }
            vodPlayer.setConfig(playConfig);

            // The player is created muted; nothing in this class unmutes it.
            vodPlayer.setMute(true);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

            vodPlayer.setVodListener(this);
            vodPlayer.enableHardwareDecode(prefs.enableHWAcceleration);
            // Acquired only when the player is first created, not on each play.
            if(wakeLock != null){
                wakeLock.acquire();
            }
        }
    }

    private void releasePlayer() {
        if (vodPlayer != null) {
            vodPlayer.setVodListener(null);//nullify the ref from vodPlayer to this
            vodPlayer.stopPlay(false);
        }
        // Marks paused so a pause-before-ready check can apply; startPlaying sets playing again if
        // startPlay succeeds.
        playbackState = PLAY_STATE_PAUSE;
        recordWatchTime();
    }

    /**
     * Stops playback but keeps the player instance, so a later play reuses it without initPlayer
     * reacquiring the wake lock.
     */
    public void release(){
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
        }
        if(wakeLock != null)wakeLock.release();
    }


    private void startPlaying(PlayerModel model) {
        // Set before the URL is used so onRetry can replay this model.
        currentModel = model;
        //don't modify model.videoURL
        String videoURL = getVideoUrl(model);

        // Marks HLS playlists, which the prepared event uses to choose a bitrate.
        if (videoURL.endsWith(".m3u8")) {
            isM3u8 = true;
        }

        if (vodPlayer != null) {
            // Cleared for each stream so the prepared event picks a bitrate once for it.
            bitrateSelected = false;
            vodPlayer.setAutoPlay(true);
            vodPlayer.setVodListener(this);
            // playbackState becomes playing only when startPlay returns 0; otherwise it stays
            // paused from releasePlayer.
            if (vodPlayer.startPlay(videoURL) == 0) {
                playbackState = PLAY_STATE_PLAYING;
            }
        }

    }

    private String getVideoUrl(PlayerModel model) {
        return model.videoURL;
    }

    private void recordWatchTime() {
        // The -1 sentinel means no play is being timed; resetting it stops the same span being
        // counted twice, e.g. a start 90500 ms earlier gives 90 seconds.
        if(startTimeMillis != -1){
            long watchTime = (System.currentTimeMillis() - startTimeMillis)/1000;
            startTimeMillis = -1;
        }

    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        // Progress events arrive often and are left out of the log.
        if(event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS){
            TXCLog.d(TAG, "TXVodPlayer onPlayEvent event: " + event + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
        }

        switch (event) {
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                // A deferred seek is applied once, when the first video frame arrives.
                if (pendingSeek) {
                    controller.seekTo(seekPosition);
                    pendingSeek = false;
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                // Keeps a running maximum of progress plus 300 ms: reports of 4000 then 3500 leave
                // maxProgressMs at 4300, which onRestart uses as its restart position.
                progress += 300;
                if(progress > maxProgressMs){
                    maxProgressMs = progress;
                }

                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // Both listeners are told; the legacy one receives false.
                playbackState = PLAY_STATE_PAUSE;
                if (playerListener != null) {
                    playerListener.onPlaybackCompleted();
                }
                if(legacyListener != null){
                    legacyListener.onCompletion(false);
                }
                break;
            // Reports an error and releases the wake lock; the stream itself is not stopped here.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                if (playerListener != null) {
                    playerListener.onPlaybackError();
                }
                if (wakeLock != null) {
                    wakeLock.release();
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                // A pause requested before the stream was ready is applied now that it is
                // prepared.
                if (playbackState == PLAY_STATE_PAUSE && vodPlayer != null) {
                    vodPlayer.pause();
                }
                // Progress tracking restarts for each prepared stream.
                maxProgressMs = 0;

                if (isM3u8) {
                    //change resolution
                    ArrayList<TXBitrateItem> bitrateList = vodPlayer.getSupportedBitrates();
                    if (bitrateList != null && bitrateList.size() != 0) {
                        // Sorts by TXBitrateItem's natural order, converts each item with its
                        // sorted index, then selects the last item once per stream.
                        Collections.sort(bitrateList);
                        ArrayList<VideoQuality> videoQualityList = new ArrayList<>();
                        for (int i = 0, size = bitrateList.size(); i < size; i++) {
                            TXBitrateItem item = bitrateList.get(i);
                            VideoQuality quality = SuperPlayerUtil.convertToVideoQuality(item, i);
                            videoQualityList.add(quality);
                        }
                        if (!bitrateSelected) {
                            TXBitrateItem item = bitrateList.get(bitrateList.size() - 1);
                            vodPlayer.setBitrateIndex(item.index);
                            VideoQuality defaultQuality = SuperPlayerUtil.convertToVideoQuality(bitrateList.get(bitrateList.size() - 1), bitrateList.size() - 1);
                            bitrateSelected = true;
                        }
                    }

                }
                break;
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                break;
            case TXLiveConstants.PLAY_WARNING_RECONNECT:
                break;
            case TXLiveConstants.PLAY_WARNING_HW_ACCELERATION_FAIL:
                break;
            default:
                // Any other negative event stops playback and shows the event message as a toast.
                if (event < 0) {
                    vodPlayer.stopPlay(true);
                    Toast.makeText(context, bundle.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when back leaves full screen and true for every other key or mode.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == SCREEN_MODE_FULLSCREEN) {
            controller.onRequestPlayMode(SCREEN_MODE_NORMAL);
            result = false;
        }
        return result;
    }
    public View getVideoView(){
        return this;
    }

    /**
     * Always returns 0; getCurrentPlaybackTime reads the player.
     */
    @Deprecated
    public int getPlayPosition() {
        return 0;
    }

    public float getCurrentPlaybackTime() {
        return vodPlayer == null ? 0 : vodPlayer.getCurrentPlaybackTime();
    }


    public boolean isPlaying() {
        return vodPlayer != null && vodPlayer.isPlaying();
    }

    @Deprecated
    public void setVideoPlayListener(ListPlayListener listener) {
        legacyListener = listener;
    }

    /**
     * Both listener kinds can be set at once and each is notified on end.
     */
    public void setVideoPlayListener(PlaybackListener listener) {
        this.playerListener = listener;
    }

    @Deprecated
    public void playUrl(String url) {
        // Wraps the URL in a new PlayerModel and takes the same path as playModel.
        PlayerModel videoInfo = new PlayerModel();
        videoInfo.videoURL = url;
        dispatchPlay(videoInfo);
    }

    public void playModel(PlayerModel videoModel) {
        dispatchPlay(videoModel);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Unlike the controller's onPause, this also releases the wake lock; resume reacquires it.
     */
    public void pause() {
        if(vodPlayer != null)vodPlayer.pause();
        playbackState = PLAY_STATE_PAUSE;
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    public void resume() {
        if(vodPlayer != null)vodPlayer.resume();
        playbackState = PLAY_STATE_PLAYING;
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Calls resume, so it reacquires the wake lock and marks playing even if nothing was started.
     */
    public void onResume() {
        resume();
    }

    /**
     * Resumes without changing playbackState or the wake lock.
     */
    public void resumeVod(){
        if(vodPlayer != null)vodPlayer.resume();
    }


    @Deprecated
    public void seekToMillis(long position){
        if(vodPlayer != null) vodPlayer.seek(position);
    }

    public void seekTo(float position){
        if(vodPlayer != null) vodPlayer.seek(position);
    }

    /**
     * Consumed by the next play and then reset to 0.
     */
    public void setStartTime(float startTime){
        this.startTime = startTime;
    }

    public void destroy() {
        // Same as release: the player object and listeners stay assigned.
        release();
    }

    @Deprecated
    public void setOrientation(int orientation) {
    }

    // 获取视频总时长，单位：秒
    public float getVideoDuration() {
        return vodPlayer != null ? vodPlayer.getDuration() : 0;
    }

    public void enterFullScreen() {
        // Goes through the controller so system UI, parent and orientation change together.
        if(controller != null)controller.onRequestPlayMode(SCREEN_MODE_FULLSCREEN);
    }

    public void exitFullScreen() {
        if(controller != null)controller.onRequestPlayMode(SCREEN_MODE_NORMAL);
    }

    private void dispatchPlay(PlayerModel videoModel) {
        // A null model is ignored; an empty URL is reported to the listener as an error and leaves
        // the current stream untouched.
        if (videoModel == null) return;
        if (TextUtils.isEmpty(videoModel.videoURL)) {
            if (playerListener != null) {
                playerListener.onPlaybackError();
            }
        } else {
            play(videoModel);
        }
    }
}

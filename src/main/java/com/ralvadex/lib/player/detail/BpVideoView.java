/*
 * Embeds a Tencent VOD player, a cover image and two controller views (small window and
 * fullscreen) in one layout, and keeps them in step. Every play and load entry point builds or
 * takes a PlayParams, picks a stream URL by the saved quality tag, and, for play calls, starts the
 * player. Player callbacks arrive in onPlayEvent and drive both controllers' loading, error,
 * progress and next-item state. User actions flow back through controllerListener, which seeks,
 * pauses, switches quality or rate, and moves realView between this view and an activity-wide
 * fullscreen container. The host must forward onResume, onPause and onDestroy, which resume or
 * pause the player, acquire or release the wake lock, and free the views.
 */
package com.ralvadex.lib.player.detail;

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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import support.BitrateMapper;
import util.FullScreenHelper;
import support.PlayUtils;
import com.ralvadex.lib.player.ycplayer.PlayerConfig;
import support.PlayerSettings;
import support.SuperPlayerCallback;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.bean.NextVideoInfo;
import com.ralvadex.lib.player.bean.PlayParams;
import com.ralvadex.lib.player.bean.SpriteInfo;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.view.controller.VodControllerBase;
import com.ralvadex.lib.player.view.controller.VodControllerLarge;
import com.ralvadex.lib.player.view.controller.VodControllerSmall;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import carmodel.presenter.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Needs an Activity as its Context: init casts it for the fullscreen container, and the
 * small-window back action finishes it.
 */
@Deprecated
public class BpVideoView extends RelativeLayout implements ITXVodPlayListener {

    /**
     * Used both as the log tag and as the wake lock tag.
     */
    private static final String TAG = "BpVideoView";
    public static final String DEFAULT_TAG = "BpVideoView";

    // 1: small window, 2: fullscreen
    private int playMode = 1;
    // 1: playing, 2: paused or stopped
    private int playState = 1;

    private Context context;
    private TXVodPlayer player;
    private TXVodPlayConfig playConfig;

    private ImageView coverView;
    private TXCloudVideoView cloudVideoView;

    private VodControllerLarge largeController;
    private VodControllerSmall smallController;

    private RelativeLayout.LayoutParams smallControllerParams;
    private RelativeLayout.LayoutParams largeControllerParams;
    private FrameLayout fullscreenContainer;
    private RelativeLayout realView;

    private List<PlayParams> playList;
    private PlayParams currentModel;
    private float startTime;

    /**
     * Furthest position seen in progress events, in ms including the 300 ms offset added there; it
     * only grows until a prepared event resets it to 0, and it sets the restart point in
     * onSeekRestart.
     */
    private int progressMs;
    /**
     * -1 means no interval is being timed; accumulateTiming puts both markers back to -1.
     */
    private long watchStartMs = -1;
    private long playStartMs = -1;

    /**
     * Layout params realView had in small-window mode, captured after the first layout pass and
     * put back when fullscreen ends.
     */
    private ViewGroup.LayoutParams savedLayoutParams;

    /**
     * Not reference counted, so one release frees it however many times it was acquired; null
     * after setScreenOnLock(false), which turns every acquire and release into a no-op.
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * Set when the started URL ends in .m3u8; only then does the prepared event read the stream's
     * bitrates and fill the quality list.
     */
    private boolean isM3u8;
    /**
     * False at each start, so the first prepared event of that stream selects a bitrate exactly
     * once.
     */
    private boolean qualityInitialized;
    /**
     * When set, the first I-frame event seeks to savedQualityIndex through onSeek and then clears
     * this flag, so the seek runs once.
     */
    private boolean pendingQualityRestore;
    private int savedQualityIndex;

    private SuperPlayerCallback qualityListener;
    private PlayListener playListener;


    public BpVideoView(Context context) {
        super(context);
        init(context);
    }

    public BpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BpVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so every instance gets the same view tree, controller
     * wiring and wake lock.
     */
    private void init(Context context) {
        this.context = context;

        inflate(this.context, R.layout.videoplayer_super_vod_player_view, this);

        realView = (RelativeLayout) findViewById(R.id.real_view);
        // Throws ClassCastException if the view is built with a non-Activity context.
        fullscreenContainer = FullScreenHelper.getContainer(((Activity) context));
        coverView = (ImageView) findViewById(R.id.iv_cover);
        cloudVideoView = (TXCloudVideoView) findViewById(R.id.cloud_video_view);
        largeController = (VodControllerLarge) findViewById(R.id.controller_large);
        smallController = (VodControllerSmall) findViewById(R.id.controller_small);
        smallControllerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        largeControllerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Both controllers report to the same listener, so a control works the same whichever
        // controller is attached.
        largeController.setVodController(controllerListener);
        smallController.setVodController(controllerListener);
        // Rebuilds the tree from the inflated layout: realView is detached from its children and
        // re-added under this view with the video first and the cover after it, so the cover is
        // drawn above the video until it is removed.
        removeAllViews();
        realView.removeView(cloudVideoView);
        realView.removeView(coverView);
        realView.removeView(smallController);
        realView.removeView(largeController);
        addView(realView);
        realView.addView(cloudVideoView);
        realView.addView(coverView);
        // playMode is still 1 during construction, so only the small controller is attached here;
        // the large one is attached on switching to fullscreen.
        if (playMode == 2) {
            realView.addView(largeController);
            largeController.resetViews();
        } else if (playMode == 1) {
            realView.addView(smallController);
            smallController.resetViews();
        }

        // Posted so it runs after layout, when realView's params are final; entering fullscreen
        // replaces realView's parent, and these params are what bring it back.
        post(new Runnable() {
            @Override
            public void run() {
                if (playMode == 1) {
                    savedLayoutParams = realView.getLayoutParams();
                }
            }
        });

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
        wakeLock.setReferenceCounted(false);
    }

    /**
     * Builds the player only once; later calls just return, so config changes in PlayerSettings
     * after the first call do not reach an existing player.
     */
    private void preparePlayer(Context context) {
        if (player != null) {
            return;
        }
        player = new TXVodPlayer(context);
        PlayerSettings settings = PlayerSettings.getInstance();
        playConfig = new TXVodPlayConfig();
        // The disk cache is set up only when external storage gives a cache dir; otherwise the
        // player runs without a cache folder or item limit.
        if (context.getExternalCacheDir() != null) {
            playConfig.setCacheFolderPath(context.getExternalCacheDir().getAbsolutePath() + File.separator + "video_cache");
            playConfig.setMaxCacheItems(settings.maxCacheItems);
        }
        player.setConfig(playConfig);
        player.setRenderMode(settings.renderMode);
        player.setVodListener(this);
        player.enableHardwareDecode(settings.hardwareDecode);
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Shared start path for every play* method, replay and retry; it tears down any previous
     * stream before configuring the new one.
     */
    private void startPlayback(PlayParams model) {
        // Clears the rate lock before reading it, so below, a non-live model plays at the stored
        // rate and a live one is forced to 1.0.
        PlayerConfig.getInstance().setRateLocked(false);
        preparePlayer(getContext());
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        // Detaches the listener and stops the old stream, so events from it do not reach this
        // view; startVodPlayback attaches the listener again.
        resetPlayer();
        // The start offset is used once: it is handed to the player and then zeroed, so a later
        // start without setStartTime begins at 0.
        player.setStartTime(startTime);
        startTime = 0;
        NextVideoInfo rateInfo = PlayerConfig.getInstance().getRateInfo();
        if (!PlayerConfig.getInstance().isRateLocked() && !model.isLive) {
            player.setRate(rateInfo.rate);
        } else {
            player.setRate(1.0f);
        }
        if (largeController != null) {
            largeController.setRateText(rateInfo.label);
        }

        playStartMs = System.currentTimeMillis();
        player.setPlayerView(cloudVideoView);

        if (!TextUtils.isEmpty(model.coverUrl)) {
            ImageLoader.load(model.coverUrl).into(coverView);
        }
        // May replace model.url with a URL from the quality list before the empty check below.
        resolveUrl(model);
        // With no URL the controllers are still reset to playing and 0/0 progress, but no stream
        // starts and currentModel is not updated.
        if (!TextUtils.isEmpty(model.url)) {
            smallController.setLoading(true);
            largeController.setLoading(true);
            startVodPlayback(model);
        }
        smallController.onPlayStateChanged(1);
        largeController.onPlayStateChanged(1);
        smallController.setCurrentQuality(model.currentQuality);
        largeController.setCurrentQuality(model.currentQuality);
        smallController.updateProgress(0, 0);
        largeController.updateProgress(0, 0);

        SpriteInfo spriteInfo = model.spriteInfo;
        largeController.setSpriteInfo(spriteInfo);
        largeController.setQualities(model.qualities, model.url);
    }

    /**
     * 初始化但是不播放
     */
    public void loadModel(PlayParams model) {
        // Unlike startPlayback this leaves the vod listener detached after resetPlayer and starts
        // nothing; playback begins when a later start path, such as onRetry, calls startPlayback
        // with currentModel.
        preparePlayer(getContext());
        resetPlayer();
        playStartMs = System.currentTimeMillis();
        player.setPlayerView(cloudVideoView);
        if (!TextUtils.isEmpty(model.coverUrl)) {
            ImageLoader.load(model.coverUrl).into(coverView);
        }
        resolveUrl(model);
        currentModel = model;
        smallController.showTopBar();
    }

    /**
     * 如果设置了保存的清晰度,优先使用,否则使用一个优先规则
     */
    private void resolveUrl(PlayParams playerModel) {
        // In both branches an empty result leaves the caller's url unchanged; only the fallback
        // for a missing tag differs: the default-quality rule when saving is on, the first quality
        // when it is off.
        if (PlayUtils.isSavedQualityEnabled(context)) {
            String savedQualityTag = PlayUtils.getSavedQualityTag(context);
            String qualityUrl;
            if (TextUtils.isEmpty(savedQualityTag)) {
                qualityUrl = PlayUtils.getDefaultQualityUrl(playerModel.qualities);
            } else {
                qualityUrl = PlayUtils.findQualityUrl(playerModel.qualities, savedQualityTag);
            }
            if (!TextUtils.isEmpty(qualityUrl)) {
                playerModel.url = qualityUrl;
            }
        } else {
//            尝试取一下当前清晰度，去不到就取第一个
            String savedTag = PlayUtils.getSavedQualityTag(context);
            String qualityUrl;
            if (TextUtils.isEmpty(savedTag)) {
                qualityUrl = PlayUtils.getFirstQualityUrl(playerModel.qualities);
            } else {
                qualityUrl = PlayUtils.findQualityUrl(playerModel.qualities, savedTag);
            }
            if (!TextUtils.isEmpty(qualityUrl)) {
                playerModel.url = qualityUrl;
            }
        }
    }

    public void onResume() {
        resumePlayback();
    }

    private void resumePlayback() {
        if (player != null) {
            player.resume();
        }
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    public void onPause() {
        pausePlayback();
    }

    /**
     * Releasing the non-counted lock once drops it fully, even after several acquires by
     * preparePlayer, startPlayback and resumePlayback.
     */
    private void pausePlayback() {
        if (player != null) {
            player.pause();
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * Call from the host's onDestroy; it stops the player, releases both controllers and the wake
     * lock, and destroys the video view.
     */
    public void onDestroy() {
        if (player != null) {
            player.stopPlay(true);
        }
        if (smallController != null) {
            smallController.release();
        }
        if (largeController != null) {
            largeController.release();
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
        }
    }

    /**
     * playState becomes 2 even when no player exists yet, and any timing in progress is closed.
     */
    private void resetPlayer() {
        if (player != null) {
            player.setVodListener(null);
            player.stopPlay(false);
        }
        playState = 2;
        accumulateTiming();
    }

    /**
     * Each timing marker is reset to -1 once read, so a second call finds nothing to close.
     */
    private void accumulateTiming() {
        if (watchStartMs != -1) {
            long duration = (System.currentTimeMillis() - watchStartMs) / 1000;
            watchStartMs = -1;
        }
        if (playStartMs != -1) {
            long duration = (System.currentTimeMillis() - playStartMs) / 1000;
            playStartMs = -1;
        }
    }

    public BpVideoView setQualityListener(SuperPlayerCallback qualityListener) {
        this.qualityListener = qualityListener;
        return this;
    }

    private void setFullscreen(boolean fullscreen) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (fullscreen) {
                enterImmersive(activity);
            } else {
                exitImmersive(activity);
            }
        }
    }

    /**
     * ORs the flags into the current visibility so other system UI flags are kept; hide-navigation
     * needs API 16 and sticky immersive API 19, and FLAG_FULLSCREEN also hides the status bar.
     */
    private void enterImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        if (mDecorView == null) {
            return;
        }

        int visibility = mDecorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        mDecorView.setSystemUiVisibility(visibility);
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    /**
     * Clears exactly the bits enterImmersive set and leaves any other visibility flags as they
     * were.
     */
    private void exitImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        int visibility = mDecorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            visibility &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            visibility &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        mDecorView.setSystemUiVisibility(visibility);

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // In fullscreen the immersive flags are applied again each time the window regains focus,
        // since the system can show the bars while another window has focus.
        if (hasWindowFocus && playMode == 2) {
            if (getContext() instanceof Activity) {
                enterImmersive(((Activity) getContext()));
            }
        }
    }


    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Progress events come many times a second, so they are left out of the log.
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            TXCLog.d(TAG, "TXVodPlayer onPlayEvent event: " + event + ", " + param.getString(
                    TXLiveConstants.EVT_MSG));
        }
        // The host listener sees every raw event code before this view reacts to it.
        if (playListener != null) {
            playListener.onPlayerEvent(event);
        }
        switch (event) {
            // A network disconnect removes the cover, shows the player's message on both
            // controllers and lets the screen sleep.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                realView.removeView(coverView);
                smallController.showError(true, param.getString(TXLiveConstants.EVT_MSG));
                largeController.showError(true, param.getString(TXLiveConstants.EVT_MSG));
                smallController.setLoading(false);
                largeController.setLoading(false);
                if (wakeLock != null) {
                    wakeLock.release();
                }
                break;
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                smallController.setLoading(true);
                largeController.setLoading(true);
                break;
            case TXLiveConstants.PLAY_WARNING_RECONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                smallController.setLoading(true);
                largeController.setLoading(true);
                smallController.setControlsShown(false);
                largeController.setControlsShown(false);
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                smallController.setLoading(false);
                largeController.setLoading(false);
                smallController.setControlsShown(false);
                largeController.setControlsShown(false);

                if (pendingQualityRestore) {
                    controllerListener.onSeek(savedQualityIndex);
                    pendingQualityRestore = false;
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                smallController.setLoading(false);
                largeController.setLoading(false);
                smallController.setControlsShown(false);
                largeController.setControlsShown(false);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Adds 300 ms to the reported position: 4,700 ms becomes 5,000 ms, so both
                // controllers show 5 s; seconds come from integer division, so 5,999 ms still
                // shows 5.
                int currentMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) + 300;
                if (currentMs > progressMs) {
                    progressMs = currentMs;
                }
                int durationMs = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                smallController.updateProgress(currentMs / 1000, durationMs / 1000);
                largeController.updateProgress(currentMs / 1000, durationMs / 1000);
                break;
            // On playback end the play icons flip to paused and the next-item control is prepared
            // from the play list.
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                playState = 2;
                smallController.setPlayIconSelected(false);
                largeController.setPauseSelected(false);
                if (playListener != null) {
                    playListener.onPlayEnd();
                }
                this.showNextControl(true);
                smallController.setLoading(false);
                largeController.setLoading(false);
                break;
            // Prepared means the stream is ready: the cover is removed, progress is reset and both
            // controllers switch to playing.
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                realView.removeView(coverView);
                progressMs = 0;
                largeController.onVideoPrepared();
                smallController.setLoading(false);
                largeController.setLoading(false);
                smallController.setPlayIconSelected(true);
                largeController.setPauseSelected(true);
                smallController.setNextVisible(false);
                largeController.setNextVisible(false);

                if (isM3u8) {
                    ArrayList<TXBitrateItem> bitrates = this.player.getSupportedBitrates();
                    // With no bitrate list this returns from onPlayEvent at once, so the quality
                    // list is left as it was.
                    if (bitrates == null || bitrates.size() == 0) {
                        return;
                    }

                    // Sorted by TXBitrateItem's own ordering; each VideoQuality gets its position
                    // in the sorted list as its index, for example three items become indexes 0, 1
                    // and 2.
                    Collections.sort(bitrates);
                    ArrayList<VideoQuality> videoQualities = new ArrayList<>();
                    for (int i = 0, size = bitrates.size(); i < size; i++) {
                        videoQualities.add(BitrateMapper.toVideoQuality(bitrates.get(i), i));
                    }

                    // On the first prepare of a stream, the last sorted bitrate is selected and
                    // shown as current; later prepare events only refresh the list.
                    if (!qualityInitialized) {
                        TXBitrateItem bitrateItem = bitrates.get(bitrates.size() - 1);
                        this.player.setBitrateIndex(bitrateItem.index);
                        VideoQuality videoQuality = BitrateMapper.toVideoQuality(
                                bitrates.get(bitrates.size() - 1), bitrates.size() - 1);
                        largeController.setCurrentQuality(videoQuality);
                        qualityInitialized = true;
                    }

                    largeController.setVideoQualityList(videoQualities);
                }
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                smallController.setLoading(false);
                largeController.setLoading(false);
                break;
            default:
                // Any other negative code is treated as a fatal error: playback stops, the icons
                // show paused and the player's message is shown in a toast.
                if (event < 0) {
                    this.player.stopPlay(true);
                    smallController.setPlayIconSelected(false);
                    largeController.setPauseSelected(false);
                    Toast.makeText(context, param.getString(TXLiveConstants.EVT_MSG), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Picks the item after currentModel in playList: with three items and the current one at index
     * 1, index 2 is offered; at index 2 the next index equals the size, so only the next control
     * is shown, with no model. A current model not in the list offers item 0.
     */
    private void showNextControl(boolean playEnd) {
        if (PlayUtils.isNullOrEmpty(playList)) {
            smallController.setNextVisible(true);
            largeController.setNextVisible(true);
        } else {
            // indexOf compares with equals, so the PlayParams built by the play* helpers match a
            // list entry only if PlayParams.equals says so; otherwise the first item is chosen.
            int currentIndex = playList.indexOf(currentModel);
            PlayParams playerModel;
            if (currentIndex == -1) {
                playerModel = playList.get(0);
            } else {
                currentIndex++;
                if (currentIndex < playList.size()) {
                    playerModel = playList.get(currentIndex);
                } else {
                    smallController.setNextVisible(true);
                    largeController.setNextVisible(true);
                    return;
                }
            }
            smallController.setNextModel(playerModel);
            largeController.setNextModel(playerModel);
        }
    }

    /**
     * 获取播放列表中的下一个播放对象，如果找不到，返回null
     *
     * @return 下一个播放对象的描述，null如果找不到
     */
    private PlayParams getNextPlayerModel() {
        if (!PlayUtils.isNullOrEmpty(playList)) {
            int currentIndex = playList.indexOf(currentModel);
            PlayParams playerModel;
            if (currentIndex == -1) {
                playerModel = playList.get(0);
            } else {
                currentIndex++;
                if (currentIndex < playList.size()) {
                    playerModel = playList.get(currentIndex);
                } else {
                    return null;
                }
            }
            return playerModel;
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && playMode == 2) {
            controllerListener.onScreenModeChanged(1);
            return false;
        }
        return true;
    }


    /**
     * 1 表示小窗模式，其他值不处理
     */
    public void setScreenMode(int screenMode) {
        if (screenMode == 1 && controllerListener != null) {
            controllerListener.onScreenModeChanged(1);
        }
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Records the model, marks HLS by the .m3u8 suffix, and starts playback with autoplay;
     * playState becomes 1 only when startPlay returns 0.
     */
    private void startVodPlayback(PlayParams model) {
        this.currentModel = model;
        String url = getModelUrl(model);
        if (url.endsWith(".m3u8")) {
            isM3u8 = true;
        }

        if (player != null) {
            // Reset before each start so the prepared event for the new stream picks its bitrate
            // again.
            qualityInitialized = false;
            player.setAutoPlay(true);
            player.setVodListener(this);
            int result = player.startPlay(url);
            if (result == 0) {
                playState = 1;
            }
        }
    }

    private String getModelUrl(PlayParams model) {
        return model.url;
    }

    /**
     * Receives every action from both controllers, and is also called directly by this view for
     * back, retry, restore and restart; the codes 7801 to 7806 it passes to the host listener come
     * only from here.
     */
    private VodControllerBase.ControllerListener controllerListener = new VodControllerBase.ControllerListener() {
        @Override
        public void onScreenModeChanged(int mode) {
            // Switching to the mode already in use does nothing, so repeated taps do not move
            // realView again.
            if (playMode == mode) {
                return;
            }
            if (mode == 2) {
                setFullscreen(true);
            } else {
                setFullscreen(false);
            }
            smallController.resetViews();
            largeController.resetViews();
            // realView is moved only when it has a parent; if it has none, neither the view nor
            // playMode changes, though the immersive flags and controller resets above have
            // already been applied.
            Object parent = realView.getParent();
            if (parent != null) {
                ((ViewGroup) realView.getParent()).removeView(realView);
                if (mode == 2) {
                    fullscreenContainer.addView(realView);
                    realView.removeView(smallController);
                    realView.addView(largeController, largeControllerParams);
                    // The value reported here is 1 on entering fullscreen and 2 on leaving it, the
                    // reverse of playMode's numbering.
                    PlayUtils.reportScreenMode(context, 1);
                } else if (mode == 1 && playMode == 2) {
                    // Needs the small-window params captured in init; without them this returns
                    // before playMode is updated.
                    if (savedLayoutParams == null) return;
                    realView.removeView(largeController);
                    realView.addView(smallController, smallControllerParams);
                    realView.setLayoutParams(savedLayoutParams);
                    BpVideoView.this.addView(realView);
                    PlayUtils.reportScreenMode(context, 2);
                }
                playMode = mode;
                if (playListener != null) {
                    playListener.onPlayerEvent(7803);
                }
            }
        }

        @Override
        public void onBackClick(int mode) {
            if (mode == 2) {
                onScreenModeChanged(1);
            } else if (mode == 1) {
                ((Activity) context).finish();
            }
        }

        @Override
        public void onPlay() {
            if (player != null) {
                player.resume();
            }
            playState = 1;
            smallController.setPlayIconSelected(true);
            largeController.setPauseSelected(true);
            largeController.setNextVisible(false);
            smallController.setNextVisible(false);
        }

        @Override
        public void onPause() {
            if (player != null) {
                player.pause();
            }
            playState = 2;
            smallController.setPlayIconSelected(false);
            largeController.setPauseSelected(false);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public float getDuration() {
            if (player == null) {
                return 0;
            }
            return player.getDuration();
        }

        @Override
        public float getCurrentPosition() {
            if (player == null) {
                return 0;
            }
            return player.getCurrentPlaybackTime();
        }

        @Override
        public void onSeek(int position) {
            if (player != null) {
                player.seek(position);
            }
        }

        @Override
        public boolean isPlaying() {
            if (player == null) {
                return false;
            }
            return player.isPlaying();
        }

        @Override
        public void onQualitySelected(VideoQuality quality) {
            largeController.setCurrentQuality(quality);
            largeController.showSwitchingTip(quality.title);
            if (player != null) {
                float currentPlayTime = player.getCurrentPlaybackTime();
                player.stopPlay(true);
                player.setStartTime(currentPlayTime);
                player.startPlay(quality.url);
            }
            PlayUtils.reportQuality(context, quality.name);
            if (qualityListener != null) {
                qualityListener.onQualityChanged(quality);
            }
        }

        @Override
        public void onRateSelected(NextVideoInfo rateInfo) {
            if (player != null) {
                player.setRate(rateInfo.rate);
            }
        }

        @Override
        public void onRetry() {
            if (currentModel == null) {
                return;
            }
            if (!TextUtils.isEmpty(currentModel.url)) {
                startPlayback(currentModel);
            }
            if (largeController != null) {
                largeController.setNextVisible(false);
            }
            if (smallController != null) {
                smallController.setNextVisible(false);
            }
        }


        @Override
        public void onSeekRestart() {
            // Read before onRetry restarts the stream, and the local name hides the field that
            // startPlayback zeroes; integer division drops the ms, so progressMs 12,650 gives 12
            // and a seek to 13.0 s.
            float startTime = progressMs / 1000 * 1.0f + 1;
            onRetry();
            if (smallController != null) {
                smallController.setControlsShown(false);
            }
            if (largeController != null) {
                largeController.setControlsShown(false);
            }
            if (player != null) {
                player.seek(startTime);
            }
        }

        @Override
        public void onControllerShown() {
            if (playListener != null) {
                playListener.onPlayerEvent(7801);
            }
        }

        @Override
        public void onControllerHidden() {
            if (playListener != null) {
                playListener.onPlayerEvent(7802);
            }
        }

        @Override
        public void onFullscreenChanged() {
            if (playListener != null) {
                playListener.onPlayerEvent(7806);
            }
        }

        @Override
        public void onVideoFinished() {
            if (playListener != null) {
                playListener.onPlayerEvent(7804);
            }
        }

        @Override
        public void onPlayModelChanged(PlayParams playerModel, boolean show) {
            if (playListener != null) {
                playListener.onModelChanged(playerModel);
                // 7805 is sent only when the controller reports the change with show set to false,
                // and only if a host listener is set.
                if (!show) {
                    playListener.onPlayerEvent(7805);
                }
            }
            if (largeController != null) {
                largeController.setNextVisible(false);
            }
            if (smallController != null) {
                smallController.setNextVisible(false);
            }
        }

        @Override
        public PlayParams getNextModel() {
            return getNextPlayerModel();
        }
    };

    @Deprecated
    public void playUrl(String url) {
        // Each play helper builds a fresh PlayParams, so its quality list, cover and sprite info
        // are empty unless the helper sets them.
        PlayParams playerModel = new PlayParams();
        playerModel.url = url;
        startPlayback(playerModel);
    }

    /**
     * Same path as playUrl.
     */
    @Deprecated
    public void playLegacyUrl(String url) {
        PlayParams playerModel = new PlayParams();
        playerModel.url = url;
        startPlayback(playerModel);
    }

    public float getCurrentPlaybackTime() {
        return player == null ? 0 : player.getCurrentPlaybackTime();
    }

    public float getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * The listener receives raw player event codes, the codes 7801 to 7806, model changes and
     * playback end.
     */
    public void setVideoPlayListener(PlayListener listener) {
        playListener = listener;
    }

    public void playModel(PlayParams model) {
        startPlayback(model);
    }

    /**
     * Identical to playModel: the full start path, with any previous stream stopped first.
     */
    public void replayModel(PlayParams model) {
        startPlayback(model);
    }

    public void playWithCover(String url, String coverUrl) {
        PlayParams model = new PlayParams();
        model.url = url;
        model.coverUrl = coverUrl;
        startPlayback(model);
    }

    public void playWithQualities(String url, List<VideoQuality> qualities) {
        PlayParams model = new PlayParams();
        model.url = url;
        model.qualities = qualities;
        startPlayback(model);
    }

    public void playWithCoverAndQualities(String url, String coverUrl, List<VideoQuality> qualities) {
        PlayParams model = new PlayParams();
        model.url = url;
        model.coverUrl = coverUrl;
        model.qualities = qualities;
        startPlayback(model);
    }

    public BpVideoView setPlayList(List<PlayParams> playList) {
        this.playList = playList;
        return this;
    }

    /**
     * Loads without playing, so the cover and the URL are ready before the user starts playback.
     */
    public void loadWithCover(String url, String coverUrl) {
        PlayParams playerModel = new PlayParams();
        playerModel.url = url;
        playerModel.coverUrl = coverUrl;
        loadModel(playerModel);
    }

    public void loadWithCoverAndQualities(String url, String coverUrl, List<VideoQuality> qualities) {
        PlayParams playerModel = new PlayParams();
        playerModel.url = url;
        playerModel.coverUrl = coverUrl;
        playerModel.qualities = qualities;
        loadModel(playerModel);
    }

    /**
     * Applies to the next start only, since startPlayback zeroes it once it is used.
     */
    public BpVideoView setStartTime(float startTime) {
        this.startTime = startTime;
        return this;
    }

    public void seekTo(float time) {
        if (player != null) {
            player.seek(time);
        }
    }


    public void showControllers() {
        if (smallController != null) {
            smallController.setControlsShown(true);
        }
        if (largeController != null) {
            largeController.setControlsShown(true);
        }
    }

    /**
     * Despite its name this only enables or disables the small controller's back button, as
     * setShowBackSpace does.
     */
    public BpVideoView setControllerShown(boolean shown) {
        if (smallController != null) {
            smallController.setBackEnabled(shown);
        }
        return this;
    }

    /**
     * Small-window live style: no fullscreen or back button, and the vertical live layout; the
     * controller title setter here also turns fullscreen off.
     */
    public BpVideoView enableLiveMode() {
        setControllerTitleVisible(false);
        if (smallController != null) {
            smallController.setFullscreenEnabled(false);
            smallController.setBackEnabled(false);
            smallController.setVertLiveStyle(true);
        }
        return this;
    }

    public BpVideoView enableLiveModeNoFailTip() {
        enableLiveMode();
        if (smallController != null) {
            smallController.setEnableFailTip(false);
        }
        return this;
    }

    /**
     * Passing true replaces the lock with a new one that is not held until the next start or
     * resume; passing false drops it, so the screen may sleep during playback.
     */
    public void setScreenOnLock(boolean screenOnLock) {
        if (screenOnLock) {
            if (wakeLock != null) {
                wakeLock.release();
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
            wakeLock.setReferenceCounted(false);
        } else {
            if (wakeLock != null) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }

    /**
     * Shows or hides the small controller's back button.
     */
    public BpVideoView setShowBackSpace(boolean show) {
        if (smallController != null) {
            smallController.setBackEnabled(show);
        }
        return this;
    }

    /**
     * Stops playback and leaves both controllers in their error state.
     */
    public void error() {
        // Pauses the player and releases the wake lock before both controllers show their error
        // state with an empty message.
        pausePlayback();
        if (smallController != null) {
            smallController.showError(true, "");
        }
        if (largeController != null) {
            largeController.showError(true, "");
        }
    }

    public BpVideoView setControllerTitleVisible(boolean enabled) {
        if (smallController != null) {
            smallController.setFullscreenEnabled(enabled);
        }
        return this;
    }

    /**
     * Runs the full restart, which ends with a seek to the last progress plus one second, then
     * seeks to time; the later seek to time is the one that applies.
     */
    public void restartAt(float time) {
        if (smallController != null) {
            smallController.setNextVisible(false);
        }
        if (controllerListener != null) {
            controllerListener.onSeekRestart();
        }
        if (player != null) {
            player.seek(time);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    public PlayParams getCurrentPlayerModel() {
        return currentModel;
    }

    /**
     * Returns the list given to setPlayList, or null if none was set.
     */
    public List<PlayParams> getNextPlayList() {
        return playList;
    }

}

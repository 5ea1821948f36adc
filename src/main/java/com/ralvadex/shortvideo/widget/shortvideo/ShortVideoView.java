/*
 * Shows a single short video with its cover and overlay controls, and links the player, the
 * overlay and the page that hosts it. setVideoData binds the data and the owning fragment, starts
 * the ask-price and phone requests, works out the cover scaling in setRealData and asks the cache
 * proxy to preload the URL. playVideo then plays through the proxy URL, or first fetches the full
 * record when only an id is known. Player callbacks (info, error, completion, prepared) and
 * overlay callbacks (play, pause, seek, phone) all arrive on this object and drive the shared
 * fields videoData, aspectRatio, playUrl, playCount and the pause flags. Every request
 * subscription is kept in one CompositeDisposable, which destroy clears after releasing the
 * player.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import core.CachePolicy;
import support.ExposureReporter;
import common.RequestCallback;
import common.RequestManager;
import bdp.ResultCallback;
import common.VideoCacheProxy;

import com.ralvadex.lib.player.core.BufferingListener;
import com.ralvadex.lib.player.core.IjkVideoView;
import com.ralvadex.lib.player.core.PlaybackStateListener;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.permission.PermissionHelper;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.datasource.VideoDataSource2;
import com.ralvadex.shortvideo.finals.PlayerFlags;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.ralvadex.shortvideo.model.AskStateBean;
import com.ralvadex.shortvideo.model.GloalBean;
import com.ralvadex.shortvideo.model.VideoCommentPostSuccess;
import com.ralvadex.shortvideo.model.VideoPhoneBean;
import com.ralvadex.shortvideo.model.VideoSaleDetailBean;
import com.google.gson.reflect.TypeToken;
import com.tencent.ijk.media.player.IMediaPlayer;
import com.drarono.library.ylog.YLog;
import carmodel.presenter.ImageLoader;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Acts as the listener for the overlay, the media controller and four kinds of player events, all
 * wired in setListeners, so every callback comes back to this one instance.
 */
public class ShortVideoView extends FrameLayout implements ControllerView.ControllerListener, VideoMediaController.VideoMediaControllerListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {
    public static final String TAG = ShortVideoView.class.getSimpleName();

    public static final String PLAY_VIEW_NAME = "VideoPlayView";

    /**
     * Made on the thread that builds the view; in this class nothing is ever posted to it, and
     * releasePlayer only clears it.
     */
    private Handler handler = new Handler();

    /**
     * 上下文
     */
    private Context context = null;

    /**
     * 屏幕宽度
     */
    private int screenWidth;

    /**
     * 屏幕高度
     */
    private int screenHeight;

    /**
     * 是否阻断触摸事件
     */
    private boolean touchBlocked = true;

    /**
     * The bound video; it may hold only an id (isOnlyId) until loadVideoData replaces it through
     * setRealData.
     */
    private VideoData videoData;

    /**
     * Owning page, set in setVideoData; while it is null, statistics, exposure reports and calling
     * the seller are skipped.
     */
    public ShortVideoDetailFragment detailFragment;

    private IjkVideoView videoView;

    private ControllerView controllerView;

    private VideoMediaController mediaController;

    /**
     * Told when the video can't be played, is prepared, or completes; every use checks it for null
     * first.
     */
    private PlaybackStateListener playbackCallback;

    /**
     * Receives buffering start and end from onInfo; null means nobody is told.
     */
    private BufferingListener bufferListener;

    /**
     * 视频封面图片
     */
    private ImageView coverImage;

    /**
     * 订阅管理
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 封面位图
     */
    private Bitmap coverBitmap;

    /**
     * aspect ratio for video
     */
    private float aspectRatio;

    /**
     * 视频是否播完
     */
    private boolean playCompleted;

    /**
     * Non-null only while the no-network state is on screen: playVideo creates it when offline,
     * then marks it SUCCESS and drops it once a later call finds the network.
     */
    private Loading loadingView;

    /**
     * 播放地址(可能是proxy代理)
     */
    private String playUrl;

    /**
     * 自动播放
     */
    public boolean autoPlay = true;

    /**
     * 是否上报联系按钮曝光
     */
    private boolean shouldLogContact = true;

    /**
     * 来自哪个页面
     */
    private String pageFrom;

    /**
     * 视频类型
     */
    private int videoType;

    /**
     * 是否全屏
     */
    private boolean fullScreenMode;

    /**
     * 已经播放的次数
     */
    private int playCount;

    private boolean pendingPlay = true;

    /**
     * 当前播放位置
     */
    private int currentPosition;

    private boolean pausedByUser;

    /** The current video is ready to play (its player reported prepared). */
    public boolean prepared;

    /** Plays the current video (from where it was, or from the start). */
    public void play() {
        // false leaves pausedByUser untouched; the player restarts if it already has a URI,
        // otherwise playVideo sets it up.
        resumeVideo(false);
    }

    /** Pauses the current video (not marked as the user's pause). */
    public void pause() {
        // false keeps pausedByUser unchanged, so a pause coming from the page is not recorded as
        // the user's.
        pauseVideo(false);
    }

    /** Goes on playing after the no-Wi-Fi tip. */
    public void continuePlay() {
        // true clears pausedByUser before resuming.
        resumeVideo(true);
    }

    /** The page goes away: the player and the pending requests end. */
    public void release() {
        // Releases the player and then cancels pending requests, in that order, through destroy.
        destroy();
    }

    public void onCommentPosted(VideoCommentPostSuccess success) {
        showCommentSuccess(success);
    }

    public void onFollowChanged(GloalBean event) {
        updateGlobalInfo(event);
    }

    /**
     * Every request started here registers its subscription through this method, so destroy can
     * cancel it; a null array is ignored.
     */
    public void addDisposables(Disposable... disposable) {
        if (disposable != null) {
            disposables.addAll(disposable);
        }
    }

    public void clearDisposables(){
        if (disposables!=null){
            // As a CompositeDisposable, after dispose it also disposes anything added later, so a
            // request started after destroy is cancelled at once.
            disposables.dispose();
        }
    }

    /**
     * Posted to the default EventBus from onError when the network is down; it carries no data.
     */
    public class NoNetworkEvent {}

    public ShortVideoView(Context context) {
        super(context);
        initialize(context);
    }

    public ShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * 初始化
     *
     * @param context Context
     */
    private void initialize(Context context) {
        // Screen size is read before inflating, and inflateLayout must run before setListeners,
        // which needs the views it finds.
        this.context = context;
        screenHeight = ScreenUtils2.getScreenHeight(getContext());
        screenWidth = ScreenUtils2.getScreenWidth(getContext());
        initExtras();
        inflateLayout();
        setListeners();
    }

    /**
     * 初始化布局
     */
    private void inflateLayout() {
        // attachToRoot is true, so the children become part of this FrameLayout and findViewById
        // can find them right away.
        LayoutInflater.from(context).inflate(R.layout.shortvideo_publish_view_short_video, this, true);
        videoView = (IjkVideoView) findViewById(R.id.ijk_video_view);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        controllerView = (ControllerView) findViewById(R.id.view_opt);
        // The media controller is built in code rather than taken from the layout, then set on the
        // player.
        mediaController = new VideoMediaController();
        videoView.setMediaController(mediaController);
    }

    /**
     * Returns 0 once releasePlayer has set videoView to null.
     */
    public int getDuration() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getDuration();
    }

    /**
     * 初始化监听器
     */
    private void setListeners() {
        controllerView.setControllerListener(this);
        mediaController.setListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
    }

    /**
     * Becomes false for good after releasePlayer.
     */
    public boolean isVideoViewReady() {
        return videoView != null;
    }

    /**
     * Checks run in order: id-only data is fetched first, and loadVideoData calls back here; a
     * missing URL or an empty proxy URL reports onVideoUnavailable; only after that is the player
     * set up.
     */
    public void playVideo() {
        //只有id的情况
        if (videoData != null && videoData.isOnlyId()) {
            loadVideoData(videoData.getId());
            return;
        }
        //如果视频无效
        if (videoData == null || TextUtils.isEmpty(videoData.getVideoUrl())) {
            if (playbackCallback != null) {
                playbackCallback.onVideoUnavailable();
            }
            return;
        }
        if (videoView == null) {
            return;
        }
        // aspectRatio comes from setRealData; at 0.82 or more the player gets aspect toggle 1,
        // otherwise 0, matching the cover's CENTER_CROP or FIT_CENTER choice.
        if (aspectRatio >= 0.82f) {
            videoView.setToggleAspectRatio(1);
        } else {
            videoView.setToggleAspectRatio(0);
        }
        // Playback goes through the cache proxy URL, not the raw one, and that proxy URL is what
        // getUrl returns.
        playUrl = VideoCacheProxy.getInstance(getContext()).getProxyUrl(videoData.getVideoUrl());
        if (TextUtils.isEmpty(playUrl)) {
            if (playbackCallback != null) {
                playbackCallback.onVideoUnavailable();
            }
            return;
        }
        Uri uri = Uri.parse(playUrl);
        // A video that is already playing is left alone and only gets the media controller shown
        // again.
        if (!videoView.isPlaying()) {
            controllerView.setProgress(0);
            // The first URI goes in with setVideoURI; later ones replace it with changeVideoURI.
            if (videoView.getUri() == null) {
                videoView.setVideoURI(uri);
            } else {
                videoView.changeVideoURI(uri);
            }
            //网络判断
            if (NetworkUtils.isNetworkAvailable()) {
                videoView.start();
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.SUCCESS);
                    loadingView = null;
                }
            } else {
                //呈现无网络显示
                if (loadingView == null) {
                    // Created once and reused for later offline retries, so repeated failures
                    // don't stack loading views.
                    loadingView = Loading.create(getContext(), this);
                    loadingView.setOnReloadListener(new Loading.OnReloadListener() {
                        @Override
                        public void reload(Loading.Status status) {
                            playVideo();
                        }
                    });
                }
                loadingView.setStatus(Loading.Status.ERROR);
            }
            //修改播放标记
            playCompleted = false;
            if (controllerView != null) {
                controllerView.setEnabledLoading(true);
                LogUtil.debug("loading", "startProgress");
                // The bottom loading bar stays until onInfo reports the first rendered frame or
                // the end of buffering.
                controllerView.showBottomLoading();
            }
        }
        if (mediaController != null) {
            mediaController.show();
        }
    }

    /**
     * 显示评论发布结果
     *
     * @param success VideoCommentPostSuccess
     */
    public void showCommentSuccess(VideoCommentPostSuccess success) {
        if (controllerView != null) {
            controllerView.onCommentPosted(success);
        }
    }

    /**
     * 更新全局信息
     *
     * @param event GloalBean
     */
    public void updateGlobalInfo(GloalBean event) {
        if (controllerView != null) {
            controllerView.onAttentionEvent(event);
        }
    }

    /**
     * 检索播放地址
     *
     * @return String
     */
    public String getUrl() {
        return playUrl;
    }

    /**
     * 暂停视频播放
     *
     * @param pause boolean
     */
    public void pauseVideo(boolean pause) {
        // Does nothing after release; true marks the pause as the user's, and the media controller
        // is hidden while paused.
        if (videoView != null) {
            if (pause) {
                pausedByUser = true;
            }
            controllerView.onPause(true);
            videoView.pause();
            if (mediaController != null) {
                mediaController.hide();   //暂停时隐藏MediaController
            }
        }
    }

    /**
     * true shows the play icon, the overlay's paused look.
     */
    public void setControllerState(boolean showPauseState) {
        controllerView.setPlayIconVisible(showPauseState);
    }

    /**
     * 重新播放视频
     *
     * @param pause boolean
     */
    public void resumeVideo(boolean pause) {
        // Drops the cover bitmap; a player that already has a URI restarts through restartVideo,
        // which also resets the overlay progress to 0, otherwise playVideo sets everything up.
        if (videoView != null) {
            if (pause) {
                pausedByUser = false;
            }
            controllerView.onPlay(false);
            if (coverBitmap != null) {
                coverBitmap = null;
            }
            if (videoView.getUri() != null) {
                restartVideo(false);
            } else {
                playVideo();
            }
        }
    }

    public void pauseIfPlaying() {
        // canPause guards against pausing an idle or released player; anything the player throws
        // is caught and printed.
        if (videoView != null && videoView.canPause()) {
            try {
                videoView.pause();
                setControllerState(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 再次开始进度条
     *
     * @param pause boolean
     */
    public void restartVideo(boolean pause) {
        // The flag is only passed on to the overlay's onPlay; the player itself is always started.
        if (controllerView != null) {
            controllerView.onPlay(pause);
            controllerView.setProgress(0);
        }
        if (videoView != null) {
            videoView.start();
        }
        if (mediaController != null) {
            mediaController.show();
        }
    }

    /**
     * Release player
     */
    public void releasePlayer() {
        // Once videoView is null, every method that checks it does nothing; pending handler
        // messages are cleared first, and the overlay's presenter is released even if the player
        // was already gone.
        if (videoView != null) {
            handler.removeCallbacksAndMessages(null);
            videoView.release(true);
            videoView = null;
        }
        controllerView.releasePresenter();
    }

    public void resetPlayer() {
        // Sets playCount to 0, stops playback, shows the error bar, hides the media controller and
        // shows the cover again as it was before the first frame.
        playCount = 0;
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (controllerView != null) {
            controllerView.showBottomError();
        }
        if (mediaController != null) {
            mediaController.hide();
        }
        if (coverImage != null) {
            coverImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 正在播放
     *
     * @return boolean
     */
    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touchBlocked starts true and is never changed here, so this returns false: the view
        // itself consumes no touch, while its children still get theirs through normal dispatch.
        return !touchBlocked;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        switch (what) {
            // Buffering start and end both notify bufferListener and toggle the bottom loading
            // bar.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (bufferListener != null) {
                    bufferListener.onBufferingStart();
                }
                controllerView.showBottomLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                // On the first rendered frame the cover is hidden here and in the fragment, and
                // the loading bar goes away.
                coverImage.setVisibility(View.GONE);
                notifyFragmentVideo();
                controllerView.hideBottomLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (bufferListener != null) {
                    bufferListener.onBufferingEnd();
                }
                controllerView.hideBottomLoading();
                break;
            // Info code 10011 resets the seek bar to 0 out of the player's duration.
            case 10011:
                controllerView.setSeekProgress(0, (int) mp.getDuration());
                break;
        }
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // When offline the page is told through NoNetworkEvent; otherwise the overlay is bound to
        // the current data again.
        if (!NetworkUtils.isNetworkAvailable()) {
            EventBus.getDefault().post(new NoNetworkEvent());
        } else if (videoData != null) {
            controllerView.setData(videoData);
        }
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Reports 100 percent with the full duration to the fragment, then counts one more
        // finished play in playCount.
        if (detailFragment != null) {
            detailFragment.reportProgress(videoData, 100, getDuration());
        }
        playCount++;
        if (playbackCallback != null) {
            playbackCallback.onPlayComplete(false);
        }
        if (controllerView != null) {
            controllerView.setProgress(100);
            controllerView.setSeekProgress(getDuration(), getDuration());
            controllerView.setEnabledLoading(false);
        }
        if (mediaController != null) {
            mediaController.hide();
        }
        playCompleted = true;
        // In full-screen mode (videoType 1) the fragment scrolls to the next video; otherwise the
        // same video loops through restartVideo.
        if (fullScreenMode) {
            if (detailFragment != null) {
                detailFragment.scrollToNext();
            }
        } else {
            restartVideo(false);
        }
        if (controllerView != null) {
            // Runs after the loop restart, so the seek bar shows 0 again for the new pass.
            controllerView.setSeekProgress(0, videoView.getDuration());
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Stays true after this; nothing in this class sets it back to false.
        prepared = true;
        if (playbackCallback != null) {
            playbackCallback.onPrepared();
        }
    }

    @Override
    public void onPlayRequested() {
        resumeVideo(true);
        autoPlay = true;
        if (detailFragment != null) {
            PlayerFlags.resumedByUser = true;
            detailFragment.setPlaybackPaused(false);
        }
    }

    @Override
    public void onPauseRequested() {
        // A user pause also turns off autoPlay, so the page can tell it apart from a pause it
        // caused itself.
        pauseVideo(true);
        autoPlay = false;
    }

    @Override
    public void onPhoneClick(VideoPhoneBean bean) {
        callSeller(bean);
    }

    @Override
    public void onSeek(int position) {
        if (videoView != null) {
            YLog.withTag(TAG).debug((Object) ("seekTo :" + position + "  ,getCurrentStatue：" + videoView.getCurrentStatue()));
            videoView.seekTo(position);
            // After the seek, player state 4 triggers resumeVideo(true), so the video plays on
            // from the new position.
            if (videoView.getCurrentStatue() == 4) {
                resumeVideo(true);
            }
        }
    }

    /**
     * 更新进度条
     */
    @Override
    public void updateProgress() {
        // Percent is 100L * position / duration, e.g. 15000 ms of 60000 ms gives 25; the long
        // keeps 100 * position from overflowing int for positions above about 21,474,836 ms.
        if (videoView != null) {
            currentPosition = videoView.getCurrentPosition();
            int duration = videoView.getDuration();
            // A zero or negative duration (not yet known) leaves the overlay unchanged and avoids
            // dividing by zero.
            if (duration > 0) {
                controllerView.setSeekProgress(currentPosition, duration);
                long pos = 100L * currentPosition / duration;
                if (controllerView != null) {
                    controllerView.setProgress((int) pos);
                    controllerView.setCurrentPosition(currentPosition);
                }
            }
        }
    }

    /**
     * 打电话给卖家
     *
     * @param videoPhoneBean VideoPhoneBean
     */
    public void callSeller(final VideoPhoneBean videoPhoneBean) {
        // Needs both the fragment, which asks for the permission, and the bean; an empty number
        // only shows a toast.
        if (detailFragment == null || videoPhoneBean == null) {
            return;
        }
        if (TextUtils.isEmpty(videoPhoneBean.phone)) {
            ToastUtils.showToast("电话号码为空");
        } else {
            //并上传相关的销售电话信息
            PermissionHelper.with(detailFragment).request(new PermissionCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    loadSaleDetail(videoData, pageFrom, videoPhoneBean.sellerId);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + videoPhoneBean.phone));
                    detailFragment.startActivity(intent);
                    detailFragment.setPlaybackPaused(true);
                }

                @Override
                public void onDenied(List<String> denied) {
                    ToastUtils.showToast("权限未打开");
                }
            }, "android.permission.CALL_PHONE");
        }
    }

    /**
     * position is passed to the proxy's preload; with null data an empty URL is preloaded.
     */
    public void setVideoData(VideoData videoData, ShortVideoDetailFragment fragment, int position) {
        this.videoData = videoData;
        this.detailFragment = fragment;
        if (this.detailFragment != null) {
            this.detailFragment.setupStatistics(videoData);
        }
        if (videoData != null && this.detailFragment != null) {
            loadAskState(videoData);
            pageFrom = this.detailFragment.getPfrom();
            // Only sourceType 10 fetches a phone number; every other case clears the phone button
            // right away.
            if (this.videoData.sourceType == 10) {
                loadVideoPhone(videoData);
            } else {
                controllerView.setPhone(null, videoData);
            }
        } else {
            // Without data or a fragment both buttons are cleared, and no requests go out.
            controllerView.setAskPrice(false, null, videoData);
            controllerView.setPhone(null, videoData);
        }
        //如果不是只有ID
        if (videoData != null && !videoData.isOnlyId()) {
            if (detailFragment != null && controllerView != null) {
                controllerView.setSourceInfo(detailFragment.getCarModelId(), detailFragment.getVideoType(), detailFragment.getFrom());
            }
            setRealData(videoData);
        }
        VideoCacheProxy.getInstance(getContext()).preload(videoData != null ? videoData.getVideoUrl() : "", position);
    }

    /**
     * 检测电话
     *
     * @param videoData videoData
     */
    public void loadVideoPhone(final VideoData videoData) {
        // The request is cached under a key built from the video id with expireAfter(60000L); the
        // callbacks do nothing once the activity is finishing.
        RequestManager.request(new VideoDataSource2().getVideoPhone("" + videoData.getUserId()), new RequestCallback<CacheResult<HttpResult<VideoPhoneBean>>>() {
            @Override
            public void onSuccess(CacheResult<HttpResult<VideoPhoneBean>> result) {
                if (!isActivityAlive()) {
                    return;
                }
                //电话号码有效
                if (result != null && result.getData() != null && result.getData().data != null && !TextUtils.isEmpty(result.getData().data.phone)) {
                    // Exposure is reported only while the fragment's list is not scrolling.
                    if (detailFragment.isScrollIdle()) {
                        // A disk-cache result reports and then sets shouldLogContact to false, so
                        // a later network result for the same view reports nothing; with no disk
                        // hit, each network result reports.
                        if (result.getSource() == ResultFrom.Disk) {
                            shouldLogContact = false;
                            ExposureReporter.reportExposure("lianxita", videoData.sourceType, videoData.getModelId());
                        } else if (shouldLogContact) {
                            ExposureReporter.reportExposure("lianxita", videoData.sourceType, videoData.getModelId());
                        }
                    }
                    controllerView.setPhone(result.getData().data, videoData);
                } else {
                    controllerView.setPhone(null, videoData);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isActivityAlive()) {
                    return;
                }
                controllerView.setPhone(null, videoData);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposables(d);
            }
        }, "ShortVideoViewgetVideoPhonestate" + videoData.getId(), new TypeToken<HttpResult<VideoPhoneBean>>() {
        }.getType(), CachePolicy.expireAfter(60000L));
    }

    /**
     * 上传一下相关的销售数据
     *
     * @param videoData  VideoData
     * @param pageFrom   String
     * @param sellerUcId String
     */
    public void loadSaleDetail(VideoData videoData, String pageFrom, String sellerUcId) {
        // Skips without data or a seller id; modelId stays -1 when the video has no model id.
        if (videoData == null || TextUtils.isEmpty(sellerUcId)) {
            return;
        }
        Long sellerCode = Long.valueOf(sellerUcId);
        int modelId = -1;
        if (!TextUtils.isEmpty(videoData.getModelId())) {
            modelId = Integer.parseInt(videoData.getModelId());
        }
        RequestManager.request(new VideoDataSource2().getSaleDetail(sellerCode, modelId, videoData.sourceType, pageFrom), new ResultCallback() {
            @Override
            public void handleSuccess(Object data) {
                onSaleDetail((HttpResult) data);
            }

            public void onSaleDetail(HttpResult<VideoSaleDetailBean> result) {
                if (!isActivityAlive()) {
                    return;
                }
            }

            @Override
            public void handleError(Throwable e) {
                LogUtil.error(TAG, e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposables(disposable);
            }
        });
    }

    /**
     * 请求询价按钮状态
     */
    public void loadAskState(final VideoData videoData) {
        if (videoData == null) {
            return;
        }
        // With neither a model id nor a car id the button is hidden, and no request is made.
        if (TextUtils.isEmpty(videoData.getModelId()) && videoData.carId == 0) {
            controllerView.setAskPrice(false, null, videoData);
            return;
        }
        RequestManager.request(new VideoDataSource2().getAskState(videoData.getModelId(), videoData.carId), new RequestCallback<HttpResult<AskStateBean>>() {
            @Override
            public void onSuccess(HttpResult<AskStateBean> data) {
                if (!isActivityAlive()) {
                    return;
                }
                // The button shows only when isShow equals 1; null data or an error hides it.
                if (data == null || data.data == null || data.data.isShow != 1) {
                    controllerView.setAskPrice(false, null, videoData);
                } else {
                    if (detailFragment.isScrollIdle()) {
                        ExposureReporter.reportExposure("xundijia", videoData.sourceType, videoData.getModelId());
                    }
                    controllerView.setAskPrice(true, data.data, videoData);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.error(TAG, e.getMessage());
                controllerView.setAskPrice(false, null, videoData);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposables(d);
            }

        });
    }

    /**
     * 根据id加载视频数据，未在播放时开始播放
     *
     * @param videoId long
     */
    public void loadVideoData(long videoId) {

        // On failure the overlay shows its empty state; results that arrive after the activity
        // starts finishing are ignored.
        RequestManager.request(new VideoDataSource2().getVideoById(videoId), new ResultCallback() {
            @Override
            public void handleSuccess(Object data) {
                onVideoData((HttpResult) data);
            }

            public void onVideoData(HttpResult<VideoData> result) {
                if (!isActivityAlive()) {
                    return;
                }
                if (!result.isSuccess()) {
                    ToastUtils.showError(result.message);
                    return;
                }
                VideoData videoData = result.data;
                // A second answer for the same video (playVideo asked twice) would put back the
                // state seen before the user acted on it: only the first one is taken.
                VideoData current = ShortVideoView.this.videoData;
                if (current != null && videoData != null && current.getId() == videoData.getId() && !current.isOnlyId()) {
                    return;
                }
                // The fetched record replaces the id-only one, and playback then starts unless the
                // video is already playing.
                setRealData(videoData);
                //如果没有播放，这里播放
                if (!isPlaying()) {
                    playVideo();
                }
            }

            @Override
            public void handleError(Throwable e) {
                LogUtil.error(TAG, e.getMessage());
                controllerView.showEmpty(true);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposables(disposable);
            }
        });
    }

    /**
     * Called on the first rendered frame so the fragment hides its own cover too.
     */
    public void notifyFragmentVideo() {
        if (detailFragment != null) {
            detailFragment.hideCover();
            VideoData currentData = videoData;
        }

    }

    /**
     * 传入了真正的数据
     *
     * @param videoData
     */
    private void setRealData(VideoData videoData) {
        this.videoData = videoData;
        if (this.videoData != null) {
            int videoHeight = videoData.getVideoHight();
            int videoWidth = videoData.getVideoWidth();
            int screenWidth = ScreenUtils2.getScreenWidth(context);
            // The height excludes the status bar, so the ratio matches the area the video can
            // really use.
            int screenHeight = ScreenUtils2.getScreenHeight(context) - ResourceUtils.getStatusBarHeight();
            if (videoWidth != 0 && screenWidth != 0) {
                float screenAspectRatio = 1.0f * screenHeight / screenWidth;
                float videoAspectRatio = videoHeight * 1.0f / videoWidth;
                // Relative gap between screen and video height/width ratios; e.g. a screen ratio
                // of 2.0 and a 1920x1080 video (0.5625) give 0.72, FIT_CENTER, while a 1920x640
                // video (0.333) gives 0.83, CENTER_CROP.
                aspectRatio = Math.abs((screenAspectRatio - videoAspectRatio) / screenAspectRatio);
            } else {
                // A zero width gives 0, which picks FIT_CENTER and toggle 0.
                aspectRatio = 0;
            }
            if (aspectRatio >= 0.82f) {
                coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            coverImage.setVisibility(View.VISIBLE);

            // Both branches bind the overlay and load the first frame; a visible page binds the
            // overlay first.
            if (detailFragment != null && detailFragment.isPageVisible()) {
                controllerView.setData(videoData);
                ImageLoader.load(videoData.firstFrame).placeholder(R.drawable.shortvideo_short_video_default_bg).error(R.drawable.shortvideo_short_video_default_bg).into(coverImage);
            } else {
                ImageLoader.load(videoData.firstFrame).placeholder(R.drawable.shortvideo_short_video_default_bg).error(R.drawable.shortvideo_short_video_default_bg).into(coverImage);
                controllerView.setData(videoData);
            }
        }
    }

    /**
     * Returns -1 when no video is bound.
     */
    public int getRealUserId() {
        if (videoData == null) {
            return -1;
        }
        return videoData.getUserId();
    }

    /**
     * 是否展开
     *
     * @return boolean
     */
    public boolean isControllerVisible() {
        return controllerView.isDescShowing();
    }

    /**
     * 更新视频状态，比如评论数、点赞数、关注等
     *
     * @param data
     */
    public void updateVideoStats(VideoData data) {
        // Applies only to the same video id: counts, praise, attention and share URL are copied in
        // place and the overlay is bound again.
        if (videoData != null && data != null && videoData.getId() == data.getId()) {
            videoData.setViewNumber(data.getViewNumber());
            videoData.setCommentNumber(data.getCommentNumber());
            videoData.setPraiseNumber(data.getPraiseNumber());
            videoData.setPraise(data.isPraise());
            videoData.setAttention(data.isAttention());
            videoData.setShareUrl(data.getShareUrl());
            controllerView.setData(videoData);
        }
    }

    /**
     * 获取已经播放的次数
     */
    public int getPlayCount() {
        return playCount;
    }

    /**
     * 获取播放进度
     *
     * @return
     */
    public int getProgress() {
        // Same percentage as updateProgress, and it also refreshes currentPosition; it returns 0
        // when released or when the duration is not yet known.
        if (videoView == null) {
            return 0;
        }
        currentPosition = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (duration > 0) {
            return (int) (100L * currentPosition / duration);
        }
        return 0;
    }

    public void refreshController() {
        if (controllerView != null) {
            controllerView.showVolumeBar();
        }
    }

    /**
     * Player first, then subscriptions; afterwards the player-dependent methods do nothing.
     */
    public void destroy() {
        releasePlayer();
        clearDisposables();
    }

    public boolean isActivityAlive() {
        // Casts the context to Activity, so the view must be created with an Activity context.
        Context context = getContext();
        return context != null && !((Activity) context).isFinishing();
    }

    public long getVideoId() {
        // Returns 0 when no video is bound.
        return videoData != null ? videoData.getId() : 0;
    }

    public VideoData getData() {
        return videoData;
    }

    public VideoData getVideoData() {
        return videoData;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching puts the overlay in its playing state; the player itself is not started here.
        controllerView.onPlay(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching pauses the overlay and cancels the proxy preload that setVideoData started for
        // this URL.
        controllerView.onPause(false);
        if (videoData != null) {
            VideoCacheProxy.getInstance(getContext()).cancelPreload(videoData.getVideoUrl());
        }
    }

    public ControllerView getControllerView() {
        return controllerView;
    }

    public void setVideoType(int videoType) {
        // Type 1 shows the seek bar and turns on fullScreenMode, so completion moves to the next
        // video; any other type hides the bar and loops.
        this.videoType = videoType;
        if (this.videoType == 1) {
            controllerView.setSeekBarVisible(true);
            fullScreenMode = true;
        } else {
            controllerView.setSeekBarVisible(false);
            fullScreenMode = false;
        }
    }

    private void initExtras() {
    }
}

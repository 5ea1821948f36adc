/*
 * Runs a full-screen, page-by-page vertical feed of short videos and keeps one ShortVideoView
 * playing at a time. The presenter delivers pages of VideoData to onVideoListLoaded, which fills
 * the adapter. The PagerLayoutManager's page callbacks then move the videoView field to the
 * selected page's player, start it, and reset the player of the page left behind. Lifecycle and
 * visibility callbacks pause, resume and release that player. EventBus subscriptions refresh
 * upload results, comment counts and follow state, and open a comment dialog. The shared state
 * includes currentPosition, selectedPosition, pendingVideo and loadMoreInProgress, which tie list
 * loading, paging and prefetching together.
 */
package com.ralvadex.shortvideo.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import support.EventRegistrar;
import support.ExposureReporter;
import location.LocationHelper;
import support.ScreenshotHolder;
import support.VideoDetailPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentDialogFragment;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.ptr.YCFooterView;
import com.ralvadex.shortvideo.ShortVideoGlobals;
import com.ralvadex.shortvideo.activity.ShortVideoDetailActivity;
import com.ralvadex.shortvideo.base.InteractionFragment;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.finals.PlayerFlags;
import com.ralvadex.shortvideo.model.GloalBean;
import com.ralvadex.shortvideo.model.InternationResultUserBean;
import com.ralvadex.shortvideo.model.SelfVideoComment;
import com.ralvadex.shortvideo.model.VideoCommentPostSuccess;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;
import com.ralvadex.shortvideo.videodetail.PagerLayoutManager;
import com.ralvadex.shortvideo.videodetail.ShortVideoGuide;
import com.ralvadex.shortvideo.videodetail.VideoDetailAdapter;
import com.ralvadex.shortvideo.videodetail.WifiTipView;
import com.ralvadex.shortvideo.videodetail.VideoDetailConfig;
import com.ralvadex.shortvideo.videodetail.VideoDetailCallbacks;
import com.ralvadex.shortvideo.videodetail.OnPageChangeListener;
import com.ralvadex.shortvideo.widget.FooterViewBuilder;
import carmodel.presenter.GsonProvider;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is given this fragment when it is created. The overridden view callbacks, such as
 * onVideoListLoaded, finishLoadMore, showWifiTip and applyVideoAlert, are where its results
 * arrive, while the page callbacks come from the layout manager.
 */
public class ShortVideoDetailFragment extends InteractionFragment<VideoDetailPresenter> implements CommentDialogFragment.OnViewLoadListener, VideoDetailCallbacks.VideoDetailListener, OnPageChangeListener, OnLoadmoreListener {

    @BindView(R.layout.carmodel_fragment_summariaze_buy)
    RecyclerView mRecyclerView;
    @BindView(R.layout.carmodel_car_publish_detail_item)
    ImageView mIvCover;
    @BindView(R.layout.carmodel_fragment_summarize_evalute)
    BPRefreshLayout mRefreshLayout;
    @BindView(R.layout.carmodel_calculator_loan_info)
    ImageView mBackIv;
    @BindView(R.layout.carmodel_activity_invoice_publish)
    FrameLayout mFrameLayout;
    /**
     * Player of the page currently in focus; null until the first page is attached. Page
     * selection, onVideoSelected and reportClickActions each reassign it, and every playback and
     * report call reads it.
     */
    private ShortVideoView videoView;
    private WifiTipView wifiTipView;
    private String sourceFrom;
    private String carModelId;
    private int videoType;
    /**
     * Set by scrollToNext when it starts a prefetch. A later page load reads it in a posted task:
     * when true, the new page is appended without scrolling and the flag is cleared; when false,
     * the list scrolls to the first new item. An empty result also clears it.
     */
    private boolean loadMoreInProgress;
    /**
     * Video waiting to be inserted at the configured position; it is kept until the adapter
     * accepts it and is retried after every non-empty page load.
     */
    private VideoData pendingVideo;
    /**
     * Becomes true only when an alert id matches a loaded item, so a stored alert keeps being
     * applied to later pages until one matches.
     */
    private boolean alertShown;
    private VideoDetAlertBean alertBean;
    /**
     * Index of the page in focus, -1 until the first load or selection. It is compared before
     * being overwritten so that a reselected page does no work, and scrollToNext derives the next
     * target from it.
     */
    private int currentPosition = -1;
    /**
     * Position the pager has moved to; releaseVideoView leaves the player at this position alone.
     * onVideoSelected resets it to -1 so that no view is protected.
     */
    private int selectedPosition = -1;
    /**
     * When true, onResume returns before setting keep-screen-on or restarting the video; only
     * setPlaybackPaused changes it.
     */
    private boolean playbackPaused = false;
    private boolean firstPlayReported;
    private VideoDetailAdapter videoAdapter;
    /**
     * False means the next visibility gain calls play() once; true means visibility gain restarts
     * the video only when PlayerFlags.autoPlay is set.
     */
    private boolean autoPlayPending;
    /**
     * Mirrors the last setUserVisibleHint value and starts true, so playback can begin before any
     * hint arrives.
     */
    private boolean userVisible = true;
    /**
     * Every scroll-state change sets this to false; only an outside caller of setScrollIdle sets
     * it back to true.
     */
    private boolean scrollIdle = true;
    private CommentDialogFragment commentDialog;
    private LinearSmoothScroller smoothScroller;
    private String coverImage;
    /**
     * Screen height minus 240dp, used as the comment dialog height. For example, a 2000px screen
     * at density 3 gives 2000 − 720 = 1280. A non-positive result falls back to 1300.
     */
    private int availableHeight;
    private PagerLayoutManager layoutManager;
    private CommentFragment commentFragment;
    private String pageId;

    /**
     * Sets the global awaitingFirstPage flag, which the first onVideoPageSelected clears. The
     * presenter is created and initialised before any view exists; its data requests are issued
     * later in setupViews, once the list and adapter are in place.
     */
    public ShortVideoDetailFragment() {
        ShortVideoGlobals.awaitingFirstPage = true;
        presenter = new VideoDetailPresenter(this);
        presenter.init();
        pageSource = AppDataManager.getInstance().pfrom;
        setPtitle("xiaopingtest");
    }

    /**
     * The argument keys written here are the ones onCreate reads back. videoType 1 changes
     * behaviour in several places: parent selection, the back button, item tagging and the user-id
     * update.
     */
    public static ShortVideoDetailFragment newInstance(String from,
                                                       String coverImage,
                                                       int videoType,
                                                       String carModelId) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("videoType", videoType);
        bundle.putString("coverimage", coverImage);
        bundle.putString("carModelId", carModelId);
        ShortVideoDetailFragment fragment = new ShortVideoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPfrom() {
        return pageSource;
    }

    /**
     * Captured from AppDataManager once, at construction, and returned by getPfrom; later changes
     * to AppDataManager.pfrom do not reach it.
     */
    private String pageSource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceFrom = getArguments().getString("from");
            coverImage = getArguments().getString("coverimage");
            videoType = getArguments().getInt("videoType", 0);
            carModelId = getArguments().getString("carModelId");
            // For videoType 1 the fragment starts out not selected in its parent. The same type
            // also hides the back button, tags every loaded item and skips the current-user update
            // on page change.
            if (videoType == 1) {
                setParentFragmentSelected(false);
            }
        }
        // Needs the parent activity to be available, since the screen height is read through it.
        availableHeight = ScreenUtils2.getScreenHeight(getParentActivity()) - ScreenUtils2.dp2px(getParentActivity(), 240f);
    }

    public String getCarModelId() {
        return carModelId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateAndBind(inflater, com.ralvadex.shortvideo.R.layout.shortvideo_fragment_video, container, false);
        ButterKnife.bind(view);
        // Registration follows the view's lifetime: onDestroyView unregisters, so subscription
        // methods run only while the views they touch are bound.
        EventRegistrar.register(this);
        // Resetting this makes the first play after a new view report itself as the first one.
        firstPlayReported = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The adapter and layout manager must be set before the presenter requests data, because
     * onVideoListLoaded writes straight into videoAdapter and mRecyclerView.
     */
    private void setupViews() {
        loadCoverImage();
        layoutManager = new PagerLayoutManager(getParentActivity(), 1);
        // This fragment receives the page callbacks that drive attaching, playing and releasing
        // players.
        layoutManager.setPageListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // A view cache of 1 and a recycled pool of 1 for view type 0 keep few extra ShortVideoView
        // instances, and so few players, alive off-screen.
        mRecyclerView.setItemViewCacheSize(1);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 1);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideCover();
                setScrollIdle(false);
            }
        });
        videoAdapter = new VideoDetailAdapter(getParentActivity(), this);
        mRecyclerView.setAdapter(videoAdapter);
        // Pull-to-refresh is off, and loading more happens only through a manual pull on the
        // footer or the prefetch in scrollToNext, because automatic load-more is disabled.
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setRefreshFooter(createFooter());
        mRefreshLayout.setEnableAutoLoadmore(false);
        presenter.prepare();
        // The location is handed over before the data and config requests are issued.
        presenter.setLocation(LocationHelper.getLatitude(getParentActivity()), LocationHelper.getLongitude(getParentActivity()));
        presenter.requestData();
        presenter.requestConfig();
        if (videoType == 1) {
            mBackIv.setVisibility(View.GONE);
        }
        // For these from values, pulling up on the footer never loads more pages.
        if ("-1".equals(sourceFrom)
                || "101".equals(sourceFrom)
                || "102".equals(sourceFrom)) {
            mRefreshLayout.setEnableLoadmore(false);
        }
        // LinearSmoothScroller's default is 25f per densityDpi milliseconds per pixel, so this
        // doubles the scroll time. At 480 dpi it gives about 0.104 ms per pixel, so a 1920px page
        // takes about 200 ms.
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 50f / (float) displayMetrics.densityDpi;
            }
        };
    }

    /**
     * The cover is shown only when a cover URL was passed in; the default background is used while
     * the image loads and if loading fails.
     */
    public void loadCoverImage() {
        if (!StringUtils.isEmpty(coverImage)) {
            mIvCover.setVisibility(View.VISIBLE);
            ImageLoader.load(coverImage)
                    .placeholder(com.ralvadex.shortvideo.R.drawable.shortvideo_short_video_default_bg)
                    .error(com.ralvadex.shortvideo.R.drawable.shortvideo_short_video_default_bg)
                    .into(mIvCover);
        }
    }

    /**
     * Called after each non-empty page load. The check runs again when the delayed task fires,
     * because the cover may already be hidden by then.
     */
    public void hideCoverDelayed() {
        mIvCover.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mIvCover != null && mIvCover.getVisibility() == View.VISIBLE) {
                    mIvCover.setVisibility(View.GONE);
                }
            }
        }, 1000);
    }

    public void hideCover() {
        if (mIvCover != null && mIvCover.getVisibility() == View.VISIBLE) {
            mIvCover.setVisibility(View.GONE);
        }
    }

    public int getVideoType() {
        return videoType;
    }

    public String getFrom() {
        return sourceFrom;
    }

    public boolean isCoverVisible() {
        return mIvCover != null && mIvCover.getVisibility() == View.VISIBLE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResultEvent(VideoData videoData) {
        if (videoAdapter != null) {
            videoAdapter.updateVideo(videoData);
        }
    }

    @Override
    public void onVideoListLoaded(boolean refresh, List<VideoData> list, int index) {
        // Stored even for an empty result, so getCurrentVideoUserId and scrollToNext use this
        // index from now on.
        currentPosition = index;
        if (list == null || CollectionUtils.isEmpty(list)) {
            mRefreshLayout.finishLoadmore();
            loadMoreInProgress = false;
        } else {
            // Each item is tagged with its feed type so that type-1 items can be told apart
            // downstream.
            if (videoType == 1) {
                for (VideoData videoData : list) {
                    videoData.videoFromType = videoType;
                }
            }
            if (refresh) {
                // A refresh replaces the whole list and jumps, without animation, to the index the
                // presenter chose, unless that index is -1.
                videoAdapter.setData(list);
                if (index != -1) mRecyclerView.scrollToPosition(index);
            } else {
                mRefreshLayout.finishLoadmore(0);
                // The old count is the index of the first appended item. For example, with 10
                // items and a page of 10 added, the scroll target is position 10.
                final int oldCount = videoAdapter.getCount();
                videoAdapter.addData(list);
                // Posted so that the scroll runs after the adapter has laid out the appended
                // items.
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!loadMoreInProgress) mRecyclerView.smoothScrollToPosition(oldCount);
                        else loadMoreInProgress = false;
                    }
                });
            }
            hideCoverDelayed();
            // Retries inserting a held video now that the list has more items; the call returns at
            // once when nothing is pending.
            onVideoDataReady(pendingVideo);
            // Reapplies an alert that arrived before any item matched it.
            if (!alertShown && alertBean != null) {
                applyVideoAlert(alertBean);
            }
        }
        // Reported for empty and non-empty results alike; only onLoadError reports the error
        // status.
        startStatisticUiTime(ApiStatus.API_SUCCESS);
        // Insertion is attempted a second time if the retry above left the video pending.
        if (pendingVideo != null) {
            consumePendingVideo(pendingVideo);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentSuccess(VideoCommentPostSuccess postSuccess) {
        if (videoView != null) {
            videoView.onCommentPosted(postSuccess);
        }
    }

    @Subscribe
    public void onEventMainThread(GloalBean bean) {
        if (bean != null && videoView != null) {
            videoView.onFollowChanged(bean);
            InternationResultUserBean userBean = new InternationResultUserBean();
            if (bean.data != null) {
                // The follow status becomes followType 1 or 0.
                if (bean.data.status) {
                    userBean.followType = 1;
                } else {
                    userBean.followType = 0;
                }
                // The id must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException otherwise. Nothing is sent when bean.data is null.
                userBean.uid = Integer.parseInt(bean.data.id);
                userBean.isFlag = 3;
                EventDispatcher.getInstance().sendEvent(1006, GsonProvider.getGson().toJson(userBean));
            }
        }
    }

    /**
     * Each call adds a new guide overlay on top of the frame.
     */
    @Override
    public void showGuide(boolean upDownGuide, boolean horizontalGuide) {
        if (mFrameLayout == null) return;
        ShortVideoGuide guide = new ShortVideoGuide(getParentActivity());
        mFrameLayout.addView(guide);
        guide.showGesture(upDownGuide, horizontalGuide);
    }

    @Override
    public void showWifiTip() {
        if (mFrameLayout == null) return;
        final WifiTipView wifiTipView = new WifiTipView(getParentActivity());
        this.wifiTipView = wifiTipView;
        // The tip is added on a later frame. The view is checked again because it may be gone by
        // then. Video view and presenter are set right away, before it is attached; the tip shows
        // before the first video view exists, so startPlayback hands it each current one.
        mFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mFrameLayout != null) {
                    mFrameLayout.addView(wifiTipView);
                }
            }
        });
        wifiTipView.setVideoView(videoView);
        wifiTipView.setPresenter(presenter);
    }

    /**
     * Returns -1 when there is no adapter or the list is empty.
     */
    @Override
    public int getCurrentVideoUserId() {
        if (videoAdapter == null) return -1;
        List<VideoData> list = videoAdapter.getData();
        if (!CollectionUtils.isEmpty(list)) {
            // Clamps the position into the list. For example, -1 becomes 0, and 12 with 10 items
            // becomes 9.
            int position = currentPosition < 0 ? 0 : (currentPosition >= list.size() ? list.size() - 1 : currentPosition);
            VideoData data = list.get(position);
            // an item opened by its id stays id-only in the list; its record is the video view's
            if (data != null && data.isOnlyId() && videoView != null && videoView.getData() != null) data = videoView.getData();
            if (data != null) return data.getUserId();
        }
        return -1;
    }

    @Override
    public void onVideoDataReady(VideoData videoData) {
        if (videoData == null) return;
        videoData.is5Th = true;
        pendingVideo = videoData;
        consumePendingVideo(pendingVideo);
    }

    private void consumePendingVideo(VideoData videoData) {
        // The adapter must already exist; insertVideo's boolean result decides whether the video
        // is still held.
        if (videoAdapter.insertVideo(VideoDetailConfig.getInstance().getInsertPosition(), videoData)) {
            pendingVideo = null;
        }
    }

    @Override
    public void applyVideoAlert(VideoDetAlertBean videoDetAlertDto) {
        // Stored before the emptiness check so that onVideoListLoaded can apply it once items
        // arrive.
        alertBean = videoDetAlertDto;
        if (videoAdapter == null || videoAdapter.getItemCount() < 1) {
            return;
        }
        List<VideoData> dataList = videoAdapter.getData();
        if (videoDetAlertDto.VideoDetAlert != null && videoDetAlertDto.VideoDetAlert.videoID != null) {
            // Runs once for each id over every item, so the cost is ids × items. Matched items get
            // the alert, and every item has its had-shown and hide flags reset on each pass.
            for (String id : videoDetAlertDto.VideoDetAlert.videoID) {
                for (VideoData datum : dataList) {
                    if (id != null && id.equals(String.valueOf(datum.getId()))) {
                        datum.isShowChuChuang = true;
                        datum.videoDetAlert = videoDetAlertDto.VideoDetAlert;
                        // Set only when an id matches. Otherwise the alert is retried on the next
                        // loaded page.
                        alertShown = true;
                    }
                    datum.hadShowChuChuang = false;
                    datum.hideChuChuang = false;
                }

            }
        }
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        ScreenshotHolder.getInstance().setBitmap(bitmap);
    }

    @Override
    public void finishLoadMore(boolean noMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
            // Marking load-more as finished also stops scrollToNext from prefetching, since it
            // checks isLoadmoreFinished.
            mRefreshLayout.setLoadmoreFinished(noMore);
        }
    }

    @Override
    public void onLoadError() {
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    @Override
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * sourceType 50 and 40 get their own page titles and dtype values, and every other type falls
     * back to the small-video ones; the title is written both to the fragment and to
     * AppDataManager.
     */
    public void setupStatistics(VideoData newVideoData) {
        if (newVideoData.sourceType == 50) {
            AppDataManager.getInstance().ptitle = "shipinshuomingshubiaozhunshipinye";
            setPtitle("shipinshuomingshubiaozhunshipinye");
        } else if (newVideoData.sourceType == 40) {
            setPtitle("shipinshuomingshuxiaoshipinye");
            AppDataManager.getInstance().ptitle = "shipinshuomingshuxiaoshipinye";
        } else {
            setPtitle("xiaoshipinxiangqingye");
            AppDataManager.getInstance().ptitle = "xiaoshipinxiangqingye";
        }
        if (newVideoData != null && newVideoData.sourceType == 50) {
            mapData.put("dtype", "car_video");
        } else if (newVideoData.sourceType == 40) {
            mapData.put("dtype", "video_manual");
        } else {
            mapData.put("dtype", "small_video");
        }
        // String concatenation turns a pageId that was never set into the text "null".
        mapData.put("pid", "" + pageId);
        // The car-model reference is added only when a model id was passed in.
        if (!StringUtils.isEmpty(carModelId)) {
            mapData.put("refid", carModelId);
            mapData.put("reftype", "car_model");
        }
    }

    /**
     * Attaches unconditionally; used by onVideoSelected.
     */
    private void attachVideoView(View child) {
        if (child != null) {
            videoView = (ShortVideoView) child.findViewById(com.ralvadex.shortvideo.R.id.video_view);
            videoView.setVideoType(videoType);
            startPlayback();
        }
    }

    /**
     * Skips the attach when the position equals currentPosition, so reselecting the same page does
     * not restart playback.
     */
    private void attachVideoViewAt(int position, View child) {
        if (child != null && currentPosition != position) {
            videoView = (ShortVideoView) child.findViewById(com.ralvadex.shortvideo.R.id.video_view);
            videoView.setVideoType(videoType);
            startPlayback();
        }
    }

    private void startPlayback() {
        // The wifi tip is given the new player before the block check, so it always points at the
        // current page.
        if (wifiTipView != null) wifiTipView.setVideoView(videoView);
        // While the presenter blocks playback, the view is not started and the presenter is not
        // told about the change.
        if (presenter == null || presenter.isPlaybackBlocked()) return;
        if (videoView != null && userVisible) {
            // With autoPlay off the player is paused rather than started, but the play event is
            // reported either way.
            if (PlayerFlags.autoPlay) videoView.play();
            else videoView.pause();
            reportPlayEvent(videoView.getData(), videoView.getVideoId(), videoType, carModelId);
        }
        // The presenter hears about the change even when the page is not visible, except for the
        // "101" source.
        if (!"101".equals(sourceFrom)) {
            presenter.onVideoChanged(videoType);
        }
    }

    private void releaseVideoView(int position, View child) {
        // Leaves the player alone when its position is the page the pager just moved to, so a page
        // bouncing back is not reset.
        if (child == null || selectedPosition == position) return;
        ShortVideoView videoView = (ShortVideoView) child.findViewById(com.ralvadex.shortvideo.R.id.video_view);
        if (videoView != null) {
            // Progress is reported and saved before reset, while the player still holds it.
            reportProgress(videoView.getVideoData(), videoView.getProgress(), videoView.getDuration());
            videoView.resetPlayer();
        }
    }

    public void stopVideo() {
        // Only refreshes the controller; the player itself keeps its state.
        if (videoView != null) {
            videoView.refreshController();
        }
    }

    @Override
    public boolean isAttached() {
        return isAdded();
    }

    private YCFooterView createFooter() {
        return new FooterViewBuilder(mRefreshLayout.getContext())
                .setOffset(0).setTextSize(12)
                .setSpinnerStyle(SpinnerStyle.Scale).setBackgroundColor(ResourceUtils.getColor(com.ralvadex.shortvideo.R.color.white))
                .setTextColor(ResourceUtils.getColor(com.ralvadex.shortvideo.R.color.black))
                .build();
    }

    @OnClick(2131492978)
    public void back() {
        getParentActivity().onBackPressed();
    }

    @Override
    public void onVideoSelected(View child) {
        selectedPosition = -1;
        if (userVisible) autoPlayPending = true;
        attachVideoView(child);
    }

    public void setScrollIdle(boolean idle) {
        scrollIdle = idle;
    }

    public boolean isScrollIdle() {
        return scrollIdle;
    }

    public void reportClickActions(int position, View child) {
        if (child == null) return;
        // Also makes this page's player the current videoView.
        videoView = (ShortVideoView) child.findViewById(com.ralvadex.shortvideo.R.id.video_view);
        videoView.setVideoType(videoType);
        VideoData videoData = videoView.getData();
        // Click exposures are reported only on a real page change, and only for the ask-price and
        // phone actions the item has flagged.
        if (videoView == null || videoData == null || currentPosition == position) return;
        if (videoData.mAskPrice)
            ExposureReporter.reportClick("xundijia",
                    videoData.sourceType, videoData.getModelId());
        if (videoData.mConenectPhone)
            ExposureReporter.reportClick("lianxita",
                    videoData.sourceType, videoData.getModelId());
    }

    @Override
    public void onVideoPageSelected(int position, boolean fromNext, View child) {
        ShortVideoGlobals.awaitingFirstPage = false;
        // Computed before currentPosition is overwritten, and never true for videoType 1.
        boolean pageChanged = currentPosition != position && videoType != 1;
        attachVideoViewAt(position, child);
        reportClickActions(position, child);
        // Updated after attachVideoViewAt and reportClickActions because both compare against the
        // previous position, to skip work when the same page is selected again.
        currentPosition = position;
        if (pageChanged) {
            if (getParentActivity() instanceof ShortVideoDetailActivity) {
                ((ShortVideoDetailActivity) getParentActivity()).setCurrentUserId(getCurrentVideoUserId());
            }
        }
    }

    @Override
    public void onPageChanged(boolean fromNext, int position, View previousView) {
        releaseVideoView(position, previousView);
        selectedPosition = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A paused flag leaves the screen free to sleep and the player untouched until the flag is
        // cleared.
        if (playbackPaused) return;
        Window window = getParentActivity().getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The restart happens only when the page is the visible one, so a hidden tab does not
        // start playing on resume.
        if (videoView != null && userVisible) {
            videoView.restartVideo(true);
            reportPlayEvent(videoView.getData(), videoView.getVideoId(), videoType, carModelId);
        }
    }

    public void setPlaybackPaused(boolean paused) {
        this.playbackPaused = paused;
    }

    @Override
    public void onPause() {
        Window window = getParentActivity().getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (videoView != null) {
            videoView.pause();
            reportProgress(videoView.getVideoData(), videoView.getProgress(), videoView.getDuration());
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            if (videoView != null) {
                videoView.pause();
            }
        } else if (videoView != null && videoView.prepared) {
            if (!autoPlayPending) {
                videoView.play();
                autoPlayPending = true;
            } else if (PlayerFlags.autoPlay) {
                videoView.restartVideo(true);
            }
            reportPlayEvent(videoView.getData(), videoView.getVideoId(), videoType, carModelId);
        }
    }

    /**
     * Reports from the current videoView and from this fragment's own type and car-model fields,
     * then sets firstPlayReported so that every later report in this view's life passes true.
     */
    public void reportPlayEvent(VideoData data, long progress, int videoType, String carModelId) {
        ExposureReporter.reportPlay(videoView.getData(), videoView.getVideoId(), this.videoType, this.carModelId, firstPlayReported);
        firstPlayReported = true;
    }

    @Override
    public void onDestroyView() {
        EventRegistrar.unregister(this);
        int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mRecyclerView.getChildAt(i);
            View videoView = childAt.findViewById(com.ralvadex.shortvideo.R.id.video_view);
            if (videoView != null) {
                ((ShortVideoView) videoView).release();
            }
        }
        List<VideoData> dataList = videoAdapter.getData();
        // Items that showed an alert get their alert state and ad cleared and are flagged with
        // isAgingShowChuChuang.
        for (VideoData data : dataList) {
            if (data.isShowChuChuang) {
                data.isShowChuChuang = false;
                data.adBean = null;
                data.hadShowChuChuang = false;
                data.hideChuChuang = false;
                data.isAgingShowChuChuang = true;
                data.videoDetAlert = null;
            }
        }
        super.onDestroyView();
    }

    /** The page is the one the user sees (visible and resumed). */
    public boolean isPageVisible() {
        return userVisible && isResumed();
    }

    public ShortVideoView getVideoView() {
        return videoView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentClickEvent(SelfVideoComment videoComment) {
        if (videoComment == null) {
            return;
        }
        // A dialog is built and shown only if none is currently added.
        if (commentDialog != null && commentDialog.isAdded()) {
            return;
        }
        // Falls back to a height of 1300 when the computed height is not positive.
        commentDialog = CommentDialogFragment.newInstance(availableHeight > 0 ? availableHeight : 1300);
        commentFragment = CommentFragment.newBuilder()
                .setGoComment(true).setProductId("9").setOpenDialog(true).setObjectId(videoComment.mVideoId + "")
                .setShowAttention(true).setThemeStyle(1).setGoComment(false).setHasTitle(true).setShowContent(false)
                .setShowPraise(false).setDialogHeight(availableHeight > 0 ? availableHeight : 1300)
                .setOnAttentionListener(new CommentFragment.OnAttentionListener() {
                    @Override
                    public void attentionSuccess() {
                    }
                })
                .setOnBackClickListener(new CommentFragment.OnBackClickListener() {
                    @Override
                    public void back() {
                        commentDialog.dismiss();
                    }
                }).setOnCollectListener(new CommentFragment.OnCollectListener() {
                    @Override
                    public void onCollect(CommentBottomNavigation commentBottomNavigation) {
                        ToastUtils.show("收藏点击");
                    }
                }).setOnPraiseTopicListener(new CommentFragment.OnPraiseTopicListener() {
                    @Override
                    public void pariseTopic(CommentBottomNavigation commentBottomNavigation) {
                        ToastUtils.show("点赞点击");
                    }
                }).setCommentCommitListener(new CommentFragment.OnCommentCommmitListener() {
                    @Override
                    public void commitComment(int commentCount) {
                        if (videoView.getData() != null) {
                            videoView.getData().setCommentNumber(commentCount);
                        }
                        if (getVideoView() != null && getVideoView().getControllerView() != null) {
                            getVideoView().getControllerView().updateCommentCount(videoComment.mVideoId, commentCount);
                        }
                    }
                }).addOnScrollListener(new CommentFragment.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }
                })
                .build();
        if (commentDialog != null && !commentDialog.isAdded()) {
            // The dialog's content is wired in later, in onViewLoaded, once its view exists.
            commentDialog.show(getChildFragmentManager(), "5555");
            if (commentFragment != null) {
                if (videoView != null && videoView.getData() != null) {
                    CommentInfoBeen info = new CommentInfoBeen();
                    info.avatarpath = videoView.getData().getUserImage();
                    info.userName = videoView.getData().getUserName();
                    info.showVip = 0;
                    info.uid = videoView.getData().getUserId();
                    commentFragment.setCommentInfo(info);
                }
                // The input is shown only while the click event's comment number is below 3. For
                // example, 2 shows it and 3 hides it.
                commentFragment.setShowInput(videoComment.mCommentNumber >= 3 ? false : true);
            }
        }
    }

    @Override
    public void onViewLoaded() {
        if (commentDialog != null && commentFragment != null && commentDialog.isAdded()) {
            commentDialog.initView(commentFragment);
        }
    }

    /**
     * progress is a percentage of duration. For example, 50 with a duration of 60000 gives 0.5 ×
     * 60000 / 1000 = 30, and the long conversion truncates any fraction.
     */
    public void reportProgress(VideoData videoData, int progress, int duration) {
        ExposureReporter.reportProgress(videoData, progress, duration);
        presenter.saveProgress(videoData, Float.valueOf(progress / 100f * (float) duration / 1000f).longValue());
    }

    /**
     * Does nothing before the views, the adapter or a current player exist.
     */
    public void scrollToNext() {
        if (mRecyclerView == null || videoAdapter == null || mRefreshLayout == null) return;
        if (videoView == null) return;
        int nextPosition = currentPosition + 1;
        // Prefetch the next page when nearing the end of the list
        if (nextPosition >= videoAdapter.getCount() - 2 && !loadMoreInProgress && !mRefreshLayout.isLoadmoreFinished()) {
            loadMoreInProgress = true;
            presenter.loadMore();
        }
        // At the last item there is no next page, so the current video restarts instead of
        // scrolling.
        if (nextPosition == videoAdapter.getCount()) {
            if (videoView != null) videoView.restartVideo(true);
        } else {
            smoothScroller.setTargetPosition(nextPosition);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

}

/*
 * Shows recommended short videos in a two-column staggered list under a header, with load-more
 * paging, and reports which items are on screen. LazyFragment.onViewCreated calls initViews to
 * build the list and the presenter. The first visible moment then runs loadData, and later ones
 * run refreshData. The presenter answers through the RecommendView callbacks, which replace,
 * append or splice items into the adapter and then notify the header/footer wrapper the
 * RecyclerView observes. Upload, publish and delete events arrive on the main thread through
 * EventBus. Exposure flags in ExposureReporter are shared state: pausing or losing visibility
 * clears them, and becoming visible or an idle scroll reports the visible range again.
 */
package com.ralvadex.shortvideo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import support.ExposureReporter;
import location.LocationHelper;
import mvp.RecommendPresenter;
import mvp.RecommendView;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.PublishVideoState;
import com.ralvadex.shortvideo.model.SelfVideoDel;
import com.ralvadex.shortvideo.model.UploadProgress;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailConfig;
import com.ralvadex.shortvideo.view.RecommendHeader;
import com.ralvadex.shortvideo.widget.SpacesItemBottomAndCenterDecoration;
import com.ralvadex.shortvideo.widget.item.VideoItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.library.ylog.YLog;
import carmodel.presenter.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendListFragment extends LazyFragment implements RecommendView.ViewCallback,
        LazyFragmentPagerAdapter.LazyItem, OnLoadmoreListener {

    @BindView(R2.id.rv_videos)
    RecyclerView mVideosRecycler;

    @BindView(R2.id.container_smart)
    BPRefreshLayout mYcRefreshLayout;

    @BindView(R2.id.root)
    ViewGroup mRoot;

    private RecommendVideosAdapter videosAdapter;
    private HeaderAndFooterWrapper headerFooterAdapter;

    private boolean isUserRefresh;
    /**
     * True only after a non-cached list has been shown. requestVideos clears it, so videos that
     * arrive during a reload wait in pendingVideos instead of being spliced into a list about to
     * be replaced.
     */
    private boolean listLoaded = false;
    /**
     * Videos received before a fresh list was shown. The next non-cached onVideoListLoaded inserts
     * them by pid and then clears this field.
     */
    private List<VideoData> pendingVideos;

    private RecommendPresenter presenter;
    private RecommendHeader recommendHeader;
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Page of the last loaded batch. It is reset to 1 when the whole list is replaced and taken
     * from the presenter on each append. It is passed to the detail screen as the page the click
     * came from.
     */
    private int pageNum;
    private String cityId;
    private float longitude;
    private float latitude;
    private long startTime;
    private Loading loading;
    /**
     * Mirror of the last user-visible hint. It gates exposure reporting from scrolling, onResume
     * and setParentVisible.
     */
    private boolean fragmentVisible;

    /**
     * Received videos with these pids are spliced into fixed adapter slots: SECOND_VIDEO_PID at 4
     * and FIRST_VIDEO_PID at 8.
     */
    public static String FIRST_VIDEO_PID = "39019";
    public static String SECOND_VIDEO_PID = "37444";


    public RecommendListFragment() {
        setParentFragmentSelected(false);
    }

    public static RecommendListFragment newInstance() {
        return new RecommendListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the subscriber methods below run only
        // while this view exists.
        EventBus.getDefault().register(this); //注册
        final View view = inflateAndBind(inflater, R.layout.shortvideo_fragment_recommend_video_list, container, false);

        String title = "小视频";
        getParentActivity().setTitle(title);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPrepared();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exposure restarts on resume only when both this page and its parent fragment are
        // user-visible, so a resumed but off-screen tab reports nothing.
        if (fragmentVisible && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            startTime = System.currentTimeMillis();
            ExposureReporter.onPageVisible();
            reportExposure(1, layoutManager);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            long interval = System.currentTimeMillis() - startTime;
        }

        // Every exposure flag is cleared on pause, so items on screen are no longer marked as
        // exposed when the page comes back.
        for (int i = 0; i < ExposureReporter.exposedPositions.size(); i++) {
            int item = ExposureReporter.exposedPositions.keyAt(i);
            ExposureReporter.exposedPositions.put(item, false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again restores the activity title first set in onCreateView.
        if (!hidden) {
            String title = "小视频";
            getParentActivity().setTitle(title);
        }

        super.onHiddenChanged(hidden);
        if (hidden) {
            long interval = System.currentTimeMillis() - startTime;
        } else {
            // Showing the fragment restarts startTime and signals that the page is visible; unlike
            // onResume, it does not re-report the visible range.
            startTime = System.currentTimeMillis();
            ExposureReporter.onPageVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops upload and delete events from reaching the header or adapters
        // during teardown. The presenter is detached but the field is kept, so initViews reuses it
        // when the view is recreated.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detach();
        }
        ImageLoader.clearMemory(getContext());
        super.onDestroyView();

    }

    @Override
    protected void initViews() {
        initRecycler();
        initRefreshLayout();
        loading = Loading.create(getParentActivity(), mRoot);
        if (presenter == null) {
            presenter = new RecommendPresenter(this);
        }
    }

    @Override
    protected void loadData() {
        // Runs only for the first lazy load, because LazyFragment sets dataLoaded before calling
        // it; later visibility changes go to refreshData.
        if (presenter != null) {
            presenter.loadVideos();
        }
    }

    @Override
    protected void refreshData() {
        // On later visibility, a wrapper that reports no items reloads from the presenter;
        // otherwise the current list is kept.
        if (headerFooterAdapter != null) {
            if (headerFooterAdapter.getItemCount() <= 0) {
                if (presenter != null) {
                    presenter.loadVideos();
                }
            } else {
                updateRecycler();
            }
        }
    }

    protected void updateRecycler() {
        RecyclerView recyclerView = mVideosRecycler;
    }

    private void initRefreshLayout() {
        mYcRefreshLayout.applyDefaultStyle();
        // Pull-to-refresh is off here and this layout drives only load-more; a full reload comes
        // through refresh().
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void initRecycler() {
        // Two spans: findVisibleRange reads exactly two first and two last positions, so the span
        // count and those array sizes must change together.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mVideosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onListScrolled gets only the direction (true when dy > 0, scrolling down), and
                // only once the adapter has items.
                if (videosAdapter != null && videosAdapter.getItemCount() > 0) {
                    ShortVideoHelper.onListScrolled(dy > 0);
                }
                if (fragmentVisible) {
                    // Reports with showType 0 while the list moves and with 1 once the scroll
                    // settles.
                    reportExposure(0, layoutManager);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && fragmentVisible) {
                    reportExposure(1, layoutManager);
                }
            }
        });
        mVideosRecycler.setLayoutManager(layoutManager);
        final SpacesItemBottomAndCenterDecoration decoration = new SpacesItemBottomAndCenterDecoration(ResourceUtils.dp2px(10.0f),
                ResourceUtils.dp2px(16.0f));
        mVideosRecycler.addItemDecoration(decoration);

        // The adapter, wrapper and header are created once and outlive view recreation, so the
        // loaded list is still there when the view comes back.
        if (videosAdapter == null) {
            videosAdapter = new RecommendVideosAdapter();
        }
        videosAdapter.setActionListener(new RecommendVideosAdapter.OnActionListener() {
            @Override
            public void onItemAction(View v, int position) {
                // Clicks on items whose tag is not a VideoData are ignored.
                if (!(v.getTag() instanceof VideoData)) {
                    return;
                }
                final VideoData video = (VideoData) v.getTag();
                if (video.getType() == VideoData.Type.VIDEO.ordinal()) {
                    VideoList videoList = new VideoList();
                    // An ad opens with getVideosKeeping(position) and a regular video with
                    // getNonAdVideos(). The chosen list is copied into a new ArrayList for the
                    // detail screen.
                    List<VideoData> videos = video.isAd() ?
                            videosAdapter.getVideosKeeping(position) : videosAdapter.getNonAdVideos();
                    videoList.setList(new ArrayList<>(videos));

                    int action = position;
                    int loadSize = videosAdapter.getVideos().size();
                    // 计算点击到的视频是加载到对应数据集的第几个
                    int index = 0;
                    for (int i = 0; i < action; i++) {
                        VideoData v2 = videosAdapter.getVideos().get(i);
                        boolean isAdVideo = v2.getType() != VideoData.Type.VIDEO.ordinal() || v2.isAd();
                        if (i < loadSize && isAdVideo) {
                            index++;
                        }
                    }

                    VideoDetailConfig.getInstance().setSingleVideo(false)
                            .setSource("2", -1, pageNum, position - index)
                            .setVideoList(videoList)
                            .open(getParentActivity(), "2", "", 0, null);

                    // Ad clicks are not reported as video clicks.
                    if (!video.isAd()) {
                        ExposureReporter.reportVideoClick(position, video);
                    }
                } else {
                    ExposureReporter.reportItemClick(video);
                    // Login is required only when the item asks for it and no user is signed in.
                    // After login, the same url schema is opened.
                    if (!video.isNeedLogin() || ShortVideoHelper.isLoggedIn()) {
                        if (!StringUtils.isEmpty(video.getUrlschema())) {
                            UrlRouter.build(video.getUrlschema()).go(getParentActivity());
                        }
                    } else {
                        ShortVideoHelper.login(getParentActivity(), new ShortVideoHelper.LoginCallback<Intent>() {
                            @Override
                            public void onLoginResult(Intent data) {
                                if (!StringUtils.isEmpty(video.getUrlschema())) {
                                    UrlRouter.build(video.getUrlschema()).go(getParentActivity());
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onItemClick(View v, int location) {
                VideoData video = (VideoData) v.getTag();
                VideoItemListener itemListener = new VideoItemListener();
                // Hands the tagged video to VideoItemListener with source 10.
                itemListener.setFrom(10);
                itemListener.handleClick(getContext(), location, video);
            }
        });
        if (headerFooterAdapter == null) {
            headerFooterAdapter = new HeaderAndFooterWrapper(videosAdapter);
        }
        if (recommendHeader == null) {
            recommendHeader = new RecommendHeader(getParentActivity());
            headerFooterAdapter.addHeaderView(recommendHeader);
        }
        // A View can have only one parent, so the header kept from an earlier view is detached
        // from its old list before the wrapper is set on the new one.
        if (recommendHeader.getParent() != null) {
            ((ViewGroup) recommendHeader.getParent()).removeView(recommendHeader);
        }
        mVideosRecycler.setAdapter(headerFooterAdapter);
    }

    /**
     * First clears the flags of positions outside the visible range, so an item that scrolls out
     * and back is no longer marked as exposed, then reports the range.
     */
    private void reportExposure(int showType, StaggeredGridLayoutManager layoutManager) {
        if (layoutManager == null || videosAdapter == null) {
            return;
        }

        final int[] range = findVisibleRange(layoutManager);
        if (range == null) {
            return;
        }

        // 清除已移出可见范围的曝光标记
        for (int i = 0; i < ExposureReporter.exposedPositions.size(); i++) {
            int item = ExposureReporter.exposedPositions.keyAt(i);
            if (ExposureReporter.exposedPositions.get(item) && (item < range[0] || item > range[1])) {
                ExposureReporter.exposedPositions.put(item, false);
            }
        }

        // 上报可见范围内的视频曝光
        ExposureReporter.reportVisibleVideos(showType, videosAdapter.getVideos(), range[0], range[1]);
    }

    /**
     * Returns data positions [first, last]: the smaller first-visible and the larger last-visible
     * position of the two spans, each minus the header count. With one header and spans showing
     * {1,2} through {6,7}, the range is [0,6]. While the header is on screen, the start is -1.
     */
    private int[] findVisibleRange(StaggeredGridLayoutManager layoutManager) {
        if (layoutManager == null || videosAdapter == null || headerFooterAdapter == null) {
            return null;
        }
        int[] range = new int[2];
        int[] firstVisiblePositions = new int[2];
        layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
        int firstPos = Math.min(firstVisiblePositions[0], firstVisiblePositions[1]);
        int[] lastVisiblePositions = new int[2];
        layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
        int lastPos = Math.max(lastVisiblePositions[1], lastVisiblePositions[0]);
        range[0] = firstPos - headerFooterAdapter.getHeadersCount();
        range[1] = lastPos - headerFooterAdapter.getHeadersCount();
        return range;
    }

    @Override
    public boolean isViewAdded() {
        return isAdded();
    }

    @Override
    public void onVideoListLoaded(VideoList videoList, boolean isCahced) {
        // 重置页码
        pageNum = 1;
        videosAdapter.replaceList(videoList);
        updateRecycler();

        // 添加视频
        if (pendingVideos != null && !isCahced) {
            for (VideoData v : pendingVideos) {
                if (SECOND_VIDEO_PID.equals(v.pid)) {
                    videosAdapter.insertVideo(v, 4);
                } else if (FIRST_VIDEO_PID.equals(v.pid)) {
                    videosAdapter.insertVideo(v, 8);
                }
            }

            // 重置缓存数据
            pendingVideos = null;
        }

        headerFooterAdapter.notifyDataSetChanged();

        if (isUserRefresh) {
            ShortVideoHelper.finishRefresh();
        }
        // Only a non-cached list marks the feed as loaded and reports exposure, so videos received
        // while only cached data is shown keep waiting.
        if (!isCahced) {
            listLoaded = true;
            reportExposure(1, layoutManager);
        }
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    @Override
    public void onVideoListAppended(VideoList videoList, int pagenum) {
        pageNum = pagenum;
        videosAdapter.appendList(videoList);
        headerFooterAdapter.notifyDataSetChanged();
        reportExposure(1, layoutManager);
    }

    @Override
    public void showLoading() {
        // showLoading starts the actual request as well as the spinner. The reload listener
        // retries through loadVideos.
        requestVideos();
        if (loading != null) {
            loading.setOnReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    if (presenter != null) {
                        presenter.loadVideos();
                    }
                }
            });
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRefreshFinished() {
        mYcRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreFinished() {
        mYcRefreshLayout.finishLoadmore();
    }

    @Override
    public void onLoadMoreComplete(boolean complete) {
        if (mYcRefreshLayout == null) {
            return;
        }
        mYcRefreshLayout.finishLoadmore();
        // Passes the inverse of complete to the layout's load-more-finished flag.
        mYcRefreshLayout.setLoadmoreFinished(!complete);
    }

    @Override
    public boolean isListEmpty() {
        return videosAdapter.getItemCount() <= 0;
    }

    @Override
    public void onLoadResult(boolean hasError) {
        // A user refresh is ended whether the load failed or succeeded.
        if (isUserRefresh) {
            ShortVideoHelper.finishRefresh();
        }
        if (loading == null) {
            return;
        }
        if (hasError) {
            // On failure the Loading view shows the network-error text with a tap-to-retry hint;
            // its reload listener from showLoading then calls loadVideos.
            startStatisticUiTime(ApiStatus.API_ERROR);
            loading.setStatus(Loading.Status.EMPTY, getString(R.string.interaction_network_error),
                    getString(R.string.interaction_click_and_retry));
        } else {
            loading.setStatus(Loading.Status.SUCCESS);
            // Dropping the Loading view after the first success means later results, load-more and
            // showLoading leave its status alone.
            loading = null;
            startStatisticUiTime(ApiStatus.API_SUCCESS);
        }
    }

    @Override
    public void onVideosReceived(List<VideoData> videos) {
        // Once a fresh list is shown, received videos go straight into their slots. Before that,
        // they are parked and replace any earlier pending batch.
        if (listLoaded) {
            for (VideoData v : videos) {
                if (SECOND_VIDEO_PID.equals(v.pid)) {
                    videosAdapter.insertVideo(v, 4);
                } else if (FIRST_VIDEO_PID.equals(v.pid)) {
                    videosAdapter.insertVideo(v, 8);
                }
            }
            // The wrapper is what the list observes, so it is told of the inserts.
            headerFooterAdapter.notifyDataSetChanged();
            reportExposure(1, layoutManager);
            pendingVideos = null;
        } else {
            pendingVideos = videos;
        }
    }

    @Override
    public void onHotTopicsLoaded(List<HotTopic.Item> topics) {
        recommendHeader.setHotTopics(topics);
    }

    @Override
    public void hideTopics() {
        recommendHeader.hideTopics();
    }

    /**
     * 加载更多视频
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Offline, load-more ends at once with a toast, and the Loading view, if still present, is
        // set to success. The load-more event is reported either way.
        mVideosRecycler.stopScroll();
        if (!NetworkUtils.isConnected()) {
            mYcRefreshLayout.finishLoadmore();
            if (loading != null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            ToastUtils.show(R.string.interaction_no_netconnect);
        } else {
            if (presenter != null) {
                presenter.loadMoreVideos(latitude, longitude, cityId);
            }
        }

        ExposureReporter.reportLoadMore();
    }

    public void refresh() {
        // Scrolls to the top and sets isUserRefresh, so the result callbacks end the outer
        // refresh. Online it reloads the first page; offline it ends that refresh at once.
        if (mVideosRecycler != null) {
            mVideosRecycler.scrollToPosition(0);
        }

        if (!NetworkUtils.isConnected()) {
            this.isUserRefresh = true;
            ShortVideoHelper.finishRefresh();
            ToastUtils.show(com.ralvadex.shortvideo.R.string.interaction_no_netconnect);
        } else {
            this.isUserRefresh = true;
            requestVideos();
        }
    }

    /**
     * 请求服务端数据
     */
    private void requestVideos() {
        // Clearing listLoaded first routes any videos received during this reload into
        // pendingVideos.
        listLoaded = false;
        if (presenter == null) {
            return;
        }
        presenter.setLocation(LocationHelper.getLatitude(getParentActivity()), LocationHelper.getLongitude(getParentActivity()));
        presenter.refreshVideos(latitude, longitude, cityId);
        presenter.loadHotTopics();
    }

    /**
     * 监听视频上传进度事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadProgressEvent(UploadProgress ev) {
        String filePath = ev.getCoverImage();
        YLog.debug((Object) (" onUploadProgressEvent file path = " + filePath + " exists : " + new File(filePath).exists()));
        recommendHeader.setProgress(ev);
    }

    /**
     * 监听视频上传结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResultEvent(PublishVideoState ev) {
        recommendHeader.setPublishState(ev);
        // Status 0 dismisses the Loading view through onLoadResult, moves the published video to
        // the top and shows the success toast. Status 1 shows a retry hint, and any other status
        // only updates the header.
        if (ev.getmStatus() == 0) {
            onLoadResult(false);
            videosAdapter.moveToTop(ev.getData());
            headerFooterAdapter.notifyDataSetChanged();
            showPublishSuccessToast();
        } else if (ev.getmStatus() == 1) {
            ToastUtils.showText(getString(R.string.publish_video_again_tpis));
        }
    }

    /**
     * 监听视频删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResultEvent(SelfVideoDel ev) {
        int mVideoPos = ev.mVideoPos;
        long mVideoId = ev.mVideoId;
        // Positions outside the adapter's video items are ignored.
        if (mVideoPos < 0 || mVideoPos >= videosAdapter.getVideoItems().size()) {
            return;
        }
        final VideoData videoData = videosAdapter.getVideoItems().get(mVideoPos);
        // The event removes an item only if the video at that position is under audit, belongs to
        // the current user and has the matching id.
        if (videoData != null && videoData.isAudit() && ShortVideoHelper.isCurrentUser(videoData.getUserId())) {
            // 只对正在审核的视频进行删除操作
            if (videoData.getId() == mVideoId) {
                videosAdapter.removeVideoById(videoData.getId());
                headerFooterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示视频上传成功Toast
     */
    private void showPublishSuccessToast() {
        // A centred toast with a custom layout, shown for the long duration.
        Toast successToast = new Toast(getParentActivity());
        LayoutInflater inflater = LayoutInflater.from(getParentActivity());
        View container = inflater.inflate(R.layout.shortvideo_toast_publish_video_success, null);
        successToast.setView(container);
        successToast.setDuration(Toast.LENGTH_LONG);
        successToast.setGravity(Gravity.CENTER, 0, 0);
        successToast.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fragmentVisible = isVisibleToUser;
        // Becoming visible re-reports the visible range; losing visibility clears every exposure
        // flag.
        if (isVisibleToUser) {
            ExposureReporter.onPageVisible();
            reportExposure(1, layoutManager);
        } else {
            for (int i = 0; i < ExposureReporter.exposedPositions.size(); i++) {
                int item = ExposureReporter.exposedPositions.keyAt(i);
                ExposureReporter.exposedPositions.put(item, false);
            }
        }
    }

    public void setTopMargin(int margin) {
        // Does nothing until the root view is bound. Otherwise it replaces the root's layout
        // params with full-width, wrap-content FrameLayout params that carry the margin.
        if (mRoot == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        mRoot.setLayoutParams(params);
    }

    public void setParentVisible(boolean visible) {
        // When the parent is hidden, all flags are cleared. When it is shown, exposure is reported
        // only if this page is also visible.
        if (!visible) {
            for (int i = 0; i < ExposureReporter.exposedPositions.size(); i++) {
                int item = ExposureReporter.exposedPositions.keyAt(i);
                ExposureReporter.exposedPositions.put(item, false);
            }
        } else if (fragmentVisible) {
            reportExposure(1, layoutManager);
        }
    }

    @Override
    public void onVideoUpdated(VideoData videoData) {

    }
}

/*
 * Shows a paged list of news items for one car series and tab, with load-more, loading, empty and
 * error states, exposure tracking and control of inline video playback. initViews creates a
 * CarModelNewsPresenter, which fetches pages and answers through the callback methods.
 * onDataLoaded, appendData, replaceData, showLoadError and onLoadmoreFinished feed the adapter,
 * switch the state views and keep the shared trackParams in step. Extra pages for this tab can
 * also arrive over EventBus as NextPageEvent. The singleton ListVideoPlayManager is released on
 * pause, on hide and when the playing item scrolls off screen, and orientation changes enter or
 * exit full screen.
 */
package com.ralvadex.news.fragment;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import presenter.CarModelNewsPresenter;
import common.FullScreenHelper;
import presenter.NewsListContract;

import butterknife.BindView;

import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.adapter.CarModelNewsAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NextPageEvent;
import com.ralvadex.news.untils.ItemExposeHelper;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class CarModelNewsSubFragment extends BaseNewsFragment implements NewsListContract.NewsListCallback, Loading.OnReloadListener, OnLoadmoreListener {

    private CarModelNewsAdapter adapter;
    /**
     * Series id and tab id are read back from the arguments in initViews. tabId also filters
     * NextPageEvent posts and forms the tracking channel key.
     */
    private String serialId;
    private int tabId;
    private CarModelNewsPresenter presenter;
    private Loading loadingView;
    /**
     * Set in onConfigurationChanged. While it is true, pauseVideoIfOffscreen returns early, so a
     * full-screen video is not released by scroll checks.
     */
    private boolean isLandscape;
    /**
     * Deferred-load flag, checked when the fragment is shown again and cleared after each load it
     * triggers.
     */
    private boolean pendingLoad;
    private ItemExposeHelper exposeHelper;
    /**
     * Tracking parameters handed to the adapter. Its page index and data list are refreshed after
     * every page is added or replaced.
     */
    private NewsItemListener trackParams;
    /**
     * Holder inside the inflated empty stub, where loadingView draws the loading, empty and error
     * states.
     */
    private FrameLayout emptyContainer;

    @BindView(com.ralvadex.news.R2.id.carmodel_rv_deatils_list)
    RecyclerView mRecyclerView;

    @BindView(com.ralvadex.news.R2.id.carmodel_sd_container_smart)
    BPRefreshLayout mRefreshLayout;

    @BindView(com.ralvadex.news.R2.id.carmodel_stub_scroll_empty)
    ViewStub mEmptyViewStub;


    /**
     * Fragment recreation needs a public no-argument constructor; the arguments come from
     * newInstance.
     */
    public CarModelNewsSubFragment() {
    }

    /**
     * Stores serialId under "serialId" and the tab id under "id". initViews reads these keys
     * without checking the arguments for null, so the fragment is expected to be built here.
     */
    public static CarModelNewsSubFragment newInstance(String serialId, int id) {
        CarModelNewsSubFragment carModelNewsDetailsFragment = new CarModelNewsSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putInt("id", id);
        carModelNewsDetailsFragment.setArguments(bundle);
        return carModelNewsDetailsFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflateBound(com.ralvadex.news.R.layout.news_fragment_carmodel_sub_news, inflater, container);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
    }

    /**
     * Order matters here: the presenter exists before trackParams reads its page index, and the
     * stub is inflated before the container lookup. If the presenter starts at page index 0, for
     * example, the initial tracking page index is 1.
     */
    private void initViews(View view) {
        serialId = getArguments().getString("serialId");
        tabId = getArguments().getInt("id");
        presenter = new CarModelNewsPresenter(this, serialId, tabId);
        // After inflation, later setVisibility calls on the stub apply to the inflated view, which
        // is how the empty area is shown and hidden.
        mEmptyViewStub.inflate();
        emptyContainer = view.findViewById(com.ralvadex.news.R.id.carmodel_fl_empty_container);
        // If the container is not found, loadingView stays null until showLoading or showLoadError
        // creates it.
        if (emptyContainer != null) {
            loadingView = Loading.create(getContext(), emptyContainer);
            loadingView.setReloadListener(this);
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        trackParams = new NewsItemListener(1106);
        trackParams.setChannelKey("chexing" + tabId);
        trackParams.setSerialId(serialId);
        trackParams.setTabId(tabId);
        trackParams.setSourceId(serialId);
        trackParams.setPageIndex(presenter.getPageIndex() + 1);
        trackParams.setFrom("car_model");


        mRefreshLayout.initRefreshViews();
        // Only load-more is enabled; pull-to-refresh is off, and onLoadmore below handles the
        // trigger.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnLoadmoreListener(this);

        adapter = new CarModelNewsAdapter();
        adapter.setItemListener(trackParams);
        FixedLinearLayoutManager userInfoLayoutManager
                = new FixedLinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(userInfoLayoutManager);
        mRecyclerView.setAdapter(adapter);
        exposeHelper = new ItemExposeHelper(mRecyclerView, ItemExposeHelper.ExposeType.CAR_MODEL);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Video checks and news exposure run only once scrolling settles, so they are not
                // repeated on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pauseVideoIfOffscreen(recyclerView);
                    reportVisibleNews();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (exposeHelper != null) {
                    // Ad exposure is checked on every scroll delta, unlike news exposure, which
                    // waits for idle.
                    exposeHelper.exposeAds(adapter.getDataList());
                }
            }
        });
        // Starts the first page request; the results come back through the callback methods.
        loadData();
        pendingLoad = false;
    }

    /**
     * Accepts a posted page only when it is non-empty, the presenter exists and the event's tabId
     * matches this tab, so sibling tabs ignore each other's pages.
     */
    @Subscribe
    public void receiveNextPage(NextPageEvent nextPageEvent) {
        if (!CollectionUtils.isEmpty(nextPageEvent.nextPageList) && null != presenter &&
                tabId == nextPageEvent.tabId) {
            presenter.addNextPage(nextPageEvent.nextPageList);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            //显示的时候 上报当前tab的曝光
            AnalyticsTracker2.trackTabShow(tabId, serialId);
            reportVisibleNews();
        }
        // Runs a load that was deferred while the fragment was hidden, then clears the flag so the
        // load happens once.
        if (!hidden && pendingLoad) {
            loadData();
            pendingLoad = false;
        }
        // Hiding the tab releases the shared player, so a video does not keep playing behind
        // another tab.
        if (hidden) {
            if (!ListVideoPlayManager.getInstance().isReleased()) {
                ListVideoPlayManager.getInstance().release();
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Playback counts as active whenever the shared player is not released. Turning to
        // landscape enters full screen only while a video plays, and any other orientation exits
        // full screen.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean isPlaying = !ListVideoPlayManager.getInstance().isReleased();
        if (isLandscape && isPlaying) {
            FullScreenHelper.enterFullScreen(getParentActivity());
        }
        if (!isLandscape) {
            FullScreenHelper.exitFullScreen(getParentActivity());

        }
    }

    /**
     * 检测视频项是不是划出屏幕，如果是则停止当前视频的播放
     */
    private void pauseVideoIfOffscreen(RecyclerView recyclerView) {
        // Skipped in landscape, where playback is full screen, and when the fragment is not added.
        if (isLandscape || !isAdded()) {
            return;
        }
        if (ListVideoPlayManager.getInstance().isReleased())
            return;
        if (recyclerView != null) {
            // FixedLinearLayoutManager, set in initViews, satisfies this cast.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();

            //判断当前播放的视频是否已经被滑出屏幕，如果被滑出，则停止播放。
            boolean videoFound = false;
            // Walks the attached children, one per visible position. Each pic_root tag holds that
            // item's video index, which is compared with the player's current index.
            for (int i = 0; i < lastPosition - startPosition + 1; i++) {
                View convertView = recyclerView.getChildAt(i);
                if (convertView != null) {
                    ViewGroup picLayout = convertView.findViewById(com.ralvadex.news.R.id.pic_root);
                    if (picLayout != null) {
                        Rect rect = new Rect();
                        picLayout.getLocalVisibleRect(rect);
                        int height = picLayout.getHeight();
                        Object tag = picLayout.getTag();
                        if (tag != null) {
                            int videoIndex = (Integer) tag;
                            if (ListVideoPlayManager.getInstance().getCurrentIndex() == videoIndex) {
                                videoFound = true;
                                // The video keeps playing while rect.top lies in (-height,
                                // height]. With a height of 300, a top of 120 keeps it playing and
                                // a top of 400 releases it.
                                if (!(rect.top > -height && rect.top <= height)) {
                                    ListVideoPlayManager.getInstance().release();
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // If no visible child carries the playing index, the player is released as if its item
            // were off screen.
            if (!videoFound) {
                ListVideoPlayManager.getInstance().release();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Exposes the visible items when this becomes the user-visible page. exposeHelper is null
        // until initViews creates it.
        if (isVisibleToUser && exposeHelper != null) {
            exposeHelper.exposeVisibleItems();
        }
    }

    /**
     * 曝光当前可见的资讯条目
     */
    private void reportVisibleNews() {
        // Visible positions index adapter.getDataList(). A failure, such as a position of -1 when
        // nothing is laid out, is caught and printed, so exposure reporting does not break
        // scrolling.
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int start = linearLayoutManager.findFirstVisibleItemPosition();
            int end = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = start; i <= end; i++) {
                Object o = adapter.getDataList().get(i);
                if (o instanceof News) {
                    News news = (News) o;
                    // The reported position is 1-based: adapter position 0 is sent as 1.
                    ExposureTracker.trackNewsExpose(news, i + 1, tabId, serialId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any inline video.
        if (!ListVideoPlayManager.getInstance().isReleased()) {
            ListVideoPlayManager.getInstance().release();
        }
    }

    /**
     * 更新数据
     */
    private void loadData() {
        if (null != presenter) {
            presenter.loadData();
        }
    }

    @Override
    public void reportUiTime(boolean isSuccess) {
        // Maps the presenter's success flag to an API status for the base class's UI timing.
        startStatisticUiTime(isSuccess ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onDataLoaded(@NonNull List<INewsData> list) {
        // Called first, so an empty page marks load-more finished even when the empty branch
        // returns early below.
        updateLoadmoreState(list);
        // The empty state appears only when this page is empty and nothing is shown yet. An empty
        // page after existing content leaves the list as it is.
        if (CollectionUtils.isEmpty(list) && adapter.getItemCount() == 0) {
            if (mEmptyViewStub != null) {
                mEmptyViewStub.setVisibility(View.VISIBLE);
                EmptyStateHelper.showEmpty(loadingView, "暂无内容");
            }
            return;
        }
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.GONE);
        }
        loadingView.show(Loading.Status.SUCCESS);
        // Appends rather than replaces; replaceData is the path that swaps the whole list.
        adapter.addData(list);
        if (trackParams != null) {
            // Keeps item tracking in step with the presenter's current page and the adapter's full
            // list.
            trackParams.setPageIndex(presenter.getPageIndex());
            trackParams.setDataList(adapter.getDataList());
        }
    }

    /**
     * An empty page tells the refresh layout that no more loads are expected; a non-empty one
     * enables load-more again.
     */
    private void updateLoadmoreState(List<INewsData> list) {
        if (CollectionUtils.isEmpty(list)) {
            mRefreshLayout.setLoadmoreFinished(true);
        } else {
            mRefreshLayout.setLoadmoreFinished(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, because onHiddenChanged reports exposure when the tab is shown
        // again.
        if (!isHidden() && exposeHelper != null) {
            exposeHelper.exposeVisibleItems();
        }
    }

    /**
     * Lets the host stop inline playback; the player is released only if it is still active.
     */
    public void stopVideo() {
        if (!ListVideoPlayManager.getInstance().isReleased()) {
            ListVideoPlayManager.getInstance().release();
        }
    }

    @Override
    public void appendData(List<INewsData> list) {
        // Ends the load-more spinner before the new items are appended.
        mRefreshLayout.finishLoadmore();
        adapter.addData(list);
        if (trackParams != null) {
            trackParams.setPageIndex(presenter.getPageIndex());
            trackParams.setDataList(adapter.getDataList());
        }
    }

    @Override
    public void showLoadError() {
        mRefreshLayout.finishLoadmore();
        // With nothing displayed, the error page is shown, and loadingView is created with its
        // reload listener if needed. With content already on screen, only an offline toast
        // appears.
        if (adapter.getItemCount() == 0) {
            mEmptyViewStub.setVisibility(View.VISIBLE);
            if (loadingView == null) {
                loadingView = Loading.create(getParentActivity(), emptyContainer);
                loadingView.setReloadListener(this);
            }
            LoadingHelper.showError(loadingView);
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show("没有网络连接");
            }
        }
    }

    @Override
    public void replaceData(List<INewsData> list) {
        // An empty list is ignored, and the current content stays.
        if (!CollectionUtils.isEmpty(list)) {
            if (mEmptyViewStub != null) {
                mEmptyViewStub.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.show(Loading.Status.SUCCESS);
            }
            mRecyclerView.setAdapter(adapter);
            adapter.setData(list, true);
            if (trackParams != null) {
                trackParams.setPageIndex(presenter.getPageIndex());
                trackParams.setDataList(adapter.getDataList());
            }
        }
    }

    @Override
    public void onLoadmoreFinished(boolean hasNextPage) {
        // With a next page, the layout just stops loading; otherwise it switches to the
        // no-more-data state.
        if (hasNextPage) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.VISIBLE);
        }
        // Created lazily if no loadingView exists yet. This path does not attach a reload
        // listener.
        if (loadingView == null) {
            loadingView = Loading.create(getContext(), emptyContainer);
        }
        loadingView.show(Loading.Status.START, "加载中...", "");
    }

    @Override
    public boolean isAttached() {
        return isAdded();
    }

    @Override
    public void reload(Loading.Status status) {
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.VISIBLE);
        }
        loadingView.show(Loading.Status.START, "加载中...", "");
        presenter.reload();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (null != presenter) {
            if (mRecyclerView != null) {
                // Stops any fling before the next page is requested.
                mRecyclerView.stopScroll();
            }
            presenter.loadMore();
        }

    }

}

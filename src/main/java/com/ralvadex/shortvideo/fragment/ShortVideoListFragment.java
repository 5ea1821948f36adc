/*
 * Shows a two-column staggered grid of short videos for one series, fetched page by page through a
 * VideoListPresenter that calls back into the view methods below. The series id and a
 * cache-control flag come from the arguments set in newInstance and are read in initData. initData
 * also builds the loading overlay, the load-more-only refresh layout, the adapter and the
 * presenter. The first page is requested from lazyLoad or reloadIfEmpty unless cache control is
 * set, and scrolling to the bottom asks for more. Each idle scroll or gain of visibility reports
 * the visible items as exposures, and tapping an item opens the detail screen with a copy of the
 * loaded list.
 */
package com.ralvadex.shortvideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import videolist.VideoListPresenter;
import videolist.VideoExposureReporter;
import videolist.VideoListContract;
import videolist.StaggeredPositionHelper;
import videolist.VideoListPresenterImpl;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.Loading.Status;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.LazyFragment;
import com.ralvadex.shortvideo.adapter.ShortVideoListAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailConfig;
import com.ralvadex.shortvideo.widget.SpacesItemBottomAndCenterDecoration;
import com.ralvadex.shortvideo.widget.item.VideoItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoListFragment extends LazyFragment implements VideoListContract.VideoListView, OnLoadmoreListener {
    private static final String ARG_CACHE_CONTROL = "param_cacheControl";
    private static final String ARG_SERIES_ID = "param_seriesid";
    private ShortVideoListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private Loading loading;
    @BindView(R.layout.carmodel_appraise_choose_car_item)
    NestedScrollView loadingView;
    @BindView(R.layout.carmodel_gift_coupon_summary_item_view)
    RecyclerView mRecyleview;
    @BindView(com.ralvadex.ui.R.layout.abc_alert_dialog_material)
    BPRefreshLayout mYcRefreshLayout;
    private VideoListPresenter presenter;
    boolean cacheControl;
    String seriesId;

    /**
     * Retries the first page from the loading overlay only when the overlay shows the empty or
     * error state and both presenter and overlay exist. It switches the overlay to START before
     * calling reload.
     */
    class ReloadHandler implements Loading.ReloadListener {
        ReloadHandler() {
        }

        @Override
        public void reload(Status status) {
            if ((status == Status.EMPTY || status == Status.ERROR) && ShortVideoListFragment.this.presenter != null && ShortVideoListFragment.this.loading != null) {
                ShortVideoListFragment.this.loading.setStatus(Status.START);
                ShortVideoListFragment.this.presenter.reload();
            }
        }
    }

    /**
     * Both values go into the arguments bundle under the keys initData reads back, so they survive
     * fragment recreation.
     */
    public static ShortVideoListFragment newInstance(String seriesId, boolean cacheControl) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param_seriesid", seriesId);
        bundle.putBoolean("param_cacheControl", cacheControl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateAndBind(inflater, com.ralvadex.shortvideo.R.layout.shortvideo_list_fragment, container, false);
        // Set on the inherited flag only after inflation and binding have returned.
        this.viewCreated = true;
        return view;
    }

    @Override
    public void initData() {
        initLoading();
        initRefreshLayout();
        // Without arguments, seriesId stays null and cacheControl keeps its current value, which
        // is false on a new instance.
        if (getArguments() != null) {
            this.seriesId = getArguments().getString("param_seriesid");
            this.cacheControl = getArguments().getBoolean("param_cacheControl", false);
        }
        // The presenter and adapter are created once and reused when initData runs again, so
        // already loaded videos are kept.
        if (this.presenter == null) {
            this.presenter = new VideoListPresenterImpl(this, this.seriesId);
        }
        if (this.adapter == null) {
            this.adapter = new ShortVideoListAdapter();
            VideoItemListener itemListener = new VideoItemListener() {
                @Override
                public void onItemClick(Context context, int position, VideoData item) {
                    super.onItemClick(context, position, item);
                    // A fresh list is filled here, so the detail screen does not hold the same
                    // list object the adapter returned.
                    List<VideoData> videoDatas = new ArrayList<>();
                    videoDatas.addAll(ShortVideoListFragment.this.adapter.getVideos());
                    VideoList mVideoList = new VideoList();
                    mVideoList.setList(videoDatas);
                    // The detail screen gets the page before the presenter's current one. For
                    // example, current page 3 gives 2; with no presenter the value stays 0.
                    int t_page = 0;
                    if (ShortVideoListFragment.this.presenter != null) {
                        t_page = ShortVideoListFragment.this.presenter.getCurrentPage() - 1;
                    }
                    VideoDetailConfig.getInstance().setSingleVideo(false).setPageInfo("71", -1, t_page, position).setVideoList(mVideoList).start(ShortVideoListFragment.this.getParentActivity(), "71", "", 0, null, ShortVideoListFragment.this.seriesId);
                }
            };
            itemListener.setSeriesId(this.seriesId);
            this.adapter.setClickListener(itemListener);
        }
        // Two spans with orientation 1 (vertical) give two scrolling columns.
        this.layoutManager = new StaggeredGridLayoutManager(2, 1);
        this.mRecyleview.setLayoutManager(this.layoutManager);
        this.mRecyleview.addItemDecoration(new SpacesItemBottomAndCenterDecoration(ResourceUtils.dp2px(10.0f), ResourceUtils.dp2px(16.0f)));
        this.mRecyleview.setAdapter(this.adapter);
        this.mRecyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is SCROLL_STATE_IDLE, so exposures are reported once scrolling stops
                // rather than during the scroll.
                if (newState == 0) {
                    ShortVideoListFragment.this.reportExposure();
                }
            }
        });
    }

    private void initLoading() {
        this.loading = Loading.create(getParentActivity(), this.loadingView);
        this.loading.setReloadListener(new ReloadHandler());
    }

    private void initRefreshLayout() {
        this.mYcRefreshLayout.applyDefaultStyle();
        // Pull-to-refresh is off; only load-more at the bottom is active, and it calls onLoadmore
        // on this fragment.
        this.mYcRefreshLayout.setEnableRefresh(false);
        this.mYcRefreshLayout.setOnLoadmoreListener(this);
        this.mYcRefreshLayout.setEnableOverScrollBounce(false);
        this.mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    public boolean isFragmentAdded() {
        return isAdded();
    }

    @Override
    protected void lazyLoad() {
        // With cache control set, nothing is fetched automatically on first display.
        if (!this.cacheControl) {
            loadData();
        }
    }

    public void loadData() {
        if (this.presenter != null) {
            // The full-screen loading state appears only when no videos are shown; a reload over
            // existing items keeps the list visible.
            if (!hasData()) {
                this.loading.setStatus(Status.START);
            }
            this.presenter.loadFirstPage();
        }
    }

    @Override
    protected void reloadIfEmpty() {
        // Refetches only when the adapter holds no items and cache control is off.
        if (this.adapter != null && this.adapter.getItemCount() <= 0 && !this.cacheControl) {
            loadData();
        }
    }

    public void reportExposure() {
        if (this.layoutManager != null && this.adapter != null) {
            // The helper may return null, and then nothing is reported. Otherwise its first two
            // entries give the range of positions passed to the reporter.
            int[] positions = StaggeredPositionHelper.findVisibleRange(this.layoutManager);
            if (positions != null) {
                if (this.adapter != null && this.adapter.getVideos() != null && this.adapter.getVideos().size() > 0) {
                    VideoExposureReporter.report(this.adapter.getVideos(), positions[0], positions[1], this.seriesId);
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reportExposure();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When offline, the load-more spinner is stopped at once, the overlay is set to SUCCESS
        // and a no-network toast is shown. The presenter is not called.
        if (!NetworkUtils.isConnected()) {
            this.mYcRefreshLayout.finishLoadmore();
            if (this.loading != null) {
                this.loading.setStatus(Status.SUCCESS);
            }
            ToastUtils.show("没有网络连接");
        } else if (this.presenter != null) {
            this.presenter.loadMore();
        }
    }

    @Override
    public void onRefreshSuccess(VideoList videoList) {
        if (this.loading != null) {
            this.loading.setStatus(Status.SUCCESS);
        }
        this.mYcRefreshLayout.finishRefresh();
        this.mYcRefreshLayout.finishLoadmore();
        // Replaces the adapter's contents, whereas onLoadMoreSuccess appends to them.
        this.adapter.setVideos(videoList.getList());
    }

    @Override
    public void onLoadMoreSuccess(VideoList videoList) {
        this.mYcRefreshLayout.finishRefresh();
        this.mYcRefreshLayout.finishLoadmore();
        // A null or empty page marks loading as finished, so the layout stops requesting more.
        if (videoList == null || CollectionUtils.isEmpty(videoList.getList())) {
            this.mYcRefreshLayout.setLoadmoreFinished(true);
        } else {
            this.adapter.appendVideos(videoList.getList());
        }
    }

    @Override
    public void onEmpty() {
        this.mYcRefreshLayout.finishRefresh();
        this.mYcRefreshLayout.finishLoadmore();
        // The empty state is shown only when nothing is displayed; with existing videos the list
        // stays as it is.
        if (!hasData()) {
            this.loading.setStatus(Status.EMPTY, "暂无数据", "");
        }
    }

    @Override
    public void onError() {
        this.mYcRefreshLayout.finishRefresh();
        this.mYcRefreshLayout.finishLoadmore();
        // Same rule as onEmpty: an error on a later page leaves loaded items visible. The retry
        // text pairs with ReloadHandler, which refetches on tap.
        if (!hasData()) {
            this.loading.setStatus(Status.ERROR, getString(com.ralvadex.shortvideo.R.string.interaction_network_error), getString(com.ralvadex.shortvideo.R.string.interaction_click_and_retry));
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (this.mYcRefreshLayout != null) {
            this.mYcRefreshLayout.finishLoadmore();
            // hasMore false disables further load-more requests, and true enables them again.
            this.mYcRefreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    private boolean hasData() {
        // True only when the adapter exists and its video list is non-empty.
        return (this.adapter == null || CollectionUtils.isEmpty(this.adapter.getVideos())) ? false : true;
    }
}

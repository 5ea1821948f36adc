/*
 * Drives a feed tab laid out as a two-column grid. LivePresenter loads full, cached and appended
 * lists and reports them through the LiveView methods; full and appended lists are passed through
 * NewsTools.filterLive before reaching the inherited adapter. A span lookup picks full-width rows
 * by view type, and an item decoration gives the two columns mirrored side margins. Child-tab
 * selection from the item presenter records analytics and a region parameter and asks the
 * presenter to load that tab, and a city change on the EventBus main thread notifies the presenter
 * and refreshes.
 */
package com.ralvadex.news.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import mvp.LiveContract;
import mvp.LivePresenter;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.LiveChildTabModel;
import com.ralvadex.news.model.event.CityChangeEvent;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.ItemGridLiveView;
import com.ralvadex.news.widget.item.ItemLiveShortVideoView;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播Fragment
 */
public class TabLiveFragment extends TabCommonFragment implements LiveContract.LiveView {
    private LiveContract.Presenter livePresenter;
    private static final int LARGE_MARGIN_DP = 20;
    private static final int SMALL_MARGIN_DP = 5;

    public TabLiveFragment() {
        // The page title is looked up by the runtime simple class name, so the key is this class's
        // own name, or a subclass's name.
        String tValue = NewsFragmentEvent.getValueByKey(getClass().getSimpleName());
        setPtitle(tValue);
    }

    public static TabLiveFragment newInstance() {
        return new TabLiveFragment();
    }

    @Override
    protected void loadInitialData() {
        // pageNum is reset before start so the first request begins at page 1; the presenter is
        // created once and reused.
        pageNum = 1;
        if (livePresenter == null) {
            livePresenter = new LivePresenter(this);
        }
        livePresenter.start();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getParentActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows with view type 1012, 1003, 1013 or 1014 take both columns; any other row,
                // or any row while the adapter has no data, takes one. position indexes
                // adapter.getData(), so it must fall inside that list.
                if (adapter != null && !CollectionUtils.isEmpty(adapter.getData())) {
                    INewsData news = adapter.getData().get(position);
                    int viewType = news.getViewType();
                    if (viewType == 1012 || viewType == 1003 || viewType == 1013 || viewType == 1014) {
                        return 2;
                    }
                }
                return 1;
            }
        });

        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Both margins are converted to pixels once, when the decoration is created in
            // createLayoutManager.
            private int largeMarginPx = ScreenUtils2.dp2px(getContext(), LARGE_MARGIN_DP);
            private int smallMarginPx = ScreenUtils2.dp2px(getContext(), SMALL_MARGIN_DP);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only grid live cards and short-video cards are offset; other views keep the base
                // offsets. With two spans, span index 0 (the left column) gets the large margin at
                // the outer left and the small one toward the middle, and index 1 mirrors this.
                // The gap between columns is therefore two small margins, and each screen edge
                // gets a large one.
                if (view instanceof ItemGridLiveView || view instanceof ItemLiveShortVideoView) {
                    final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int position = lp.getSpanIndex();
                    if (position % 2 == 0) {
                        outRect.set(largeMarginPx, 0, smallMarginPx, 0);
                    } else {
                        outRect.set(smallMarginPx, 0, largeMarginPx, 0);
                    }
                }
            }
        });
        return layoutManager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (livePresenter != null) {
            // The presenter is destroyed after the base view teardown.
            livePresenter.destroy();
        }
    }

    @Override
    protected NewsItemListener createPresenter() {
        NewsItemListener presenter = new NewsItemListener(1114);
        // A manual pick sends an analytics event with region tab_<value>, or tab_0 when no tab is
        // given. Any non-null tab updates the key_ctrgn extra parameter, but only a manual pick
        // asks the presenter to load that tab.
        presenter.setTabSelectListener(new NewsItemListener.TabSelectListener() {
            @Override
            public void onTabSelected(int type, LiveChildTabModel.LiveChildTabBean value, boolean manual) {
                if (manual) {
                    AnalyticsTracker.create().setName("zhibobiaoqian")
                            .setRegion(value == null ? "tab_0" : "tab_" + value.tabValue)
                            .send();
                }
                if(value != null){
                    extraParams.put("key_ctrgn", "tab_" + value.tabValue);
                    if(livePresenter != null && manual){
                        livePresenter.loadTab(type, value.tabValue);
                    }
                }
            }

            @Override
            public void onTabDataRequest(int status, String tag) {
                if (livePresenter != null) {
                    livePresenter.loadTab(status, tag);
                }
            }
        });
        return presenter;
    }

    @Override
    public void reload(Loading.Status status) {
        // pageNum is reset even when reload then returns early because the fragment is detached or
        // not started.
        pageNum = 1;
        if (livePresenter == null || !isNetworkConnected()) {
            return;
        }
        super.reload(status);
        livePresenter.refresh();
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String scrollState) {
        super.onParentRefresh(refreshLayout, scrollState);
        refreshLiveData();
    }

    private void refreshLiveData() {
        if (livePresenter == null || !isNetworkConnected()) {
            return;
        }
        livePresenter.refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        checkNetwork();
        if (livePresenter != null) {
            livePresenter.loadMore();
        }
    }

    @Override
    public void onLiveListLoaded(List<INewsData> list) {
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        // A null or empty list leaves the adapter data as it was, though the indicators are still
        // cleared and showEmptyLoading still runs. A non-empty list is filtered and shown, then
        // tab exposure is reported and headerCount is set. Visible-item exposure runs 500 ms later
        // on the calling thread's looper.
        if (!CollectionUtils.isEmpty(list)) {
            NewsTools.filterLive(list);
            adapter.setData(list);
            reportTabExposure();

            headerCount = NewsTools.processInfoFlowEventPosition(list);
            setPresenterType(headerCount);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exposeVisibleItems();
                }
            }, 500);
        }
        showEmptyLoading();
    }

    @Override
    public void onMoreLiveLoaded(List<INewsData> append) {
        finishRefresh();
        // Appended pages are filtered the same way; an empty page only ends the refresh.
        if (!CollectionUtils.isEmpty(append)) {
            NewsTools.filterLive(append);
            adapter.setData(append);
        }
    }

    @Override
    public void loadIfNeeded() {
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public int getNewsCount() {
        // Taken from the adapter's item count rather than a presenter total, or 0 before the
        // adapter exists.
        if (adapter != null) {
            return adapter.getItemCount();
        } else {
            return 0;
        }
    }

    @Override
    public void onCachedLiveLoaded(List<INewsData> list) {
        hideLoading();
        disableIndexRefresh();
        adapter.setData(list);
        reportTabExposure();

        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean isReset) {
        super.finishLoadMore(isReset);
    }

    @Override
    public void reportUiLoadResult(boolean result) {
        startStatisticUiTime(result ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }

    @Override
    public boolean isNetworkConnected() {
        return isAdded();
    }

    @Override
    protected void onScrollStateChange(RecyclerView recyclerView, int newState) {
        // Auto-play of visible videos is skipped in landscape or while detached.
        if (isLandscape || !isAdded()) {
            return;
        }
        autoPlayVisibleVideo(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCity(CityChangeEvent event) { // 城市变化后重新加载直播列表数据
        if (!isNetworkConnected() || livePresenter == null) {
            return;
        }
        livePresenter.onCityChanged();
        livePresenter.refresh();
    }
}

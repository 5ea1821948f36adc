/*
 * The new-car news tab on the shared TabCommonFragment list. NewsCarPresenter is created on first
 * load and reused, and its callbacks drive the inherited adapter, loading states, index-refresh
 * switch and load mode. Paging sends the publish time of the last listed item. Video playback
 * pauses when the tab is hidden, and visible video autoplays after scroll-state changes in
 * portrait.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import presenter.NewsCarContract;
import presenter.NewsCarPresenter;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collection;
import java.util.List;

/**
 * 新车Fragment
 */
public class TabNewCarFragment extends TabCommonFragment implements NewsCarContract.View {

    /**
     * Created on the first loadInitialData and then reused. Reload, refresh and paging do nothing while
     * it is null.
     */
    private NewsCarPresenter presenter5;

    /**
     * The arguments bundle is empty and only makes getArguments non-null.
     */
    public static TabNewCarFragment newInstance() {
        TabNewCarFragment fragment = new TabNewCarFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            // Pauses video as soon as the tab is hidden. Showing the tab does not resume it.
            pauseVideoPlay();
        }
    }

    @Override
    protected NewsItemListener createPresenter() {
        // The item listener gets the code 1009, where the energy tab passes 1100.
        return new NewsItemListener(1009);
    }

    @Override
    protected void loadInitialData() {
        if (presenter5 == null) {
            presenter5 = new NewsCarPresenter(this);
        }
        presenter5.load();
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter5 != null) {
            // After the fragment is detached, neither the base reload state nor a refetch happens.
            if (!isPageAlive()) {
                return;
            }
            super.reload(status);
            presenter5.refresh();
        }
    }

    @Override
    public void reportUiTime(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (presenter5 != null) {
            // Unlike loadMoreData, this path does not check isPageAlive first.
            presenter5.loadMore(getLastPublishTime());
        }
    }

    /**
     * Same request as onLoadmore, but it returns first when the fragment is not added.
     */
    private void loadMoreData() {
        if (!isPageAlive()) {
            return;
        }
        if (presenter5 != null) {
            presenter5.loadMore(getLastPublishTime());
        }
    }

    private String getLastPublishTime() {
        if (adapter != null) {
            List<INewsData> list = adapter.getData();
            if (!CollectionUtils.isEmpty((Collection) list)) {
                // Casts the last listed item to News. With 20 items the cursor is item 19's
                // publishTime. It returns null when the adapter is null or the list is empty.
                News bean = (News) list.get(list.size() - 1);
                return bean.publishTime;
            }
        }
        return null;
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshlayout, String duration) {
        // The base handling runs even when this page is no longer added.
        super.onParentRefresh(refreshlayout, duration);
        if (!isPageAlive()) {
            return;
        }
        if (presenter5 != null) {
            presenter5.refresh();
        }
    }

    @Override
    public void onDataLoaded(List<INewsData> beans) {
        hideLoading();
        resetLoadMode(); // 刷新成功后重置加载模式
        enableIndexRefresh(); // 刷新成功后恢复下拉刷新
        finishRefresh();
        adapter.updateData(beans);
        showEmptyLoading();
        // The header count from the loaded list goes to setPresenterType. The counter gets the
        // full list size.
        headerCount = NewsTools.processInfoFlowEventPosition(beans);
        setPresenterType(headerCount);
        updateCount(beans.size());

        // 延迟刷新曝光
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500L);
    }

    @Override
    public void onMoreDataLoaded(List<INewsData> beans) {
        finishRefresh();
        adapter.updateData(beans);
    }

    @Override
    public void onEmpty() {
        // Index refresh stays off until a later onDataLoaded turns it back on.
        disableIndexRefresh(); // 无数据时禁止下拉刷新
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void showError() {
        super.showError();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void onRefreshDataLoaded(List<INewsData> beans) {
        hideLoading();
        // Turns index refresh off and switches to load-more mode after the refreshed items are
        // set.
        disableIndexRefresh();
        adapter.updateData(beans);
        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean hasMoreData) {
        super.finishLoadMore(hasMoreData);
    }

    @Override
    public boolean isPageAlive() {
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter5 != null) {
            // Releases the presenter after the base view teardown. The field keeps the instance.
            presenter5.destroy();
        }
    }

    @Override
    protected void onScrollStateChange(RecyclerView recyclerView, int state) {
        // Autoplay runs only in portrait and while added. The state value is not used.
        if (!isLandscape && isAdded()) {
            autoPlayVisibleVideo(recyclerView);
        }
    }
}

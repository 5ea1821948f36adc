/*
 * Hosts a news list tab whose paging is driven by a DraroNoListPresenter. The fragment creates or
 * resets the presenter when initial data is requested, forwards pull-to-refresh, load-more,
 * click-to-retry and login events to it as page requests, and receives the results through the
 * DraroNoListView callbacks. Paging state such as pageNum, loadMode and headerCount, and the
 * adapter, come from TabCommonFragment. The first-page callback replaces the adapter data, updates
 * the header count and item count, and schedules exposure of the visible items; the error and
 * refresh callbacks toggle the index refresh and the empty view.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import presenter.DraroNoListContract;
import presenter.DraroNoListPresenterImpl;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabDraroNoFragment extends TabCommonFragment implements DraroNoListContract.DraroNoListView {
    /**
     * Created lazily on the first loadInitialData call and kept across later calls, which reset it
     * instead of replacing it; destroyed in onDestroyView.
     */
    private DraroNoListContract.DraroNoListPresenter videoPresenter;

    public static TabDraroNoFragment newInstance() {
        TabDraroNoFragment fragment = new TabDraroNoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before loadInitialData ever ran.
        if (videoPresenter != null) {
            videoPresenter.destroy();
        }
    }

    @Override
    protected void loadInitialData() {
        if (videoPresenter == null) {
            videoPresenter = new DraroNoListPresenterImpl(this);
        } else {
            // A second initial load reuses the existing presenter, clearing its state before start
            // is called again.
            videoPresenter.reset();
        }
        videoPresenter.start();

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
    protected NewsItemListener createPresenter() {
        return new NewsItemListener(1008);
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshlayout, String refType) {
        super.onParentRefresh(refreshlayout, refType);
        refreshFirstPage();
    }

    @Override
    public void onDataLoadResult(boolean isSuccess) {
        startStatisticUiTime(isSuccess ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    private void refreshFirstPage() {
        // pageNum goes back to 1 even when the request is skipped because the presenter is missing
        // or isNetworkConnected is false.
        pageNum = 1;
        if (videoPresenter != null && isNetworkConnected()) {
            videoPresenter.loadFirstPage(pageNum);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (videoPresenter != null) {
            // Unlike refresh and reload, load-more does not check isNetworkConnected, and it
            // passes the current pageNum kept by the parent class.
            videoPresenter.loadMore(pageNum);
        }
    }

    private void retryCurrentPage() {
        if (videoPresenter != null && isNetworkConnected()) {
            if (loadMode == 2) {
                videoPresenter.reset();
                videoPresenter.loadFirstPage(pageNum);
            } else {
                videoPresenter.loadMore(pageNum);
            }
        }
    }

    //用户主动点击重试
    @Override
    public void reload(Loading.Status state) {
        if (videoPresenter != null && isNetworkConnected()) {
            // The parent reload runs only when the request will actually be sent; the presenter is
            // reset so the page is requested from a clean state with the current pageNum.
            super.reload(state);
            videoPresenter.reset();
            videoPresenter.loadFirstPage(pageNum);
        }
    }

    @Override
    public void onFirstPageLoaded(List<INewsData> items) {
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.setData(items);
        showEmptyLoading();
        // The header count computed from the new items is handed to setPresenterType, so both
        // change whenever the first page is replaced.
        headerCount = NewsTools.processInfoFlowEventPosition(items);
        setPresenterType(headerCount);
        updateCount(items.size());

        // Exposure runs 500 ms later on a Handler bound to the calling thread's looper, after the
        // adapter has been given the new items.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500);
    }

    @Override
    public void onMoreDataLoaded(List<INewsData> items) {
        finishRefresh();
        adapter.setData(items);
    }

    @Override
    public void onLoadError() {
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void onRefreshDataLoaded(List<INewsData> newsList) {
        // A refresh result disables the index refresh and switches to load-more mode, whereas a
        // first-page result enables it and resets the load mode.
        hideLoading();
        disableIndexRefresh();
        adapter.setData(newsList);
        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean notEnd) {
        super.finishLoadMore(notEnd);
    }

    @Override
    public boolean isNetworkConnected() {
        // Connectivity is reported as whether the fragment is attached, so every request guarded
        // by this check is skipped once the fragment is detached.
        return isAdded();
    }

    @Override
    protected void onScrollStateChange(RecyclerView recyclerView, int newState) {
        // Auto-play is skipped in landscape and while the fragment is not attached.
        if (isLandscape || !isAdded()) {
            return;
        }
        autoPlayVisibleVideo(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(AppLoginEvent event) {
        // Refreshes from page 1 only for a login event whose result is true; EventBus delivers it
        // on the main thread.
        if (event.result && isNetworkConnected()) {
            refreshFirstPage();
        }
    }
}

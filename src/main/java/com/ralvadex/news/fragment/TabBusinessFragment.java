/*
 * Business news tab that requests items through a BusinessContract presenter and receives them
 * through the BusinessContract.View callbacks. Those callbacks update the adapter, loading
 * overlay, refresh indicators and item count. A parent refresh requests type "1" and a reload
 * requests type "4", and both reset pageNum to 1. The presenter is released when the view is
 * destroyed.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;

import presenter.BusinessContract;
import presenter.BusinessPresenter;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Loads through presenter2, which is created on the first loadInitialData. Until then, load-more,
 * refresh and reload make no request.
 */
public class TabBusinessFragment extends TabCommonFragment implements BusinessContract.View {

    private BusinessContract.Presenter presenter2;

    /**
     * Supplies an empty arguments bundle so getArguments is never null.
     */
    public static TabBusinessFragment newInstance() {
        TabBusinessFragment fragment = new TabBusinessFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadInitialData() {
        pageNum = 1;
        // Created once and reused by later calls.
        if (presenter2 == null) {
            presenter2 = new BusinessPresenter(this);
        }
        presenter2.load();
    }

    @Override
    protected NewsItemListener createPresenter() {
        return new NewsItemListener(1105);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter2 != null) {
            presenter2.loadMore();
        }
    }

    private void isPraiseSupported() {
        if (presenter2 != null && isNetworkConnected()) {
            if (loadMode == 2) {
                pageNum = 1;
                presenter2.loadWithType("1");
            } else {
                presenter2.loadMore();
            }
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        // Maps the request outcome to an ApiStatus for the UI timing statistic.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String title) {
        super.onParentRefresh(refreshLayout, title);
        requestRefresh();
    }

    private void requestRefresh() {
        // The page is reset even when no request follows because the fragment is detached or the
        // presenter does not exist yet.
        pageNum = 1;
        if (isNetworkConnected() && presenter2 != null) {
            presenter2.loadWithType("1");
        }
    }

    @Override
    public void reload(Loading.Status status) {
        pageNum = 1;
        // Offline or before loadInitialData this does nothing, not even the base reload.
        if (!isNetworkConnected() || presenter2 == null) {
        } else {
            super.reload(status);
            presenter2.loadWithType("4");
        }
    }

    @Override
    public int getItemCount() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    @Override
    public void onDataLoaded(List<INewsData> reloadedData) {
        // Replaces the whole list, derives headerCount from the new data for setPresenterType and
        // shows the item count from the list size. Exposure waits 500 ms for layout; the Handler
        // posts to the looper of the calling thread.
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.replaceItems(reloadedData);
        showEmptyLoading();
        headerCount = NewsTools.processInfoFlowEventPosition(reloadedData);
        setPresenterType(headerCount);
        updateCount(reloadedData.size());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500);
    }

    @Override
    public void onMoreLoaded(List<INewsData> moreNewsDatas) {
        finishRefresh();
        // Appends, so earlier pages stay in the list.
        adapter.appendItems(moreNewsDatas);
    }

    @Override
    public void onNoData() {
        // Closes the indicators, shows the empty state and hides the count view.
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void onDataRefreshed(List<INewsData> refreshedData) {
        hideLoading();
        // Replaces the list and switches to load-more mode, but leaves the count and header
        // position unchanged.
        disableIndexRefresh();
        adapter.replaceItems(refreshedData);
        setLoadMoreMode();
    }


    @Override
    public void finishLoadMore(boolean b) {
        super.finishLoadMore(b);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter with the view; the field itself is kept.
        if (presenter2 != null) {
            presenter2.release();
        }
    }
}

/*
 * Quality-article list tab built on TabCommonFragment and driven by a QualityArticlePresenter,
 * which keeps its own page number. loadInitialData creates the presenter once and starts it, a
 * parent refresh resets the presenter to page 1 and loads the list, and the Loading overlay's
 * reload restarts it only after a failure. The presenter reports back through showFirstPage,
 * appendData, showRefreshData, loadIfNeeded and finishLoadMore. appendData does the complete setup
 * (mode reset, header count, item count and delayed exposure), while showFirstPage only adds items
 * and switches to load-more mode.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;

import presenter.QualityArticleContract;
import presenter.QualityArticlePresenter;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class TabQualityArticleFragment extends TabCommonFragment implements QualityArticleContract.QualityArticleView {
    private QualityArticlePresenter presenter8;

    public TabQualityArticleFragment() {
        // Set in the constructor, so the title is in place before any lifecycle method runs.
        setPtitle("shouyejingpinye");
    }

    public static TabQualityArticleFragment newInstance() {
        Bundle args = new Bundle();
        TabQualityArticleFragment fragment = new TabQualityArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected NewsItemListener createPresenter() {
        return new NewsItemListener(1117);
    }

    @Override
    protected void loadInitialData() {
        if (presenter8 == null) {
            presenter8 = new QualityArticlePresenter(this);
        }
        presenter8.start();
    }

    @Override
    public boolean isNetworkConnected() {
        // Requires both a parent activity and attachment. Connectivity is not checked.
        return getParentActivity() != null && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter8 != null) {
            presenter8.loadMore();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Only the FAILURE status triggers a restart, through start rather than a refresh. Any
        // other status is ignored.
        if (Loading.Status.FAILURE.equals(status)) {
            if (presenter8 != null) {
                presenter8.start();
            }
        }
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String from) {
        super.onParentRefresh(refreshLayout, from );
        loadCurrentList();
    }

    private void loadCurrentList() {
        if (presenter8 != null && isNetworkConnected()) {
            // The page reset goes through the presenter, because this class does not use the base
            // pageNum for paging.
            presenter8.setPageNum(1);
            presenter8.loadList("getList");
        }
    }

    @Override
    public void showFirstPage(List<INewsData> data) {
        // Adds the items to the existing list, disables the index refresh and switches to
        // load-more mode.
        hideLoading();
        disableIndexRefresh();
        adapter.addItems(data);
        setLoadMoreMode();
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
    public void loadIfNeeded() {
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void finishLoadMore(boolean loadingAll) {
        super.finishLoadMore(loadingAll);
    }

    @Override
    public void appendData(List<INewsData> data) {
        // Restores refresh mode, derives the header count from the data for setPresenterType and
        // updates the count with the number of new items.
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.addItems(data);
        showEmptyLoading();
        headerCount = NewsTools.processInfoFlowEventPosition(data);
        setPresenterType(headerCount);
        updateCount(data.size());
        // Runs on the calling thread's looper. Exposure waits 500 ms so the new items are laid out
        // first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500);
    }

    @Override
    public void showRefreshData(List<INewsData> data) {
        // Stops the refresh indicator, then adds the items without touching load mode or counts.
        finishRefresh();
        adapter.addItems(data);
    }
}

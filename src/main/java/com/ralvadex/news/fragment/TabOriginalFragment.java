/*
 * Original-content list tab built on TabCommonFragment and driven by an OriginalPresenterImpl.
 * loadInitialData resets pageNum and starts the presenter, and the refresh paths reset pageNum to
 * 1 before asking it to refresh. Load-more pages are requested with the publishTime of the last
 * item shown. The presenter reports back through showFirstPage, appendData, showRefreshData,
 * loadIfNeeded and finishLoadMore, which use the base class helpers for loading state, counts and
 * exposure. Video autoplay follows scroll in portrait and pauses when the tab is hidden.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import presenter.OriginalContract;
import presenter.OriginalPresenterImpl;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 头条tab 原创列表
 */

public class TabOriginalFragment extends TabCommonFragment implements OriginalContract.OriginalView {

    public static TabOriginalFragment newInstance() {
        TabOriginalFragment fragment = new TabOriginalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in loadInitialData and reused across later loads; detached from the view in onDestroyView.
     */
    private OriginalContract.OriginalPresenter presenter7;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab pauses playback. Becoming visible does not restart it here.
        if (!isVisibleToUser) {
            pauseVideoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached but not nulled, so loadInitialData reuses it for the next
        // view.
        super.onDestroyView();
        if (presenter7 != null) {
            presenter7.detachView();
        }
    }

    @Override
    public void reportUiTime(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS :ApiStatus.API_ERROR);
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Paging continues from the publishTime of the last item. Nothing is requested when there
        // is no adapter or the list has no last item.
        if (adapter != null) {
            News news = adapter.getLastItem();
            if (news != null) {
                presenter7.loadMore(news.publishTime);
            }
        }
    }

    private void loadByRefreshType() {
        if (presenter7 != null && isNetworkConnected()) {
            if (loadMode == 2) {
                pageNum = 1;
                presenter7.refresh();
            } else {
                News news = adapter.getLastItem();
                if (news != null) {
                    presenter7.loadMore(news.publishTime);
                } else {
                    presenter7.loadMore("");
                }
            }
        }
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String from) {
        super.onParentRefresh(refreshLayout, from);
        refreshData();
    }
    private void refreshData() {
        // pageNum is reset even when no request is made, so the next successful load starts at
        // page 1.
        pageNum = 1;
        if (presenter7 != null && isNetworkConnected()) {
            presenter7.refresh();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        pageNum = 1;
        // Both the overlay update in super.reload and the request run only when a presenter exists
        // and the fragment is attached.
        if (presenter7 != null && isNetworkConnected()) {
            super.reload(status);
            presenter7.refresh();
        }
    }



    @Override
    protected void loadInitialData() {
        pageNum = 1;
        if (presenter7 == null) {
            presenter7 = new OriginalPresenterImpl(this);
        }
        presenter7.start();
    }


    @Override
    protected NewsItemListener createPresenter() {
        return new NewsItemListener(1007);
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }



    @Override
    protected void onScrollStateChange(RecyclerView recyclerView, int newState) {
        // Autoplay is checked only in portrait and only while attached, so a scroll event after
        // detaching does nothing.
        if (!isLandscape) {
            if(isAdded()) {
                autoPlayVisibleVideo(recyclerView);
            }
        }
    }

    @Override
    public void showFirstPage(List<INewsData> data) {
        // Adds the first page and switches back to normal refresh mode.
        // processInfoFlowEventPosition derives the header count from the data, and
        // setPresenterType receives it. updateCount is given the number of new items.
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.addItems(data);
        showEmptyLoading();
        headerCount = NewsTools.processInfoFlowEventPosition(data);
        setPresenterType(headerCount);
        updateCount(data.size());
        // new Handler() uses the calling thread's looper. Exposure is counted 500 ms later, once
        // the items have been laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500);
    }



    @Override
    public void appendData(List<INewsData> data) {
        finishRefresh();
        adapter.addItems(data);
    }

    @Override
    public void loadIfNeeded() {
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public void showRefreshData(List<INewsData> data) {
        hideLoading();
        disableIndexRefresh();
        adapter.addItems(data);
        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean loadingAll) {
        super.finishLoadMore(loadingAll);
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


}

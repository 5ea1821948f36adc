/*
 * Sets up the shared news list for the footprint live channel. It supplies a list config with code
 * 1110, channel "zuji" and filter "yichehao", builds the NewsListPresenter, and sends a page
 * counter as "currentPage" in every request built by createDataSource.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import presenter.NewsListContract;
import mvp.NewsListModel;
import mvp.NewsListPresenter;

import com.ralvadex.news.untils.RequestParams;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 自媒体 足迹界面
 */
public class LiveVideoFragment extends ServiceNewsFragment {
    private static final String PAGE_TITLE = "zujizhibogye";
    /**
     * Page counter for requests: a refresh resets it to 1, and each successful next-page load
     * increases it by one.
     */
    private int currentPage = 1;

    public LiveVideoFragment() {
        setPtitle(PAGE_TITLE);
    }

    public static Fragment onPostCreate() {
        return new LiveVideoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected NewsItemListener createListConfig() {
        listConfig = new NewsItemListener(1110);
        listConfig.setChannel("zuji");
        listConfig.setFilter("yichehao");
        return listConfig;
    }

    @Override
    protected NewsListContract.Presenter createPresenter() {
        presenter = new NewsListPresenter(new NewsListModel(), this, 1);
        return presenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The counter is reset before the superclass refresh builds its request, so that request
        // asks for page 1.
        currentPage = 1;
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (hasMore) {
            currentPage = 1;
            refreshList();
        } else {
            super.onLoadmore(refreshLayout);
        }
    }

    @Override
    public void onLoadFinished(boolean isSuccess, boolean isNextPage) {
        // On success the counter moves only for next-page loads and load-more stays open. A
        // failure marks load-more as finished.
        if (isSuccess) {
            if (isNextPage) currentPage++;
            mBPRefreshLayout.setLoadmoreFinished(false);
        } else {
            mBPRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    protected RequestParams createDataSource() {
        RequestParams requestParams = new RequestParams();
        // Reads the counter at the time the request is built, so it reflects the latest refresh or
        // page load.
        requestParams.put("currentPage", currentPage);
        return requestParams;
    }
}

/*
 * Base for news list screens, where subclasses supply the item factory, the request parameters and
 * the presenter. onActivityCreated builds the views, creates the presenter and starts the first
 * refresh behind a loading overlay. Pull-to-refresh and load-more pass through checkNetwork before
 * asking the presenter. The presenter answers through the NewsListContract.View methods, which
 * fill the adapter, close the indicators and switch the overlay. Exposure of visible News items is
 * reported when the fragment becomes visible, when scrolling stops and shortly after cached data
 * is shown.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import presenter.NewsListContract;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.untils.RequestParams;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public abstract class ServiceNewsFragment extends BaseNewsFragment implements NewsListContract.View, OnRefreshLoadmoreListener {

    @BindView(R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.root)
    FrameLayout mLayout;

    /**
     * Assigned in initViews, so it is null until onActivityCreated has run; refresh and load-more
     * depend on it.
     */
    protected NewsListContract.Presenter presenter;
    protected LinearLayoutManager layoutManager;
    protected boolean hasMore;

    protected TabRecommendAdapter adapter;
    protected Loading loadingView;
    protected NewsItemListener listConfig;

    protected abstract NewsItemListener createListConfig();

    /**
     * Called again for every refresh, load-more and reload, so each request gets fresh parameters
     * rather than a stored object.
     */
    protected abstract RequestParams createDataSource();

    protected abstract NewsListContract.Presenter createPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(R.layout.news_comm_fragment_list, inflater, container);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // reportExposure checks for a null layout manager and adapter because this hint can arrive
        // before initViews has created them.
        if (isVisibleToUser) {
            reportExposure();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPostCreate();
        initViews();
    }

    private void onPostCreate() {
    }

    private void initViews() {
        // The overlay covers the root frame and must exist before the show and reload-listener
        // calls further down.
        loadingView = Loading.create(getParentActivity(), mLayout);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);

        listConfig = createListConfig();
        adapter = new TabRecommendAdapter();
        adapter.setItemFactory(listConfig);

        mRecyclerView.setAdapter(adapter);

        // The presenter is created only after the adapter is attached, so results from the first
        // refresh have a list to fill.
        presenter = createPresenter();
        presenter.refresh(createDataSource());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported once scrolling settles, not on every scrolled frame.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    reportExposure();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // START stays up until showContent switches to SUCCESS or the presenter asks for the empty
        // or loading state.
        loadingView.show(Loading.Status.START);
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadingView.show(Loading.Status.START);
                presenter.refresh(createDataSource());
            }
        });
    }

    /**
     * Walks the visible range from the layout manager and reports each News item with its 1-based
     * position and the user id as text. It stops at the first index outside the data list; when
     * nothing is laid out the first position is -1, so it returns at once. For example, visible
     * rows 3 to 5 are reported as positions 4, 5 and 6. Any exception is printed and swallowed so
     * reporting never breaks scrolling or display.
     */
    private void reportExposure() {
        try {
            if (layoutManager != null && adapter != null) {
                int start = layoutManager.findFirstVisibleItemPosition();
                int end = layoutManager.findLastVisibleItemPosition();
                for (int i = start; i <= end; i++) {
                    final List<INewsData> newsDataList = adapter.getDataList();
                    if (i < 0 || newsDataList == null || i >= newsDataList.size()) {
                        return;
                    }
                    INewsData iNewsData = newsDataList.get(i);

                    if (iNewsData instanceof News) {
                        News news = (News) iNewsData;
                        ExposureTracker.report(news, i + 1, "" + UserManager.getInstance().getUserId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (!checkNetwork()) {
            return;
        }
        // Halts any fling before the request that will change the list.
        mRecyclerView.stopScroll();
        presenter.loadMore(createDataSource());
    }

    protected void refreshList() {
        if (!checkNetwork()) {
            return;
        }
        mRecyclerView.stopScroll();
        presenter.refresh(createDataSource());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshList();
    }

    /**
     * When offline, shows a toast, closes both indicators and returns false, so callers skip their
     * request.
     */
    protected boolean checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort("没有网络连接");
            finishRefreshing();
            return false;
        }
        return true;
    }

    @Override
    public void showLoadingView() {
        EmptyStateHelper.showLoading(loadingView);
    }

    @Override
    public void showEmptyView() {
        EmptyStateHelper.showEmpty(loadingView);
    }

    @Override
    public boolean isDataEmpty() {
        return adapter == null || CollectionUtils.isEmpty(adapter.getDataList());
    }

    @Override
    public void finishRefreshing() {
        // Both indicators are closed whichever one was running; the null checks cover calls before
        // binding or after unbind.
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showNewsList(List<INewsData> items, boolean isFirstPage, final boolean fetchFromCache) {
        hasMore = isFirstPage;
        adapter.replaceItems(items);

        // With cached data the report waits 500 ms so the RecyclerView has laid out the new items
        // before the visible positions are read.
        if (fetchFromCache) {
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportExposure();
                }
            }, 500);
        }
    }

    @Override
    public void showContent() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
        }
    }

    @Override
    public boolean isActive() {
        // The presenter can use this to drop results that arrive after the fragment is detached.
        return isAdded();
    }

    @Override
    public void onLoadFinished(boolean success, boolean clear) {

    }
}

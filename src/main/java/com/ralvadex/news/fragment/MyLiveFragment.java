/*
 * Shows a paged list of live videos with pull-to-refresh and load-more, driven by a presenter that
 * calls back into this fragment through its view contract. onActivityCreated runs initView, which
 * wires the refresh layout, the adapter and the presenter, then starts the first load behind a
 * loading overlay. Every request is built from the shared page counter plus a fixed length of 20.
 * setHasMore moves the counter on after a response that says more follow, and onRefresh resets it
 * to 1. The presenter asks isListEmpty and isViewAdded before choosing what to show, and empty,
 * error and success states go through the loading overlay.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mvp.MyLivePresenter;
import mvp.MyLiveViewContract;
import mvp.MyLivePresenterContract;
import mvp.MyLiveRepository;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.MyLiveAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.untils.RequestParams;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Collection;
import java.util.List;

public class MyLiveFragment extends BaseNewsFragment implements MyLiveViewContract.IView ,OnRefreshLoadmoreListener{

    @BindView(R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.root)
    FrameLayout mLayout;
    /**
     * Overlay drawn over mLayout, created in initView; it is null until then, which is why
     * showSuccess checks it.
     */
    protected Loading loading;

    private MyLiveAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private MyLivePresenterContract.IPresenter presenter;
    /**
     * One-based page sent with each request. For example, the first load asks for page 1, a reply
     * with more bumps it to 2, and the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Written by renderVideos from the presenter's answer and read by onLoadmore to decide whether
     * another page may be requested.
     */
    private boolean hasNextPage;

    public static MyLiveFragment newInstance() {
        return new MyLiveFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(R.layout.news_comm_fragment_list,inflater,container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
    }

    private void init() {

    }

    private void initView() {

        // The overlay, layout manager, refresh listeners and adapter are all in place before the
        // presenter is built and the first load is sent, so its callbacks find them ready.
        loading = Loading.create(getParentActivity(), mLayout);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        adapter = new MyLiveAdapter(getParentActivity());

        mRecyclerView.setAdapter(adapter);
        presenter = new MyLivePresenter(new MyLiveRepository(),this);
        presenter.load(buildRequestParams());
        loading.show(Loading.Status.START);
        // Retry from the overlay repeats the same request with whatever page value is current and
        // shows the start state again.
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status currentStatus) {
                loading.show(Loading.Status.START);
                presenter.load(buildRequestParams());
            }
        });
    }

    private void refreshData() {
        // When offline nothing is requested; checkNetwork has already shown the toast and closed
        // both indicators.
        if (!checkNetwork()) {
            return;
        }
        // Halts any fling in progress before the presenter's answer changes the list contents.
        mRecyclerView.stopScroll();
        presenter.load(buildRequestParams());
    }

    /**
     * When offline, this shows a toast, closes both indicators and returns false, so callers skip
     * their request.
     */
    private boolean checkNetwork() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("没有网络连接");
            finishRefreshAndLoadmore();
            return false;
        }
        return true;
    }

    @Override
    public void showEmpty() {
        EmptyStateHelper.showEmpty(loading);
    }

    @Override
    public void showError() {
        EmptyStateHelper.showError(loading);
    }

    @Override
    public boolean isListEmpty() {
        // True when the adapter has not been created yet, or when CollectionUtils reports its
        // video list as empty.
        return adapter == null || CollectionUtils.isEmpty((Collection) adapter.getVideos());
    }

    @Override
    public void finishRefreshAndLoadmore() {
        // Each indicator is closed only while the view is bound; after unbind the field is null
        // and both calls are skipped.
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }

        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void renderVideos(List<MyLiveModel.VideosBean> videos, boolean hasNextPage, boolean isFirstPage) {
        // Stored before the adapter update, so the next onLoadmore sees this answer's flag.
        this.hasNextPage = hasNextPage;
        adapter.setVideos(videos);
    }

    @Override
    public void showSuccess() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    @Override
    public boolean isViewAdded() {
        return isAdded();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, so the request built next carries page 1.
        page = 1;
        refreshData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Only while the last answer said more follow; page was already moved on by setHasMore.
        if (!hasNextPage) {
            finishRefreshAndLoadmore();
            return;
        }
        if (!checkNetwork()) {
            return;
        }
        mRecyclerView.stopScroll();
        presenter.loadMore(buildRequestParams());
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            // A reply that says more follow advances the page and re-enables load-more. A reply
            // that says none follow marks load-more finished and keeps the page as it is.
            page++;
            mBPRefreshLayout.setLoadmoreFinished(false);
        } else {
            mBPRefreshLayout.setLoadmoreFinished(true);
        }
    }

    protected RequestParams buildRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", page);
        // Every request asks for 20 items on the current page.
        requestParams.put("length", 20);
        return requestParams;
    }
}

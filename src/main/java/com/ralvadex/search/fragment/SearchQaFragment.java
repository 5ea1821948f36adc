/*
 * Shows answer search results in one list, fetched page by page through the ForumPresenter under
 * tag "0009". search() ignores an unchanged keyword and otherwise requests page 1; requestData()
 * stores the keyword and pageIndex before asking, and the presenter answers through
 * onRequestStart, onRequestSuccess and onRequestFail. pageIndex advances only after a counted
 * result, so afterwards it names the next page and onLoadmore simply requests it. A Loading widget
 * over flContent shows the start, empty and error states for page 1 only.
 */
package com.ralvadex.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter.ForumPresenter;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.adapter.SearchInformationAdapter;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchStatistics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;

public class SearchQaFragment extends BaseSearchFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    private SearchInformationAdapter informationAdapter;

    @BindView(R.layout.carmodel_adapter_item_you_like)
    ViewGroup flContent;

    @BindView(R.layout.carmodel_image_params_tip)
    RecyclerView recyclerView;

    @BindView(R.layout.carmodel_item_car_price)
    BPRefreshLayout refreshLayout;

    private Loading loading;

    /**
     * Page being requested until a counted result arrives, then the next page to request. A
     * failure leaves it unchanged, so load-more retries the same page.
     */
    private int pageIndex = 1;
    private LinearLayoutManager layoutManager;
    private ExposuredScrollListener exposureListener;
    private String fromSource;
    private int sourceType = -1;
    /**
     * Null until the first request, so the first search() call passes the unchanged-keyword check.
     */
    private String keyword;

    /**
     * Sets the page title looked up by this class's simple name.
     */
    public SearchQaFragment() {
        setPtitle(SearchFragmentEvent.getValueByKey(SearchQaFragment.class.getSimpleName()));
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    public ForumPresenter createRequestPresenter() {
        return new ForumPresenter();
    }

    @Override
    public SearchPresenter createPresenter() {
        return createRequestPresenter();
    }

    /**
     * Each call builds a new presenter rather than returning the presenter field that requestData
     * uses.
     */
    @Override
    public Object getPresenter() {
        return createRequestPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, com.ralvadex.search.R.layout.search_fragment_qa, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initLoading runs first so onRequestStart and the empty and error states have a widget
        // over flContent.
        initLoading();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initLoading() {
        this.loading = Loading.create(getParentActivity(), flContent);
        this.loading.setReloadListener(this);
    }

    private void initRefreshLayout() {
        this.refreshLayout.initRefreshViews();
        // Pull-to-refresh is off; only load-more is wired, to onLoadmore.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setOnLoadmoreListener(this);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        informationAdapter = new SearchInformationAdapter(getContext());
        this.recyclerView.setAdapter(informationAdapter);
    }

    /**
     * Example: search("tyre", ...) twice sends one request; the second call returns before it
     * updates type or fromSource.
     */
    public void search(String keyword, int type, String fromSource) {
        //关键词未变时不重复搜索
        if (keyword.equals(this.keyword)) {
            return;
        }
        this.sourceType = type;
        this.fromSource = fromSource;
        this.requestData(keyword, 1);
    }

    private void requestData(String keyword, int pageIndex) {
        // Without a presenter nothing is stored, so a later search() with the same keyword is not
        // blocked.
        if (presenter == null) {
            return;
        }
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        SearchStatistics.trackSearch("answer", keyword, this.sourceType, this.pageIndex, this.fromSource);
        ((ForumPresenter) presenter).requestSearch("0009", this, keyword, 7, pageIndex, "answer");
        // Only page-1 requests, from search and reload, scroll the list to the top.
        if (this.pageIndex == 1) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onRequestStart(String tag) {
        // Only page-1 requests cover the list with the start state; load-more keeps the list
        // visible.
        if (this.loading != null && pageIndex == 1) {
            this.loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case "0009":
                SearchResultBean searchResultContentBean = (SearchResultBean) data;
                // Page 1 needs items to count as a result. A later page counts even when empty, so
                // it still appends and advances pageIndex. A null bean leads to the empty view on
                // page 1; on a later page it only finishes the load-more footer.
                if (searchResultContentBean != null && (!CollectionUtils.isEmpty(searchResultContentBean.informationData) || this.pageIndex != 1)) {
                    // Page 1 replaces the items and gives the adapter the keyword and the
                    // response's words; later pages append.
                    if (pageIndex == 1) {
                        informationAdapter.setSearchInfo("answer", keyword, searchResultContentBean.words);
                        informationAdapter.setItems(searchResultContentBean.informationData);
                    } else {
                        informationAdapter.appendItems(searchResultContentBean.informationData);
                    }
                    // Example: page 1 succeeds, pageIndex becomes 2, and the next onLoadmore
                    // requests page 2.
                    this.pageIndex++;//刷新页面索引
                    finishLoad();
                } else if (this.pageIndex != 1) {
                    if (this.refreshLayout != null) {
                        this.refreshLayout.finishLoadmore();
                    }
                } else {
                    this.showEmptyView();
                }
                // Attached once, after the first response of any kind, with the keyword current at
                // that moment.
                if (exposureListener == null) {
                    exposureListener = new ExposuredScrollListener(informationAdapter, layoutManager, keyword, "answer");
                    setupRecyclerView(recyclerView, exposureListener);
                }
                break;
        }

    }

    private void finishLoad() {
        if (this.refreshLayout != null) {
            this.refreshLayout.finishLoadmore();
        }
        if (this.loading != null) {
            this.loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With loading null, later callbacks skip every state change, since each one checks it
        // first.
        this.loading = null;
    }

    private void showEmptyView() {
        if (this.loading != null) {
            this.loading.setStatus(Loading.Status.EMPTY, "未找到\"" + this.keyword + "\"相关问答", null);
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // The tag is not checked here, and pageIndex is left as it is, so load-more asks for the
        // same page again.
        if (this.refreshLayout != null) {
            this.refreshLayout.finishLoadmore();
        }
        if (loading != null && pageIndex == 1) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Retries page 1 with the stored keyword; a counted result replaces the list.
        requestData(this.keyword, 1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestData(this.keyword, this.pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

}

/*
 * Shows a paged list of FootPrintsBean items in a RecyclerView, with pull-to-refresh, load-more,
 * exposure events for the visible rows and click events that open a model page. onViewCreated sets
 * up the views and asks the presenter for page 1. The presenter answers through onRequestSuccess
 * or onRequestFail with the tag it was given. handleResponse unwraps CacheResult, then HttpResult,
 * then the list, and showFootPrints clears or appends footPrints and moves currentPage on. The
 * footPrints list is shared with the adapter and with the exposure code, so it is changed in place
 * and never replaced.
 */
package com.ralvadex.carmodel.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter.FootPrintsPresenter;
import carmodel.presenter.ParamKeys;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.adapter.FootPrintsAdapter;
import com.ralvadex.carmodel.bean.FootPrintsBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootPrintsFragment extends BaseCarModelFragment implements
        FootPrintsAdapter.FootPrintsItemClickListener, Loading.OnReloadListener,
        OnRefreshLoadmoreListener {

    /**
     * Marks a page-1 request, whose response replaces the list and whose failure may show the
     * error page.
     */
    private static final String FOOT_LIST_TAG = "S_TAG_FOOT_LIST";
    /**
     * Marks an append request, whose response is added to the end and whose failure changes
     * nothing beyond ending the load-more animation.
     */
    private static final String FOOT_LIST_LOADMORE_TAG = "S_TAG_FOOT_LIST_LOADMORE";
    /**
     * A response of exactly this many items means more pages may follow; a shorter one ends
     * paging.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(com.ralvadex.carmodel.R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(com.ralvadex.carmodel.R2.id.bp_refresh_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.carmodel.R2.id.cl_content)
    ViewGroup mLlContent;

    private Loading loadingView;
    private FootPrintsAdapter adapter;

    private Unbinder unbinder;
    /**
     * Next page number to request, not the last one loaded: after a full first page it becomes 2.
     */
    private int currentPage = 1;

    /**
     * The same instance is handed to the adapter, and reportVisibleItems indexes it by adapter
     * position, so both must see identical contents.
     */
    private List<FootPrintsBean> footPrints = new ArrayList<>();

    /**
     * Page parameters are set when the fragment is constructed, before any view or presenter
     * callback exists.
     */
    public FootPrintsFragment() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", LoginUtils.getRefId());
        map.put("reftype", "yichehao");
        map.put(ParamKeys.PAGE_KEY, "zujichexingye");
        Eventor.setPageParams(map);

    }

    /**
     * Each call builds a fresh presenter through createPresenter; nothing here caches it.
     */
    public Object getPresenterInstance() {
        return createPresenter();
    }

    public AutoCollector getCarModelPresenter() {
        return createPresenter();
    }

    @Override
    public FootPrintsPresenter createPresenter() {
        return new FootPrintsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, com.ralvadex.carmodel.R.layout.carmodel_fragment_foot_print, container, false);
    }

    /**
     * The Unbinder is kept so onDestroy can null the bound view fields.
     */
    protected View inflateAndBind(LayoutInflater inflater, int resId, @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(resId, container, attachToRoot);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // initRecyclerView must run first, because loadFirstPage uses loadingView and
        // mRefreshLayout, which it sets up.
        loadFirstPage();
    }

    private void initRecyclerView() {
        loadingView = Loading.create(getParentActivity(), mLlContent);
        loadingView.setReloadListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter exists only if showFootPrints has already run, for example when the view is
        // rebuilt, so the existing rows are reattached.
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }
        // Exposure is reported on every scroll callback, so the same row can be reported many
        // times.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (mRecyclerView != null) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (mLayoutManager == null)
                        return;
                    reportVisibleItems(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                }
            }
        });
        initRefresh();
    }

    private void initRefresh() {
        mRefreshLayout.init();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void loadFirstPage() {
        currentPage = 1;
        // Both gestures are blocked while page 1 is in flight so no second request can overlap it;
        // either callback turns them back on.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        loadingView.setStatus(Loading.Status.START);
        ((FootPrintsPresenter) presenter).requestFootPrints(FOOT_LIST_TAG, currentPage, PAGE_SIZE, true);
    }


    /**
     * Reports the rows already on screen when the page becomes visible; mRecyclerView is null
     * before binding and after unbind.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mRecyclerView != null) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (mLayoutManager == null)
                    return;
                reportVisibleItems(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    private void reportVisibleItems(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        if (footPrints == null) {
            return;
        }
        // The whole call is skipped rather than clamped. With 5 items, positions 0 to 4 report
        // ranks 1 to 5, but positions 0 to 5 report nothing.
        if (firstVisibleItemPosition < 0 || firstVisibleItemPosition > lastVisibleItemPosition || lastVisibleItemPosition > footPrints.size() - 1)
            return;
        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            FootPrintsBean bean = footPrints.get(i);

            if (bean != null) {
                String channel = "zujichexingye";
                int serialId = bean.getSerialId();
                String itemType = "car_model";
                String trigger = "zuji";
                // Exposure positions are one-based.
                int position = i + 1;
                String refId = LoginUtils.getRefId();
                String refType = "yichehao";
                EventTracker.trackExposure(channel, serialId, itemType, trigger, position, refId, refType);
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Every success, whatever its tag, clears the loading overlay, ends both animations and
     * re-enables both gestures before dispatching by tag.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        loadingView.setStatus(Loading.Status.SUCCESS);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();

        switch (tag) {
            case FOOT_LIST_TAG:
                handleResponse(data, false);
                break;
            case FOOT_LIST_LOADMORE_TAG:
                handleResponse(data, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        loadingView.setStatus(Loading.Status.SUCCESS);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();

        // The overlay was just set to SUCCESS, so a failure keeps any rows on screen unless the
        // error page is chosen below.
        switch (tag) {
            case FOOT_LIST_TAG:
                // 没有缓存数据时才显示错误页
                if (!((FootPrintsPresenter) presenter).isCacheLoaded()) {
                    loadingView.setStatus(Loading.Status.ERROR);
                }
                break;
            case FOOT_LIST_LOADMORE_TAG:
            default:
                break;
        }
    }

    /**
     * Only an HttpResult whose status is 1 updates the list; any other status leaves the overlay
     * at SUCCESS and the list unchanged.
     */
    private void handleResponse(Object data, boolean isLoadMore) {
        CacheResult result = (CacheResult) data;
        ResultFrom from = result.getFrom();
        Object body = result.getData();

        if (body instanceof HttpResult) {
            HttpResult res = (HttpResult) body;
            if (1 == res.status) {
                try {
                    List<FootPrintsBean> footPrintsBeans = (List<FootPrintsBean>) res.data;
                    switch (from) {
                        // Disk data marks the cache as loaded, so a later page-1 network failure
                        // keeps these rows instead of showing the error page.
                        case Disk:
                            ((FootPrintsPresenter) presenter).setCacheLoaded(true);
                            showFootPrints(footPrintsBeans, isLoadMore);
                            break;
                        // A Remote result for page 1 after a Disk one clears and replaces the
                        // cached rows, because isLoadMore is false.
                        case Remote:
                            showFootPrints(footPrintsBeans, isLoadMore);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    //数据异常
                    loadingView.setStatus(Loading.Status.ERROR);
                }
            }
        } else {
            //数据异常
            loadingView.setStatus(Loading.Status.ERROR);
        }
    }

    /**
     * An empty page 1 shows the empty state. An empty append changes nothing, and load-more stays
     * enabled from the success callback.
     */
    private void showFootPrints(List<FootPrintsBean> footPrintsBeans, boolean isLoadMore) {
        if (footPrintsBeans == null || footPrintsBeans.size() == 0) {
            if(!isLoadMore){
                loadingView.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
        } else {
            if (!isLoadMore)
                footPrints.clear();

            footPrints.addAll(footPrintsBeans);
            if (footPrintsBeans.size() == PAGE_SIZE) {
                // Page 1 with 20 items sets the next page to 2; an append of 20 items loaded from
                // page 2 moves it to 3.
                currentPage = isLoadMore ? currentPage + 1 : 2;
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                // Fewer than PAGE_SIZE items, such as 13, ends paging until resetNoMoreData is
                // called by refresh or reload.
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }

            // The adapter is created on the first non-empty result and bound to the footPrints
            // list; later results only notify it.
            if (adapter == null) {
                adapter = new FootPrintsAdapter(activity, footPrints);
                adapter.setItemListener(this);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setItems(footPrints);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(View v, int pos, FootPrintsBean bean) {

        int serialId = bean.getSerialId();
        // The click position is one-based, matching the exposure ranks.
        EventTracker.trackClick(pos + 1, String.valueOf(serialId), "car_model");

        Intent intent = CarModelIntroduceActivity.createIntent(getParentActivity(), String.valueOf(serialId), bean.getSerialName());
        activity.startActivity(intent);
    }

    /**
     * Retry from the overlay starts over at page 1 and clears the no-more-data state left by a
     * short last page.
     */
    @Override
    public void reload(Loading.Status status) {
        currentPage = 1;
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.resetNoMoreData();
        ((FootPrintsPresenter) presenter).requestFootPrints(FOOT_LIST_TAG, currentPage, PAGE_SIZE, true);
        loadingView.setStatus(Loading.Status.START);
    }

    @Override
    public boolean canReceive() {
        // True only while attached to an activity that exists and is not finishing.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((FootPrintsPresenter) presenter).requestFootPrints(FOOT_LIST_LOADMORE_TAG, currentPage, PAGE_SIZE, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes through the page-1 tag, so its response clears and replaces the list and
        // resets paging.
        currentPage = 1;
        mRefreshLayout.resetNoMoreData();
        ((FootPrintsPresenter) presenter).requestFootPrints(FOOT_LIST_TAG, currentPage, PAGE_SIZE, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, which is why the scroll and visibility code
        // checks mRecyclerView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

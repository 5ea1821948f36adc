/*
 * Shows a paged list of new cars, with pull-to-refresh and load-more, inside the MarketCarActivity
 * it must be hosted in. Requests go through MarketNewCarPresenter tagged TAG_INIT_LIST or
 * TAG_MORE_LIST, and onRequestSuccess and onRequestFail dispatch on that tag. First-page results
 * arrive wrapped in a CacheResult from disk or network, while later pages arrive as a plain
 * MarketNewCarListBean appended to newCarList. pageIndex records the last page loaded. The
 * presenter's cache-loaded flag decides whether a failure may replace the list with an error view.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.MarketNewCarPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.MarketNewCarListAdapter;
import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.MarketCarActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MarKetNewCarFragment extends BaseLazyFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {

    /**
     * The tag sent with each request picks the branch in the result callbacks, so the two values
     * must stay distinct.
     */
    public static final String TAG_INIT_LIST = "S_TAG_MARKET_NEW_CAR_LIST_INIT";
    public static final String TAG_MORE_LIST = "S_TAG_MARKET_NEW_CAR_LIST_MORE";

    private Unbinder unbinder;
    @BindView(R2.id.carmodel_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.carmodel_container)
    LinearLayout mLLContent;
    @BindView(R2.id.carmodel_market_car_rv)
    RecyclerView mRecyclerView;
    private Loading loading;

    /**
     * Number of the last page shown; 0 means none. Every request asks for pageIndex + 1, so pages
     * are counted from 1.
     */
    private int pageIndex;

    private MarketCarActivity activity;

    private MarketNewCarListAdapter adapter;

    /**
     * Both filters start at the string 0; the adapter gets the pre-sale flag only when both equal
     * 0.
     */
    private String rankFilter = "0";
    private String levelFilter = "0";
    /**
     * Sent to the presenter as a string, 20 items per page.
     */
    private String pageSize = "20";     //默认20

    /**
     * Owned here and handed to the adapter: a first-page result clears and refills it, and
     * load-more appends to it.
     */
    private List<MarketNewCarListBean.ListBean> newCarList = new ArrayList<>();

    @Override
    public Object createPresenterInstance() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public MarketNewCarPresenter newPresenter() {
        return new MarketNewCarPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_market_newcar_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the fragment sits in any other activity.
        activity = (MarketCarActivity) getActivity();
        initRefreshLayout();
        loadHomeData();
    }

    private void initRefreshLayout() {
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Load-more does not fire while the first page does not fill the screen.
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The Loading view overlays mLLContent and must exist before loadHomeData calls show.
        loading = Loading.create(activity, mLLContent);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Only stores the values; nothing is requested until the next refresh or reload. The pre-sale
     * flag is taken from them only when the adapter is first built.
     */
    public void setFilter(String rankFilter, String levelFilter) {
        this.rankFilter = rankFilter;
        this.levelFilter = levelFilter;
    }

    private void loadHomeData() {
        // Shows the start state, re-enables refresh and load-more, clears any earlier no-more-data
        // mark and asks for page 1 (pageIndex 0 plus one).
        loading.show(Loading.Status.START);
        loading.setReloadListener(this);
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        ((MarketNewCarPresenter) presenter).requestNewCarList(TAG_INIT_LIST, rankFilter, levelFilter, pageSize, (pageIndex + 1) + "");

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            // First-page results, from cache or network.
            case TAG_INIT_LIST:
                onInitResult(data);
                break;
            case TAG_MORE_LIST:
                mBPRefreshLayout.finishLoadmore();
                MarketNewCarListBean body = (MarketNewCarListBean) data;
                // An empty or missing page still advances pageIndex and turns load-more off until
                // the next refresh resets it. Example: with pageIndex 3 the request was for page
                // 4, so an empty reply leaves pageIndex at 4.
                if (body == null || body.getCount() == 0 || body.getList() == null || body.getList().size() == 0) {
                    pageIndex++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    pageIndex++;
                    newCarList.addAll(body.getList());
                    refreshAdapter();
                }
                break;
        }
    }


    private void onInitResult(Object data) {
        CacheResult cacheResult = (CacheResult) data;
        ResultFrom from = cacheResult.getFrom();
        Object body = cacheResult.getData();
        // A body that is not an HttpResult counts as empty, but it replaces the screen only when
        // no cached list has been shown.
        if (body == null || !(body instanceof HttpResult)) {
            if (!((MarketNewCarPresenter) presenter).isCacheLoaded()) {
                loading.show(Loading.Status.EMPTY);
                mBPRefreshLayout.setEnableLoadmore(false);
            }
            return;
        }
        HttpResult result = (HttpResult) body;
        // Any status other than 1 ends the refresh and shows the retry error only when no cached
        // list has been shown.
        if (1 != result.status) {
            mBPRefreshLayout.finishRefresh();
            if (!((MarketNewCarPresenter) presenter).isCacheLoaded()) {
                loading.show(Loading.Status.ERROR, "网络错误", "重试");
            }
            return;
        }
        Object resultData = result.data;
        // A successful status without a list returns without touching the view.
        if (resultData == null || !(resultData instanceof MarketNewCarListBean)) {
            return;
        }
        // A disk result sets the cache-loaded flag, so a later network failure keeps the cached
        // list on screen instead of showing the error view. A network result simply replaces what
        // is shown.
        switch (from) {
            case Remote:
                showNewCarList(resultData);
                break;
            case Disk:
                ((MarketNewCarPresenter) presenter).setCacheLoaded(true);
                showNewCarList(resultData);
                break;
        }
    }

    private void showNewCarList(Object data) {
        // The list is cleared before the body is checked, so earlier rows leave newCarList even
        // when the new page is empty.
        mBPRefreshLayout.finishRefresh();
        newCarList.clear();
        MarketNewCarListBean body = (MarketNewCarListBean) data;
        if (body == null || body.getCount() == 0 || body.getList() == null || body.getList().size() == 0) {
            loading.show(Loading.Status.EMPTY);
            mBPRefreshLayout.setEnableLoadmore(false);
        } else {
            // A filled first page resets the counter to 1, so the next load-more asks for page 2.
            pageIndex = 1;
            newCarList.addAll(body.getList());
            loading.show(Loading.Status.SUCCESS);
            // Scrolls to the top so the replaced list starts at its first row.
            mRecyclerView.scrollToPosition(0);
            refreshAdapter();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case TAG_INIT_LIST:
                // ButterKnife's unbind nulls this field, so a reply arriving after onDestroyView
                // is guarded here.
                if (mBPRefreshLayout != null) {
                    mBPRefreshLayout.finishRefresh();
                }
                if (!((MarketNewCarPresenter) presenter).isCacheLoaded()) {
                    loading.show(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case TAG_MORE_LIST:
                if (mBPRefreshLayout != null) {
                    mBPRefreshLayout.finishLoadmore();
                }
                // A failed load-more leaves pageIndex unchanged, so the next load-more asks for
                // the same page again.
                ToastUtils.show("已无更多");
                break;
        }
    }

    private void refreshAdapter() {
        // Built once with the shared list; the pre-sale flag is computed only at this point.
        if (adapter == null) {
            adapter = new MarketNewCarListAdapter(activity, newCarList);
            adapter.setPreSale(rankFilter.equals("0") && levelFilter.equals("0"));
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setCarList(newCarList);
            // Reattaches the adapter if the RecyclerView holds another one or none, then redraws
            // all rows.
            if (mRecyclerView.getAdapter() != adapter) {
                mRecyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike loadHomeData, no start state is shown, so the current list stays visible while
        // page 1 is fetched again.
        pageIndex = 0;
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.resetNoMoreData();
        ((MarketNewCarPresenter) presenter).requestNewCarList(TAG_INIT_LIST, rankFilter, levelFilter, pageSize, (pageIndex + 1) + "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((MarketNewCarPresenter) presenter).requestMoreNewCarList(TAG_MORE_LIST, rankFilter, levelFilter, pageSize, (pageIndex + 1) + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a second call would throw.
        unbinder.unbind();
    }

    @Override
    public void reload(Loading.Status status) {
        // The retry from the error or empty state restarts at page 1 with the full loading state.
        loadHomeData();
    }
}

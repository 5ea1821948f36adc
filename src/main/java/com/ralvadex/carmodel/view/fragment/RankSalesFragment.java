/*
 * Shows a paged sales ranking list whose filters (month, price, manufacturer, level, energy) are
 * read from the hosting RankListActivity. A first-page search goes through the presenter with
 * SEARCH_INIT_TAG and further pages with SEARCH_MORE_TAG. The presenter answers through
 * onRequestStart, onRequestSuccess and onRequestFail, which use the tag to decide how to update
 * the list. initViews must run before any request, because the handlers use loadingView, the
 * refresh layout and the RecyclerView without null checks. carSaleList is the one list handed to
 * the adapter; a first page replaces its rows and each later page appends to it.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarSearchPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.RankSalesAdapter;
import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.view.activity.RankListActivity;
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

/**
 * 车系库排榜FRAGMENT
 */
public class RankSalesFragment extends BaseLazyFragment<CarSearchPresenter> implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * Tags passed to the presenter and echoed back in its callbacks, so one handler can tell a
     * first-page search from a load-more.
     */
    public static final String SEARCH_INIT_TAG = "S_TAG_CAR_SALE_SEARCH_INIT";
    public static final String SEARCH_MORE_TAG = "S_TAG_CAR_SALE_SEARCH_MORE";

    @BindView(2131493616)
    RecyclerView mRecyclerView;
    @BindView(2131493170)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(2131493236)
    FrameLayout mFlListcontent;
    private Unbinder unbinder;

    private Loading loadingView;
    private RankSalesAdapter adapter;

    /**
     * Filter values last sent in a search; reloadIfParamsChanged compares them with the activity's
     * current values and searches only when one differs.
     */
    private String monthKey = "null";
    private String priceKey = "null";
    private String manuKey = "null";
    private String levelKey = "null";
    private String energyKey = "null";
    public boolean loadingShown;

    /**
     * Pages already loaded; each request asks for page pageIndex + 1, so 0 requests "1", and after
     * a first page is shown (pageIndex = 1) load-more requests "2".
     */
    private int pageIndex;
    private String pageSize = "20";
    private List<CarSaleSearchBean> carSaleList = new ArrayList<>();


    @Override
    public CarSearchPresenter createPresenter() {
        return new CarSearchPresenter(this);
    }

    public RankSalesFragment() {
        // The title comes from FragmentEvent, looked up by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(this.getClass().getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_sales, container, false);
        // Kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadInitialData() {
        initViews();
    }
    @Override
    public void loadLazyData() {
        // Only records the flag; in this class a search is started only by reloadIfParamsChanged,
        // reload or pull-to-refresh.
        loadingShown = true;
    }
    @Override
    public void reloadData() {
    }

    private void initViews() {
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Load-more is not offered while the rows do not fill the list.
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading overlay sits inside mFlListcontent, and its retry calls reload.
        loadingView = Loading.create(getContext(), mFlListcontent);
        loadingView.setReloadListener(this);
    }

    /**
     * 参数比对
     */
    public void reloadIfParamsChanged() {
        RankListActivity ac = (RankListActivity) getActivity();
        // The cast assumes the host is a RankListActivity; with no activity attached, nothing is
        // compared or loaded.
        if(ac==null){
            return;
        }
        // A null stored key, or any key that differs from the activity's, counts as a change. A
        // key the activity reports as null therefore triggers a new search on every call.
        if(priceKey==null || !priceKey.equals(ac.getPriceKey()) ||
                levelKey==null || !levelKey.equals(ac.getLevelKey()) ||
                monthKey==null || !monthKey.equals(ac.getMonthKey()) ||
                energyKey==null || !energyKey.equals(ac.getEnergyKey()) ||
                manuKey==null || !manuKey.equals(ac.getManuKey())){
            monthKey = ac.getMonthKey();
            priceKey = ac.getPriceKey();
            levelKey = ac.getLevelKey();
            energyKey = ac.getEnergyKey();
            manuKey = ac.getManuKey();

            // Restart from page 1, clearing any no-more-data state the refresh layout reached
            // under the previous filters.
            pageIndex = 0;
            mBPRefreshLayout.resetNoMoreData();
            loadingView.show(Loading.Status.START);
            presenter.searchCarSales(SEARCH_INIT_TAG, monthKey, priceKey, levelKey, energyKey, manuKey, pageSize, "" + (pageIndex + 1));
        }
    }

    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case SEARCH_INIT_TAG:
                // Clearing the flag lets handleInitResult set it again only if this search yields
                // a disk-cached page. The failure paths then keep that page visible instead of
                // showing an error.
                presenter.setHasCachedData(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Every success first hides the loading overlay; the handlers may show the empty state
        // over it afterwards.
        loadingView.show(Loading.Status.SUCCESS);
        switch (tag) {
            case SEARCH_INIT_TAG:
                handleInitResult(result);
                break;
            case SEARCH_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                // A load-more result is cast as a plain list, unlike the cache-wrapped result that
                // handleInitResult unpacks.
                ArrayList<CarSaleSearchBean> carSearchBeans = (ArrayList<CarSaleSearchBean>) result;
                if (carSearchBeans == null || carSearchBeans.size() == 0) {
                    pageIndex++;
                    // Marks the list as exhausted, so load-more stops until resetNoMoreData is
                    // called.
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    pageIndex++;
                    carSaleList.addAll(carSearchBeans);
                    updateAdapter();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 处理初始化结果
     */
    private void handleInitResult(Object obj) {
        // The refresh indicator stops whatever the outcome.
        mBPRefreshLayout.finishRefresh();
        //noinspection unchecked
        CacheResult<HttpResult<List<CarSaleSearchBean>>> cacheResult = (CacheResult<HttpResult<List<CarSaleSearchBean>>>) obj;
        // The result may come from the disk cache or the remote server. Both are shown, but only a
        // disk result records that cached data is on screen.
        ResultFrom from = cacheResult.getFrom();

        HttpResult httpResult;
        Object httpResultObj = cacheResult.getData();
        if (httpResultObj != null && httpResultObj instanceof HttpResult) {
            //noinspection unchecked
            httpResult = (HttpResult<List<CarSaleSearchBean>>) httpResultObj;
            // For any status other than 1, or when no HttpResult is present, the retry state
            // appears only if no disk-cached page is shown; otherwise that page stays.
            if (1 != httpResult.status) {
                if (!presenter.hasCachedData()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loadingView.show(Loading.Status.EMPTY, "网络错误", "重试");
                }
            } else {
                Object data = httpResult.data;
                if (data != null && data instanceof List) {
                    switch (from) {
                        case Disk:
                            presenter.setHasCachedData(true);
                            @SuppressWarnings("unchecked")
                            List<CarSaleSearchBean> carSearchBeans = (ArrayList<CarSaleSearchBean>) data;
                            showCarList(carSearchBeans);
                            break;
                        case Remote:
                            @SuppressWarnings("unchecked")
                            List<CarSaleSearchBean> carSearchBeansRemote = (ArrayList<CarSaleSearchBean>) data;
                            showCarList(carSearchBeansRemote);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Data that is missing or not a list is shown as the no-matching-models state.
                    loadingView.show(Loading.Status.EMPTY, "暂无相关车型", "");
                }
            }
        } else {
            if (!presenter.hasCachedData()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loadingView.show(Loading.Status.EMPTY, "网络错误", "重试");
            }
        }
    }



    private void showCarList(List<CarSaleSearchBean> carSearchBeans) {
        // The adapter is created or refreshed before the check, so an empty result still leaves an
        // adapter attached.
        updateAdapter();
        if (carSearchBeans == null || carSearchBeans.size() == 0) {
            loadingView.show(Loading.Status.EMPTY, "暂无相关车型", "");
        } else {
            // A first page replaces earlier rows and counts as one loaded page, so the next
            // load-more asks for page 2.
            pageIndex = 1;
            carSaleList.clear();
            carSaleList.addAll(carSearchBeans);
            mRecyclerView.scrollToPosition(0);
            updateAdapter();
        }

    }

    /**
     * 更新adapter
     */
    private void updateAdapter() {
        // Created once per view; onDestroyView nulls it, so a recreated view gets a new adapter
        // set on its new RecyclerView.
        if (adapter == null) {
            adapter = new RankSalesAdapter(getContext(), carSaleList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setData(carSaleList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 网络请求失败处理
     */
    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case SEARCH_INIT_TAG:
                // With no cached page to fall back on, refresh and load-more are both turned off,
                // and the error overlay's retry (reload) becomes the only way to search again.
                if (!presenter.hasCachedData()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                    mBPRefreshLayout.finishRefresh();
                }
                break;
            case SEARCH_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                // A failed load-more keeps the rows already shown and only reports that there is
                // no more.
                ToastUtils.show("已无更多");
                break;
            default:
                break;
        }

    }

    public void showNetworkError() {
        // loadingView exists only after initViews, so an earlier call is ignored.
        if (loadingView != null) {
            loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh repeats the first-page search with the stored filters; it does not
        // re-read the activity.
        pageIndex = 0;
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.resetNoMoreData();
        }
        presenter.searchCarSales(SEARCH_INIT_TAG, monthKey, priceKey, levelKey, energyKey, manuKey, pageSize, "" + (pageIndex + 1));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page after those loaded, with the same stored filters.
        presenter.loadMoreCarSales(SEARCH_MORE_TAG, monthKey, priceKey, levelKey, energyKey, manuKey, pageSize, "" + (pageIndex + 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the binding throws if unbind is called twice.
        unbinder.unbind();
        adapter = null;
    }


    @Override
    public void reload(Loading.Status status) {
        // Turns back on the gestures that onRequestFail disabled, then restarts from page 1 with
        // the stored filters.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loadingView.show(Loading.Status.START);
        presenter.searchCarSales(SEARCH_INIT_TAG, monthKey, priceKey, levelKey, energyKey, manuKey, pageSize, "" + (pageIndex + 1));
    }

}

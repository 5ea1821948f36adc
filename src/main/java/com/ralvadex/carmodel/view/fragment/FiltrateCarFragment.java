/*
 * Shows a paged list of cars for a filter scope passed as an argument, with pull-to-refresh and
 * load-more, and merges advertised cars into the first page. Each refresh asks CarSeriesPresenter
 * for page 1 through a cache, and the answer comes back through onRequestSuccess tagged
 * TAG_REFRESH_DATA_WITH_CACHE, marked as coming from disk or from the network. renderCars puts
 * that page into the shared cars list, then fetches ad slots and looks up the serial IDs they name
 * under TAG_GET_CAR_INFO before merging them into cars. Load-more appends later pages under
 * TAG_LOAD_MORE_DATA, and pageNo tracks the next page to request across all these callbacks.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelView;
import carmodel.presenter.CarSeriesPresenter;

import android.content.Intent;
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
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarItemListener;
import com.ralvadex.carmodel.adapter.FilterSelectCarAdapter;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;
import com.ralvadex.carmodel.widget.RecyclerViewNoBugLinearLayoutManager;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

public class FiltrateCarFragment extends BaseCarModelFragment implements CarModelView, Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * Tags route presenter callbacks: each request passes one, and onRequestStart,
     * onRequestSuccess and onRequestFail switch on it, so the three values must stay distinct.
     */
    private static final String TAG_REFRESH_DATA_WITH_CACHE = "S_TAG_REFRESH_DATA_WITH_CACHE";//下拉时获取初始化车型数据
    private static final String TAG_GET_CAR_INFO = "S_TAG_GET_CAR_INFO";
    private static final String TAG_LOAD_MORE_DATA = "S_TAG_LOAD_MORE_DATA";//上拉时获取更多分页数据
    @BindView(R2.id.carmodel_fl_loading)
    FrameLayout mFlLoading;
    @BindView(R2.id.car_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Refresh container whose header drives onRefresh and whose footer drives onLoadmore; the
     * footer also shows the all-loaded state when a page comes back short.
     */
    @BindView(2131493002)
    BPRefreshLayout mBPRefreshLayout;

    /**
     * Number of the next page onLoadmore will request. Every refresh path sets it to 1. A
     * non-empty network first page moves it to 2, a failed refresh over a shown disk page also
     * moves it to 2, and each full load-more page adds one. Example: a refresh gets 20 cars from
     * the network, pageNo becomes 2, and the next scroll asks for page 2.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Backing list for the adapter, passed in again by refreshAdapter. It is cleared and refilled
     * on each rendered first page, appended to by load-more, and given ad cars by insertAdItems.
     */
    private List<CarItemBean> cars = new ArrayList<>();
    private FilterSelectCarAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Loading loading;
    /**
     * Filter scope read from the S_KEY_WHERE argument in onCreateView and sent with every list
     * request.
     */
    private int where;
    private Unbinder unbinder;
    /**
     * Car items built from the ad lookup. They are reset to null whenever an ad request succeeds
     * or fails, and passed with each load-more page to removeDuplicateCars.
     */
    private List<CarItemBean> carItems;
    /**
     * Ads from the last successful ad request, kept so the TAG_GET_CAR_INFO answer can be paired
     * with them in convertAdCars.
     */
    private List<AdBean> adBeans;

    /**
     * Each call builds a new presenter bound to this view; createPresenter below does the same.
     */
    @Override
    public Object getPresenter() {
        return createCarSeriesPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createCarSeriesPresenter();
    }

    /**
     * Stores where under S_KEY_WHERE for onCreateView to read. Only the values 1, 3 and 5 set a
     * title here; any other value sets none.
     */
    public static FiltrateCarFragment newInstance(int where) {
        FiltrateCarFragment fragment = new FiltrateCarFragment();
        Bundle args = new Bundle();
        args.putInt("S_KEY_WHERE", where);
        fragment.setArguments(args);

        switch (where) {
            case 1:
                fragment.setPtitle("xinchexuanche");
                break;
            case 3:
                fragment.setPtitle("xinnengyuantiaojianxuanche");
                break;
            case 5:
                fragment.setPtitle("haohuatiaojianxuanche");
                break;
        }
        return fragment;
    }

    public CarSeriesPresenter createCarSeriesPresenter() {
        return new CarSeriesPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_filtrate_car, container, false);
        // Fills the @BindView fields from this view. The arguments read next are set only by
        // newInstance, so a fragment created another way has null arguments here.
        unbinder = ButterKnife.bind(this, view);
        where = getArguments().getInt("S_KEY_WHERE");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before the request and before loading.show, because it creates the
        // adapter, the refresh listeners and the loading overlay that the callbacks use.
        initViews();
        pageNo = 1;
        ((CarSeriesPresenter) presenter).loadSelectListWithCache(TAG_REFRESH_DATA_WITH_CACHE,
                pageNo, pageSize, where);
        // The cast assumes the host is FiltrateSelectCarActivity; its labels are refreshed
        // alongside each page-1 request.
        FiltrateSelectCarActivity filtrateSelectCarActivity = (FiltrateSelectCarActivity) getActivity();
        if (filtrateSelectCarActivity != null) {
            filtrateSelectCarActivity.refreshLabels();
        }
        loading.show(Loading.Status.START);
    }

    private void initViews() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FilterSelectCarAdapter(activity, cars);

        adapter.setItemClickListener(new CarItemListener() {
            @Override
            public void onItemClick(View v, int position, CarItemBean bean) {
                //埋点统计
                EventorUtils2.trackCarClickWithType("chexing", String.valueOf(bean.serialID), "car_model");
                // Only items flagged isNews that carry an AdBean report an ad click; every item,
                // ad or not, opens the intro page.
                if (bean.isNews && bean.adBean != null) {
                    AdManager.getInstance().reportClick(bean.adBean);
                }
                activity.startActivity(CarModelIntroduceActivity.newIntent
                        (activity, "" + bean.serialID, bean.name));
            }

            // Opens HomeCarDeatilActivity with the matching IDs and labels passed as the carids
            // and carname extras.
            @Override
            public void onFilterChanged(String ids, String labels) {
                EventorUtils2.trackClick("fuhetiaojiandechekuan");
                Intent intent = new Intent(getActivity(), HomeCarDeatilActivity.class);
                intent.putExtra("carids", ids);
                intent.putExtra("carname", labels);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.getFooterView().setRefreshFooterAllloaded("没有更多啦");
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // The loading overlay lives in mFlLoading and calls reload on this fragment when the user
        // retries.
        loading = Loading.create(getContext(), mFlLoading);
        loading.setReloadListener(this);
    }

    /**
     * Restarts from page 1 and refreshes the host labels. The request, the closing of any running
     * pull-refresh, the loading overlay and the scroll to the top happen only once a presenter
     * exists.
     */
    public void reloadCars() {
        pageNo = 1;
        FiltrateSelectCarActivity filtrateSelectCarActivity = (FiltrateSelectCarActivity) getActivity();
        if (filtrateSelectCarActivity != null) {
            filtrateSelectCarActivity.refreshLabels();
        }
        if (presenter != null) {
            ((CarSeriesPresenter) presenter).loadSelectListWithCache(TAG_REFRESH_DATA_WITH_CACHE,
                    pageNo, pageSize, where);
            mBPRefreshLayout.finishRefresh();
            loading.show(Loading.Status.START);
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onRequestStart(String tag) {
        // Clears the presenter's loading flag when a page-1 request starts. handleCacheResult sets
        // the flag again when a disk copy is shown, and onRequestFail reads it to choose between
        // the error screen and keeping the cached list.
        if (TAG_REFRESH_DATA_WITH_CACHE.equalsIgnoreCase(tag)) {
            //重置缓存数据标记
            ((CarSeriesPresenter) presenter).setLoading(false);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object t) {
        switch (tag) {
            // Answer to the ad car lookup. With no list or no converted items, the page is shown
            // without ads; otherwise insertAdItems places carItems into cars before the adapter
            // refreshes. Every branch ends the refresh and shows SUCCESS.
            case TAG_GET_CAR_INFO:
                List list = (List) t;
                if (list == null || list.size() == 0) {
                    refreshAdapter();
                    mBPRefreshLayout.finishRefresh();
                    loading.show(Loading.Status.SUCCESS);
                    return;
                }
                carItems = ((CarSeriesPresenter) presenter).convertAdCars(list, adBeans);
                if (carItems == null || carItems.size() == 0) {
                    refreshAdapter();
                    mBPRefreshLayout.finishRefresh();
                    loading.show(Loading.Status.SUCCESS);
                    return;
                }
                ((CarSeriesPresenter) presenter).insertAdItems(cars, carItems);
                refreshAdapter();
                mBPRefreshLayout.finishRefresh();
                loading.show(Loading.Status.SUCCESS);
                break;
            case TAG_REFRESH_DATA_WITH_CACHE://拿到车款数据
                handleCacheResult(t);
                break;
            case TAG_LOAD_MORE_DATA://加载更多
                // The footer spinner stops first, whatever the answer.
                mBPRefreshLayout.finishLoadmore();
                CarSelectConditionListBean carSelectConditionListBean = (CarSelectConditionListBean) t;
                if (carSelectConditionListBean == null || carSelectConditionListBean.resList == null) {
                    loading.show(Loading.Status.ERROR);
                } else {
                    // Page size decides the footer. With pageSize 20: 0 items means no more data;
                    // 12 items are appended and the end is marked; a full 20 are appended,
                    // load-more is reopened and pageNo advances.
                    if (carSelectConditionListBean.resList.size() == 0) {
                        mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else if (carSelectConditionListBean.resList.size() < pageSize) {
                        cars.addAll(((CarSeriesPresenter) presenter).removeDuplicateCars(carSelectConditionListBean.resList, carItems));
                        mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        cars.addAll(((CarSeriesPresenter) presenter).removeDuplicateCars(carSelectConditionListBean.resList, carItems));
                        mBPRefreshLayout.resetNoMoreData();
                        pageNo++;
                    }
                    refreshAdapter();
                }
                break;
        }
    }

    private void handleCacheResult(Object t) {
        // t is a CacheResult whose getFrom tells whether the data came from disk or the network.
        // Anything but an HttpResult with status 1 carrying a CarSelectConditionListBean shows the
        // error state.
        CacheResult cacheResult = (CacheResult) t;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object cacheResultData = cacheResult.getData();
        if (cacheResultData == null || !(cacheResultData instanceof HttpResult)) {
            loading.show(Loading.Status.ERROR);
            return;
        }
        HttpResult result = (HttpResult) cacheResultData;
        // A status other than 1 is handled like a failed refresh.
        if (1 != result.status) {
            onRequestFail(TAG_REFRESH_DATA_WITH_CACHE, null);
            return;
        }
        Object singleData = result.data;
        if (singleData == null || !(singleData instanceof CarSelectConditionListBean)) {
            loading.show(Loading.Status.ERROR);
            return;
        }
        CarSelectConditionListBean carSelectConditionListBean = (CarSelectConditionListBean) singleData;
        // A disk copy sets the presenter's loading flag, so a later refresh failure keeps it on
        // screen. Sources other than Disk and Remote render nothing.
        switch (resultFrom) {
            case Disk:
                ((CarSeriesPresenter) presenter).setLoading(true);
                renderCars(carSelectConditionListBean, true);
                break;
            case Remote:
                renderCars(carSelectConditionListBean, false);
                break;
        }
    }

    /**
     * Replaces cars with the first page and sets the footer state. isCache true means a disk copy,
     * which skips advancing pageNo and preloading header info, so only a network page does these.
     */
    private void renderCars(CarSelectConditionListBean carSelectConditionListBean, boolean isCache) {
        if (carSelectConditionListBean == null || carSelectConditionListBean.resList == null) {
            loading.show(Loading.Status.ERROR);
            mBPRefreshLayout.finishRefresh();
        } else {
            cars.clear();
            cars.addAll(carSelectConditionListBean.resList);
            if (cars.size() == 0) {
                loading.show(Loading.Status.EMPTY, "暂无相关车型\n请修改筛选方案", "");
                refreshAdapter();
                mBPRefreshLayout.finishRefresh();
            } else {
                // Example with pageSize 20: 12 cars mark the list complete and 20 cars keep
                // load-more open; a network page moves pageNo from 1 to 2 in both cases.
                if (cars.size() < pageSize) {
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    if (!isCache) pageNo++;
                } else {
                    mBPRefreshLayout.resetNoMoreData();
                    if (!isCache) pageNo++;
                }
                //预加载头部车款数据
                if (!isCache) {
                    ((CarSeriesPresenter) presenter).preloadHeadInfo(cars, 0, 5);
                }

                // The callback reads indexes 0 and 1, so getAdPositionIds must return at least two
                // IDs.
                int[] adPositions = ((CarSeriesPresenter) presenter).getAdPositionIds();
                ((CarSeriesPresenter) presenter).handleAdClick(new AdCallback() {
                    @Override
                    public void onSuccess(int status, List<AdBean> list) {
                        // carItems is reset so a merge from older ads is not reused with this ad
                        // list.
                        adBeans = list;
                        carItems = null;

                        if (list == null || list.size() == 0) {
                            refreshAdapter();
                            mBPRefreshLayout.finishRefresh();
                            loading.show(Loading.Status.SUCCESS);
                            return;
                        }

                        String csIdOne = "";
                        String csIdTwo = "";
                        // Ads with serial ID 0 are skipped; for each of the two positions, the
                        // last ad that names it wins.
                        for (AdBean adBean : list) {
                            if (adBean.getSerialId() == 0) continue;
                            if (adBean.getPid() == adPositions[0]) {
                                csIdOne = "" + adBean.getSerialId();
                            }
                            if (adBean.getPid() == adPositions[1]) {
                                csIdTwo = "" + adBean.getSerialId();
                            }
                        }

                        // Example: an ad for the first position with serial 42 and none for the
                        // second gives "42,", which is sent to preloadCsInfo. No usable ads gives
                        // "," and the list is shown without a lookup.
                        String csIds = csIdOne + "," + csIdTwo;
                        if (csIds.equals(",")) {
                            refreshAdapter();
                            mBPRefreshLayout.finishRefresh();
                            loading.show(Loading.Status.SUCCESS);
                        } else {
                            ((CarSeriesPresenter) presenter).preloadCsInfo(TAG_GET_CAR_INFO, csIds);
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        // A failed ad request still shows the cars, only without ads.
                        adBeans = null;
                        carItems = null;
                        refreshAdapter();
                        mBPRefreshLayout.finishRefresh();
                        loading.show(Loading.Status.SUCCESS);
                    }
                }, adPositions);
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            // If no disk copy is on screen (presenter loading flag clear), the error overlay
            // appears; otherwise the failure is hidden and the cached list stays.
            case TAG_REFRESH_DATA_WITH_CACHE:
                if (mBPRefreshLayout != null) {
                    mBPRefreshLayout.finishRefresh();
                }
                if (!((CarSeriesPresenter) presenter).isLoading()) {
                    loading.show(Loading.Status.ERROR);
                } else {
                    // The cached page on screen counts as page 1.
                    pageNo++;
                    loading.show(Loading.Status.SUCCESS);
                }
                break;
            // A failed next page only stops the footer; pageNo is unchanged, so the next scroll
            // asks for the same page.
            case TAG_LOAD_MORE_DATA:
                mBPRefreshLayout.finishLoadmore();
                break;
            // A failed ad car lookup falls back to showing the list without ads.
            case TAG_GET_CAR_INFO:
                refreshAdapter();
                mBPRefreshLayout.finishRefresh();
                loading.show(Loading.Status.SUCCESS);
                break;
        }
    }

    /**
     * Every list update passes the whole cars list and redraws all rows.
     */
    private void refreshAdapter() {
        adapter.setBeans(cars);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean canReceive() {
        // Part of CarModelView; true only while the fragment is added and its activity exists and
        // is not finishing.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((CarSeriesPresenter) presenter).loadSelectList(TAG_LOAD_MORE_DATA, pageNo, pageSize, where);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down restarts at page 1 through the cache; the refresh indicator is stopped later
        // by the callbacks.
        pageNo = 1;
        ((CarSeriesPresenter) presenter).loadSelectListWithCache(TAG_REFRESH_DATA_WITH_CACHE,
                pageNo, pageSize, where);
        FiltrateSelectCarActivity filtrateSelectCarActivity = (FiltrateSelectCarActivity) getActivity();
        if (filtrateSelectCarActivity != null) {
            filtrateSelectCarActivity.refreshLabels();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        pageNo = 1;
        ((CarSeriesPresenter) presenter).loadSelectListWithCache(TAG_REFRESH_DATA_WITH_CACHE,
                pageNo, pageSize, where);
        loading.show(Loading.Status.START);
    }
}

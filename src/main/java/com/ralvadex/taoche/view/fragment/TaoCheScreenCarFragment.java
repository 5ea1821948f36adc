/*
 * Shows a paged list of used cars that match the filter values held in this fragment, fetched
 * through UsedCarListPresenter2. Each request turns the current filter strings into a
 * RequestParams2 via buildRequestParams. A request tagged GET_CAR_LIST_TAG loads page 1 and
 * replaces carList, while LOAD_MORE_TAG appends the page named by pageIndex. The presenter reports
 * back through onRequestStart, onRequestSuccess and onRequestFail with the same tag. screenCarBean
 * records whether a first page has arrived, which decides between the error view and keeping the
 * list. Clicks on a car open its trade detail, and clicks on a hot serial are passed on to a
 * FilterListener.
 */
package com.ralvadex.taoche.view.fragment;

import carmodel.presenter.RequestListener;
import carmodel.presenter.UsedCarListPresenter2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.adapter.OnUsedCarPositionClickListener;
import com.ralvadex.taoche.adapter.TaoCheUsedCarAdapter;
import com.ralvadex.taoche.bean.TaoCheBaseBean;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.common.BaseCarModelFragment;
import com.ralvadex.taoche.utils.NumberUtils;
import com.ralvadex.taoche.utils.RequestParams2;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaoCheScreenCarFragment extends BaseCarModelFragment implements RequestListener, OnUsedCarPositionClickListener,
        TaoCheUsedCarAdapter.HotSerialClickListener, OnRefreshLoadmoreListener {
    /**
     * The two tags are handed to loadUsedCarList and come back in the callbacks, so the switches
     * there can tell a fresh list from an appended page.
     */
    private static final String GET_CAR_LIST_TAG = "S_TAG_GET_CAR_LIST";
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_DATA";
    @BindView(R.id.car_rlv)
    RecyclerView mRecyclerView;
    @BindView(R.id.car_refresh_layout)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.fl_loading)
    FrameLayout mFlLoading;
    private TaoCheUsedCarAdapter carAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Range and order values use the "a-b" form split on COMMAND_SPLIT in buildRequestParams; the
     * other values are sent as they are.
     */
    private String mbId, brandId, priceRange, ageRange, userType, milageRange, carLevelId, orderParam, monthPriceRange, exhaust,
            gearbox, effluent;
    /**
     * Null until a successful first page is parsed; onRequestStart and onRefresh clear it for each
     * new list request.
     */
    TaoCheScreenUsedCarBean screenCarBean;
    private Loading loading;
    private FilterListener listener;

    private List<TaoCheBaseBean> carList = new ArrayList<>();
    /**
     * Holds the next page to ask for: 1 for a fresh list, 2 after the first page is shown, then
     * one higher after each appended page.
     */
    private int pageIndex = 1;
    private Unbinder unbinder;

    public static TaoCheScreenCarFragment newInstance() {
        return new TaoCheScreenCarFragment();
    }

    /**
     * 设置筛选条件
     */
    public void setFilterParams(String mbId, String brandId, String priceRange, String ageRange,
                                String userType, String milageRange, String carLevelId, String orderParam, String monthPriceRange,
                                String exhaust, String gearbox, String effluent) {
        this.mbId = mbId;
        this.brandId = brandId;
        this.priceRange = priceRange;
        this.ageRange = ageRange;
        this.userType = userType;
        this.milageRange = milageRange;
        this.carLevelId = carLevelId;
        this.orderParam = orderParam;
        this.monthPriceRange = monthPriceRange;
        this.exhaust = exhaust;
        this.gearbox = gearbox;
        this.effluent = effluent;
        // While presenter is still null only the values are stored; onViewCreated's first load
        // reads them through buildRequestParams.
        if(presenter != null) {
            // Restarting at page 1 makes the response go through the GET_CAR_LIST_TAG path, which
            // replaces carList instead of appending.
            pageIndex = 1;
            ((UsedCarListPresenter2) presenter).loadUsedCarList(GET_CAR_LIST_TAG, pageIndex, buildRequestParams());
            //通知整体刷新布局刷新完毕
            mBPRefreshLayout.finishRefresh();
            //显示加载中
            loading.show(Loading.Status.START);
            //设置Footer可以使用
            mBPRefreshLayout.setEnableLoadmore(true);
            // layoutManager stays null until showCarList has run once, so there may be nothing to
            // scroll yet.
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }


    @Override
    public UsedCarListPresenter2 createPresenter() {
        // Passing this as the RequestListener routes the presenter's results into the three
        // request callbacks below.
        return new UsedCarListPresenter2(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.taoche_fragment_taoche_screen_car, container, false);
        // The unbinder is kept so onDestroy can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews has to run before the load because it creates loading, which the next lines
        // use.
        initViews();
        pageIndex = 1;
        ((UsedCarListPresenter2) presenter).loadUsedCarList(GET_CAR_LIST_TAG, pageIndex, buildRequestParams());
        loading.show(Loading.Status.START);

    }

    private void initViews() {
        mBPRefreshLayout.initRefreshViews();//初始化上拉 下拉
        mBPRefreshLayout.setEnableLoadmore(true);//允许上拉加载
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);//设置回调，什么时候刷新
        loading = Loading.create(getContext(), mFlLoading);
        // Reload from the loading view repeats the first-page request with the current filters.
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                pageIndex = 1;
                ((UsedCarListPresenter2) presenter).loadUsedCarList(GET_CAR_LIST_TAG, pageIndex, buildRequestParams());
                loading.show(Loading.Status.START);
            }
        });
    }

    @Override
    public void onRequestStart(String requestTag) {
        switch (requestTag) {
            case GET_CAR_LIST_TAG:
                // Clearing it means a failure of this request shows the error view unless a
                // success arrives first.
                screenCarBean = null;
                break;
            case LOAD_MORE_TAG:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case GET_CAR_LIST_TAG:
                mBPRefreshLayout.finishRefresh();
                // The list request delivers a CacheResult wrapping the HttpResult, while the
                // load-more path receives the bean directly.
                Object resultData = ((CacheResult) data).getData();
                // Only a successful HttpResult replaces the list. An unsuccessful result shows the
                // error view, which offers reload, unless a cached list of this request is shown.
                if (resultData != null && resultData instanceof HttpResult) {
                    if (((HttpResult) resultData).isSuccess()) {
                        screenCarBean = (TaoCheScreenUsedCarBean) ((HttpResult) resultData).data;
                        carList.clear();
                        carList.addAll(((UsedCarListPresenter2) presenter).buildScreenItems(screenCarBean, mBPRefreshLayout));
                        // An empty page shows the empty state and leaves pageIndex unchanged, so
                        // the old adapter contents stay in place.
                        if (ListUtils.isEmpty(carList)) {
                            loading.show(Loading.Status.EMPTY);
                        } else {
                            showCarList();
                            loading.show(Loading.Status.SUCCESS);
                            // Page 1 is now shown, so the next onLoadmore asks for page 2.
                            pageIndex = 2;
                        }
                    } else if (screenCarBean == null) {
                        loading.show(Loading.Status.ERROR);
                    }
                }
                break;
            case LOAD_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                // The load-more data is cast straight to the bean, with no CacheResult or
                // HttpResult around it.
                TaoCheScreenUsedCarBean usedCarBean = (TaoCheScreenUsedCarBean) data;
                carList.addAll(((UsedCarListPresenter2) presenter).buildMoreItems(usedCarBean, mBPRefreshLayout));
                loading.show(Loading.Status.SUCCESS);
                // For example, after page 2 is appended pageIndex goes from 2 to 3.
                pageIndex++;
                showCarList();
                break;
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        switch (requestTag) {
            case GET_CAR_LIST_TAG:
                mBPRefreshLayout.finishRefresh();
                // screenCarBean is cleared in onRequestStart and onRefresh, so a non-null value
                // means a success for this request already filled the list, which then stays
                // visible.
                if (screenCarBean != null) {
                    loading.show(Loading.Status.SUCCESS);
                } else {
                    loading.show(Loading.Status.ERROR);
                }
                break;
            case LOAD_MORE_TAG:
                // pageIndex is left as it is, so the next pull asks for the same page again.
                mBPRefreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * The first call for each view creates the adapter and layout manager. Later calls hand the
     * same carList to the existing adapter.
     */
    private void showCarList() {
        // Also rebuilds when the RecyclerView has no adapter, for example on a newly inflated view
        // while carAdapter is still set.
        if (carAdapter == null || mRecyclerView.getAdapter() == null) {
            // The adapter receives carList itself, and later setItems calls hand over that same
            // list.
            carAdapter = new TaoCheUsedCarAdapter(activity, carList);
            layoutManager = new WrapContentLinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(carAdapter);
            carAdapter.setCarItemClickListener(this);
            carAdapter.setHotClickListener(this);
            mRecyclerView.setAdapter(carAdapter);
        } else {
            carAdapter.setItems(carList);
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the fragment is added to an activity that is not finishing.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((UsedCarListPresenter2) presenter).loadUsedCarList(LOAD_MORE_TAG, pageIndex, buildRequestParams());
    }

    /**
     * Separator for the "min-max" ranges and the "orderId-ordertype" pair.
     */
    private static final String COMMAND_SPLIT = "-";

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to page 1 so the refresh response replaces the list; clearing screenCarBean makes
        // a failed refresh show the error view.
        pageIndex = 1;
        ((UsedCarListPresenter2) presenter).loadUsedCarList(GET_CAR_LIST_TAG, pageIndex, buildRequestParams());
        screenCarBean = null;
    }

    /**
     * 构建请求参数
     */
    private RequestParams2 buildRequestParams() {
        // A new object is built on each call from the current fields; null or empty fields add
        // nothing.
        RequestParams2 usedCarParams = new RequestParams2();
        try {
            //设置用户类型
            if (!TextUtils.isEmpty(userType)) {
                usedCarParams.putString("usertype", userType);
            }
            //设置排序类型
            if (!TextUtils.isEmpty(orderParam) && orderParam.contains(COMMAND_SPLIT)) {
                // For orderParam "3-1" this sends orderId=3 and ordertype=1.
                usedCarParams.putString("orderId", orderParam.split(COMMAND_SPLIT)[0]);
                usedCarParams.putString("ordertype", orderParam.split(COMMAND_SPLIT)[1]);
            }
            // brandId wins: mbid is sent only when no brandId is set.
            if (!TextUtils.isEmpty(mbId) && TextUtils.isEmpty(brandId)) {
                usedCarParams.putString("mbid", mbId);
            } else if (!TextUtils.isEmpty(brandId)) {
                usedCarParams.putString("brandid", brandId);
            }
            // "1-5" sends lage=1 and hage=5, while "3-12" sends only lage=3 because hage needs a
            // maximum below 12.
            if (!TextUtils.isEmpty(ageRange) && ageRange.contains(COMMAND_SPLIT)) {
                String minAge = ageRange.split(COMMAND_SPLIT)[0];
                String maxAge = ageRange.split(COMMAND_SPLIT)[1];
                int maxAgeInt = NumberUtils.parseIntSafe(maxAge);
                usedCarParams.putString("lage", minAge);
                if (maxAgeInt < 12) {//最大年限要求
                    usedCarParams.putString("hage", maxAge);
                }
            }

            // "10-100" sends lp=10 and hp=100, while "10-200" sends only lp=10.
            if (!TextUtils.isEmpty(priceRange) && priceRange.contains(COMMAND_SPLIT)) {
                String minPrice = priceRange.split(COMMAND_SPLIT)[0];
                int maxPrice = NumberUtils.parseIntSafe(priceRange.split(COMMAND_SPLIT)[1]);
                usedCarParams.putInt("lp", NumberUtils.parseIntSafe(minPrice));
                if (maxPrice <= 100) {
                    usedCarParams.putInt("hp", maxPrice);
                }
            }
            if (!TextUtils.isEmpty(milageRange) && milageRange.contains(COMMAND_SPLIT)) {
                String minMileage = milageRange.split(COMMAND_SPLIT)[0];
                int maxMileage = NumberUtils.parseIntSafe(milageRange.split(COMMAND_SPLIT)[1]);
                usedCarParams.putInt("lmili", NumberUtils.parseIntSafe(minMileage));
                // As with age, "0-8" sends lmili=0 and hmili=8, while "5-12" sends only lmili=5.
                if (maxMileage < 12) {
                    usedCarParams.putInt("hmili", maxMileage);
                }
            }
            if (!TextUtils.isEmpty(carLevelId)) {
                usedCarParams.putString("carlevelid", carLevelId);
            }
            if (!TextUtils.isEmpty(monthPriceRange) && monthPriceRange.contains(COMMAND_SPLIT)) {
                String minPrice = monthPriceRange.split(COMMAND_SPLIT)[0];
                int maxPrice = NumberUtils.parseIntSafe(monthPriceRange.split(COMMAND_SPLIT)[1]);
                usedCarParams.putInt("monthlp", NumberUtils.parseIntSafe(minPrice));
                // "1000-5000" sends both monthly bounds, while "1000-12000" sends only
                // monthlp=1000.
                if (maxPrice < 12000) {
                    usedCarParams.putInt("monthhp", maxPrice);
                }
            }
            if (!TextUtils.isEmpty(exhaust)) {
                usedCarParams.putString("exhaust", exhaust);
            }
            if (!TextUtils.isEmpty(gearbox)) {
                usedCarParams.putString("gbx", gearbox);
            }
            if (!TextUtils.isEmpty(effluent)) {
                usedCarParams.putString("effluent", effluent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usedCarParams;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the generated binding.
        unbinder.unbind();
    }

    @Override
    public void onUsedCarPositionClick(int position, TaoCheUsedCarListBean usedCar) {
        // Opens the trade detail page with the clicked car's id, image, full name and display
        // price.
        String carId = usedCar.ucarID;
        String pictureUrl = usedCar.imageURL;
        String carName = usedCar.carFullName;
        String price = usedCar.disPlayPrice;
        TaoCheNavigator.openTradeDetail(activity, carId, pictureUrl, carName, price);
    }

    /**
     * Receives the key and name of a hot serial clicked in the list.
     */
    public interface FilterListener {
        void onFilterChanged(String key, String value);
    }


    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSerialClick(String key, String name) {
        // With no listener set, the serial click is dropped.
        if (listener != null) {
            listener.onFilterChanged(key, name);
        }
    }
}

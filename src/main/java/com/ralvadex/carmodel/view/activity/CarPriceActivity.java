/*
 * Lists a car series' model prices split into sale-state tabs, with a filter bar and a compare
 * button. onCreate reads the series, cs and city ids from the intent and asks the presenter for
 * sale states. That answer selects tab 0, which requests that tab's price list and filter
 * conditions, and builds up to three tab titles. Every request answers through onRequestSuccess or
 * onRequestFail, matched by key, and each tab keeps its own cached prices and filter so that
 * revisiting it skips the request. The activity also observes EventDispatcher: a posted View sends
 * a red dot flying to the compare button, and returning from the compare screen with result 102
 * rebuilds the list and hides the dot.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarPricePresenter;
import carmodel.presenter.EventDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarPriceAdapter;
import com.ralvadex.carmodel.bean.CarInfoAndSerialInfo;
import com.ralvadex.carmodel.bean.CarPriceBeen;
import com.ralvadex.carmodel.bean.CarSaleStateBeen;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RedPointFlyAnimator;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarPriceActivity extends BaseCarModelActivity implements Loading.OnReloadListener, Observer {

    /**
     * These keys are passed with each presenter request and matched in the switch of
     * onRequestSuccess and onRequestFail, so a new request needs both a key and a case there.
     */
    private static final String KEY_CAR_PARAM_FILTER = "CarParamFilterConditions";
    private static final String KEY_CAR_PRICE_LIST = "CarPriceList";
    //获取serialInfo的key
    private static final String KEY_CAR_SERIAL_INFO_BY_NAME = "CarGetSerialInfoBySerialName";
    private static final String KEY_CAR_SALE_STATE = "CarSaleState";
    private CarPriceAdapter priceAdapter;
    @BindView(R.id.rv_car_price) RecyclerView mCarPriceRecyclerView;
    @BindView(R.id.fv_car_price_filter) CarParamFilterView mFvCarPriceFilter;
    @BindView(R.id.ll_reload) LinearLayout llReload;
    @BindView(R.id.tv_reload) TextView tvReload;
    @BindView(R.id.tv_empty) TextView tvEmpty;
    @BindView(R.id.iv_car_pk) ImageView ivCarPk;
    @BindView(R.id.tv_red_point) ImageView tvRedPoint;
    @BindView(R.id.rl_content) RelativeLayout rlContent;
    @BindView(R.id.rl_car_pk) RelativeLayout rlCarPk;
    /**
     * Index of the selected sale-state tab, 0 to 2; it picks which per-tab cache a response fills
     * and which sale-state key the adapter receives.
     */
    private int currentTab;
    private List<CarSaleStateBeen> saleStates;
    private String serialId;
    private String csId;
    private String cityId;
    private SerialInfo serialInfo;
    /**
     * Per-tab filter conditions, set only when a tab's filter response has at least one non-empty
     * option list; selectTab reuses a tab's cache only when both its filter and its price list are
     * non-null, so a tab whose filter came back all empty reloads on every visit.
     */
    private CarParamFilterBean filterTab1;
    private CarParamFilterBean filterTab0;
    private CarParamFilterBean filterTab2;
    /**
     * Per-tab price lists, stored only when a response holds at least one car; an empty answer
     * leaves the tab uncached.
     */
    List<CarPriceBeen> cachedPricesFirst;
    List<CarPriceBeen> cachedPricesSecond;
    List<CarPriceBeen> cachedPricesThird;
    /**
     * List currently on screen; onActivityResult rebuilds the adapter from it.
     */
    private List<CarPriceBeen> carPrices;
    /**
     * Window x and y of the view the red dot flies from, filled by showGuide.
     */
    private int[] locationInWindow;
    private Loading loadingView;
    private RedPointFlyAnimator guideHelper;

    /**
     * Both presenter overrides build a new CarPricePresenter on every call, using whatever
     * serialId holds at that moment.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * The extra keys must match those onCreate reads; csId and cityId must be decimal integer
     * strings, since they are later passed to Integer.parseInt.
     */
    public static void launch(Context context, String serialId, String csId, String cityId) {
        context.startActivity(new Intent(context, CarPriceActivity.class)
                .putExtra("serialId", serialId).putExtra("csid", csId).putExtra("cityid", cityId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_price);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        serialId = intent.getStringExtra("serialId");
        csId = intent.getStringExtra("csid");
        cityId = intent.getStringExtra("cityid");
        ((CarPricePresenter) presenter).loadSaleState(KEY_CAR_SALE_STATE, Integer.parseInt(csId), this);
        // The adapter must exist before bindListeners, which registers the empty listener on it.
        setupRecyclerView();
        bindListeners();
        // The loading overlay covers rlContent; its reload action calls reload below.
        loadingView = Loading.create(CarPriceActivity.this, rlContent);
        loadingView.setReloadListener(this);
        // Registers for dispatcher events handled in update; onDestroy removes the registration.
        EventDispatcher.getInstance().addObserver(this);
    }

    private void bindListeners() {
        mFvCarPriceFilter.setSource("car_price_source");
        // Each filter change is sent to the presenter, which was handed the same adapter in
        // setupRecyclerView.
        mFvCarPriceFilter.setOnFilterChangeListener(new CarParamFilterView.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(String query) {
                ((CarPricePresenter) presenter).filterCars(query);
            }
        });
        // Fires when the adapter's content turns empty or non-empty, for example after a filter
        // leaves no cars; unlike showEmptyState this shows the reload text, whose click clears the
        // filter selection.
        priceAdapter.setOnEmptyListener(new CarPriceAdapter.OnEmptyListener() {
            @Override
            public void onEmptyChanged(boolean empty) {
                if (empty) {
                    llReload.setVisibility(View.VISIBLE);
                    tvReload.setVisibility(View.VISIBLE);
                    mCarPriceRecyclerView.setVisibility(View.GONE);
                } else {
                    llReload.setVisibility(View.GONE);
                    mCarPriceRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFvCarPriceFilter.clearSelection();
            }
        });
        rlCarPk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClick("duibifuqiu");
                // Request code 101 and the result code 102 are what onActivityResult checks.
                startActivityForResult(CarCompareActivity.newIntent(CarPriceActivity.this, 0), 101);
            }
        });
    }

    public CarPricePresenter newPresenter() {
        return new CarPricePresenter(CarPriceActivity.this, serialId);
    }

    private void setupRecyclerView() {
        mCarPriceRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // The adapter is built only once and the presenter gets that same instance; a later call
        // just refreshes it.
        if (priceAdapter == null) {
            priceAdapter = new CarPriceAdapter(this);
            mCarPriceRecyclerView.setAdapter(priceAdapter);
            ((CarPricePresenter) presenter).setPriceAdapter(priceAdapter);
        } else {
            priceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestStart(String key) {

    }

    @Override
    public void onRequestSuccess(String key, Object data) {
        switch (key) {
            case KEY_CAR_PARAM_FILTER:
                if (data instanceof CarParamFilterBean) {
                    CarParamFilterBean bean = (CarParamFilterBean) data;
                    // All six option lists empty means there is nothing to filter by, so the bar
                    // is hidden and no tab's filter is cached.
                    if (ListUtils.isEmpty(bean.yearType) &&
                            ListUtils.isEmpty(bean.engineExhaust) &&
                            ListUtils.isEmpty(bean.transmissionType) &&
                            ListUtils.isEmpty(bean.perfDriveType) &&
                            ListUtils.isEmpty(bean.oilFuelType) &&
                            ListUtils.isEmpty(bean.perfSeatNum)) {
                        mFvCarPriceFilter.setVisibility(View.GONE);
                    } else {
                        // The bean is cached under currentTab so selectTab can show it again
                        // without a request.
                        if (currentTab==0){
                            filterTab0 = bean;
                        }
                        if (currentTab==1){
                            filterTab1 = bean;
                        }
                        if (currentTab==2){
                            filterTab2 = bean;
                        }
                        if (mFvCarPriceFilter!=null){
                            mFvCarPriceFilter.setVisibility(View.VISIBLE);
                            mFvCarPriceFilter.setData(bean);
                        }
                    }
                }
                break;
            case KEY_CAR_PRICE_LIST:
                if (data != null && data instanceof CarInfoAndSerialInfo) {
                    CarInfoAndSerialInfo deserialize = (CarInfoAndSerialInfo) data;
                    carPrices = deserialize.carInfo;
                    serialInfo = deserialize.serialInfo;
                    // A null or empty carInfo, like a payload that is not CarInfoAndSerialInfo,
                    // shows the empty state.
                    if (priceAdapter != null) {
                        if (!ListUtils.isEmpty(carPrices)) {
                            if (priceAdapter != null){
                                showContent();
                                if (currentTab==0){
                                    cachedPricesFirst = carPrices;
                                }
                                if (currentTab==1){
                                    cachedPricesSecond = carPrices;
                                }
                                if (currentTab==2){
                                    cachedPricesThird = carPrices;
                                }
                                // The current tab's sale-state key is passed so the adapter builds
                                // items for that state.
                                priceAdapter.buildItems(carPrices, serialInfo, saleStates.get(currentTab).key);
                                priceAdapter.notifyDataSetChanged();
                            }
                        }else {
                            showEmptyState();
                        }
                    }
                }else {
                    showEmptyState();
                }
                break;
            case KEY_CAR_SALE_STATE:
                if (data != null && data instanceof List) {
                    // Unchecked cast: the payload is taken to hold CarSaleStateBeen items, each
                    // with a numeric key used by selectTab and a value used as a tab title.
                    saleStates = (List<CarSaleStateBeen>) data;
                    if (saleStates.size()>0){
                        // Tab 0 starts loading before the tab bar is built; an empty list shows
                        // the EMPTY overlay instead.
                        selectTab(0);
                        initTabs(saleStates.size());
                    }else {
                        loadingView.show(Loading.Status.EMPTY);
                    }
                }else {
                    loadingView.show(Loading.Status.EMPTY);
                }
                break;
        }
    }

    /**
     * Shown when a tab has no cars at all: list, filter and compare area are hidden, the overlay
     * is set to SUCCESS so it no longer covers the page, and the reload text is INVISIBLE, keeping
     * its space but offering no way to clear a filter.
     */
    private void showEmptyState() {
        mCarPriceRecyclerView.setVisibility(View.GONE);
        mFvCarPriceFilter.setVisibility(View.GONE);
        rlCarPk.setVisibility(View.GONE);
        llReload.setVisibility(View.VISIBLE);
        loadingView.show(Loading.Status.SUCCESS);
        tvReload.setVisibility(View.INVISIBLE);
    }

    /**
     * Counterpart of showEmptyState for a tab with data; the filter bar's visibility is left to
     * the callers.
     */
    private void showContent(){
        loadingView.show(Loading.Status.SUCCESS);
        llReload.setVisibility(View.GONE);
        mCarPriceRecyclerView.setVisibility(View.VISIBLE);
        rlCarPk.setVisibility(View.VISIBLE);
    }

    /**
     * Only sizes 1, 2 and 3 produce titles; four or more states match no branch and no tab bar is
     * built, while tab 0 is still loaded.
     */
    private void initTabs(int size){
        if (3 == size) {
            showTabTitles(saleStates.get(0).value,saleStates.get(1).value,saleStates.get(2).value);
        }
        if (2 == size) {
            showTabTitles(saleStates.get(0).value,saleStates.get(1).value);
        }
        if (1 == size) {
            showTabTitles(saleStates.get(0).value);
        }
    }

    private int selectedTabIndex = 0; // 默认选中第一个Tab

    /**
     * Builds the tab bar from the titles, attaches it to rlCarPk and defaults to index 0; each
     * selection runs selectTab with the tapped index.
     */
    private void showTabTitles(String... titles) {
        tabStyle().builder().setTitles(titles).setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                selectedTabIndex = index;
                selectTab(index);
            }
        }).attachTo(rlCarPk).setDefaultIndex(0);
    }

    /**
     * Per tab, either shows cached data or starts loading. Example: on a first visit to tab 1
     * whose key is "2", the overlay shows START, the price list and filter conditions are
     * requested with sale state 2, and the filter selection is cleared; on a later visit with both
     * caches filled, the stored list and filter are shown with no request.
     */
    private void selectTab(int index){
        currentTab = index;
        // The key must be a decimal string; parseInt throws otherwise.
        int saleState = Integer.parseInt(saleStates.get(index).key);
        if (currentTab==0){
            if (filterTab0 != null && cachedPricesFirst != null) {
                showContent();
                mFvCarPriceFilter.setVisibility(View.VISIBLE);
                mFvCarPriceFilter.setData(filterTab0);
                carPrices = cachedPricesFirst;
                priceAdapter.buildItems(cachedPricesFirst, serialInfo, saleStates.get(currentTab).key);
                priceAdapter.notifyDataSetChanged();
            } else {
                // Both requests answer through onRequestSuccess, which fills this tab's caches
                // when the data is non-empty.
                loadingView.show(Loading.Status.START);
                ((CarPricePresenter) presenter).loadCarPriceList(KEY_CAR_PRICE_LIST, Integer.parseInt(csId), "",
                        Integer.parseInt(cityId), saleState, serialId, this);
                ((CarPricePresenter) presenter).loadParamFilterConditions(KEY_CAR_PARAM_FILTER, serialId, saleState);
                // Resets the filter bar's selection before this tab's filter data arrives.
                mFvCarPriceFilter.clearSelection();
            }
        }
        // Same steps as tab 0, using tab 1's caches.
        if (1 == currentTab){
            if (filterTab1 != null && cachedPricesSecond != null) {
                showContent();
                mFvCarPriceFilter.setVisibility(View.VISIBLE);
                mFvCarPriceFilter.setData(filterTab1);
                carPrices = cachedPricesSecond;
                priceAdapter.buildItems(cachedPricesSecond, serialInfo, saleStates.get(currentTab).key);
                priceAdapter.notifyDataSetChanged();
            } else {
                loadingView.show(Loading.Status.START);
                ((CarPricePresenter) presenter).loadCarPriceList(KEY_CAR_PRICE_LIST, Integer.parseInt(csId), "",
                        Integer.parseInt(cityId), saleState, serialId, this);
                ((CarPricePresenter) presenter).loadParamFilterConditions(KEY_CAR_PARAM_FILTER, serialId, saleState);
                mFvCarPriceFilter.clearSelection();
            }
        }
        // Same steps as tab 0, using tab 2's caches.
        if (2 == currentTab){
            if (filterTab2 != null && cachedPricesThird != null) {
                showContent();
                mFvCarPriceFilter.setVisibility(View.VISIBLE);
                mFvCarPriceFilter.setData(filterTab2);
                carPrices = cachedPricesThird;
                priceAdapter.buildItems(cachedPricesThird, serialInfo, saleStates.get(currentTab).key);
                priceAdapter.notifyDataSetChanged();
            } else {
                loadingView.show(Loading.Status.START);
                ((CarPricePresenter) presenter).loadCarPriceList(KEY_CAR_PRICE_LIST, Integer.parseInt(csId), "",
                        Integer.parseInt(cityId), saleState, serialId, this);
                ((CarPricePresenter) presenter).loadParamFilterConditions(KEY_CAR_PARAM_FILTER, serialId, saleState);
                mFvCarPriceFilter.clearSelection();
            }
        }
    }

    @Override
    public void onRequestFail(String key, Throwable e) {
        // Sale-state and price list failures change the UI. A sale-state failure shows the page
        // empty and hides the title; a price list failure shows the page empty.
        switch (key) {
            case KEY_CAR_PRICE_LIST:
                loadingView.show(Loading.Status.EMPTY);
                break;
            case KEY_CAR_SALE_STATE:
                loadingView.show(Loading.Status.EMPTY);
                titleStyle().hide();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the compare screen returns 102. The list is rebuilt from the current tab's
        // carPrices and the red dot is hidden.
        if (101 == requestCode && 102 == resultCode && !ListUtils.isEmpty(carPrices)) {
            priceAdapter.buildItems(carPrices, serialInfo, saleStates.get(currentTab).key);
            priceAdapter.notifyDataSetChanged();
            tvRedPoint.setVisibility(View.GONE);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // EventDispatcher is a shared instance, so without this it would keep this destroyed
        // activity in its observer list and keep notifying it.
        EventDispatcher.getInstance().deleteObserver(this);
        if (guideHelper != null) {
            // Clearing the callback detaches this activity from the animator before the animator
            // is released.
            guideHelper.setAnimEndCallback(null);
            guideHelper = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only View arguments are handled; any other event from the dispatcher is ignored.
        if (arg instanceof View) {
            showGuide((View) arg);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Hides content before requesting sale states again; the sale-state response then
        // reselects tab 0, and because per-tab caches are kept, tab 0 may show cached data without
        // a new request.
        rlCarPk.setVisibility(View.GONE);
        mCarPriceRecyclerView.setVisibility(View.GONE);
        ((CarPricePresenter) presenter).loadSaleState(KEY_CAR_SALE_STATE, Integer.parseInt(csId), this);
    }

    @NonNull private void showGuide(View view) {
        // A fresh two-element array receives the view's window x and y, the start point of the
        // flight.
        locationInWindow = new int[2];
        view.getLocationInWindow(locationInWindow);
        // The animator is created once and reused; its end callback shows the red dot on the
        // compare button.
        if (guideHelper == null) {
            guideHelper = new RedPointFlyAnimator();
            guideHelper.setAnimEndCallback(new RedPointFlyAnimator.AnimEndCallback() {
                @Override
                public void onFlyEnd() {
                    showRedPoint();
                }
            });
        }
        // Flies a dot from that point to tvRedPoint inside rlContent.
        guideHelper.flyDotFromPoint(locationInWindow, tvRedPoint, CarPriceActivity.this, rlContent, 1);
    }

    private void showRedPoint() {
        if (tvRedPoint != null) {
            tvRedPoint.setVisibility(View.VISIBLE);
        }
    }

}

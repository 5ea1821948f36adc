/*
 * Shows the car models of one series grouped by year and returns the user's pick to the caller as
 * an activity result. onCreate binds the views, reads the series id, name and preselected car id,
 * sets up the list, loading view and all-cars button, then requests data under the event type
 * EXTRA_CS_ALL_CARS. The request callbacks drive the Loading status, and a successful response is
 * flattened by renderList into year header rows followed by that year's cars. Tapping a car or the
 * all-cars button ends the activity through returnResult.
 */
package com.ralvadex.carmodel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.AppraiseSortPresenter;
import carmodel.presenter.ItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.adapter.kobeiadapter.CarAppraiseModelSortAdapter;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.model.AppraiseCarSectionBean;
import com.ralvadex.carmodel.model.AppraiseCarSortDetail;
import com.ralvadex.carmodel.model.AppraiseModelSortBean;
import carmodel.presenter.EventTracker;
import carmodel.presenter.StringUtils;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class CarAppraiseModelSortActivity extends BaseCarModelActivity implements View.OnClickListener{

    /**
     * EXTRA_CS_ALL_CARS is not used as an intent extra here. It is the event type sent with
     * fetchData and matched again in onRequestSuccess.
     */
    public final static String EXTRA_SERIAL_ID = "serialId";
    public final static String EXTRA_SERIAL_NAME = "serialName";
    public final static String EXTRA_CS_ALL_CARS = "csAllCars";
    public final static String EXTRA_CAR_ID = "carId";
    public static final String EXTRA_CAR_NAME = "carName";

    @BindView(com.ralvadex.carmodel.R2.id.carmodel_all_car_tv)
    TextView mAllCarSortTv;
    @BindView(com.ralvadex.carmodel.R2.id.carmodel_all_car_sort_rv)
    RecyclerView mAllCarSortRv;
    @BindView(com.ralvadex.carmodel.R2.id.carmodel_container_rl)
    ViewGroup mLoadingContainer;

    private String serialName;
    private int serialId;
    /**
     * A value of 0 or less means no specific car was preselected, which the screen treats as all
     * cars being chosen.
     */
    private int selectedCarId;
    private Unbinder unbinder;
    CarAppraiseModelSortAdapter adapter;
    private Loading loading;

    /**
     * Both getters build a new presenter through createPresenter on each call, not a cached
     * instance.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public AutoCollector getPresenterBase() {
        return createPresenter();
    }

    /**
     * No car name is put here. A serialId of 0 or less makes the screen skip its request.
     */
    public static Intent buildIntent(Context context, String serial, int serialId, int carId) {
        Intent intent = new Intent(context, CarAppraiseModelSortActivity.class);
        intent.putExtra(CarAppraiseModelSortActivity.EXTRA_SERIAL_ID, serialId);
        intent.putExtra(CarAppraiseModelSortActivity.EXTRA_SERIAL_NAME, serial);
        intent.putExtra(CarAppraiseModelSortActivity.EXTRA_CAR_ID, carId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.carmodel.R.layout.carmodel_appraise_model_sort_activity);
        // Views must be bound before initViews and initListeners use them, and extras read before
        // initViews, which uses serialName and selectedCarId.
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        initListeners();
        requestCarList();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which later means no request and the all-cars button
            // highlighted.
            serialId = intent.getIntExtra(EXTRA_SERIAL_ID, 0);
            serialName = intent.getStringExtra(EXTRA_SERIAL_NAME);
            selectedCarId = intent.getIntExtra(EXTRA_CAR_ID, 0);
        }
    }

    private void requestCarList() {
        // Without a positive series id nothing is fetched, so no request callback ever updates the
        // loading view.
        if (serialId > 0) {
            ((AppraiseSortPresenter) presenter).fetchData(EXTRA_CS_ALL_CARS, serialId);
        }
    }

    private void initListeners() {
        mAllCarSortTv.setOnClickListener(this);
    }

    private void initViews() {
        titleStyle().titleBar().setTitle(StringUtils.toDisplay(serialName));
        mAllCarSortRv.setLayoutManager(new LinearLayoutManager(this));
        loading = Loading.create(this, mLoadingContainer);
        // The loading view's retry action repeats the same request.
        loading.setReloadListener(new Loading.ReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                requestCarList();
            }
        });
        // The all-cars button gets one color when no car was preselected and another when a
        // specific car was.
        if (selectedCarId <= 0) {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(com.ralvadex.carmodel.R.color.carmodel_c_FE4B3B));
        } else {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(com.ralvadex.carmodel.R.color.carmodel_c_222222));
        }
    }


    @Override
    public AppraiseSortPresenter createPresenter() {
        return new AppraiseSortPresenter(this);
    }


    @Override
    public void onRequestStart(String eventType) {
        if (loading != null) {
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String eventType, Object data) {
        // Responses for other event types are ignored. The bean may arrive wrapped in a
        // CacheResult holding an HttpResult, or bare; any other data is dropped.
        if (EXTRA_CS_ALL_CARS.equals(eventType)) {
            if (data instanceof CacheResult) {
                CacheResult rxCache = (CacheResult) data;
                HttpResult result = (HttpResult) rxCache.getData();
                if (result != null) {
                    renderList((AppraiseModelSortBean) result.data);
                }
            } else if (data instanceof AppraiseModelSortBean) {
                renderList((AppraiseModelSortBean) data);
            }
        }
    }

    /**
     * Flattens sections for the adapter. Example: sections 2019 with cars 5 and 7 and 2020 with
     * car 9, and selectedCarId 7, give header "2019", car 5, car 7 (selected), header "2020", car
     * 9.
     */
    private void renderList(AppraiseModelSortBean data) {
        List<AppraiseCarSectionBean> sectionBeans = data.list;
        if (sectionBeans != null && sectionBeans.size() > 0) {
            loading.setStatus(Loading.Status.SUCCESS);
            List<AppraiseCarSortDetail> dataList = new ArrayList<AppraiseCarSortDetail>();
            for (AppraiseCarSectionBean section : sectionBeans) {
                int year = section.year;
                AppraiseCarSortDetail yearDetail = new AppraiseCarSortDetail();
                // Header rows are plain AppraiseCarSortDetail objects with only yearTitle set.
                yearDetail.yearTitle = year + "";
                dataList.add(yearDetail);
                List<AppraiseCarSortDetail> carList = section.carList;
                for (AppraiseCarSortDetail sortDetail : carList) {
                    // With selectedCarId 0, only a car whose id is also 0 would be marked.
                    sortDetail.isSelected = sortDetail.carId == selectedCarId;
                }
                dataList.addAll(carList);
            }
            // The adapter is created once; later renders replace its data.
            if (adapter == null) {
                adapter = new CarAppraiseModelSortAdapter(this, dataList);
                mAllCarSortRv.setAdapter(adapter);
            } else {
                adapter.setData(dataList);
            }
            // The listener is set again on every render, and position indexes the flattened list,
            // header rows included.
            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    AppraiseCarSortDetail detail = (AppraiseCarSortDetail) adapter.getData().get(position);
                    // The returned name joins year, the suffix 款 and car name; year 2020 gives
                    // "2020款 " followed by the name.
                    returnResult(detail.carId, detail.year + "款 " + detail.carName);
                    new EventTracker.Builder().setEventName("xuanzechekuan").setSerialId(serialId+"")
                            .setSource("car_model").build().send();
                }

                @Override
                public boolean onItemLongClick(View v, int position) {
                    return false;
                }
            });
        } else {
            // A response with no sections shows the empty state.
            loading.setStatus(Loading.Status.EMPTY);
        }
    }

    @Override
    public void onRequestFail(String eventType, Throwable error) {
        if (loading != null) {
            // A failed refresh keeps rows already shown instead of swapping them for the failure
            // view.
            if (adapter != null && adapter.getItemCount() > 0) {
                loading.setStatus(Loading.Status.SUCCESS);
            } else {
                loading.setStatus(Loading.Status.FAILURE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.ralvadex.carmodel.R.id.carmodel_all_car_tv) {
            // Car id 0 stands for all cars, matching the selectedCarId <= 0 rule used on entry.
            returnResult(0, "全部车款");
        }
    }

    /**
     * Hands the chosen car id and display name back with RESULT_OK and closes the screen.
     */
    private void returnResult(int carId, String carName) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_CAR_ID, carId);
        intent.putExtra(EXTRA_CAR_NAME, carName);
        setResult(RESULT_OK, intent);
        finish();
    }
}

/*
 * Shows one series' car trims for a city as a flat grouped list, and returns the user's pick to
 * the caller through setResult. onCreate binds the views, sets up the title and the loading
 * widget, then asks the presenter for data under ALL_CARS_TAG. The presenter reports back through
 * onRequestStart, onRequestSuccess and onRequestFail, which switch the loading status. showCars
 * flattens year sections into rows: an "all" row at position 0, then for each year a header row,
 * and for each group a header row followed by that group's cars.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ItemClickListener;
import carmodel.presenter.TransactionPriceAllCarsPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.TransactionPriceAllCarAdapter;
import com.ralvadex.carmodel.bean.TPCarSectionBean;
import com.ralvadex.carmodel.bean.TPCarSectionResponseBean;
import com.ralvadex.carmodel.bean.TPCarsBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

public class TransactionPriceAllCarsActivity extends BaseCarModelActivity {

    /**
     * Passed with the request and checked in onRequestSuccess, so only results for this load get
     * rendered.
     */
    public static final String ALL_CARS_TAG = "tpAllCars";

    /**
     * The injector fills these from the same extra keys that newIntent writes.
     */
    @IntentParam(key = "serialid")
    String serialId;

    @IntentParam(key = "cityid")
    String cityId;

    @IntentParam(key = "serial_name")
    String serialName;

    /**
     * 0 means no specific car, which marks the "all" row as selected.
     */
    @IntentParam(key = "selectCarId")
    int selectCarId;

    @IntentParam(key = "cityName")
    String cityName;

    @BindView(R.id.carmodel_rv_tp_all)
    RecyclerView mAllCarsRv;

    @BindView(R.id.carmodel_tp_cl_loading)
    ViewGroup mLoadingContainer;

    private Unbinder unbinder;

    private Loading loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_transaction_price_all_cars);
        // Must follow setContentView so the views exist, and precede initViews, which uses both
        // bound views.
        unbinder = ButterKnife.bind(this);
        initViews();
        initExtras();
        loadAllCars();
    }

    private void loadAllCars() {
        ((TransactionPriceAllCarsPresenter) presenter).loadTransactionPriceAllCars(ALL_CARS_TAG, serialId, cityId, false);
    }

    private void initExtras() {
    }

    private void initViews() {
        titleStyle().centerTitle().setTitle(StrUtils.orEmpty(serialName));
        mAllCarsRv.setLayoutManager(new LinearLayoutManager(this));
        loadingView = Loading.create(this, mLoadingContainer);
        // While showing EMPTY (the "switch city" state), a reload closes the screen with RESULT_OK
        // so the caller can change city. Any other status retries the load.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (Loading.Status.EMPTY == status) {
                    setResult(RESULT_OK, null);
                    finish();
                } else {
                    loadAllCars();
                }
            }
        });
    }

    /**
     * Both factories build a fresh presenter bound to this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }


    public TransactionPriceAllCarsPresenter newPresenter() {
        return new TransactionPriceAllCarsPresenter(this);
    }


    /**
     * The keys match the ones the injector reads. selectCarId goes in as an int, which the
     * injector's non-String branch handles.
     */
    public static Intent newIntent(Context context, String serialId, String serialName, String cityId, int selectCarId, String cityName) {
        Intent intent = new Intent(context, TransactionPriceAllCarsActivity.class);
        intent.putExtra("serialid", serialId);
        intent.putExtra("serial_name", serialName);
        intent.putExtra("cityid", cityId);
        intent.putExtra("selectCarId", selectCarId);
        intent.putExtra("cityName", cityName);
        return intent;
    }

    @Override
    public void onRequestStart(String tag) {
        loadingView.show(Loading.Status.START);
    }

    @Override
    public void onRequestSuccess(String tag, final Object data) {
        // Results under any other tag are ignored.
        if (ALL_CARS_TAG.equals(tag)) {
            // A null or unexpected response type falls through to the empty state.
            if (data != null && data instanceof TPCarSectionResponseBean) {
                List<TPCarSectionBean> list = ((TPCarSectionResponseBean) data).getList();
                showCars(list);
            } else {
                // 空数据
                showCars(null);
            }
        }
    }

    private void showCars(List<TPCarSectionBean> list) {
        // A null or empty list shows the empty state instead of the list.
        if (list != null && list.size() >= 1) {
            loadingView.show(Loading.Status.SUCCESS);
            final List<TPCarsBean> items = new ArrayList();
            // 条目 0
            TPCarsBean item = new TPCarsBean();
            item.setmAllName("全部车款");
            // With selectCarId 0, only this row can be selected, because markSelectedCars never
            // matches carId 0.
            if (selectCarId == 0) {
                item.setSelected(true);
            }
            items.add(item);

            // 依次遍历item
            int yearCount = list.size();
            // Row positions equal indices in items, which onItemClick relies on. For example, year
            // A with one group of 3 cars and year B with two groups of 1 car each give 1 + (1+1+3)
            // + (1+1+1+1+1) = 11 rows.
            for (int i = 0; i < yearCount; i++) {
                item = new TPCarsBean();
                // Year header rows carry only firstName.
                item.firstName = String.valueOf(list.get(i).year);
                // 添加到列表里
                items.add(item);

                List<TPCarSectionBean.CarGroup> carGroups = list.get(i).yearList;
                int size = carGroups.size();
                for (int j = 0; j < size; j++) {
                    item = new TPCarsBean();
                    TPCarSectionBean.CarGroup carGroup = carGroups.get(j);
                    // Group header rows carry only secondName.
                    item.secondName = carGroup.name;
                    // 添加到列表里
                    items.add(item);

                    // 加入车款单条目
                    List<TPCarsBean> carList = carGroup.carList;
                    markSelectedCars(carList, carGroup, selectCarId);
                    // The car beans are added as the objects markSelectedCars just changed.
                    items.addAll(carList);
                }
            }

            TransactionPriceAllCarAdapter adapter = new TransactionPriceAllCarAdapter(this, items);
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Row 0 returns an empty carid, meaning all cars.
                    if (position == 0) {
                        EventorUtils2.trackClickWithRefType("fapiaochekuan", "", "car_style");
                        // putExtra changes the activity's own intent and returns it, so the result
                        // also carries the original launch extras.
                        Intent intent = getIntent().putExtra("carid", "");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        try {
                            // Only a car whose dataCount reads as above zero is returned. A zero
                            // count, or a read that throws (for example on a header row), shows
                            // the no-price toast instead.
                            if (Integer.valueOf(items.get(position).dataCount) > 0) {
                                getIntent().putExtra("carid", "" + items.get(position).carId);
                                // The display name is formatted from the car's year and name.
                                getIntent().putExtra("targetName", getString(R.string.carmodel_s_tp_car_name, items.get(position).year, items.get(position).name));
                                setResult(RESULT_OK, getIntent());
                                finish();

                            } else {
                                ToastUtils.show(getString(R.string.carmodel_tp_no_price));
                            }
                        } catch (Exception e) {
                            ToastUtils.show(getString(R.string.carmodel_tp_no_price));
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    // Long clicks are not consumed.
                    return false;
                }
            });
            mAllCarsRv.setAdapter(adapter);
        } else {
            // The city name plus a region suffix is prefixed only when cityName is non-empty. The
            // action button leads to the EMPTY branch of the reload listener.
            loadingView.show(Loading.Status.EMPTY, (StringUtils.isEmpty(cityName) ? "" : cityName + "地区") + "暂无发票价", "切换城市");
        }
    }

    /**
     * Copies the group's sale status onto each car and marks the car whose carId equals the
     * selected id. The selectCarId2 parameter receives the selectCarId field.
     */
    private void markSelectedCars(List<TPCarsBean> carList, TPCarSectionBean.CarGroup carGroup, int selectCarId2) {
        // A null or empty list, or a null group, leaves the cars unchanged.
        if (carList == null || carList.size() <= 0 || carGroup == null) {
            return;
        }
        for (int i = 0; i < carList.size(); i++) {
            TPCarsBean car = carList.get(i);
            car.setSaleStatus(carGroup.getSaleStatus());
            // A carId of 0 is never marked, so a selectCarId of 0 selects only the "all" row.
            if (car.carId != 0) {
                if (selectCarId2 == car.carId) {
                    car.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // After a failure, a reload calls loadAllCars again through the listener.
        loadingView.show(Loading.Status.FAILURE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate ended before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

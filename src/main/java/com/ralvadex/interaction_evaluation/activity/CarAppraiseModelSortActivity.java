/*
 * Car-model picker for one series. It reads the series id and name and the currently selected car
 * id, asks AppraiseModelSortPresenter for the series' cars under the CS_ALL_CARS tag, and lists
 * them grouped by model year. The presenter answers through onSuccess or onFailure, which drive
 * the Loading overlay. Tapping a car, or the all-cars entry, puts the chosen car id and display
 * name into a RESULT_OK intent and finishes, so the caller reads the choice from its activity
 * result.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bdp.AppraiseModelSortContract;
import bdp.AppraiseModelSortPresenter;
import bdp.SerialUtils;

import butterknife.BindView;

import com.ralvadex.interaction_evaluation.adapter.CarAppraiseModelSortAdapter;
import com.ralvadex.interaction_evaluation.bean.AppraiseCarSectionBean;
import com.ralvadex.interaction_evaluation.bean.AppraiseCarSortDetail;
import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.interactionbase.adapter.OnItemClickListener;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.List;

public class CarAppraiseModelSortActivity extends BaseInteractionActivity<AppraiseModelSortPresenter> implements View.OnClickListener, AppraiseModelSortContract.Callback {
    public static final String CAR_ID = "carId";
    public static final String SERIAL_NAME = "serialName";
    public static final String SERIAL_ID = "serialId";
    public static final String CAR_NAME = "carName";
    public static final String CS_ALL_CARS = "csAllCars";

    /**
     * Car id the caller had selected, 0 when absent; it decides which row is highlighted and the
     * color of the all-cars entry.
     */
    private int selectedCarId;
    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_all_car_sort_rv)
    RecyclerView mAllCarSortRv;
    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_all_car_tv)
    TextView mAllCarSortTv;

    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_container_rl)
    ViewGroup mLoadingContainer;
    private Loading loading;
    private CarAppraiseModelSortAdapter adapter;
    /**
     * Series id from the intent, 0 when absent, in which case no list is ever requested.
     */
    private int serialId;
    private String serialName;

    /**
     * Only builds the intent; the caller starts it, and readIntentExtras reads the extras back.
     */
    public static Intent createIntent(Context from, String serialName, int serialId, int selectedCarId) {
        Intent intent = new Intent(from, CarAppraiseModelSortActivity.class);
        intent.putExtra(SERIAL_ID, serialId);
        intent.putExtra(SERIAL_NAME, serialName);
        intent.putExtra(CAR_ID, selectedCarId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the presenter must exist before loadCarList, and the extras must be read
        // before initViews uses serialName and selectedCarId.
        super.onCreate(savedInstanceState);
        createPresenter();
        readIntentExtras();
        initViews();
        bindClickListeners();
        loadCarList();
    }

    @Override
    protected int getLayoutId() {
        return com.ralvadex.interaction_evaluation.R.layout.interaction_evaluation_appraise_model_sort_activity;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            serialId = intent.getIntExtra(SERIAL_ID, 0);
            serialName = intent.getStringExtra(SERIAL_NAME);
            selectedCarId = intent.getIntExtra(CAR_ID, 0);
        }
    }

    /**
     * Skips the request when serialId is not positive, as with a missing extra; the reload
     * listener calls back into this same method.
     */
    private void loadCarList() {
        if (serialId > 0) {
            presenter.loadCarList(CS_ALL_CARS, serialId);
        }
    }

    private void bindClickListeners() {
        mAllCarSortTv.setOnClickListener(this);
    }

    private void initViews() {
        titleStyle().centerTitle().setTitle(SerialUtils.formatText(serialName));
        mAllCarSortRv.setLayoutManager(new LinearLayoutManager(this));
        loading = Loading.create(this, mLoadingContainer);
        loading.setReloadListener(new Loading.ReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadCarList();
            }
        });
        // the "all cars" entry is highlighted when no specific car is selected
        if (selectedCarId <= 0) {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(com.ralvadex.interaction_evaluation.R.color.interaction_evaluation_FE4B3A));
        } else {
            mAllCarSortTv.setTextColor(ResourceUtils.getColor(com.ralvadex.interaction_evaluation.R.color.interaction_evaluation_222222));
        }
    }

    /**
     * Flattens the year sections into one list, with a header row before each year's cars.
     * Sections 2020 with cars A and B and 2019 with car C give: header 2020, A, B, header 2019, C.
     * A null or empty section list switches the overlay to EMPTY.
     */
    private void showCarList(AppraiseModelSortBean bean) {
        List<AppraiseCarSectionBean> appraiseCarSectionBeanList = bean.list;
        if (appraiseCarSectionBeanList != null && appraiseCarSectionBeanList.size() > 0) {
            loading.setStatus(Loading.Status.SUCCESS);
            List<AppraiseCarSortDetail> dataList = new ArrayList<AppraiseCarSortDetail>();
            for (AppraiseCarSectionBean appraiseCarSectionBean : appraiseCarSectionBeanList) {
                int year = appraiseCarSectionBean.year;
                // year header item followed by the cars of that year
                AppraiseCarSortDetail carYearName = new AppraiseCarSortDetail();
                carYearName.yearTitle = year + "";
                dataList.add(carYearName);
                List<AppraiseCarSortDetail> carList = appraiseCarSectionBean.carList;
                for (AppraiseCarSortDetail carSort : carList) {
                    // Every car's flag is rewritten, so only the car whose id equals selectedCarId
                    // stays marked.
                    carSort.isSelected = carSort.carId == selectedCarId;
                }
                dataList.addAll(carList);
            }
            // The adapter is created on the first result and reused after that, receiving the new
            // list.
            if (adapter == null) {
                adapter = new CarAppraiseModelSortAdapter(this, dataList);
                mAllCarSortRv.setAdapter(adapter);
            } else {
                adapter.setDataList(dataList);
            }
            // The listener is set again on each result. A click reads the row from the adapter's
            // current list, so positions count the year header rows too.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AppraiseCarSortDetail carInfo = adapter.getDataList().get(position);
                    // The returned name joins the year, a fixed suffix and the car name; year 2020
                    // and name X give "2020款 X".
                    returnSelectedCar(carInfo.carId, carInfo.year + "款 " + carInfo.carName);
                    new TrackUtils.TrackBuilder()
                            .action("xuanzechekuan")
                            .serialId(serialId + "")
                            .pageName("car_model")
                            .build()
                            .track();
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });

        } else {
            loading.setStatus(Loading.Status.EMPTY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.ralvadex.interaction_evaluation.R.id.interaction_evaluation_all_car_tv) {
            // Car id 0 stands for all cars, matching the highlight rule for selectedCarId <= 0.
            returnSelectedCar(0, "全部车款");

        }
    }

    /**
     * Hands the choice back under CAR_ID and CAR_NAME with RESULT_OK and closes the picker.
     */
    private void returnSelectedCar(int carId, String carName) {
        Intent resultItent = new Intent();
        resultItent.putExtra(CAR_ID, carId);
        resultItent.putExtra(CAR_NAME, carName);
        setResult(RESULT_OK, resultItent);
        finish();
    }

    @Override
    public void onSuccess(String tag, AppraiseModelSortBean bean) {
        // A null bean is ignored, so the overlay keeps its current status.
        if (bean != null) {
            showCarList(bean);
        }
    }

    @Override
    public void onFailure(String tag, Throwable throwable) {
        // If rows are already displayed, a failed refresh keeps them visible. Only with no rows
        // does the overlay show FAILURE, and its reload listener retries from there.
        if (loading != null){
            if (adapter!=null && adapter.getItemCount()>0) {
                loading.setStatus(Loading.Status.SUCCESS);
            }else{
                loading.setStatus(Loading.Status.FAILURE);
            }
        }
    }

    @Override
    public boolean isAlive() {
        // Reports false once the activity has been destroyed.
        return !isDestroyed();
    }

    @Override
    public void createPresenter() {
        presenter = new AppraiseModelSortPresenter(this);
    }

}

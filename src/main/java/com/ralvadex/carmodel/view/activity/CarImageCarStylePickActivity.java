/*
 * Lets the user pick one car style for a model, grouped by model year, and hands the choice back
 * to the caller as an activity result. The caller's filter map arrives under "extra_data" and the
 * model id under "ModelId". initData reads the color filters and the current style from the map,
 * then asks the presenter for the list keyed by requestTag. onRequestSuccess turns each year into
 * a tab and fills the list for the first one; after that, onTabSelected swaps the adapter's styles
 * for the chosen year. Picking a style or the all-styles button clears the map, keeps only the
 * color filters plus the choice, and finishes with RESULT_OK.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarImageStylePresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarImageCarListAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.ImageCarStylePickListBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarImageCarStylePickActivity extends BaseCarModelActivity implements TabLayout.OnTabSelectedListener, Loading.OnReloadListener {

    private TabLayout tabLayout;
    private TextView allCarView;
    private RecyclerView carRecyclerView;
    private CarImageCarListAdapter carListAdapter;
    /**
     * Filter map shared by the request setup and both result paths. It is cleared and refilled
     * before being returned, so it also serves as the result payload.
     */
    private HashMap<String, String> extraData;
    private String modelId;
    /**
     * Read from the colorIdCamelParam entry, passed to the list request, and carried back in every
     * result when not empty.
     */
    private String primaryFilterId;
    /**
     * Read from the innerColorIdParam entry and handled the same way as primaryFilterId.
     */
    private String secondaryFilterId;
    /**
     * Style id passed in by the caller. Empty means "all styles" is the current choice, which
     * decides how allCarView is drawn and which row the adapter marks.
     */
    private String selectedStyleId;
    Loading loading;
    /**
     * Request key; onRequestSuccess ignores responses whose key differs.
     */
    private String requestTag = "TAG_GET_CAR_LIST";
    /**
     * Year groups in tab order, holding only the non-null entries of the last successful response.
     */
    private List<ImageCarStylePickListBean.CarYearListBean> carYears = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns a fresh presenter on each call, the same as createPresenter.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * 启动页面
     */
    public static Intent createIntent(Context context, String modelId, Map<String, String> extraData) {
        // The map is cast to Serializable, so callers must pass a serializable Map. initData later
        // casts it back to HashMap, so a HashMap is what fits both casts.
        Intent intent = new Intent(context, CarImageCarStylePickActivity.class);
        intent.putExtra("extra_data", (Serializable) extraData);
        intent.putExtra("ModelId", modelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_style_pick);
        // initView must run first, because initData styles allCarView and that field is only
        // looked up in initView.
        initView();
        initData();
    }

    private void initData() {
        // A missing map becomes an empty one, so the puts and gets below and the click handlers
        // never see null.
        extraData = (HashMap<String, String>) getIntent().getSerializableExtra("extra_data");
        if (extraData == null) {
            extraData = new HashMap<>();
        }
        modelId = getIntent().getStringExtra("ModelId");
        // The model id and app version are added for the request side. Both are dropped again when
        // a result is built, since each result path clears the map first.
        extraData.put(ApiParams.modelIdCamelParam, modelId);
        extraData.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
        primaryFilterId = extraData.get(ApiParams.colorIdCamelParam);
        secondaryFilterId = extraData.get(ApiParams.innerColorIdParam);
        selectedStyleId = extraData.get(ApiParams.styleIdCamelParam);

        // With no style chosen, the all-styles button gets the highlighted red style; otherwise it
        // gets the neutral grey style at full opacity.
        if (StringUtils.isEmpty(selectedStyleId)) {
            allCarView.setBackgroundResource(R.drawable.carmodel_shape_c_19ff4b3b_round_7);
            allCarView.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
        } else {
            allCarView.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            allCarView.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            allCarView.setAlpha(1);
        }
        ((CarImageStylePresenter) presenter).loadCarList(requestTag, modelId, primaryFilterId, secondaryFilterId);
    }

    private void initView() {
        titleStyle().initDefault().setTitle("车款").setLeftIcon(R.drawable.common_ic_back_cross).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //全部车款
        findViewById(R.id.carmodel_tv_all_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result for "all styles": no style id is put, so the caller sees only the kept
                // color filters and the display name. Empty filter ids are left out rather than
                // stored as empty strings.
                Intent intent = new Intent();
                extraData.clear();
                if (!StringUtils.isEmpty(primaryFilterId)) {
                    extraData.put(ApiParams.colorIdCamelParam, primaryFilterId);
                }
                if (!StringUtils.isEmpty(secondaryFilterId)) {
                    extraData.put(ApiParams.innerColorIdParam, secondaryFilterId);
                }
                extraData.put("styleName", "全部车款");
                intent.putExtra("extra_data", extraData);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // allCarView is assigned after its click listener is set, but the listener never reads
        // this field, so the order has no effect.
        allCarView = (TextView) findViewById(R.id.carmodel_tv_all_car);
        tabLayout = (TabLayout) findViewById(R.id.carmodel_tablayout);

        carRecyclerView = (RecyclerView) findViewById(R.id.carmodel_rv_cars);
        carRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Creates the adapter only once, with an empty list; onTabSelected later fills the
        // adapter's own style list in place.
        if (carListAdapter == null) {
            carListAdapter = new CarImageCarListAdapter(this, new ArrayList<>());
        }
        carListAdapter.setStyleClickListener(new CarImageCarListAdapter.StyleClickListener() {
            @Override
            public void onStyleClick(String styleId, String styleName) {
                // Logs the pick with the model id before the result is built.
                EventorUtils2.trackClickWithRegionRef("chekuanxuanzhong", "", modelId);
                extraData.clear();
                if (!StringUtils.isEmpty(primaryFilterId)) {
                    extraData.put(ApiParams.colorIdCamelParam, primaryFilterId);
                }
                if (!StringUtils.isEmpty(secondaryFilterId)) {
                    extraData.put(ApiParams.innerColorIdParam, secondaryFilterId);
                }
                // Same shape as the all-styles result, plus the chosen style id and name.
                extraData.put(ApiParams.styleIdCamelParam, styleId);
                extraData.put("styleName", styleName);

                Intent intent = new Intent();
                intent.putExtra("extra_data", extraData);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        carRecyclerView.setAdapter(carListAdapter);
        // The loading overlay covers carmodel_content; its retry calls reload below.
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_content));
        loading.setReloadListener(this);
    }


    public CarImageStylePresenter newPresenter() {
        return new CarImageStylePresenter(this);
    }

    @Override
    public void onRequestStart(String key) {
        // Shows the spinner for any key, including keys that onRequestSuccess would ignore.
        loading.show(Loading.Status.START);
    }

    @Override
    public void onRequestSuccess(String key, Object bean) {
        if (requestTag.equals(key)) {
            loading.show(Loading.Status.SUCCESS);
            if (bean instanceof ImageCarStylePickListBean) {
                List<ImageCarStylePickListBean.CarYearListBean> carYearList = ((ImageCarStylePickListBean) bean).carYearList;
                // A response with no years shows the empty state with an exit label and adds no
                // tabs.
                if (CollectionUtils.isEmpty(carYearList)) {
                    loading.show(Loading.Status.EMPTY, "暂无筛选数据", "退出");
                    return;
                }
                carYears = new ArrayList<>();
                // onTabSelected uses the tab position as an index into carYears, so tabs are added
                // in list order, one per non-null entry.
                for (int i = 0; i < carYearList.size(); i++) {
                    ImageCarStylePickListBean.CarYearListBean carYearListBean = carYearList.get(i);
                    if (carYearListBean == null) {
                        continue;
                    }
                    carYears.add(carYearListBean);
                    String tabText = carYearListBean.carYear;
                    TabLayout.Tab tab = tabLayout.newTab();
                    tabLayout.addTab(tab);

                    TabStyleHelper.setTabText(tab, tabText + "款");

                    // Only the first non-null entry gets the selected tab style. The rest are styled
                    // as unselected.
                    if (carYears.size() == 1) {
                        TabStyleHelper.selectTab(tab);
                    } else {
                        TabStyleHelper.unselectTab(tab);
                    }
                }
                // The listener is added only after all tabs exist, so the addTab calls above never
                // reach onTabSelected; the explicit call for tab 0 fills the list for the first
                // year instead. If every entry was null, no tab exists, getTabAt(0) returns null
                // and onTabSelected returns early.
                tabLayout.addOnTabSelectedListener(this);
                onTabSelected(tabLayout.getTabAt(0));

            }
        }
    }

    @Override
    public void onRequestFail(String key, Throwable e) {
        // Any failed request switches the overlay to the error state, whose retry goes through
        // reload.
        loading.show(Loading.Status.ERROR);
    }

    /**
     * Repeats the initial request with the same key, model id and color filters.
     */
    @Override
    public void reload(Loading.Status status) {
        ((CarImageStylePresenter) presenter).loadCarList(requestTag, modelId, primaryFilterId, secondaryFilterId);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int position = tab.getPosition();
        TabStyleHelper.setTabSelected(tab, true);

        // Replaces the adapter's list in place rather than handing it a new one. It then
        // re-applies the caller's style id, so the matching row stays marked after a tab change.
        carListAdapter.getStyles().clear();
        carListAdapter.getStyles().addAll(carYears.get(position).styleList);
        carListAdapter.setCarYear(carYears.get(position).carYear);
        carListAdapter.setSelectedStyleId(selectedStyleId);
        carListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the tab styling changes; the adapter keeps its list until the next onTabSelected.
        TabStyleHelper.setTabSelected(tab, false);
    }

    /**
     * Reselecting the current year does nothing, since its styles are already shown.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

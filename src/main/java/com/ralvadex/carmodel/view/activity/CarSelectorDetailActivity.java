/*
 * Lists one serial's car models grouped by model year, with one tab per year, and hands the car
 * the user picks back to the calling screen. onCreate builds the views and then asks the presenter
 * for the list under tag. The presenter reports back through onRequestStart, onRequestSuccess and
 * onRequestFail, which drive the Loading overlay and store the years in groupYearList. Picking a
 * tab rebuilds the adapter rows for that year, and tapping a car returns it as JSON through
 * setResult. A presenter flag set on a disk-cache hit makes later empty or failed results for the
 * same tag leave the cached list on screen.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarSelectorPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarTypesDetailAdapter;
import com.ralvadex.carmodel.bean.CarGroupBean;
import com.ralvadex.carmodel.bean.CarGroupYearBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.widget.TabStyleHelper;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(
        path = "xuanche/selectcarbyserial",
        group = "draronoApp",
        description = "三级选车之只选择车款"
)
public class CarSelectorDetailActivity extends BaseCarModelActivity implements CarTypesDetailAdapter.OnDetailClickListener, Loading.OnReloadListener {
    private RecyclerView recyclerView;
    private Loading loading;
    private TabLayout tabLayout;
    private CarTypesDetailAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Request tag passed to the presenter and matched in every callback; the switch cases below
     * repeat this literal, so both must change together.
     */
    public final String tag = "S_TAG_GET_SERIAL_DETAILLIST";
    @IntentParam(
            key = "arg_serial_bean"
    )
    Serial serial;
    private List<CarGroupYearBean> groupYearList = new ArrayList<>();
    @IntentParam(
            key = "S_KEY_FROM"
    )
    String fromKey;
    /**
     * Key under which onItemClick stores the chosen car's JSON; the caller picks it, and this
     * default applies when the extra is absent.
     */
    @IntentParam(
            key = "S_KEY_PARAMKEY"
    )
    String paramKey = "S_KEY_PARAMKEY";
    @IntentParam(
            key = "serialId"
    )
    String serialId;
    @IntentParam(
            key = "serial_name"
    )
    String serialName;
    /**
     * Passed unchanged to the presenter together with source; these defaults apply when the extras
     * are missing.
     */
    @IntentParam(
            key = "saleState"
    )
    int saleState = 7;
    @IntentParam(
            key = "source"
    )
    int source = 1;


    /**
     * Puts each value under the key that the injector reads. saleState and source go in as ints,
     * so the injector takes its unboxing branch.
     */
    public static Intent newIntent(Activity activity, String serialId, String serialName, Serial serial, String fromKey, String paramKey, int saleState, int source) {
        Intent intent = new Intent(activity, CarSelectorDetailActivity.class);
        intent.putExtra("arg_serial_bean", serial);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serial_name", serialName);
        intent.putExtra("S_KEY_FROM", fromKey);
        intent.putExtra("S_KEY_PARAMKEY", paramKey);
        intent.putExtra("saleState", saleState);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * Builds a new presenter on every call, so createPresenter and getPresenter each return a
     * separate instance.
     */
    public CarSelectorPresenter newPresenter() {
        return new CarSelectorPresenter(this);
    }

    @Override
    /**
     * 获取presenter
     *
     * @return presenter
     */
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_selector_detail_activity);
        // Views must exist first, because the request started in initData reports back through
        // loading and adapter.
        initViews();
        initData();

    }

    private void initData() {
        // Uses the serial name as the title and falls back to "车型" when no name was passed.
        titleStyle().defaultStyle().setTitle(serialName == null ? "车型" : serialName);
        initEmptyHook();
        requestSerialDetail();
    }

    private void initEmptyHook() {

    }

    /**
     * serialId is parsed with Integer.valueOf, so it must hold a decimal integer. reload also
     * calls this method, which re-issues the same request.
     */
    private void requestSerialDetail() {
        ((CarSelectorPresenter) presenter).loadSerialDetailList(tag, saleState, source, Integer.valueOf(StrUtils.orEmpty(serialId)), ConfigStrings.getFirstConfig(), this);
    }

    private void initViews() {
        recyclerView = ((RecyclerView) findViewById(R.id.selector_detail_recycleview));
        adapter = new CarTypesDetailAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tabLayout = ((TabLayout) findViewById(R.id.tab_layout));
        // The overlay covers the content frame, and its retry action calls reload.
        loading = Loading.create(this, ((FrameLayout) findViewById(R.id.content)));
        loading.setReloadListener(this);
    }

    /**
     * 设置tab
     */
    public void setupTabs() {
        // Tabs are rebuilt only when their count differs from the number of years, so a second
        // success with the same number of years keeps the current tabs and selection. Each tab is
        // labelled with its year plus "款", and only the first tab is styled as selected.
        if (groupYearList == null || tabLayout.getTabCount() != groupYearList.size()) {
            tabLayout.removeAllTabs();
            for (int i = 0; i < groupYearList.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                TabStyleHelper.setTabText(tab, groupYearList.get(i).year + "款");
                if (i == 0) TabStyleHelper.selectTab(tab);
                else TabStyleHelper.unselectTab(tab);
                tabLayout.addTab(tab, i);
            }
            // Removing the listener before adding it keeps it registered only once across repeated
            // rebuilds.
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(int position) {
        // The tapped car is serialized to JSON and returned under paramKey with RESULT_OK, and
        // then this screen closes.
        CarSummary carSummary = (CarSummary) adapter.getItems().get(position);
        Intent intent = new Intent();
        GsonProvider.getGson().toJson(carSummary);
        intent.putExtra(paramKey, GsonProvider.getGson().toJson(carSummary));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestStart(String tag) {
        // Only this screen's tag shows the loading state; any other tag is ignored.
        switch (tag) {
            case "S_TAG_GET_SERIAL_DETAILLIST":
                loading.show(Loading.Status.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (this.tag.equals(tag)) {
            loading.show(Loading.Status.SUCCESS);
            // A disk-cache hit sets the presenter's model flag. After that, empty or failed
            // results for this tag return early, so the cached list stays visible.
            if (data != null && data instanceof CacheResult && ((CacheResult) data).getFrom() == ResultFrom.Disk) {
                HttpResult result = (HttpResult) ((CacheResult) data).getData();
                if (result != null && result.data != null && result.data instanceof List) {
                    ((CarSelectorPresenter) presenter).setModelFlag(true);
                    // Both the disk branch and the remote branch show the first year's rows and
                    // then build the tabs; an empty year list switches to the empty state with a
                    // retry action.
                    groupYearList = (List<CarGroupYearBean>) result.data;
                    List<Object> items = buildItemList(0);
                    adapter.setData(items);
                    setupTabs();
                    if (groupYearList.isEmpty()) loading.show(Loading.Status.EMPTY, "暂无数据", "重试");
                }
            } else if (data != null && data instanceof CacheResult && ((CacheResult) data).getFrom() == ResultFrom.Remote) {
                HttpResult result = (HttpResult) ((CacheResult) data).getData();
                if (result != null && result.data != null && result.data instanceof List) {
                    groupYearList = (List<CarGroupYearBean>) result.data;
                    List<Object> items = buildItemList(0);
                    adapter.setData(items);
                    setupTabs();
                    if (groupYearList.isEmpty()) loading.show(Loading.Status.EMPTY, "暂无数据", "重试");
                }
            } else {
                // Any other payload, including null or a non-CacheResult, clears the tabs and
                // shows the empty state, unless cached data was already shown.
                if (((CarSelectorPresenter) presenter).getModelFlag()) {
                    return;
                }
                if (groupYearList != null) {
                    // The list is cleared here, so the check below always finds it empty and
                    // shows the empty state.
                    groupYearList.clear();
                    tabLayout.removeAllTabs();
                }
                if (groupYearList == null || groupYearList.size() <= 0) {
                    loading.show(Loading.Status.EMPTY, "暂无数据", "重试");
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        YLog.error("rain", "onRequestFail tag is " + tag);
        switch (tag) {
            case "S_TAG_GET_SERIAL_DETAILLIST":
                // A failure after cached data was shown is ignored; otherwise the error overlay
                // appears.
                if (((CarSelectorPresenter) presenter).getModelFlag()) {
                    return;
                }
                loading.show(Loading.Status.ERROR);
                break;
        }
    }

    /**
     * Flattens one model year into a list where each group header is followed by its non-null
     * cars. For example, groups of 3 and 1 cars give 6 items. A position past groupYearList gives
     * no items. Each car is stamped with this screen's serial, id and name.
     */
    public List<Object> buildItemList(int position) {
        List<Object> items = new ArrayList<>();
        List<CarGroupBean> carGroupBeen = position < groupYearList.size() ? groupYearList.get(position).yearList : null;
        if (carGroupBeen != null && carGroupBeen.size() > 0) {
            for (int i = 0; i < carGroupBeen.size(); i++) {
                items.add(carGroupBeen.get(i));
                List<CarSummary> smallCars = carGroupBeen.get(i).carList;
                if (smallCars != null && smallCars.size() > 0) {
                    for (int j = 0; j < smallCars.size(); j++) {
                        CarSummary carSummary = smallCars.get(j);
                        if (carSummary != null) {
                            // Stamping the serial, id and name here means the car that onItemClick
                            // serializes carries them.
                            carSummary.serial = serial;
                            carSummary.setmSerierId(serialId);
                            carSummary.setmSeriesName(serialName);
                            items.add(carSummary);
                        }
                    }
                }
            }
        }
        return items;
    }

    /**
     * Selecting a tab restyles it, swaps the adapter rows for that year and scrolls back to the
     * top. Deselecting only restyles the tab, and reselecting does nothing.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TabStyleHelper.unselectTab(tab);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TabStyleHelper.selectTab(tab);
            adapter.setData(buildItemList(tab.getPosition()));
            recyclerView.smoothScrollToPosition(0);
        }
    };

    @Override
    public void reload(Loading.Status status) {
        // Retrying from the empty or error overlay requests the whole list again with the same
        // parameters.
        requestSerialDetail();
    }
}

/*
 * Shows a paged list of car dealers for the current city and the chosen brand, and lets the user
 * switch city, switch brand, and load further pages. onCreate builds the views, requests page 1
 * through the presenter and then checks the location permission. The presenter reports back
 * through onRequestStart, onRequestSuccess and onRequestFail, keyed by tag: a first-page result
 * replaces the list and drives the loading view, and a load-more result appends to it. The shared
 * pageIndex is reset to 1 before each first-page request and advanced only when a full page
 * arrives. City and brand picker results come back through onActivityResult, which updates the
 * filter fields and requests page 1 again.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import core.LocationHelper2;
import core.NearDealersPresenter2;
import carmodel.presenter.LocationListener;
import core.PermissionConfig;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.NearDealersAdapter;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.common.BaseCarModelAutoCollectActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.LoginHelper;
import com.ralvadex.carmodel.utils.TrackJsonParser;
import com.ralvadex.carmodel.utils.CarConsultHelper;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CityLocator;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.CarModelConfig;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.permission.PermissionHelper;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近经销商
 *
 */

public class NearDealersActivity extends BaseCarModelAutoCollectActivity implements Loading.OnReloadListener, OnLoadmoreListener {

    //选择城市请求码
    private static final int REQUEST_SELECT_CITY = 12126;
    /**
     * Tag for a first-page request; its result replaces the list and drives the loading overlay.
     */
    private static final String GET_DEALERS_TAG = "S_TAG_GET_NEAR_DEALERS";
    /**
     * Tag for a load-more request; its result is appended to the list.
     */
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_NEAR_DEALERS";
    /**
     * Rows asked for per request. A response of exactly this size is also the only sign that more
     * pages may exist.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Log tag used when location succeeds after the permission grant.
     */
    private static final String TRACK_TAG = "CarModelNearDealersActi";
    private RecyclerView dealersRecyclerView;
    private TextView brandTextView;
    //城市简称
    private String cityShortName = CarModelConfig.getCityShortName();
    //城市id
    private String cityId = CarModelConfig.getCityId();
    //品牌名称
    private String masterName;
    //品牌id
    private String masterId;
    /**
     * Page number sent with the next request. Example: page 1 returns 20 rows, so this becomes 2
     * and load more is enabled; page 2 returns 7 rows, so it stays 2 and load more is disabled.
     */
    private int pageIndex = 1;
    private NearDealersAdapter dealersAdapter;
    private BPRefreshLayout refreshLayout;
    private Loading loadingView;

    //城市Key
    private static final String KEY_CITY_NAME = "KEY_CITY";

    /**
     * Each call builds a new presenter through isTouchEnabled, so this method and createPresenter
     * never return the same instance.
     */
    @Override
    public Object providePresenter() {
        return isTouchEnabled();
    }

    @Override
    public BasePresenter createPresenter() {
        return isTouchEnabled();
    }

    /**
     * The presenter is given this activity, whose onRequest callbacks handle its results.
     */
    public NearDealersPresenter2 isTouchEnabled() {
        return new NearDealersPresenter2(this);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NearDealersActivity.class);
        activity.startActivity(intent);
    }

    /**
     * initTitleBar runs first because it creates the refresh layout, the loading view and the
     * adapter that the request callbacks use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_near_buy);
        initTitleBar();
        // 获取数据
        fetchFirstPage();
        // 检查位置权限
        checkLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the first-page request shows the loading state. Load more relies on the refresh layout
     * footer instead.
     */
    @Override
    public void onRequestStart(String tag) {
        if (TextUtils.equals(GET_DEALERS_TAG, tag)) {
            loadingView.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // 加载更多完成, 不管是否有数据都要关闭加载更多
        refreshLayout.finishLoadmore();
        if (TextUtils.equals(tag, GET_DEALERS_TAG)) {
            LoadingDialogs.dismiss(this);
            loadingView.setStatus(Loading.Status.SUCCESS);
            if (data instanceof NearDealersBean) {
                NearDealersBean bean = (NearDealersBean) data;
                List<NearDealersBean.ListBean> list = bean.getList();
                if (list.size() > 0) {
                    // Jump back to the top, because the rows below replace whatever list was
                    // scrolled before.
                    dealersRecyclerView.scrollToPosition(0);
                }
                // 由于缺少停止标识, 而这里不知道是否还有数据, 只能用这一招
                if (list.size() == PAGE_SIZE) {
                    pageIndex++;
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
                // A first page always replaces the current rows, including after a city or brand
                // change.
                dealersAdapter.getDealers().clear();
                if (CollectionUtils.isEmpty(list)) {
                    dealersAdapter.notifyDataSetChanged();
                    // The list is cleared before this, so the empty state never shows stale rows
                    // behind it.
                    loadingView.setStatus(Loading.Status.EMPTY, "当前城市暂无该品牌经销商", "");
                } else {
                    dealersAdapter.getDealers().addAll(list);
                    dealersAdapter.notifyDataSetChanged();
                }
            }
        } else if (TextUtils.equals(LOAD_MORE_TAG, tag)) {
            if (data instanceof NearDealersBean) {
                NearDealersBean bean = (NearDealersBean) data;
                List<NearDealersBean.ListBean> list = bean.getList();
                // 由于缺少停止标识, 而这里不知道是否还有数据, 只能用这一招
                if (list.size() == PAGE_SIZE) {
                    pageIndex++;
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                    // Closes the footer with the success flag now that no further pages will be
                    // requested.
                    refreshLayout.finishLoadmore(true);
                }
                // Rows are appended in response order, after the pages already shown.
                dealersAdapter.getDealers().addAll(list);
                dealersAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Any failure turns off load more. The pages already shown remain, and for a first-page
        // failure the error state offers reload.
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
        if (TextUtils.equals(GET_DEALERS_TAG, tag)) {
            loadingView.setStatus(Loading.Status.ERROR);
        } else if (LOAD_MORE_TAG.equalsIgnoreCase(tag)) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * The status is ignored. Every reload asks for page 1 again with the current city and brand.
     */
    @Override
    public void reload(Loading.Status status) {
        fetchFirstPage();
    }

    private void initTitleBar() {
        titleStyle().defaults()
                .title("附近经销商")
                .leftIcon(R.drawable.carmodel_ic_back)
                .leftClick(v -> finish())
                .rightText(cityShortName)
                .rightClick(v -> {
                    // 选择城市
                    EventTracker.track("qiehuanchengshi", "", "car_model");
                    // The picker is asked to return the chosen city under KEY_CITY_NAME.
                    // onActivityResult reads that extra as JSON when the request code is
                    // REQUEST_SELECT_CITY.
                    startActivityForResult(CarConsultHelper.createIntent(NearDealersActivity.this, "", KEY_CITY_NAME, 0), REQUEST_SELECT_CITY);
                });
        dealersRecyclerView = findViewById(R.id.carmodel_rcv_near_dealers);
        brandTextView = findViewById(R.id.carmodel_tv_near_dealer_master);
        dealersAdapter = new NearDealersAdapter(this);
        ((NearDealersPresenter2) presenter).bindLocator(CityLocator.getInstance().observe(hotlineText -> {
            dealersAdapter.setHotlineText(hotlineText);
        }));
        dealersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dealersRecyclerView.setAdapter(dealersAdapter);
        refreshLayout = findViewById(R.id.carmodel_refresh);
        // setup is called before the refresh and load-more flags are set.
        refreshLayout.setup();
        // 禁止下拉刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
        // The loading overlay covers the content view, and this activity's reload handles its
        // retry action.
        loadingView = Loading.create(this, findViewById(R.id.carmodel_content));
        loadingView.setReloadListener(this);
        brandTextView.setOnClickListener(v -> {
            // 选择品牌
            EventTracker.track("qiehuanpinpai", "", "car_model");
            BrandListActivity.start(NearDealersActivity.this, true);
        });
    }

    /**
     * 品牌或城市选择后重新获取数据
     */
    private void reloadForMaster() {
        // The title is refreshed because a city pick may have changed the short name. Old rows
        // stay until the first-page result replaces them.
        titleStyle()
                .rightText(cityShortName);
        pageIndex = 1;
        ((NearDealersPresenter2) presenter).requestDealers(GET_DEALERS_TAG, cityId, masterId, masterName, getTrackSerialIds(), PAGE_SIZE, pageIndex);
    }

    /**
     * 获取第一页数据
     */
    private void fetchFirstPage() {
        // Same request as reloadForMaster, but without updating the title.
        pageIndex = 1;
        ((NearDealersPresenter2) presenter).requestDealers(GET_DEALERS_TAG, cityId, masterId, masterName, getTrackSerialIds(), PAGE_SIZE, pageIndex);
    }

    /**
     * pageIndex was already advanced by the last full page, so this asks for the following page.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((NearDealersPresenter2) presenter).requestDealers(LOAD_MORE_TAG, cityId, masterId, masterName, getTrackSerialIds(), PAGE_SIZE, pageIndex);
    }

    /**
     * 获取统计seriaIds
     */
    private String getTrackSerialIds() {
        // Joins the serial id of each stored track entry, each followed by a comma. Entries with
        // ids 12 and 34 give "12,34,". The result is an empty string when nothing is stored or
        // parsing returns null, and null entries are skipped.
        StringBuilder seriaIds = new StringBuilder();
        BundleStore bundleStore = BundleStore.of(CarModelBundle.class);
        String json = bundleStore.getString("carmodel_track.txt", "");
        if (StringUtils.isEmpty(json)) {
            return String.valueOf(seriaIds);
        }
        ArrayList<CarModelTrackBeen> trackBeens = TrackJsonParser.parse(json);
        if (trackBeens == null) {
            return String.valueOf(seriaIds);
        }
        for (CarModelTrackBeen trackBeen : trackBeens) {
            if (trackBeen == null) continue;
            seriaIds.append(trackBeen.getArgSerialId()).append(",");
        }
        return String.valueOf(seriaIds);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two result branches are independent checks of the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // 品牌选择
        if (requestCode == 12129 && resultCode == RESULT_OK && data != null) {
            // The brand label is updated even when the name or id is empty, but a new request is
            // sent only when both are non-empty.
            masterName = data.getStringExtra("masterName");
            masterId = data.getStringExtra("masterId");
            brandTextView.setText(masterName);
            // 请求加载前清空列表并重置页码
            if (!TextUtils.isEmpty(masterName) && !TextUtils.isEmpty(masterId)) {
                // 有效品牌名称
                reloadForMaster();
            }
        }
        // 城市选择
        if (requestCode == REQUEST_SELECT_CITY && resultCode == RESULT_OK && data != null) {
            // The city arrives as JSON under the same key that the picker was given.
            String cityJson = data.getStringExtra(KEY_CITY_NAME);
            CommonCityBean bean = GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);
            if (bean == null) {
                return;
            }
            if (bean.shortName == null) {
                // Null fields are turned into empty strings so that the id comparison and the
                // title text below have a value to use.
                bean.shortName = "";
            }
            if (bean.cityId == null) {
                bean.cityId = "";
            }
            // Picking the city already shown does nothing. A different id resets the page and
            // requests page 1 with the current brand.
            if (!cityId.equals(bean.cityId)) {
                // 城市id不同
                cityId = bean.cityId;
                cityShortName = bean.shortName;
                // Shows the loading state right away, before the request starts.
                loadingView.setStatus(Loading.Status.START);
                reloadForMaster();
            }
        }
    }

    /**
     * Makes the denial prompt appear at most once for each instance of this activity.
     */
    private boolean firstPermissionPrompt = true;

    /**
     * 检查位置权限
     */
    private void checkLocationPermission() {
        // The explanation dialog appears only when location permission is missing. Cancel just
        // closes it, and the confirm button leads to the system permission request.
        if (!PermissionHelper.with(this).hasPermission(PermissionConfig.Permissions.LOCATION)) {
            // 显示是否需要打开位置权限
            DialogItem cancelItem = new DialogItem() {
                @Override
                public String text() {
                    return "取消";
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    };
                }
            };
            DialogItem confirmItem = new DialogItem() {
                @Override
                public String text() {
                    return "开启";
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            // 请求定位权限
                            requestLocationPermission();
                        }
                    };
                }
            };
            DialogBuilder builder = DialogBuilder.create()
                    .setButtons(cancelItem, confirmItem)
                    .setMessage("该功能需要开启定位功能");
            ResourceUtils.showDialog(builder.build(this));
        }

    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // After a grant, a location fix triggers a new first-page request. The coordinates and
        // city code are not used here, and location errors are ignored.
        PermissionHelper.with(this).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermission) {
                LocationHelper2.getInstance().locate(new LocationListener() {
                    @Override
                    public void onLocated(float locLatitude, float locLongitude, String address, String cityCode) {
                        Log.i(TRACK_TAG, "success: 权限申请成功");
                        // 再次获取数据
                        fetchFirstPage();
                    }

                    @Override
                    public void onError(String errorType) {

                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // Later denials in the same activity instance show no prompt.
                if (firstPermissionPrompt) {
                    // 第一次权限受限提醒
                    LoginHelper.showPermissionPrompt(NearDealersActivity.this);
                    firstPermissionPrompt = false;
                }
            }
        }, PermissionConfig.Permissions.LOCATION);
    }
}

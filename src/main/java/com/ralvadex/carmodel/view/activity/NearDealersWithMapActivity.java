/*
 * Shows dealers of one brand in one city on a Baidu map, with a draggable list sheet laid over it.
 * Each request goes through NearDealersPresenter with a tag, and onRequestSuccess uses that tag to
 * tell a first-page response from a load-more response; pages hold 20 dealers, and the next page
 * is fetched when the NestedScrollView reaches its bottom. Sheet state changes reported by
 * NearDealerBehavior switch map gestures, the tip, the sheet background and the map bounds, and
 * sliding fades the title bar. Marker and map clicks move the sheet or open dealer details, and a
 * new city, a new brand or a granted location permission reloads from page 1. initViews must run
 * before loadDealers, because it creates the load-more wrapper and the sheet behavior that
 * loadDealers uses.
 */
package com.ralvadex.carmodel.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.LocationHelper2;
import carmodel.presenter.LocationListener;
import presenter.NearDealersPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.NearDealersAdapter;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.common.BaseCarModelAutoCollectActivity;
import com.ralvadex.carmodel.utils.MapBoundsUtils;
import com.ralvadex.carmodel.utils.LoginHelper;
import com.ralvadex.carmodel.utils.CarConsultHelper;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.CityLocator;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.CarModelConfig;
import com.ralvadex.carmodel.widget.LoadMoreWrapper;
import com.ralvadex.carmodel.widget.NearDealerBehavior;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Registered with the router under this scheme and path, so the page can be opened by route as
 * well as through launch.
 */
@ActivityRouter(desc = "附近经销商页", scheme = "draronoApp", path = "xuanche/nearByDealers")
public class NearDealersWithMapActivity extends BaseCarModelAutoCollectActivity<NearDealersPresenter> {

    /**
     * Response tags passed with each request and matched in onRequestSuccess and onRequestFail to
     * route the result; a full page is PAGE_SIZE items.
     */
    private static final String GET_DEALERS_TAG = "S_TAG_GET_NEAR_DEALERS";
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_NEAR_DEALERS";
    private static final int PAGE_SIZE = 20;
    private static final String CITY_KEY = "KEY_CITY";
    private static final int REQUEST_CODE_CITY = 12126;
    private NearDealersAdapter dealersAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    private LinearLayoutManager layoutManager;
    private Loading loading;

    @BindView(R2.id.carmodel_iv_location)
    FrameLayout mFlCity;
    @BindView(R2.id.carmodel_view)
    TextureMapView mMapView;
    @BindView(R2.id.carmodel_ll_loading_content)
    LinearLayout mLlLoadingContent;
    @BindView(R2.id.carmodel_tv_top)
    TextView mTipView;
    @BindView(R2.id.carmodel_ll_list_content)
    LinearLayout mLlListContent;
    @BindView(R2.id.carmodel_rl_top_content)
    RelativeLayout mTopContent;
    @BindView(R2.id.carmodel_rv_dealers)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_tv_master_name)
    TextView mTvMasterName;
    @BindView(R2.id.carmodel_nsv_dealers)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.carmodel_tv_city)
    TextView mTvCity;
    @BindView(R2.id.carmodel_tv_title)
    TextView mTvTitle;

    private BaiduMap baiduMap;
    private Unbinder unbinder;
    private UiSettings uiSettings;
    private NearDealerBehavior<LinearLayout> behavior;
    private boolean permissionPending;
    /**
     * Holds only the list from the latest first-page response; load-more pages go into the adapter
     * but not here, so map bounds are built from the first page alone.
     */
    private List<NearDealersBean.ListBean> dealers;
    private String masterId;
    private String masterName;
    private String cityId = CarModelConfig.getCityId();
    private String cityName = CarModelConfig.getCityName();
    private NearDealersBean.ListBean selectedDealer;
    /**
     * Slide offset above which the title bar starts to fade in; computed in initBehavior.
     */
    private double collapseRatio;
    /**
     * Height handed to MapBoundsUtils when fitting bounds, which differs from the peek height
     * given to the behavior itself.
     */
    private int peekHeight;
    /**
     * -1 means no sheet state has been handled yet, which makes onSheetStateChanged fit the map on
     * the first settled state.
     */
    private int currentState = -1;
    /**
     * Next page to request; loadDealers resets it to 1 and it goes up only after a full page
     * arrives.
     */
    private int currentPage = 1;

    public static void launch(Activity context) {
        Intent intent = new Intent(context, NearDealersWithMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_near_with_map_buy);
        unbinder = ButterKnife.bind(this);
        initViews();
        loadDealers();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public NearDealersPresenter createPresenter() {
        return new NearDealersPresenter(this);
    }

    @Override
    public void onRequestSuccess(final String tag, final Object data) {
        loading.setStatus(Loading.Status.SUCCESS);
        switch (tag) {
            case GET_DEALERS_TAG:
                if (data instanceof NearDealersBean) {
                    dealers = ((NearDealersBean) data).getList();
                    if (dealers.size() > 0) {
                        mRecyclerView.scrollToPosition(0);
                    }

                    // Example: a first page of 20 moves currentPage from 1 to 2 and leaves loading
                    // idle, so reaching the bottom fetches page 2; 1 to 19 items end paging; 0
                    // items stay idle but show the empty view.
                    if (dealers.size() == PAGE_SIZE) {
                        currentPage++;
                        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_IDLE);
                    } else if (dealers.size() > 0) {
                        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_END);
                    } else {
                        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_IDLE);
                    }

                    // Both the adapter list and every map overlay are cleared, so a reload
                    // replaces the previous city or brand instead of adding to it.
                    dealersAdapter.getDealers().clear();
                    mMapView.getMap().clear();
                    if (CollectionUtils.isEmpty(dealers)) {
                        loadMoreWrapper.notifyDataSetChanged();
                        loading.setStatus(Loading.Status.EMPTY, "当前城市暂无该品牌经销商", "");
                        // With no dealers, the sheet is set to state 3 and then its behavior is
                        // detached, so it can no longer be dragged; the title is forced to its
                        // fully faded-in look and the sheet gets a square background.
                        setSheetState(3);
                        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mLlListContent.getLayoutParams();
                        lp.setBehavior(null);
                        mLlListContent.setLayoutParams(lp);
                        resetTitleStyle();
                        mLlListContent.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff);
                    } else {
                        dealersAdapter.getDealers().addAll(dealers);
                        loadMoreWrapper.notifyDataSetChanged();
                        // Markers are drawn for the new list, and the behavior is put back in case
                        // an earlier empty result removed it.
                        presenter.showDealersOnMap(this, mMapView, dealers, selectedDealer);
                        presenter.addMarkers(this, mMapView);
                        setSheetState(4);
                        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mLlListContent.getLayoutParams();
                        lp.setBehavior(behavior);
                        mLlListContent.setLayoutParams(lp);
                    }
                }
                break;
            case LOAD_MORE_TAG:
                if (data instanceof NearDealersBean) {
                    List<NearDealersBean.ListBean> list = (((NearDealersBean) data).getList());
                    // A short page ends paging; unlike the first-page case, an empty load-more
                    // page also ends it.
                    if (list.size() == PAGE_SIZE) {
                        currentPage++;
                        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_IDLE);
                    } else {
                        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_END);
                    }
                    dealersAdapter.getDealers().addAll(list);
                    loadMoreWrapper.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Matches the end point of onSlide when progress is 1: top bar opaque, city frame hidden, city
     * text dark.
     */
    private void resetTitleStyle() {
        mTopContent.setAlpha(1.0f);
        mFlCity.setAlpha(0f);
        mTvCity.setTextColor(0xff222222);
    }

    @Override
    public void onRequestStart(final String tag) {

    }

    @Override
    public void onRequestFail(final String tag, final Throwable e) {
        switch (tag) {
            case LOAD_MORE_TAG:
                loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_END);
                break;
        }
    }

    private void initViews() {
        loading = Loading.attach(this, mLlLoadingContent);
        mTvCity.setText(cityName);
        initRecyclerView();
        initBehavior();
        initMap();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        dealersAdapter = new NearDealersAdapter(this);

        // The subscription is kept by the presenter, and each city the locator emits updates the
        // adapter's hotline text.
        presenter.addSubscription(
                CityLocator.getInstance().observeCity(dealersAdapter::setHotlineText)
        );

        loadMoreWrapper = new LoadMoreWrapper(dealersAdapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        // Nested scrolling is off so the list scrolls as part of the NestedScrollView; the bottom
        // check therefore watches that outer view. Example: a child 3000 px tall in an 1800 px
        // viewport is at the bottom when scrollY is 1200.
        mRecyclerView.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {//底部
                if (loadMoreWrapper != null && loadMoreWrapper.getLoadState() == loadMoreWrapper.STATE_IDLE) {
                    loadMoreDealers();
                }
            }
        });
    }

    /**
     * Marks the wrapper LOADING before requesting, so the repeated scroll events at the bottom,
     * which require IDLE, don't start duplicate requests.
     */
    public void loadMoreDealers() {
        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_LOADING);
        presenter.requestDealers(LOAD_MORE_TAG, cityId, masterId, masterName, presenter.getSortType(), PAGE_SIZE, currentPage);
    }

    private void initBehavior() {
        int titleHeight = (int) getResources().getDimension(R.dimen.x170);
        int titleBarHeight = ResourceUtils.dp2px(44f);
        int listSheetTopMarginBottom = ResourceUtils.dp2px(126f);
        // This is the peek height the behavior actually uses: the screen height minus the title
        // height and the navigation bar.
        int actualPeekHeight = ResourceUtils.getScreenHeight() - titleHeight - ResourceUtils.getNavigationBarHeight();

        int availableHeight = ResourceUtils.getScreenHeight() - ResourceUtils.getNavigationBarHeight();
        // Part of the sheet range taken by a 126 dp margin, kept to 3 decimals. Example at 3
        // px/dp: 378 / (2200 − 300 − 132) ≈ 0.2138, formatted "0.214", giving collapseRatio 0.786.
        String ratioStr = new DecimalFormat("0.000").format(
                ((double) listSheetTopMarginBottom) / (availableHeight - titleHeight - titleBarHeight)
        );
        // DecimalFormat follows the default locale, so the text can hold a comma decimal separator
        // that Double.valueOf rejects; in that case the fixed fallback ratio is used.
        try {
            collapseRatio = 1 - Double.valueOf(ratioStr);
        } catch (Exception e) {
            collapseRatio = 0.685;
        }

        // Example at 3 px/dp with 2200 px available: (2200 − 135) / 2 − 255 = 1032 − 255 = 777 px,
        // using integer division.
        peekHeight = (availableHeight - ResourceUtils.dp2px(45)) / 2 - ResourceUtils.dp2px(85);

        behavior = NearDealerBehavior.from(mLlListContent);
        behavior.setTopOffset(titleHeight);
        behavior.setPeekHeight(actualPeekHeight);
        behavior.setDraggable(true);
        behavior.setStateListener(new NearDealerBehavior.StateListener() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                // States 1 and 2 return before anything below runs, so gestures, the tip and
                // bounds fitting react only to settled states.
                switch (newState) {
                    case 1:
                    case 2:
                        return;
                    case 4:
                        if (mLlListContent != null) {
                            mLlListContent.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff_top_round_16);
                        }
                        break;
                    default:
                        if (mLlListContent != null) {
                            mLlListContent.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff);
                        }
                        break;
                }

                // Map gestures and the tip are enabled only in state 6; every other settled state
                // hides the tip and locks the map.
                if (newState == 6) {
                    presenter.showTip(mTipView);
                    if (mMapView != null) {
                        uiSettings.setAllGesturesEnabled(true);
                    }
                } else {
                    mTipView.setVisibility(View.GONE);
                    if (mMapView != null) {
                        uiSettings.setAllGesturesEnabled(false);
                    }
                }

                onSheetStateChanged(newState);
            }

            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
                // Below collapseRatio nothing changes; above it progress is rescaled from 0 to 1.
                // Example: with a ratio of 0.786 and an offset of 0.893, progress = 1 − 0.107 /
                // 0.214 = 0.5, so the top bar and the city frame are each half visible.
                if (slideOffset < collapseRatio) {
                    return;
                }

                float progress = 1 - (float) ((1 - slideOffset) / (1 - collapseRatio));
                if (mTopContent != null) {
                    mTopContent.setAlpha(progress);
                }
                if (mFlCity != null) {
                    mFlCity.setAlpha(1 - progress);
                }

                if (mTvCity != null) {
                    // The city text fades from white toward dark as the top bar appears, the same
                    // color resetTitleStyle applies.
                    int color = (int) new ArgbEvaluator().evaluate(progress, 0xffffffff, 0xff222222);
                    mTvCity.setTextColor(color);
                }
            }
        });
    }

    /**
     * Calls that come before the behavior exists are ignored; moving to state 6 turns dragging
     * back on.
     */
    public void setSheetState(int state) {
        if (behavior == null) {
            return;
        }
        if (state == 6) {
            behavior.setDraggable(true);
        }
        behavior.setState(state);
    }

    /**
     * Bounds are built from `dealers` and refitted only when the state crosses between 6 and 3/4;
     * moves between 3 and 4 keep the current map view.
     */
    private void onSheetStateChanged(final int newState) {
        if (currentState == -1) {
            // 首次进行屏幕缩放
            switch (newState) {
                case 4:
                case 3:
                    MapBoundsUtils.fitBounds(peekHeight, presenter.buildBounds(this, dealers), baiduMap);
                    break;
                case 6:
                    MapBoundsUtils.moveToCollapsed(peekHeight, presenter.buildBounds(this, dealers), baiduMap);
                    break;
            }
        } else {
            if (currentState == 6
                    && (newState == 4 || newState == 3)) {
                MapBoundsUtils.fitBounds(peekHeight, presenter.buildBounds(this, dealers), baiduMap);
            } else if ((currentState == 4 || currentState == 3)
                    && newState == 6) {
                MapBoundsUtils.moveToCollapsed(peekHeight, presenter.buildBounds(this, dealers), baiduMap);
            }
        }
        currentState = newState;
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        // No saved state is passed, so the map always starts fresh; gestures begin enabled and are
        // then switched by sheet state changes.
        mMapView.onCreate(this, null);
        uiSettings = baiduMap.getUiSettings();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        uiSettings.setAllGesturesEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        uiSettings.setCompassEnabled(false);
        baiduMap.setPadding(20, 0, 0, 60);

        // While the sheet is in state 4, the first marker tap only moves the sheet to state 6 and
        // is tracked as a map click; the dealer is not opened.
        baiduMap.setOnMarkerClickListener(marker -> {
                    if (behavior.getState() == 4) {
                        setSheetState(6);
                        new EventTracker.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setEvent("ditu")
                                .setPosition("top")
                                .withDefaults()
                                .send();
                        return false;
                    }

                    Bundle extraInfo = marker.getExtraInfo();
                    if (extraInfo != null) {
                        NearDealersBean.ListBean data = (NearDealersBean.ListBean) extraInfo.getSerializable("extra_data");
                        if (data != null) {
                            String dealerId = data.getDealerId();
                            // Markers without a dealer id are ignored.
                            if (TextUtils.isEmpty(dealerId)) {
                                return false;
                            }
                            // Tapping the marker of the dealer already in selectedDealer opens its
                            // details directly; any other marker first restores the previous
                            // marker's icon, stores this marker and its original icon so they can
                            // be restored later, draws the selected icon, and centers the map on
                            // it.
                            if (presenter.isSameDealer(selectedDealer, data)) {
                                startActivity(CarDealerDetailActivity.createIntent(this, 3, CarModelConfig.getCityId(), "", data.getDealerId(), "", data.getMasterId()));
                            } else {
                                presenter.resetSelectedMarker();
                                presenter.setSelectedMarker(marker);
                                presenter.setSelectedIcon(marker.getIcon());

                                // 选中点击过的marker
                                marker.setIcon(presenter.createMarkerIcon(this, data));
                                new EventTracker.Builder()
                                        .setType(Eventor.Type.CLICK)
                                        .setEvent("jignxiaoshanglvdian")
                                        .setDealerId(dealerId)
                                        .withDefaults()
                                        .send();
                                // The stored map coordinates are strings and are parsed here, so
                                // they must hold valid numbers or parseDouble throws.
                                MapBoundsUtils.moveTo(new LatLng(Double.parseDouble(data.getMapLat()), Double.parseDouble(data.getMapLng())), baiduMap);
                                startActivity(CarDealerDetailActivity.createIntent(this, 3, CarModelConfig.getCityId(), "", data.getDealerId(), "", data.getMasterId()));
                            }
                        }
                    }

                    return false;
                }
        );
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng latLng) {
                // 点击地图坐标空白处，收起底部对话框
                if (behavior.getState() == 4) {
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setEvent("ditu")
                            .setPosition("top")
                            .withDefaults()
                            .send();
                    setSheetState(6);
                }
            }

            @Override
            public void onMapPoiClick(final MapPoi mapPoi) {

            }
        });
    }

    private void requestPermissions() {
        presenter.requestPermission(this, new PermissionCallback() {
            @Override
            public void onGranted(final List<String> grantedList) {
                // A listener is added each time permission is granted, and every location fix it
                // receives reloads the first page.
                LocationHelper2.getInstance().addListener(new LocationListener() {
                    @Override
                    public void onLocated(final float latitude, final float longitude, final String address, final String cityName) {
                        loadDealers();
                    }

                    @Override
                    public void onError(final String errorMsg) {

                    }
                });
            }

            @Override
            public void onDenied(final List<String> rejected) {
                // The login guide is shown only while permissionPending is set, and clearing the
                // flag keeps it from showing again on a later denial.
                if (permissionPending) {
                    LoginHelper.guideLogin(NearDealersWithMapActivity.this);
                    permissionPending = false;
                }
            }
        });
    }

    /**
     * Resets paging and idle state before requesting, and moves the sheet to state 6 while the new
     * first page loads.
     */
    private void loadDealers() {
        currentPage = 1;
        loadMoreWrapper.setLoadState(loadMoreWrapper.STATE_IDLE);
        setSheetState(6);
        presenter.requestDealers(GET_DEALERS_TAG, cityId, masterId, masterName, presenter.getSortType(), PAGE_SIZE, currentPage);
    }


    @OnClick(R2.id.carmodel_iv_return)
    public void onBackActivity() {
        finish();
    }

    @OnClick(R2.id.carmodel_tv_look_buy_car)
    public void onShowDealerList() {
        // The sheet moves to state 4 only after the tip's exit animation has finished and the tip
        // is hidden.
        presenter.animateTipOut(mTipView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                mTipView.setVisibility(View.GONE);
                setSheetState(4);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A brand result sets masterId and masterName, which go into every later request, and
        // reloads from page 1.
        if (requestCode == 12129 && resultCode == RESULT_OK && data != null) {
            masterName = data.getStringExtra("masterName");
            masterId = data.getStringExtra("masterId");
            mTvMasterName.setText(masterName);
            loadDealers();
        }
        if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK && data != null) {
            String json = data.getStringExtra("KEY_CITY");
            // Null fields are replaced with empty strings before the comparison and the setText
            // call; if the city id is unchanged, nothing is reloaded.
            CommonCityBean commonCityBean = GsonProvider.getGson().fromJson(json, CommonCityBean.class);
            if (null == commonCityBean) {
                return;
            }
            if (null == commonCityBean.shortName) {
                commonCityBean.shortName = "";
            }
            if (null == commonCityBean.cityId) {
                commonCityBean.cityId = "";
            }
            if (!cityId.equals(commonCityBean.cityId)) {
                cityId = commonCityBean.cityId;
                cityName = commonCityBean.shortName;
                mTvCity.setText(cityName);
                loadDealers();
            }
        }
    }

    @OnClick({R2.id.carmodel_tv_title, R2.id.carmodel_tv_master_name, R2.id.carmodel_tv_city})
    public void onViewClicked(final View view) {
        // The title view is bound here but has no branch, so tapping it does nothing.
        int i = view.getId();
        if (i == R.id.carmodel_tv_master_name) { // 切换品牌
            EventTracker.track("qiehuanpinpai", "", "car_model");
            BrandListActivity.launch(this, true);
        } else if (i == R.id.carmodel_tv_city) {
            startActivityForResult(CarConsultHelper.getCitySelectIntent(this, "", CITY_KEY, 0), REQUEST_CODE_CITY);
        }
    }
}

/*
 * Shows dealers on a map above a draggable bottom-sheet list, driven by a buy type, an entity id,
 * a city and an optional dealer id taken from the launch extras. After checkParams validates those
 * fields, initViews wires up the list, sheet and map, and loadAllData asks the presenter for the
 * vendor list. The outcomes are handled in onRequestStart, onRequestSuccess and onRequestFail,
 * keyed by the three tag strings. A loaded list leads to a detail request for the launch dealer,
 * and later marker taps request other dealers' details. onSheetStateChanged mirrors the sheet's
 * numeric state into the presenter's selected index, recentres the map and refreshes the first
 * list item, while itemClickListener dispatches list taps by view id.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.DealerDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarPromotionAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSellerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSerialDealerDetailAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarStyleDealerDetailAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleHeight70Adapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_70_TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionItemBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.BaiduMapHelper;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.CarBottomSheetBehavior;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialog;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;

import java.text.DecimalFormat;
import java.util.HashMap;

@ActivityRouter(path = "xuanche.dealerdetail", description = "经销商详情")
public class CarDealerDetailActivity extends BaseCarModelActivity implements
        View.OnClickListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, Loading.OnReloadListener {

    @BindView(R2.id.carmodel_map_view)
    MapView mMapView;
    @BindView(R2.id.carmodel_rlv)
    RecyclerView mContentRlv;
    @BindView(R2.id.carmodel_tv_tip)
    TextView mTipView;
    @BindView(R2.id.carmodel_top_content)
    RelativeLayout mTopContent;
    @BindView(R2.id.carmodel_coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R2.id.carmodel_container)
    RelativeLayout mContainer;
    /**
     * Values 1 and 3 pick the series dealer card and 2 picks the style card. Values 1 and 2 also
     * decide how entityId is passed to the clue and chat screens, and a value of 0 or below closes
     * the page.
     */
    @IntentParam(key = "type")
    int buyType;
    @IntentParam(key = "cityId")
    String cityId;
    @IntentParam(key = "id")
    String entityId;
    @IntentParam(key = "serialId")
    String serialId;
    /**
     * A nonzero value names the dealer whose detail is loaded first. onMarkerClick overwrites it
     * with each newly selected dealer.
     */
    @IntentParam(key = "dealerId")
    int dealerId;
    /**
     * These are request tags. Being final Strings set from literals, they are constant
     * expressions, which lets the onRequest methods use them as switch case labels.
     */
    public final String tagAllData = "S_TAG_ALL_DATA";
    public final String tagInitStatus = "S_TAG_INIT_STATUS";
    public final String tagDetailData = "S_TAG_DETAIL_DATA";
    private Unbinder unbinder;
    private MultiTypeAdapter adapter;
    private int mapPadding;
    private BaiduMap baiduMap;
    private CarBottomSheetBehavior<RecyclerView> bottomSheetBehavior;
    private UiSettings uiSettings;
    private Loading loading;
    private LinearLayoutManager layoutManager;
    /**
     * Slide offset from which the top content starts to fade in; it is set once in initViews.
     */
    private double slideThreshold;
    /**
     * Child taps from the list binders arrive here by viewId. Each case checks the bean type
     * first, so an item of any other type is ignored.
     */
    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int viewId, Object o, View view, int position) {
            switch (viewId) {
                case 21:
                    if (o instanceof CarModelCommonVendorBean) {
                        EventorUtils2.trackClick("zixunxiaoshou");
                        AskSellerDialog dialog = new AskSellerDialog(CarDealerDetailActivity.this, ((CarModelCommonVendorBean) o).getDealerId(), ((CarModelCommonVendorBean) o).getSerialId());
                        dialog.show();
                    }
                    break;
                case 22:
                    if (o instanceof CarModelCommonVendorBean) {
                        // For buyType 1 the clue screen gets entityId first and the vendor's car
                        // id second. For other types it gets serialId and entityId, and the car id
                        // is not passed.
                        if (buyType == 1) {
                            //询价
                            EventorUtils2.trackClickWithRef("xundijia", StrUtils.orEmpty(((CarModelCommonVendorBean) o).getSerialId()));
                            ClueLauncher.startClueActivity(CarDealerDetailActivity.this, entityId, StrUtils.orEmpty(((CarModelCommonVendorBean) o).getCarId()), StrUtils.orEmpty(((CarModelCommonVendorBean) o).getDealerId()), "xundijia", "jingxiaoshangxiangqingye", "");
                        } else
                            ClueLauncher.startClueActivity(CarDealerDetailActivity.this, serialId, entityId,
                                    StrUtils.orEmpty(((CarModelCommonVendorBean) o).getDealerId()), "xundijia", "jingxiaoshangxiangqingye", "");

                    }

                    break;
                case 24:
                    if (o instanceof CarModelCommonVendorBean) {
                        //400电话
                        EventorUtils2.trackClickWithRef("400dianhua", serialId);
                        // Dealer calls pass 1 with the vendor's call-center number, while seller
                        // calls below pass 2 with the seller's mobile. Both set serialId as the
                        // helper's last number before requesting.
                        PhoneCallHelper phoneCallHelper = new PhoneCallHelper();
                        phoneCallHelper.setLastNumber(serialId);
                        phoneCallHelper.requestPhoneWithFallback(CarDealerDetailActivity.this, ((CarModelCommonVendorBean) o).getDealerId(), 1, ((CarModelCommonVendorBean) o).getCallCenterNumber());
                    }
                    break;
                case 920:
                    if (o instanceof CarModelSellCommonSellerBean) {
                        //销售顾问电话
                        EventorUtils2.trackClickWithRef("tonghua", serialId);
                        PhoneCallHelper phoneCallHelper = new PhoneCallHelper();
                        phoneCallHelper.setLastNumber(serialId);
                        phoneCallHelper.requestPhoneWithFallback(CarDealerDetailActivity.this, ((CarModelSellCommonSellerBean) o).getScId(), 2, ((CarModelSellCommonSellerBean) o).getScMobile());
                    }
                    break;
                case 921:
                    if (o instanceof CarModelSellCommonSellerBean) {
                        CarModelCommonVendorBean selectedVendor = ((DealerDetailPresenter) presenter).getSelectedVendor();
                        if (selectedVendor != null) {
                            selectedVendor.getSerialId();
                        }
                        // Chat needs a login: a logged-out user is sent to the login guide, and a
                        // seller without an IM user id only produces a toast.
                        if (!CarModuleRouter.isLoggedIn()) {
                            CarModuleRouter.goLoginGuide(CarDealerDetailActivity.this);
                        } else if (StringUtils.isEmpty(((CarModelSellCommonSellerBean) o).getImUserId())) {
                            ToastUtils.show("聊天Id为空");
                        } else {
                            String draronoChatId = ((CarModelSellCommonSellerBean) o).getImUserId();
                            String scId = ((CarModelSellCommonSellerBean) o).getScId();
                            String scName = ((CarModelSellCommonSellerBean) o).getScName();
                            String scMobile = ((CarModelSellCommonSellerBean) o).getScMobile();
                            String vendorId = ((CarModelSellCommonSellerBean) o).getVendorId();
                            String shop = ((CarModelSellCommonSellerBean) o).getShop();
                            String salerAvatar = ((CarModelSellCommonSellerBean) o).getSalerAvatar();
                            String popular = ((CarModelSellCommonSellerBean) o).getPopular();
                            String styleId = "";
                            String serialIdOfStyle = "";

                            // buyType 1 sends entityId as the series id and 2 sends it as the
                            // style id. Type 3 leaves both empty.
                            if (buyType == 1) {
                                serialIdOfStyle = entityId;
                            } else if (buyType == 2) {
                                styleId = entityId;
                            }

                            EventorUtils2 eventor = new EventorUtils2.EventorBuilder()
                                    .setEventType(Eventor.Type.CLICK)
                                    .setTitle("weiliao")
                                    .setRefId(serialId)
                                    .setRefTitle(draronoChatId)
                                    .build();
                            eventor.reportEvent();

                            CarModuleRouter.openMsgCenter(CarDealerDetailActivity.this,
                                    StrUtils.orEmpty(draronoChatId),
                                    StrUtils.orEmpty(scId),
                                    StrUtils.orEmpty(scName),
                                    StrUtils.orEmpty(scMobile),
                                    StrUtils.orEmpty(vendorId),
                                    StrUtils.orEmpty(shop),
                                    StrUtils.orEmpty(salerAvatar),
                                    StrUtils.orEmpty(popular),
                                    "",
                                    StrUtils.orEmpty(styleId),
                                    StrUtils.orEmpty(serialIdOfStyle));

                        }
                    }
                    break;
                case 950:
                    // Navigation uses the tapped vendor's own coordinates and name, not the marker
                    // currently selected on the map.
                    if (o instanceof CarModelCommonVendorBean) {
                        double mapLat = ((CarModelCommonVendorBean) o).getMapLat();
                        double mapLng = ((CarModelCommonVendorBean) o).getMapLng();
                        String title = ((CarModelCommonVendorBean) o).getDealerName();
                        EventorUtils2.trackClick("daohang");

                        //导航到当前经销商
                        ExternalMapDialog externalMapDialog = new ExternalMapDialog(CarDealerDetailActivity.this, mapLat, mapLng, StrUtils.orEmpty(title));
                        externalMapDialog.show();
                    }
                    break;

            }
        }
    };
    /**
     * Set by checkParams. In single-dealer mode the sheet is locked after a detail loads and is
     * unlocked only by setSheetState(6), and the close button finishes the page instead of
     * resetting the sheet.
     */
    private boolean isAllDataMode = false;

    /**
     * Like getPresenter, this builds a new DealerDetailPresenter on every call through
     * newPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public static Intent createIntent(Context context, int type, String cityId, String entityId, int dealerId, String serialId) {
        Intent intent = new Intent(context, CarDealerDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cityId", cityId);
        intent.putExtra("id", entityId); //车系/车型的id
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("serialId", serialId); //车系的id
        return intent;
    }

    /** A dealer near the user (type 3): its master brand, when one is picked, is the entity. */
    public static Intent createIntent(Context context, int type, String cityId, String entityId, String dealerId, String serialId, String masterId) {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric dealerId,
        // so this overload needs a decimal string such as "1024".
        return createIntent(context, type, cityId, TextUtils.isEmpty(masterId) ? entityId : masterId, Integer.parseInt(dealerId), serialId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_dealer_detail);
        // The page-tracking params read serialId and dealerId, so those fields must already hold
        // the Intent values. dealerId is stored as a boxed Integer, and this runs even when
        // checkParams later closes the page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", serialId);
        params.put("dtype", "dealer");
        params.put("reftype", "car_model");
        params.put("pid", dealerId);
        Eventor.setPageParams(params);

        // Binding must come before checkParams, which hides mTipView for a single dealer, and
        // before initViews, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        // When the check fails the page finishes without initViews, so bottomSheetBehavior,
        // loading and the map setup stay unset. setSheetState's null check allows for that.
        if (checkParams()) {
            initViews();
            loadAllData();
        } else
            finish();
    }

    private boolean checkParams() {
        boolean isValid = true;
        // A missing or non-positive type, or an empty entity id (a nearby dealer, type 3, needs
        // none), closes the page. dealerId 0 is valid and selects the all-dealer mode.
        if (buyType <= 0 || (buyType != 3 && TextUtils.isEmpty(entityId))) {
            ToastUtils.show("信息不完整");
            isValid = false;
        } else {
            //dealerId为0时是全部经销商模式；否则是单个经销商页面，隐藏提示
            if (dealerId == 0) {
                isAllDataMode = true;
            } else {
                isAllDataMode = false;
                mTipView.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(cityId)) {
                cityId = ConfigStrings.getFirstConfig();
            }
        }

        return isValid;
    }


    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        mContentRlv.setLayoutManager(layoutManager);
        int dp10 = (int) (getResources().getDimension(R.dimen.x20));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(dp10, 0, dp10, 0);
        // trackPromotionExposure reads presenter.getItems() at the adapter positions of the
        // visible rows, so both must describe the same list.
        getAdapter().setItems(((DealerDetailPresenter) presenter).getItems());
        mContentRlv.setAdapter(getAdapter());
        mContentRlv.addItemDecoration(itemDecoration);

        // Exposure is reported only when the list comes to rest, not on every scroll frame.
        mContentRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackPromotionExposure();
                }
            }
        });
        int peekHeight = (int) getResources().getDimension(R.dimen.x170);
        //顶部bar高度
        int toolbarHeight = CommonUtils.dpToPx(44.0F);

        int maxHeight = CommonUtils.dpToPx(126.0F);

        //屏幕高度
        int screenHeight = CommonUtils.getScreenHeight();

        //屏幕高度减去peek高度和状态栏高度
        int offset = (int) (CommonUtils.getScreenHeight() - getResources().getDimension(R.dimen.x170) - CommonUtils.getStatusBarHeight());

        //计算阀值
        DecimalFormat df = new DecimalFormat("0.000");
        // rate is maxHeight over the room left below the status bar, peek and toolbar. At density
        // 3 with a 1920 px screen, a 60 px status bar and a 340 px peek, this gives
        // 378/(1920-60-340-132) = 378/1388 ≈ 0.2723, formatted as "0.272", so slideThreshold
        // becomes 0.728.
        String rateStr = df.format((double) maxHeight / (screenHeight - CommonUtils.getStatusBarHeight() - peekHeight - toolbarHeight));
        // DecimalFormat follows the default locale, so where the decimal separator is a comma the
        // string reads "0,272" and Double.valueOf throws. The fixed 0.685 is then used, as it also
        // is when a zero denominator formats as infinity.
        try {
            slideThreshold = 1 - Double.valueOf(rateStr);
        } catch (Exception e) {
            slideThreshold = 0.685;
        }

        // Half the height below the status bar and a 45 dp bar, less 85 dp. At density 3 with a
        // 1920 px screen and a 60 px status bar, this is (1920-60-135)/2 - 255 = 862 - 255 = 607
        // px, the offset the map helpers apply when centring on a dealer.
        mapPadding = (screenHeight - CommonUtils.getStatusBarHeight() - CommonUtils.dpToPx(45.0F)) / 2 - CommonUtils.dpToPx(85.0F);

        bottomSheetBehavior = CarBottomSheetBehavior.from(mContentRlv);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        //设置展开后列表顶部距离顶部的距离
        bottomSheetBehavior.setExpandedOffset(offset);
        bottomSheetBehavior.setDraggable(true);

        // checkParams has already set isAllDataMode, so in single-dealer mode this also enables
        // dragging. The callback is registered only after this call, but setSheetState runs
        // onSheetStateChanged itself, so the presenter still records state 6.
        setSheetState(6);
        bottomSheetBehavior.setBottomSheetCallback(new CarBottomSheetBehavior.BottomSheetStateCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // States 1 and 2 return before onSheetStateChanged, so they never become the
                // presenter's selected index. State 3 gets the square white background and every
                // other state gets the one with a rounded top.
                switch (newState) {
                    case 1:
                    case 2: {
                        return;
                    }
                    case 3: {
                        if (mContentRlv != null)
                            mContentRlv.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff);
                        break;
                    }

                    default: {
                        if (mContentRlv != null)
                            mContentRlv.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff_top_round_16);
                        break;
                    }

                }

                onSheetStateChanged(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                YLog.debug("setBottomSheetCallback", "slideOffset:" + slideOffset);
                // Below the threshold the alpha is left as it is. Above it, alpha rises linearly
                // from 0 at the threshold to 1 at offset 1; with threshold 0.728 and offset 0.864,
                // (1-0.864)/(1-0.728) = 0.5, so alpha is 0.5.
                if (slideOffset >= slideThreshold) {
                    float alpha = 1 - (float) ((1 - slideOffset) / (1 - slideThreshold));
                    if (mTopContent != null)
                        mTopContent.setAlpha(alpha);
                }
            }
        });
        // The map view receives onCreate only on the valid-parameter path, and the overrides below
        // forward onResume, onPause and onDestroy to it.
        baiduMap = mMapView.getMap();
        mMapView.onCreate(this, null);
        uiSettings = baiduMap.getUiSettings();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        uiSettings.setAllGesturesEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);//关闭比例尺
        uiSettings.setCompassEnabled(false);// 隐藏指南针
        baiduMap.setPadding(20, 0, 0, 60);
        // Marker and map taps arrive at onMarkerClick and onMapClick, which both act on the
        // current sheet state.
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        // The loading overlay covers the coordinator layout, and its reload requests come to
        // reload().
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_coordinatorlayout));
        loading.setReloadListener(this);
        findViewById(R.id.carmodel_close).setOnClickListener(this);
    }

    /**
     * 加载全部经销商数据
     */
    private void loadAllData() {
        ((DealerDetailPresenter) presenter).loadVendorList(tagAllData, entityId, cityId, buyType);
    }

    /**
     * The rest of this class reaches the presenter through the inherited presenter field rather
     * than through this method.
     */
    public DealerDetailPresenter newPresenter() {
        return new DealerDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        // Only the list and marker-detail requests react here. The full list shows a loading
        // overlay with the top content opaque, a marker's detail request drops the sheet to state
        // 6 while it loads, and an initial-status request changes nothing.
        switch (tag) {
            case tagAllData: {
                if (mTopContent != null)
                    mTopContent.setAlpha(1);

                loading.show(Loading.Status.START);
                break;
            }
            case tagDetailData: {
                setSheetState(6);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // A loaded list hides the overlay and top tip and lets the presenter place the vendors. It
        // then either requests the launch dealer's detail under tagInitStatus, with dealerId
        // turned into a string (1024 becomes "1024"), or, when dealerId is 0, shows the sheet at
        // state 6.
        switch (tag) {
            case tagAllData: {
                loading.show(Loading.Status.SUCCESS);
                //顶部tip区域隐藏
                if (mTopContent != null)
                    mTopContent.setAlpha(0);
                ((DealerDetailPresenter) presenter).onVendorListLoaded(this, loading, data, mMapView, dealerId, buyType, mTopContent);

                //dealerId不为0时请求该经销商的详情
                if (dealerId != 0) {
                    ((DealerDetailPresenter) presenter).loadDealerDetail(tagInitStatus, cityId, entityId, dealerId + "", buyType);
                } else {
                    setSheetState(6);
                }
                break;
            }
            // The launch dealer's detail is applied with state 4 and a marker's detail with state
            // 5. In single-dealer mode the sheet is then locked, and only setSheetState(6) unlocks
            // it.
            case tagInitStatus: {
                ((DealerDetailPresenter) presenter).onDealerDetailLoaded(data, getAdapter(), bottomSheetBehavior, 4);
                //单个经销商页面不能拖动列表
                if (!isAllDataMode)
                    bottomSheetBehavior.setDraggable(false);
                break;
            }
            case tagDetailData: {
                ((DealerDetailPresenter) presenter).onDealerDetailLoaded(data, getAdapter(), bottomSheetBehavior, 5);
                if (!isAllDataMode)
                    bottomSheetBehavior.setDraggable(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // A failed list shows the error overlay, and reload with ERROR requests the list again. A
        // failed launch-dealer detail falls back to state 6, and a failed marker detail shows a
        // toast and moves to state 5 only when the presenter already holds items.
        switch (tag) {
            case tagAllData: {
                if (mTopContent != null)
                    mTopContent.setAlpha(1);
                loading.show(Loading.Status.ERROR, "暂无经销商数据", "");
                break;
            }
            case tagInitStatus: {
                setSheetState(6);
                break;
            }
            case tagDetailData: {
                ToastUtils.show("获取经销商信息失败");
                if (((DealerDetailPresenter) presenter).getItems().size() > 0) {
                    setSheetState(5);
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        // Each lifecycle step is forwarded to the map view before the base class handles it.
        if (mMapView != null)
            mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mMapView != null)
            mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null)
            mMapView.onDestroy();
        super.onDestroy();
        // unbind runs last and clears the bound view fields. The sheet callbacks check mTopContent
        // and mContentRlv for null, so a callback that arrives afterwards does not touch a cleared
        // field.
        unbinder.unbind();
    }

    /**
     * Built once, on first use. The dealer-card binder depends on buyType at that moment (type 3
     * shares the series card); another type registers none for MultiTypeBuyDraroNoDealerBean.
     */
    private MultiTypeAdapter getAdapter() {
        // The first call comes from initViews after checkParams, so buyType is already validated
        // when the dealer binder is chosen. onSheetStateChanged and later callers get the same
        // instance back.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeCommonTitleHeight_70_TextBean.class, new CommonTitleHeight70Adapter(this));
            adapter.register(MultiTypeCarSellerBean.class, new CarSellerAdapter(this, itemClickListener));
            adapter.register(MultiTypePromotionItemBean.class, new CarPromotionAdapter(this, serialId));

            if (buyType == 1 || buyType == 3) {
                adapter.register(MultiTypeBuyDraroNoDealerBean.class, new CarSerialDealerDetailAdapter(this, itemClickListener));

            } else if (buyType == 2) {
                adapter.register(MultiTypeBuyDraroNoDealerBean.class, new CarStyleDealerDetailAdapter(this, itemClickListener));

            }
        }

        return adapter;
    }

    @Override
    public void reload(Loading.Status status) {
        // Only ERROR and EMPTY are handled: ERROR reruns the vendor-list request, EMPTY closes the
        // page, and any other status does nothing.
        if (status == Loading.Status.ERROR) {
            loadAllData();
        } else if (status == Loading.Status.EMPTY) {
            finish();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // While the sheet is at state 4, the first tap on any marker only moves the sheet to 5 and
        // does not select the marker; a later tap makes the selection.
        if (bottomSheetBehavior.getState() == 4)
            setSheetState(5);
        else {
            Bundle bundle = marker.getExtraInfo();
            if (bundle == null)
                return false;

            // Each marker carries its vendor as a Serializable under "extra_data". A marker
            // without a Bundle, vendor or dealer id returns false without changing anything.
            CarModelCommonVendorBean vendor = (CarModelCommonVendorBean) bundle.getSerializable("extra_data");
            if (vendor == null)
                return false;

            // The string id is compared numerically with the current dealerId, so "1024" matches
            // 1024 and tapping the dealer already shown does nothing.
            String dealerId = vendor.getDealerId();
            if (TextUtils.isEmpty(dealerId))
                return false;

            //当前的经销商不用再请求一次
            if (Integer.valueOf(dealerId) != this.dealerId) {
                ((DealerDetailPresenter) presenter).refreshMarkerIcon();
                //缓存被选中的marker
                ((DealerDetailPresenter) presenter).setSelectedMarker(marker);
                //缓存被选中的icon
                ((DealerDetailPresenter) presenter).setSelectedIcon(marker.getIcon());
                //设置为选中状态的图标
                marker.setIcon(((DealerDetailPresenter) presenter).createMarkerIcon(this, vendor, buyType));
                //将地图中心移动到此marker
                EventorUtils2.trackClick("zuobiaodian");

                BaiduMapHelper.moveMapTo(new LatLng(vendor.getMapLat(), vendor.getMapLng()),
                        baiduMap);
                // dealerId is updated before the request, so a second tap on the same marker while
                // it loads is skipped by the check above. The marker and its previous icon were
                // cached in the presenter before setIcon swapped the icon.
                this.dealerId = Integer.valueOf(dealerId);
                //请求当前的详情
                ((DealerDetailPresenter) presenter).loadDealerDetail(tagDetailData, cityId, entityId, dealerId, buyType);
            }
        }

        return false;
    }

    /**
     * Centres the map on the presenter's selected vendor, shifted by mapPadding, when the sheet
     * goes from 5 to 4. A latitude or longitude of exactly 0 counts as no position and leaves the
     * map alone.
     */
    public void moveMapToDealer() {
        CarModelCommonVendorBean vendor = ((DealerDetailPresenter) presenter).getSelectedVendor();
        if (vendor != null) {
            double lat = vendor.getMapLat();
            double lng = vendor.getMapLng();
            if (lat != 0 && lng != 0) {
                LatLng centerLatLng = new LatLng(lat, lng);
                BaiduMapHelper.moveMapToWithOffset(mapPadding, centerLatLng, baiduMap);
            }
        }
    }

    /**
     * Uses the same zero check as moveMapToDealer but goes through the negative-offset helper; it
     * runs whenever the sheet enters state 5.
     */
    public void animateMapToDealer() {
        CarModelCommonVendorBean vendor = ((DealerDetailPresenter) presenter).getSelectedVendor();
        if (vendor != null) {
            double lat = vendor.getMapLat();
            double lng = vendor.getMapLng();
            if (lat != 0 && lng != 0) {
                LatLng centerLatLng = new LatLng(lat, lng);
                BaiduMapHelper.moveMapToWithNegativeOffset(mapPadding, centerLatLng, baiduMap);
            }
        }
    }

    /**
     * Does nothing before initViews creates the behavior, for example after checkParams failed. It
     * calls onSheetStateChanged directly, so the presenter and first item follow the state whether
     * or not the behavior's callback also fires; a repeated state only re-notifies item 0.
     */
    public void setSheetState(int state) {
        if (bottomSheetBehavior != null) {
            if (!isAllDataMode && state == 6) {
                //单个经销商页面切换到此状态时恢复可拖动
                bottomSheetBehavior.setDraggable(true);
            }
            bottomSheetBehavior.setState(state);
            onSheetStateChanged(state);
        }
    }

    @Override
    public void onClick(View view) {
        // The close button finishes the page when the presenter's index is 6. Otherwise,
        // all-dealer mode first returns the sheet to 6, so a page at state 5 needs two taps, while
        // single-dealer mode finishes at once.
        if (view.getId() == R.id.carmodel_close) {
            if (((DealerDetailPresenter) presenter).getSelectedIndex() == 6) {
                finish();
            } else {
                //全部经销商模式下先切换列表状态，否则关闭当前页面
                if (isAllDataMode) {
                    setSheetState(6);
                } else {
                    finish();
                }
            }

        }
    }

    /**
     * Stores the new state in the presenter only when it differs from the current index. Going
     * from 5 to 4 recentres the map through moveMapToDealer, entering 5 from any other state uses
     * animateMapToDealer, and any other change is only stored.
     */
    private void onSheetStateChanged(int newState) {
        YLog.debug("newState", "滑动状态：" + newState);
        if (((DealerDetailPresenter) presenter).getSelectedIndex() != newState) {
            if (((DealerDetailPresenter) presenter).getSelectedIndex() == 5
                    && newState == 4) {
                ((DealerDetailPresenter) presenter).setSelectedIndex(newState);
                moveMapToDealer();
            } else {
                if (newState == 5) {
                    ((DealerDetailPresenter) presenter).setSelectedIndex(newState);
                    animateMapToDealer();
                } else {
                    ((DealerDetailPresenter) presenter).setSelectedIndex(newState);
                }
            }
        }

        // When the list starts with a dealer card, item 0 is rebound with payload true at state 5
        // and false otherwise, which passes the sheet state to its binder.
        if (getAdapter().getItems().size() > 0 && getAdapter().getItems().get(0) instanceof MultiTypeBuyDraroNoDealerBean) {
            if (newState == 5) {
                getAdapter().notifyItemChanged(0, true);
            } else
                getAdapter().notifyItemChanged(0, false);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map while the sheet is at 4 moves it to 5, just as the first marker tap
        // does.
        if (bottomSheetBehavior.getState() == 4)
            setSheetState(5);
    }

    /**
     * POI taps are ignored.
     */
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }


    /**
     * Runs when scrolling settles and reports each visible promotion item with its news id, its
     * cPos and serialId. Any exception, such as a bean that getBean returns as null, is swallowed
     * so that tracking cannot break scrolling.
     */
    private void trackPromotionExposure() {
        try {
            int start = ((LinearLayoutManager) mContentRlv.getLayoutManager()).findFirstVisibleItemPosition();
            int end = ((LinearLayoutManager) mContentRlv.getLayoutManager()).findLastVisibleItemPosition();
            // findFirstVisibleItemPosition returns -1 for an empty list, which the start check
            // rejects, and indices past the presenter's item count are skipped. For start 2 and
            // end 4, items 2, 3 and 4 are checked.
            if (end - start >= 0 && start >= 0)
                for (int i = start; i <= end; ++i) {
                    if (i < ((DealerDetailPresenter) presenter).getItems().size()) {
                        Object o = ((DealerDetailPresenter) presenter).getItems().get(i);
                        if (o instanceof MultiTypePromotionItemBean) {
                            MultiTypePromotionItemBean news = (MultiTypePromotionItemBean) ((DealerDetailPresenter) presenter).getItems().get(i);
                            if (news != null)
                                EventorUtils2.trackContentWithRef(news.getBean().getNewsId() + "", "promote_news", "jingxiaoshang",
                                        news.getcPos() + "", serialId, "car_model");
                        }
                    }
                }
        } catch (Exception e) {

        }
    }
}

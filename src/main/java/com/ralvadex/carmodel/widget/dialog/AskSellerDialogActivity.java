/*
 * Shows a bottom-anchored, full-size dialog activity listing vendors and sales consultants, loaded
 * through CarDealerModel.getSellerList and paged with a load-more footer. The @IntentParam fields
 * hold launch extras that buildRequestParams sends with pageIndex on every request. Results return
 * through RequestCallback under TAG_REFRESH or TAG_LOAD_DATA. A refresh may be answered first from
 * disk cache and then from the network, and both rebuild the shared items list the adapter
 * renders. Row actions go to itemListener, which logs a click event and then routes a phone call
 * or opens a chat.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import core.AskSellerPresenter;
import carmodel.presenter.ParamKeys;
import carmodel.presenter.RequestCallback;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnSellerActionListener;
import com.ralvadex.carmodel.adapter.multi_type_adapter.SellerItemBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.VendorItemBinder;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerVendersBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.CarModelConfig;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.FastClickUtils;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.carmodel.utils.ParamMap;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.EmptyUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import java.util.HashMap;
import java.util.List;

/**
 * 销售顾问弹窗
 */
@ActivityRouter(name="销售顾问弹窗",host= "draronoApp",path = "xuanche/AskSellerDialog")
public class AskSellerDialogActivity extends BaseCarModelActivity implements View.OnClickListener, RequestCallback, Loading.LoadingReloadListener, OnLoadmoreListener {
    /**
     * Both tags are compile-time constants, which lets the switch statements in the callbacks use
     * them as case labels; they tell a first-page result from a next-page result.
     */
    public final String TAG_REFRESH = "S_TAG_REFRESH";
    public final String TAG_LOAD_DATA = "S_TAG_LOAD_DATA";

    @IntentParam("serialId")
    String serialId;
    @IntentParam("carId")
    String carId;
    /**
     * 3 means vendor mode, as built by createVendorIntent; it turns off load-more and sends source
     * type 1 instead of 0.
     */
    @IntentParam("type")
    int sellerType;
    @IntentParam("vendorId")
    String vendorId;

    private RecyclerView recyclerView;
    private Loading loading;
    private FrameLayout contentLayout;
    private BPRefreshLayout refreshLayout;

    /**
     * Set once cached rows have been shown, so a later empty or failed network answer keeps them
     * on screen instead of showing the empty or error state.
     */
    private boolean hasDiskData;

    private CarDealerModel dealerModel;

    private MultiTypeAdapter adapter;
    private Items items = new Items();

    /**
     * Next page to request: reset to 1 by loadData, set to 2 after a first page is shown, and
     * raised by one after each non-empty load-more page.
     */
    private int pageIndex;
    private String requestTag = ApiUrls.salesConsultListUrl;

    @IntentParam("crgn")
    String pageSource;
    @IntentParam("businfo")
    String busInfo = "";

    /**
     * Vendor-mode launch: type is fixed at 3 and no carId is put, so the request sends carId as
     * null.
     */
    public static Intent createVendorIntent(Context context, String vendorId, String serialId) {
        Intent intent = new Intent(context, AskSellerDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("vendorId", vendorId);
        intent.putExtra("type", 3);
        return intent;
    }

    public static Intent createCarIntent(Context context, String carId, String cityId, int type, String serialId) {
        Intent intent = new Intent(context, AskSellerDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Same as createCarIntent plus the "crgn" extra, which is read into pageSource for event
     * tracking and call routing.
     */
    public static Intent createCarIntentWithSource(Context context, String carId, String cityId, int type, String serialId, String pageSource) {
        Intent intent = new Intent(context, AskSellerDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("type", type);
        intent.putExtra("crgn", pageSource);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is pinned to the bottom and sized to fill the screen before the layout is
        // set.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        setContentView(R.layout.carmodel_view_ask_seller_dialog);

        dealerModel = CarDealerModel.getsInstance();

        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", serialId);
        map.put("reftype", "car_model");
        // Registers the serial id as the page's reference for later Eventor tracking calls.
        Eventor.setPageParams(map);

        initViews();
        loadData();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public AutoCollector getAutoCollector() {
        return createPresenter();
    }

    public AskSellerPresenter createPresenter() {
        return new AskSellerPresenter(this);
    }


    private void initViews() {
        // A click on the root view closes the dialog just as the close button does.
        findViewById(R.id.clues_rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.carmodel_close).setOnClickListener(this);
        contentLayout = (FrameLayout) findViewById(R.id.carmodel_content);
        refreshLayout = (BPRefreshLayout) findViewById(R.id.carmodel_refresh);

        refreshLayout.init();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
        // Load-more stays on for types 1 and 2 and for any unlisted type because of the earlier
        // true setting; only type 3 turns it off.
        refreshLayout.setEnableRefresh(false);

        if (sellerType == 1) {
            refreshLayout.setEnableLoadmore(true);
        } else if (sellerType == 2) {
            refreshLayout.setEnableLoadmore(true);
        } else if (sellerType == 3) {
            refreshLayout.setEnableLoadmore(false);
        }

        // Loading wraps contentLayout to show success, empty and error states, and calls reload
        // when its retry is used.
        loading = Loading.create(this, contentLayout);
        loading.setReloadListener(this);


        recyclerView = (RecyclerView) findViewById(R.id.carmodel_rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int space = (int) getResources().getDimension(R.dimen.x16);
        SpaceItemDecoration decoration = new SpaceItemDecoration(space, 0, space, 0);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(getAdapter());
        // The adapter holds the same items instance that addItems fills and handleResult clears,
        // so only notifyDataSetChanged is needed after each change.
        getAdapter().setItems(items);
    }

    private void loadData() {
        // Every refresh starts again from page 1; pageIndex only moves forward once rows are
        // shown.
        pageIndex = 1;
        // Unlike loadMore, this call passes the activity as an extra first argument; the result
        // comes back through onRequestSuccess or onRequestFail as TAG_REFRESH.
        dealerModel.getSellerList(this, TAG_REFRESH, buildRequestParams().toMap(), this, requestTag);
    }

    private ParamMap buildRequestParams() {
        ParamMap paramMap = new ParamMap();
        paramMap.put("vendorId", vendorId);
        paramMap.put("cityId", CarModelConfig.getCityId());
        paramMap.put("carId", carId);
        paramMap.put("pageIndex", pageIndex);
        // Pages hold 20 rows; with pageIndex 3 the server is asked for rows 41 to 60.
        paramMap.put("pageSize", 20);
        paramMap.put("serialId", serialId);
        paramMap.put("type", sellerType);
        // Source type is 1 only in vendor mode (type 3) and 0 for every other type.
        if (sellerType == 3) {
            paramMap.put(ParamKeys.SOURCE_TYPE_KEY, 1);
        } else {
            paramMap.put(ParamKeys.SOURCE_TYPE_KEY, 0);
        }
        return paramMap;
    }

    private void loadMore() {
        // Asks for the page in pageIndex without resetting it; the answer arrives as
        // TAG_LOAD_DATA.
        dealerModel.getSellerList(TAG_LOAD_DATA, buildRequestParams().toMap(), this, requestTag);
    }

    private MultiTypeAdapter getAdapter() {
        // Built once on first use; both binders share itemListener, which is a field initializer
        // and so already set when initViews calls this.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeCarSellerBean.class, new SellerItemBinder(this, itemListener));
            adapter.register(MultiTypeCarSellerVendersBean.class, new VendorItemBinder(this, itemListener));
        }
        return adapter;
    }


    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case TAG_REFRESH:
                break;
            case TAG_LOAD_DATA:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String url, Object object) {
        switch (url) {
            case TAG_REFRESH:
                // The success state is shown before parsing, so a refresh whose result is not
                // usable still ends on the success screen, not the empty one.
                loading.show(Loading.Status.SUCCESS);
                handleResult(object);
                break;
            case TAG_LOAD_DATA:
                refreshLayout.finishLoadmore();
                // Load-more answers are cast straight to the response bean, while refresh answers
                // arrive wrapped in a CacheResult and go through handleResult.
                CarModelSellerResponseBean carModelSellerResponseBean = (CarModelSellerResponseBean) object;
                List<CarModelSellCommonSellerBean> list = carModelSellerResponseBean.getList();
                List<CarModelSellerResponseBean.VendorBean> vendorBeans = carModelSellerResponseBean.getVendorList();

                // An empty page with rows already shown ends paging; with nothing shown at all,
                // the empty state is shown instead.
                if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(vendorBeans)) {
                    if (getAdapter().getItems().size() == 0) {
                        loading.show(Loading.Status.EMPTY, "暂无销售顾问", "");
                    } else {
                        refreshLayout.setLoadmoreFinished(true);
                    }
                } else {
                    addItems(list, vendorBeans);
                    getAdapter().notifyDataSetChanged();
                    // Example: after page 2 adds rows, pageIndex becomes 3 for the next
                    // onLoadmore.
                    pageIndex++;
                }
                break;
        }
    }

    private void handleResult(Object server) {
        CacheResult cacheResult = (CacheResult) server;
        ResultFrom from = cacheResult.getFrom();
        Object data = cacheResult.getData();
        // Only an HttpResult with status 1 and a CarModelSellerResponseBean payload fills the
        // list; any other status or payload leaves the screen as it is.
        if (data == null || !(data instanceof HttpResult)) {
            loading.show(Loading.Status.EMPTY, "暂无销售顾问", "");
        } else {
            HttpResult result = (HttpResult) data;
            if (1 == result.status) {
                Object responseObj = result.data;
                if (responseObj != null && responseObj instanceof CarModelSellerResponseBean) {
                    CarModelSellerResponseBean carModelSellerResponseBean = (CarModelSellerResponseBean) responseObj;
                    List<CarModelSellCommonSellerBean> list = carModelSellerResponseBean.getList();
                    List<CarModelSellerResponseBean.VendorBean> vendorBeans = carModelSellerResponseBean.getVendorList();
                    switch (from) {
                        // Cached rows replace the list and mark hasDiskData, so an empty network
                        // answer that follows will not blank them.
                        case Disk:
                            if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(vendorBeans)) {
                                loading.show(Loading.Status.EMPTY, "暂无销售顾问", "");
                            } else {
                                items.clear();
                                addItems(list, vendorBeans);
                                getAdapter().notifyDataSetChanged();
                                pageIndex = 2;
                                hasDiskData = true;
                            }
                            break;
                        // A non-empty network answer replaces whatever the cache showed; an empty
                        // one shows the empty state only when no cached rows were shown.
                        case Remote:
                            if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(vendorBeans)) {
                                if (!hasDiskData) {
                                    loading.show(Loading.Status.EMPTY, "暂无销售顾问", "");
                                }
                            } else {
                                items.clear();
                                addItems(list, vendorBeans);
                                getAdapter().notifyDataSetChanged();
                                // Page 1 is now on screen, so the next load-more asks for page 2.
                                pageIndex = 2;
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Appends rather than replaces, vendors first and then sellers; callers clear items first when
     * a fresh page 1 is wanted.
     */
    private void addItems(List<CarModelSellCommonSellerBean> list, List<CarModelSellerResponseBean.VendorBean> vendorBeans) {
        if (!CollectionUtils.isEmpty(vendorBeans)) {
            for (int i = 0; i < vendorBeans.size(); i++) {
                MultiTypeCarSellerVendersBean multiTypeCarSellerBean = new MultiTypeCarSellerVendersBean();
                multiTypeCarSellerBean.setBean(vendorBeans.get(i));
                items.add(multiTypeCarSellerBean);
            }
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                MultiTypeCarSellerBean multiTypeCarSellerBean = new MultiTypeCarSellerBean();
                multiTypeCarSellerBean.setBean(list.get(i));
                items.add(multiTypeCarSellerBean);
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable ex) {
        switch (tag) {
            case TAG_REFRESH:
                // A failed first load shows the retry-able error state only when no cached rows
                // are already visible.
                if (!hasDiskData) {
                    loading.show(Loading.Status.ERROR);
                }
                break;
            case TAG_LOAD_DATA:
                // Stops the footer spinner; pageIndex is unchanged, so the next load-more asks for
                // the same page again.
                refreshLayout.finishLoadmore();
                // 加载失败
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carmodel_close:
                finish();
                break;
            default:
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a retry from the error state reloads, starting again from page 1.
        if (status == Loading.Status.ERROR) {
            loadData();
        }
    }

    private boolean shouldBlockTouch() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // A second ACTION_DOWN within FastClickUtils' fast-click window is consumed here, so
            // it never reaches the child views; shouldBlockTouch returns false, so the outcome
            // rests only on isFastClick.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && FastClickUtils.isFastClick() && !shouldBlockTouch()) {
                return true;
            }
        } catch (Exception e) {
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Applies the same fast-click check to touches that no child view consumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN && FastClickUtils.isFastClick() && !shouldBlockTouch()) {
                return true;
            }
        } catch (Exception e) {
        }
        return super.onTouchEvent(event);
    }

    /**
     * Dispatches row actions by the type code sent from the item binders; each branch checks the
     * class of o before casting it.
     */
    OnSellerActionListener itemListener = new OnSellerActionListener() {
        @Override
        public void onAction(int type, Object o, View view, int pos) {
            String ptitle = StringUtils.nonNull(Eventor.getPageTitle());

            switch (type) {
                // 400电话
                case 923:
                    // The vendor hotline call uses key_type 1, the vendor id and its tel400
                    // number, with no seller id.
                    if (o instanceof CarModelSellerResponseBean.VendorBean) {
                        new EventTracker.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setPage("car_model")
                                .setSerialId(StringUtils.nonNull(serialId))
                                .setAction("400dianhua")
                                .setSource(pageSource)
                                .build()
                                .track();
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/clues.core")
                                .setMethodValue("callPhone")
                                .addMethodParams("key_activity", AskSellerDialogActivity.this)
                                .addMethodParams("key_serialId", StringUtils.nonNull(serialId))
                                .addMethodParams("key_carId", StringUtils.nonNull(carId))
                                .addMethodParams("key_type", 1)
                                .addMethodParams("key_id", StringUtils.nonNull(((CarModelSellerResponseBean.VendorBean) o).id))
                                .addMethodParams("key_salerId", "")
                                .addMethodParams("key_phone", StringUtils.nonNull(((CarModelSellerResponseBean.VendorBean) o).tel400))
                                .addMethodParams("key_pfrom", StringUtils.nonNull(Eventor.getPageFrom()))
                                .addMethodParams("key_crgn", StringUtils.nonNull(pageSource))
                                .addMethodParams("key_ptitle", ptitle)
                                .execute();
                    }
                    break;
                // 销售头像电话
                case 929:
                    // Logs the click with source "touxiang" and also passes that as key_crgn in
                    // place of pageSource, along with the seller's vendor id and scId.
                    if (o instanceof CarModelSellCommonSellerBean) {
                        new EventTracker.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setPage("car_model")
                                .setSerialId(StringUtils.nonNull(serialId))
                                .setAction("tonghua")
                                .setSource("touxiang")
                                .build()
                                .track();
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/clues.core")
                                .setMethodValue("callPhone")
                                .addMethodParams("key_activity", AskSellerDialogActivity.this)
                                .addMethodParams("key_serialId", StringUtils.nonNull(serialId))
                                .addMethodParams("key_carId", StringUtils.nonNull(carId))
                                .addMethodParams("key_type", 2)
                                .addMethodParams("key_id", StringUtils.nonNull(((CarModelSellCommonSellerBean) o).getVendorId()))
                                .addMethodParams("key_salerId", StringUtils.nonNull(((CarModelSellCommonSellerBean) o).getScId()))
                                .addMethodParams("key_phone", StringUtils.nonNull(((CarModelSellCommonSellerBean) o).getScMobile()))
                                .addMethodParams("key_pfrom", StringUtils.nonNull(Eventor.getPageFrom()))
                                .addMethodParams("key_crgn", StringUtils.nonNull("touxiang"))
                                .addMethodParams("key_ptitle", ptitle)
                                .execute();
                    }
                    break;
                case 920:
                // Both codes share this branch, which sends an empty key_id and passes serialId
                // without the nonNull wrapper used in the other branches.
                case 20190821:
                    if (o instanceof CarModelSellCommonSellerBean) {
                        new EventTracker.Builder().setType(Eventor.Type.CLICK).setPage("car_model")
                                .setSerialId(StringUtils.nonNull(serialId)).setAction("tonghua")
                                .setSource(pageSource).build().track();
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/clues.core")
                                .setMethodValue("callPhone")
                                .addMethodParams("key_activity", AskSellerDialogActivity.this)
                                .addMethodParams("key_serialId", serialId)
                                .addMethodParams("key_carId", StringUtils.nonNull(carId))
                                .addMethodParams("key_type", 2)
                                .addMethodParams("key_id", "")
                                .addMethodParams("key_salerId", StringUtils.nonNull(((CarModelSellCommonSellerBean) o).getScId()))
                                .addMethodParams("key_phone", StringUtils.nonNull(((CarModelSellCommonSellerBean) o).getScMobile()))
                                .addMethodParams("key_pfrom", StringUtils.nonNull(Eventor.getPageFrom()))
                                .addMethodParams("key_crgn", StringUtils.nonNull(pageSource))
                                .addMethodParams("key_ptitle", ptitle)
                                .execute();
                    }
                    break;
                // 微聊
                case 921:
                    if (o == null) {
                        return;
                    }
                    if (o instanceof CarModelSellCommonSellerBean) {
                        // Chat needs a logged-in user: when logged out, the login flow is started
                        // and the tap is dropped, so the user must tap again afterwards.
                        if (!LoginUtils.isLogin()) {
                            LoginUtils.login(AskSellerDialogActivity.this);
                            return;
                        }
                        CarModelSellCommonSellerBean sellerBean = (CarModelSellCommonSellerBean) o;

                        // Chat cannot open without an IM user id, so a toast is shown and nothing
                        // is tracked or routed.
                        if(EmptyUtils.isEmpty(sellerBean.getImUserId())){
                            ToastUtils.show("聊天Id为空");
                            return;
                        }

                        String imUserId = sellerBean.getImUserId();
                        String scId = sellerBean.getScId();
                        String scName = sellerBean.getScName();
                        String mobile = sellerBean.getScMobile();
                        String orgId = sellerBean.getVendorId();
                        String shopName = sellerBean.getShop();
                        String salerAvatar = sellerBean.getSalerAvatar();
                        String vendorPopularName = sellerBean.getPopular();
                        new EventTracker.Builder()
                                .setSerialId(StringUtils.nonNull(serialId))
                                .setType(Eventor.Type.CLICK)
                                .setAction("weiliao")
                                .setTargetId(StringUtils.nonNull(imUserId))
                                .setSource(pageSource)
                                .setPage("car_model")
                                .build()
                                .track();
                        // carId is passed as is, possibly null, while the other seller fields are
                        // passed through nonNull; busInfo comes from the launch extras.
                        LoginUtils.callSeller(AskSellerDialogActivity.this, StringUtils.nonNull(imUserId), StringUtils.nonNull(scId), StringUtils.nonNull(scName), StringUtils.nonNull(mobile), StringUtils.nonNull(orgId), StringUtils.nonNull(shopName), StringUtils.nonNull(salerAvatar), StringUtils.nonNull(vendorPopularName), "", carId, StringUtils.nonNull(serialId), busInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}

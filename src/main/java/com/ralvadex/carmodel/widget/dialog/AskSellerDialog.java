/*
 * Bottom-sheet dialog that loads a paged list of dealers and sales consultants through
 * CarDealerModel and shows them in a RecyclerView. Calling show() sizes the window and requests
 * the first page. CarDealerModel reports back through the CarModelView callbacks, which tell a
 * first-page request from a load-more request by its tag. Each successful page adds dealer rows,
 * then consultant rows, to the items list and advances pageIndex, which the next load-more request
 * sends. Row taps come back through itemClickListener, which reports a click event and then places
 * a call or opens a chat. dialogType is fixed at construction; it decides whether load-more is
 * enabled and is sent as the request's type.
 */
package com.ralvadex.carmodel.widget.dialog;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelView;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSellerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSellerVendorAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerVendersBean;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.CarModelRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

/**
 * Function  : 底部弹出的销售顾问列表弹窗
 */

public class AskSellerDialog extends Dialog implements CarModelView, View.OnClickListener, Loading.OnReloadListener, OnLoadmoreListener {
    private Activity activity;
    private CarDealerModel dealerModel;
    /**
     * Stays null when the five-argument constructor is used, but is still put into every request.
     */
    private String vendorId;// 经销商编码
    /**
     * Stays null when the three-argument constructor is used; with type 2 it is also forwarded to
     * the chat screen.
     */
    private String carId;// 车型编码
    private String serialId;// 车系编码
    private String cityId;

    private View rootView;
    private FrameLayout contentContainer;
    private BPRefreshLayout refreshLayout;
    private Loading loadingView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;

    public final String tagRefresh = "S_TAG_REFRESH";
    public final String tagLoadData = "S_TAG_LOAD_DATA";
    /**
     * Passed as the last argument of every getSellerList call, alongside the refresh or load-more
     * tag that picks the callback branch.
     */
    private String requestTag = ApiUrls.salesConsultListUrl;

    /**
     * Next page to request: refreshSellers resets it to 1, and each non-empty success adds 1. A
     * failed load-more leaves it unchanged, so the retry asks for the same page.
     */
    private int pageIndex;
    private int pageSize;

    private int dialogType;//请求类型，同时决定是否可加载更多

    private Items items = new Items();

    /**
     * Sent as the region of every click event the item listener reports; it stays empty unless
     * setTrackingSource is called before a tap.
     */
    private String trackingSource = "";

    public void setTrackingSource(String trackingSource) {
        this.trackingSource = trackingSource;
    }

    /**
     * Dealer variant: the city comes from ConfigStrings.getFirstConfig(), and the type is fixed at
     * 3, which turns load-more off in initViews.
     */
    public AskSellerDialog(@NonNull Activity activity, String vendorId, String serialId) {
        super(activity, R.style.libadapter_bottom_dialog);
        dealerModel = CarDealerModel.getsInstance();
        this.vendorId = vendorId;
        this.serialId = serialId;
        this.activity = activity;
        cityId = ConfigStrings.getFirstConfig();
        // dialogType must be set before initView, because initViews reads it to decide whether
        // load-more is enabled.
        dialogType = 3;
        initView();
    }

    /**
     * Caller-supplied type and city. Types 1 and 2 keep load-more on, 3 turns it off, and any
     * other value keeps the default set in initViews.
     */
    public AskSellerDialog(@NonNull Activity activity, String carId, String cityId, int type, String serialId) {
        super(activity, R.style.libadapter_bottom_dialog);
        dealerModel = CarDealerModel.getsInstance();
        dialogType = type;
        this.serialId = serialId;
        this.carId = carId;
        this.cityId = cityId;
        this.activity = activity;
        initView();
    }


    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_ask_seller_dialog, null, false);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        rootView.findViewById(R.id.carmodel_close).setOnClickListener(this);
        contentContainer = rootView.findViewById(R.id.carmodel_content);

        refreshLayout = rootView.findViewById(R.id.carmodel_refresh);
        refreshLayout.initRefreshViews();
        // Load-more is on by default; the type check below may turn it off. Pull-to-refresh stays
        // off, so a first-page reload only comes from show() or the error view's reload.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setEnableRefresh(false);

        if (dialogType == 1) {
            refreshLayout.setEnableLoadmore(true);
        } else if (dialogType == 2) {
            refreshLayout.setEnableLoadmore(true);
        } else if (dialogType == 3) {
            refreshLayout.setEnableLoadmore(false);
        }

        // The Loading view covers contentContainer and shows the start, empty and error states;
        // reload() receives its retry taps.
        loadingView = Loading.create(getContext(), contentContainer);
        loadingView.setReloadListener(this);

        recyclerView = rootView.findViewById(R.id.carmodel_rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int space = (int) getContext().getResources().getDimension(R.dimen.x16);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(space, 0, space, 0);
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.setAdapter(getAdapter());
        // Binds the items field to the adapter. The success handlers later change items and call
        // notifyDataSetChanged rather than supplying a new list.
        getAdapter().setItems(items);
    }

    /**
     * Starts over from page 1. The success handler clears items only when this page has data, then
     * advances pageIndex to 2.
     */
    private void refreshSellers() {
        pageIndex = 1;
        dealerModel.getSellerList(tagRefresh, buildRequestParams().getParams(), this, requestTag);
    }

    private RequestParams2 buildRequestParams() {
        RequestParams2 params = new RequestParams2();
        params.put("vendorId", vendorId);
        params.put("cityId", cityId);
        params.put("carId", carId);
        params.put("pageIndex", pageIndex);
        // The page size sent is the literal 20; the pageSize field plays no part.
        params.put("pageSize", 20);
        params.put("serialId", serialId);
        params.put("type", dialogType);
        return params;
    }

    /**
     * Requests whatever pageIndex holds now. After a first page succeeds, that is 2.
     */
    private void loadMoreSellers() {
        dealerModel.getSellerList(tagLoadData, buildRequestParams().getParams(), this, requestTag);
    }

    /**
     * Created lazily on first use. Both row types share itemClickListener, which field
     * initialization has already set before the constructor body calls initView.
     */
    private MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeCarSellerBean.class, new CarSellerAdapter(getContext(), itemClickListener));
            adapter.register(MultiTypeCarSellerVendersBean.class, new CarSellerVendorAdapter(getContext(), itemClickListener));
        }
        return adapter;
    }

    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int SCMobile, Object extras, View container, int position) {
            switch (SCMobile) {
                case 920://销售顾问电话
                    if (extras instanceof CarModelSellCommonSellerBean) {
                        new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CLICK)
                                .setProductId("car_model")
                                .setRefId(StrUtils.orEmpty(serialId))
                                .setTitle("tonghua")
                                .setRegion(trackingSource).build().reportEvent();//埋点
                        PhoneCallHelper phoneHelper = new PhoneCallHelper();
                        phoneHelper.setLastNumber(serialId);
                        // Passes the consultant's id, the literal 2 and the consultant's mobile to
                        // the phone helper; the dealer branch passes 1 instead.
                        phoneHelper.requestPhoneWithFallback(activity, ((CarModelSellCommonSellerBean) extras).getScId(), 2, ((CarModelSellCommonSellerBean) extras).getScMobile());
                    }
                    break;
                case 921://微聊
                    // The chat opens only if all three checks pass: the payload is a consultant
                    // bean, the user is logged in, and the chat id is not empty. A failed check
                    // returns before any event is reported.
                    if (extras == null || !(extras instanceof CarModelSellCommonSellerBean)) {
                        return;
                    }
                    if (!CarModelRouter.isLoggedIn()) {
                        CarModelRouter.goLoginGuide(activity);
                        return;
                    }
                    if (StringUtils.isEmpty(((CarModelSellCommonSellerBean) extras).getImUserId())) {
                        ToastUtils.showToast("聊天Id为空");
                        return;
                    }
                    String scoreId = ((CarModelSellCommonSellerBean) extras).getImUserId();//商家聊天Id
                    String scid = ((CarModelSellCommonSellerBean) extras).getScId();//商家id
                    String scname = ((CarModelSellCommonSellerBean) extras).getScName();//商家name
                    String mobile = ((CarModelSellCommonSellerBean) extras).getScMobile();//商家电话
                    String shopid = ((CarModelSellCommonSellerBean) extras).getVendorId();//商家经销商id
                    String shopName = ((CarModelSellCommonSellerBean) extras).getShop();//经销商名称
                    String icon = ((CarModelSellCommonSellerBean) extras).getSalerAvatar();//商家头像
                    String isPopular = ((CarModelSellCommonSellerBean) extras).getPopular();//是否热门

                    new EventorUtils2.EventorBuilder().setRefId(StrUtils.orEmpty(serialId))
                            .setEventType(Eventor.Type.CLICK)
                            .setTitle("weiliao").setRefTitle(StrUtils.orEmpty(scoreId))
                            .setRegion(trackingSource)
                            .build().reportEvent();

                    // The car id is forwarded only for type 2; every other type sends an empty
                    // string.
                    String carId_InfoFromVendorNoWantCar = dialogType == 2 ? carId : "";
                    // Each nullable field is turned into a non-null string with StrUtils.orEmpty
                    // before it goes to the message center. The dialog then closes.
                    CarModelRouter.openMsgCenter(activity, StrUtils.orEmpty(scoreId), StrUtils.orEmpty(scid), StrUtils.orEmpty(scname), StrUtils.orEmpty(mobile), StrUtils.orEmpty(shopid), StrUtils.orEmpty(shopName), StrUtils.orEmpty(icon), StrUtils.orEmpty(isPopular), "", carId_InfoFromVendorNoWantCar, StrUtils.orEmpty(serialId));
                    dismiss();
                    break;
                case 923://经销商电话
                    if (extras instanceof CarModelSellerResponseBean.VendorBean) {
                        new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CLICK)
                                .setProductId("car_model")
                                .setRefId(StrUtils.orEmpty(serialId))
                                .setTitle("400dianhua")
                                .setRegion(trackingSource).build().reportEvent();//埋点
                        PhoneCallHelper phoneHelper = new PhoneCallHelper();
                        phoneHelper.setLastNumber(serialId);
                        phoneHelper.requestPhoneWithFallback(activity, ((CarModelSellerResponseBean.VendorBean) extras).id, 1, ((CarModelSellerResponseBean.VendorBean) extras).tel);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onRequestStart(String tag) {
        // Only a first-page request shows the full-screen loading state; a load-more request
        // relies on the refresh layout's footer.
        switch (tag) {
            case tagRefresh:
                loadingView.show(Loading.Status.START);
                break;
            case tagLoadData:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        List<CarModelSellCommonSellerBean> list;
        List<CarModelSellerResponseBean.VendorBean> vendorList;
        switch (tag) {
            case tagRefresh:
                // SUCCESS is shown first, and if both lists are empty it is replaced at once by
                // the empty state. In that case items are not cleared and pageIndex does not
                // advance.
                loadingView.show(Loading.Status.SUCCESS);
                CarModelSellerResponseBean bean = (CarModelSellerResponseBean) data;
                list = bean.getList();
                vendorList = bean.getVendorList();

                if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(vendorList)) {
                    loadingView.show(Loading.Status.EMPTY, "暂无销售顾问", "");
                    return;
                }
                items.clear();
                appendItems(list, vendorList);
                getAdapter().notifyDataSetChanged();
                pageIndex += 1;
                break;
            case tagLoadData:
                // The footer is stopped before the result is checked, so it also stops on the
                // empty path.
                refreshLayout.finishLoadmore();
                bean = (CarModelSellerResponseBean) data;
                list = bean.getList();
                vendorList = bean.getVendorList();

                if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(vendorList)) {
                    // An empty page with nothing already listed shows the empty state. With rows
                    // already listed, it marks load-more finished so no further pages are
                    // requested.
                    if (getAdapter().getItems().size() == 0) {
                        loadingView.show(Loading.Status.EMPTY, "暂无销售顾问", "");
                        return;
                    }
                    refreshLayout.setLoadmoreFinished(true);
                    return;
                }
                appendItems(list, vendorList);
                getAdapter().notifyDataSetChanged();
                pageIndex += 1;
                break;
        }
    }

    /**
     * Dealer rows always come before consultant rows within a page. For example, 2 dealers and 3
     * consultants add 5 wrapped entries, the 2 dealer rows first. Null or empty lists add nothing.
     */
    private void appendItems(List<CarModelSellCommonSellerBean> list, List<CarModelSellerResponseBean.VendorBean> vendorList) {
        MultiTypeCarSellerVendersBean vendorBean;
        MultiTypeCarSellerBean multitypeBean;
        if (!CollectionUtils.isEmpty(vendorList)) {
            for (int i = 0; i < vendorList.size(); i++) {
                vendorBean = new MultiTypeCarSellerVendersBean();
                vendorBean.setBean(vendorList.get(i));
                items.add(vendorBean);
            }
        }
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                multitypeBean = new MultiTypeCarSellerBean();
                multitypeBean.setBean(list.get(i));
                items.add(multitypeBean);
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case tagRefresh:
                // The error state's retry comes back through reload(), which starts again from
                // page 1.
                loadingView.show(Loading.Status.ERROR);
                break;
            case tagLoadData:
                // A failed load-more only stops the footer; pageIndex is unchanged, so the next
                // load-more retries the same page.
                refreshLayout.finishLoadmore();
                break;
        }
    }

    @Override
    public boolean canReceive() {
        // Results are accepted only while the dialog is on screen.
        return isShowing();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.carmodel_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // The window is set up before super.show(). The first-page request starts only if show
        // succeeds; an exception from either step is swallowed.
        applyWindowSize();
        try {
            super.show();
            refreshSellers();
        } catch (Exception e) {

        }
    }

    private void applyWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width, height fixed by the x460 dimension, anchored to the bottom edge.
        params.width = CommonUtils.getScreenWidth();
        params.height = (int) getContext().getResources().getDimension(R.dimen.x460);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        try {
            // Any exception from closing the window is swallowed, including when the chat branch
            // calls dismiss.
            super.dismiss();
        } catch (Exception e) {

        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMoreSellers();
    }


    @Override
    public void reload(Loading.Status status) {
        // Only the ERROR state triggers a reload; any other status is ignored.
        if (status == Loading.Status.ERROR) {
            refreshSellers();
        }
    }
}

/*
 * Shows a paged list of sellers for one car series, identified by serialId, and handles chat and
 * phone actions on list items. loadData runs init, which reads the series id, wires the list,
 * loading overlay and load-more footer, then asks the SalesPresenter for page one. The presenter
 * reports back through onRequestStart, onRequestSuccess and onRequestFail with the tag it was
 * given, and the tag decides whether results replace or extend the list. The item list, the page
 * counter and the has-data flag are kept on the presenter and read and changed from here.
 */
package com.ralvadex.carmodel.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import presenter.SalesPresenter;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.SellerItemBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnSellerActionListener;
import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.utils.LoginUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.TextUtil;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.router.Router;

import java.util.List;

public class CarModelSalesFragment extends CarModelIntroduceBaseFragment implements Loading.OnReloadListener, OnLoadmoreListener {

    /**
     * Each request carries one of these tags, and the callbacks compare the returned tag
     * case-insensitively to tell an initial load from a load-more.
     */
    private static final String INIT_TAG = "S_TAG_INIT";
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE";

    /**
     * Starts empty and is replaced in readArguments with the value stored by newInstance.
     */
    private String serialId = "";

    private NestedScrollView loadingContainer;
    private Loading loadingView;
    public BPRefreshLayout refreshLayout;

    private MultiTypeAdapter adapter;

    @Override
    public Object createPresenterObject() {
        // Delegates to createPresenter, so each call builds a new SalesPresenter bound to this
        // fragment.
        return createPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        // Also delegates to createPresenter, giving a new instance on every call.
        return createPresenter();
    }

    public static CarModelSalesFragment newInstance(String serialId) {
        CarModelSalesFragment fragment = new CarModelSalesFragment();
        Bundle bundle = new Bundle();
        // Stored under the key "serialId", which readArguments reads back.
        bundle.putString("serialId", StringUtils.safeString(serialId));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_sales;
    }

    /** The tab's first load (when it is first shown). */
    @Override
    public void loadData() {
        init();
    }

    public void init() {
        // Order matters: serialId must be read before the request uses it, and the views must
        // exist before the request starts, because showLoading does nothing while the overlay is
        // null.
        readArguments();
        initViews();
        requestInitialData();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            serialId = arguments.getString("serialId");
        }
    }

    private void requestInitialData() {
        ((SalesPresenter) presenter).setPage(1);
        ((SalesPresenter) presenter).loadSellers(INIT_TAG, serialId, true);
    }

    public void showLoading() {
        // Each state helper returns quietly if initViews has not created the overlay, for example
        // when rootView was null.
        if (loadingView == null || loadingContainer == null) {
            return;
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadingView.setStatus(Loading.Status.START);
    }

    public void showEmpty() {
        if (loadingView == null || loadingContainer == null) {
            return;
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadingView.setStatus(Loading.Status.EMPTY, "暂无销售信息", "");
    }

    public void showContent() {
        if (loadingView == null || loadingContainer == null) {
            return;
        }
        // Only the content state hides the overlay container; loading, empty and failure keep it
        // visible over the list.
        loadingContainer.setVisibility(View.GONE);
        loadingView.setStatus(Loading.Status.SUCCESS);
    }

    public void showFailure() {
        if (loadingView == null || loadingContainer == null) {
            return;
        }
        loadingContainer.setVisibility(View.VISIBLE);
        loadingView.setStatus(Loading.Status.FAILURE);
    }

    private MultiTypeAdapter getAdapter() {
        // Built once and reused; the presenter's item list is handed to it, and the success
        // callback later changes that list through getItems and then calls notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeCarSellerBean.class, new SellerItemBinder(getContext(), sellerItemListener));
            adapter.setItems(((SalesPresenter) presenter).getItems());
        }
        return adapter;
    }

    private void initViews() {
        // Without a root view nothing is wired, so the list, overlay and footer stay unset.
        if (rootView == null) {
            return;
        }

        RecyclerView salesRecyclerView = (RecyclerView) rootView.findViewById(R.id.carmodel_sales_rlv);
        salesRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        salesRecyclerView.setAdapter(getAdapter());

        loadingContainer = (NestedScrollView) rootView.findViewById(R.id.carmodel_sales_loading_container);
        FrameLayout loadingContent = (FrameLayout) rootView.findViewById(R.id.carmodel_sales_loading_content);
        loadingView = Loading.create(activity, loadingContent);
        loadingView.setOnReloadListener(this);

        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.carmodel_sales_refresh_layout);
        refreshLayout.init();
        // Pull-to-refresh is off; only the footer's load-more is enabled, and it calls onLoadmore
        // on this fragment.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
    }

    public void onEvent(int action) {
        // Only action 1004 is handled, by rerunning the initial request; any other action is
        // ignored.
        switch (action) {
            case 1004:
                requestInitialData();
                break;
        }
    }

    @Override
    public void onRequestStart(String flag) {
        // Only the initial request clears the has-data flag and shows the loading overlay; a
        // load-more leaves the list on screen.
        if (INIT_TAG.equalsIgnoreCase(flag)) {
            ((SalesPresenter) presenter).setHasData(false);
            showLoading();
        }
    }

    @Override
    public void onRequestSuccess(String flag, Object object) {
        // An initial result is expected as a CacheResult wrapping an HttpResult whose data is a
        // CarModelSellerResponseBean. If the CacheResult or HttpResult layer does not match,
        // control falls through to the empty check at the end.
        if (INIT_TAG.equalsIgnoreCase(flag)) {
            if (object != null && object instanceof CacheResult) {
                CacheResult wrapper = (CacheResult) object;
                if (wrapper.getData() != null && wrapper.getData() instanceof HttpResult) {
                    // The overlay is hidden as soon as an HttpResult is found, before its body is
                    // checked, so the empty branches below may show it again.
                    showContent();
                    HttpResult httpResult = (HttpResult) wrapper.getData();
                    if (httpResult.data != null && httpResult.data instanceof CarModelSellerResponseBean) {
                        CarModelSellerResponseBean responseBean = (CarModelSellerResponseBean) httpResult.data;
                        // Needs a non-null vendor list as well as a non-empty seller list,
                        // although only the seller list is used.
                        if (responseBean.getVendorList() != null && responseBean.getList() != null && responseBean.getList().size() > 0) {
                            ((SalesPresenter) presenter).setHasData(true);
                            ((SalesPresenter) presenter).getItems().clear();
                            ((SalesPresenter) presenter).getItems().addAll(((SalesPresenter) presenter).convertSellers(responseBean.getList()));
                            getAdapter().notifyDataSetChanged();
                            ((SalesPresenter) presenter).setPage(2);
                            // A full page of 20 or more means more may follow. For example, 20
                            // sellers leave has-more set, while 7 mark the end.
                            if (responseBean.getList().size() >= 20) {
                                ((SalesPresenter) presenter).markHasMore();
                            } else {
                                ((SalesPresenter) presenter).markNoMore();
                            }
                        } else {
                            if (!((SalesPresenter) presenter).hasData()) {
                                showEmpty();
                            }
                        }
                    } else {
                        if (!((SalesPresenter) presenter).hasData()) {
                            showEmpty();
                        }
                    }
                    // Returning here keeps the final empty check from running a second time.
                    return;
                }
            }
            if (!((SalesPresenter) presenter).hasData()) {
                showEmpty();
            }
        } else if (LOAD_MORE_TAG.equalsIgnoreCase(flag)) {
            // A load-more result arrives as a bare CarModelSellerResponseBean with no cache or
            // HTTP wrapper, and finishLoadMore is called only when it matches that type.
            if (object != null && object instanceof CarModelSellerResponseBean) {
                CarModelSellerResponseBean responseBean = (CarModelSellerResponseBean) object;
                ((SalesPresenter) presenter).finishLoadMore();
                List<CarModelSellCommonSellerBean> list = responseBean.getList();
                if (list != null && list.size() > 0) {
                    ((SalesPresenter) presenter).getItems().addAll(((SalesPresenter) presenter).convertSellers(responseBean.getList()));
                    getAdapter().notifyDataSetChanged();
                    // The page advances only when items arrived. For example, page 2 returning 20
                    // sellers moves to page 3 with has-more set, while 5 sellers move to page 3
                    // and mark the end. An empty list leaves both the page and the has-more state
                    // unchanged.
                    int page = ((SalesPresenter) presenter).getPage() + 1;
                    ((SalesPresenter) presenter).setPage(page);
                    if (list.size() >= 20) {
                        ((SalesPresenter) presenter).markHasMore();
                    } else {
                        ((SalesPresenter) presenter).markNoMore();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestFail(String flag, Throwable throwable) {
        // A failed initial request shows the failure overlay only when no data was kept from
        // earlier; a failed load-more just ends the footer's loading.
        if (INIT_TAG.equalsIgnoreCase(flag)) {
            if (!((SalesPresenter) presenter).hasData()) {
                showFailure();
            }
        } else if (LOAD_MORE_TAG.equalsIgnoreCase(flag)) {
            ((SalesPresenter) presenter).finishLoadMore();
        }
    }

    @Override
    public SalesPresenter createPresenter() {
        return new SalesPresenter(this);
    }

    @Override
    public void reload(Loading.Status status) {
        // The FAILURE and ERROR statuses trigger a fresh initial request.
        if (status == Loading.Status.FAILURE || status == Loading.Status.ERROR) {
            // Called from the overlay's retry, whose listener is set in initViews; an EMPTY status
            // does nothing.
            requestInitialData();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The request reuses the page already stored on the presenter; the counter moves on only
        // in onRequestSuccess.
        loadMore();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        ((SalesPresenter) presenter).loadSellers(LOAD_MORE_TAG, serialId, false);
    }

    @Override
    public String getPageName() {
        return "CarModel_Sales";
    }

    /**
     * 销售信息 item 点击事件
     */
    OnSellerActionListener sellerItemListener = new OnSellerActionListener() {
        @Override
        public void onAction(int tagType, Object data, View view, int actionType) {
            // Tag 921 opens chat, tags 920 and 20190821 start a phone call, and any other tag is
            // ignored.
            switch (tagType) {
                // 在线聊天
                case 921:
                    // The click is tracked before the null check, so a tap with no data is still
                    // counted.
                    EventTracker.trackClick("weiliao", "liebiao", serialId, "car_model");
                    if (data == null) {
                        return;
                    }

                    if (data instanceof CarModelSellCommonSellerBean) {
                        // A user who is not logged in is sent to login, and chat does not open
                        // until they tap again afterwards.
                        if (!LoginUtils.isLoggedIn()) {
                            LoginUtils.login((Context) activity);
                            return;
                        }

                        CarModelSellCommonSellerBean sellerBean = (CarModelSellCommonSellerBean) data;

                        // A seller with no IM user id cannot be chatted with, so a toast is shown
                        // instead.
                        if (TextUtil.isEmpty(sellerBean.getImUserId())) {
                            ToastUtils.showToast("聊天Id为空");
                            return;
                        }
                        String yixinId = sellerBean.getImUserId();
                        String sellerId = sellerBean.getScId();
                        String sellerName = sellerBean.getScName();
                        String mobile = sellerBean.getScMobile();
                        String aoPaiId = sellerBean.getVendorId();
                        String shopId = sellerBean.getShop();
                        String image = sellerBean.getSalerAvatar();
                        String weight = sellerBean.getPopular();

                        // Every seller field goes through safeString, the series id fills its own
                        // slot, and the unused slots get empty strings.
                        LoginUtils.openChat(activity, StringUtils.safeString(yixinId),
                                StringUtils.safeString(sellerId),
                                StringUtils.safeString(sellerName),
                                StringUtils.safeString(mobile),
                                StringUtils.safeString(aoPaiId),
                                StringUtils.safeString(shopId),
                                StringUtils.safeString(image),
                                StringUtils.safeString(weight),
                                "", "",
                                StringUtils.safeString(serialId), "");
                    }
                    break;

                // 拨打电话
                case 20190821:
                case 920:

                    // Both tags use the same call path and differ only in the source label sent to
                    // the tracker.
                    if (tagType == 20190821) {
                        EventTracker.trackClick("tonghua", "item", serialId, "car_model");
                    } else if (tagType == 920) {
                        EventTracker.trackClick("tonghua", "liebiao", serialId, "car_model");
                    }

                    // Unlike chat, no login is needed; data that is not a seller bean is ignored.
                    if (data instanceof CarModelSellCommonSellerBean) {

                        // The call is made through the Router: the callPhone method of the
                        // clues.core service, with the seller's vendor id, seller id, phone
                        // number, the series id, and the page source and title from Eventor.
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/clues.core")
                                .setMethodValue("callPhone")
                                .addMethodParams("key_activity", activity)
                                .addMethodParams("key_serialId", StringUtils.safeString(serialId))
                                .addMethodParams("key_carId", StringUtils.safeString(""))
                                .addMethodParams("key_type", 2)
                                .addMethodParams("key_id", StringUtils.safeString(((CarModelSellCommonSellerBean)data).getVendorId()))
                                .addMethodParams("key_salerId", ((CarModelSellCommonSellerBean)data).getScId())
                                .addMethodParams("key_phone", StringUtils.safeString(((CarModelSellCommonSellerBean)data).getScMobile()))
                                .addMethodParams("key_pfrom", StringUtils.safeString(Eventor.getPageFrom()))
                                .addMethodParams("key_crgn", StringUtils.safeString("liebiao"))
                                .addMethodParams("key_ptitle", StringUtils.safeString(Eventor.getPageTitle()))
                                .execute();

                    }
                    break;
            }
        }
    };
}

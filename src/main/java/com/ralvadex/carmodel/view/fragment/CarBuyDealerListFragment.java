/*
 * Shows a paged list of car dealers for one vehicle serial inside a tab, and turns each dealer
 * card's buttons into contact, price-inquiry, dealer-detail or hotline actions. The presenter owns
 * the item list and the page number. The adapter is given that same list, so whatever the
 * presenter adds or clears is what the RecyclerView shows. Loads are started with a refresh tag or
 * a load-more tag, and the start, success and failure callbacks branch on that tag to drive the
 * Loading overlay and the refresh layout's footer. Views must be set up before any response
 * arrives, because the overlay and the refresh layout are only assigned in setupViews.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarBuyDealerListPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BuyDraroNoDealerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialog;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Supplies the RecyclerView as this fragment's scrollable view, takes Loading's reload callback
 * for the retry button, and takes the refresh layout's load-more callback.
 */
public class CarBuyDealerListFragment extends BaseWrapperFragment<CarBuyDealerListPresenter>
        implements ScrollableHelper.ScrollableViewProvider, Loading.OnReloadListener, OnLoadmoreListener {

    /**
     * Found only after the empty stub is inflated and hosts the Loading overlay; if it is absent,
     * loading stays null and viewsInitialized stays false.
     */
    FrameLayout emptyContainer;

    private int tabIndex;
    private MultiTypeAdapter multiTypeAdapter;
    private RecyclerView recyclerView;
    private Loading loading;
    private BPRefreshLayout refreshLayout;
    /**
     * These tags are both passed to the presenter and matched in the request callbacks; being
     * final fields set to constants, they can serve as switch labels.
     */
    public final String loadDataTag = "S_TAG_LOAD_DATA";
    public final String refreshDataTag = "S_TAG_REFRESH_DATA";
    /**
     * Read from the arguments in initData, then used for every request and most tracking calls.
     */
    private String serialId = "";
    private ViewStub emptyStub;

    /**
     * The adapter passes a view code that picks the action: 1 contact seller, 2 price inquiry, 3
     * dealer card, 4 hotline; any other code does nothing.
     */
    OnItemChildClickListener itemListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int viewCode, Object object, View view, int position) {
            switch (viewCode) {
                case 1:
                    //联系销售
                    if (object instanceof CarModelCommonVendorBean) {
                        EventorUtils2.trackClickWithRef("lianxixiaoshou", serialId);
                        String dealerId = ((CarModelCommonVendorBean) object).getDealerId();
                        // This local shadows the field, so the dialog gets the bean's serial while
                        // the tracking call above used the fragment's field.
                        String serialId = ((CarModelCommonVendorBean) object).getSerialId();
                        if (!StringUtils.isEmpty(dealerId) && !StringUtils.isEmpty(serialId)) {
                        AskSellerDialog dialogFragment = new AskSellerDialog((Activity) hostContext, dealerId, serialId);
                        dialogFragment.show();
                        }
                    }
                    break;
                case 2:
                    //询底价
                    if (object instanceof CarModelCommonVendorBean) {
                        EventorUtils2.trackClickWithRegionRef("xundijia", "jingxiaoshang", serialId);
                        String dealerId = ((CarModelCommonVendorBean) object).getDealerId();
                        String carId = ((CarModelCommonVendorBean) object).getCarId();
                        if (!StringUtils.isEmpty(dealerId) && !StringUtils.isEmpty(carId)) {
                        // With no local serialId in this case, the qualified field is the
                        // fragment's serial; both dealer id and car id must be non-empty before
                        // the clue screen opens.
                        ClueLauncher.startClueActivity(hostContext, CarBuyDealerListFragment.this.serialId, carId,
                                dealerId, "xundijia", "chexizongshuyegoumai", "");
                        }
                    }
                    break;
                case 3:
                    String newDealerId = ((CarModelCommonVendorBean) object).getDealerId();
                    // The detail screen opens only for a non-empty dealer id, which is then
                    // converted with Integer.valueOf; the fragment's serial is passed in two
                    // argument positions.
                    if (!StringUtils.isEmpty(newDealerId)) {
                        //经销商卡片
                        new EventorUtils2.EventorBuilder()
                                .setEventType(Eventor.Type.CLICK)
                                .setTitle("jingxiaoshangkapian")
                                .setRegion("jingxiaoshang")
                                .setFromId(newDealerId)
                                .setRefId(serialId)
                                .setProductId("car_model")
                                .setRefType("dealer")
                                .build().reportEvent();
                        Intent intentToCarDealer = CarDealerDetailActivity.createIntent(getContext(), 1,
                                ConfigStrings.getFirstConfig(), serialId, Integer.valueOf(newDealerId), serialId);
                        startActivity(intentToCarDealer);
                    }
                    break;
                case 4:
                    //热线
                    if (object instanceof CarModelCommonVendorBean) {
                        EventorUtils2.trackClickWithRegionRef("400dianhua", "jingxiaoshang", serialId);
                        PhoneCallHelper helper = new PhoneCallHelper();
                        // The helper is given the serial before the call request, which also needs
                        // a non-empty dealer id and call-center number.
                        helper.setLastNumber(serialId);
                        String dealerId = ((CarModelCommonVendorBean) object).getDealerId();
                        String callCenterNumber = ((CarModelCommonVendorBean) object).getCallCenterNumber();
                        if (!StringUtils.isEmpty(dealerId) && !StringUtils.isEmpty(callCenterNumber)) {
                        helper.requestPhoneWithFallback((Activity) hostContext, dealerId, 1, callCenterNumber);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The index and serialId keys are read back in initData; index 0 or 1 picks the data source.
     */
    public static CarBuyDealerListFragment newInstance(int index, String serialId, String cityId) {
        CarBuyDealerListFragment fragment = new CarBuyDealerListFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("serialId", serialId);
        args.putString("cityId", cityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_buy_dealer_list;
    }

    /**
     * Default source; initData sets 1 for tab 0 and 4 for tab 1, and any other index keeps 1.
     */
    private int dataSource = 1;

    @Override
    public void onLazyLoad() {
        // Skipped when the fragment is detached or has no root view; views are built only once,
        // but data is reloaded on every lazy load.
        if (isAdded() && rootView != null) {
            if (!viewsInitialized) {
                setupViews();//初始化控件
            }
            refreshData();//加载真实数据
        }
    }

    private void refreshData() {
        requestRefreshData();
    }

    /**
     * 给予机会，可以在外部刷新Fragment
     * 如果已经初始化了就刷新，没有初始化则加载刷新
     */
    public void refreshList(String serialId) {
        // Clearing the presenter's list also empties the adapter, because setupViews handed the
        // adapter that same list.
        if (presenter != null && presenter.getItems() != null) {
            presenter.getItems().clear();
        }
        // When views are ready, it shows the loading overlay and reloads; otherwise it builds the
        // views first, then loads.
        if (viewsInitialized && isAdded() && rootView != null && emptyStub != null) {
            loading.show(Loading.Status.START, "加载中...", "");
            requestRefreshData();
        } else {
            setupViews();
            refreshData();
        }
    }

    private void requestRefreshData() {
        // Every refresh restarts from page 1, and the presenter's page is read back as the
        // request's page.
        presenter.setPage(1);
        presenter.loadDealerList(refreshDataTag, presenter.getPage(), serialId, ConfigStrings.getFirstConfig(), dataSource);
    }

    private void setupViews() {
        recyclerView = rootView.findViewById(R.id.carmodel_rlv);
        refreshLayout = rootView.findViewById(R.id.carmodel_refresh);
        refreshLayout.initRefreshViews();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        getMultiTypeAdapter().setItems(presenter.getItems());
        // The same spacing is applied left and right, with zero top and bottom.
        int spacing = (int) CommonUtils.getResources().getDimension(R.dimen.x20);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(spacing, 0, spacing, 0);
        recyclerView.setAdapter(getMultiTypeAdapter());
        recyclerView.addItemDecoration(spaceItemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle scroll state, so exposure is reported once scrolling stops
                // rather than on every frame.
                if (newState == 0) {
                    trackExposure();
                }
            }
        });
        if (emptyStub == null) {
            emptyStub = rootView.findViewById(R.id.carmodel_stub_scroll_empty);
        }
        // A ViewStub can inflate only once; on a second setupViews the call throws, and the catch
        // just makes the stub visible.
        try {
            emptyStub.inflate();//填充emptyStub布局
        } catch (Exception e) {
            emptyStub.setVisibility(View.VISIBLE);//发生异常，直接展示布局
        }
        emptyContainer = rootView.findViewById(R.id.carmodel_fl_empty_container);
        if (emptyContainer != null) {
            // Only once the container exists are the overlay and its retry listener attached and
            // the views marked initialized, so a missing container leads to a full setup again.
            loading = Loading.create(hostContext, emptyContainer);
            loading.setReloadListener(this);
            viewsInitialized = true;
        }
    }

    public void onPageVisible() {
        try {
            // Exposure is reported only while the fragment is user-visible; any exception is
            // swallowed.
            if (getUserVisibleHint()) {
                trackExposure();
            }
        } catch (Exception e) {
        }
    }

    private void trackExposure() {
        try {
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // The layout manager returns -1 when no rows are laid out, which ends the method here.
            if (last - first < 0 || first < 0) {
                return;
            }
            for (int i = first; i <= last; i++) {
                // Positions beyond the presenter's list are skipped.
                if (i < presenter.getItems().size()) {
                    // Every item is assumed to be a MultiTypeBuyDraroNoDealerBean; a
                    // ClassCastException ends the loop in the catch below.
                    MultiTypeBuyDraroNoDealerBean bean = (MultiTypeBuyDraroNoDealerBean) presenter.getItems().get(i);
                    if (bean != null) {
                        // Rows are reported 1-based: the row at adapter position 0 is sent as "1".
                        EventorUtils2.trackContentWithRef(bean.getBean().getDealerId(), "dealer", "jingxiaoshang", i + 1 + "", serialId, "car_model");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Set only in setupViews once the empty container is found; onLazyLoad and refreshList read it
     * to avoid building views twice.
     */
    private boolean viewsInitialized = false;

    /** The base builds the view and then asks for this: the tab's serial and data source come first. */
    @Override
    protected void initViews() {
        initData();
    }

    /**
     * Tab 0 loads source 1 and tab 1 loads source 4; views are then built and the first page
     * requested.
     */
    protected void initData() {
        serialId = getStringArg("serialId");
        tabIndex = getArguments().getInt("index");
        if (tabIndex == 0) {
            dataSource = 1;
        } else if (tabIndex == 1) {
            dataSource = 4;
        }
        setupViews();//初始化控件
        refreshData();//加载真实数据
        setLoadOnShow(false);//将懒加载设置为已加载，这样就不会执行懒加载方法了
    }


    /**
     * Created on first use with a single registered item type whose card clicks go to
     * itemListener, so setupViews and the response handlers share one adapter.
     */
    private MultiTypeAdapter getMultiTypeAdapter() {
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(MultiTypeBuyDraroNoDealerBean.class, new BuyDraroNoDealerAdapter(hostContext, itemListener));
        }
        return multiTypeAdapter;
    }


    @Override
    public CarBuyDealerListPresenter createPresenter() {
        return new CarBuyDealerListPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        // Only a refresh shows the START overlay; load-more relies on the refresh layout's footer.
        switch (tag) {
            case refreshDataTag:
                loading.show(Loading.Status.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case refreshDataTag:
                // The empty stub is hidden and the overlay set to success before the presenter
                // handles the data, which gets true on this path and false on load-more.
                startStatisticUiTime(ApiStatus.API_SUCCESS);
                if (emptyStub != null) {
                    emptyStub.setVisibility(View.GONE);
                }
                loading.show(Loading.Status.SUCCESS);
                CarSerialVendorListResponseBean carListResponseBean = (CarSerialVendorListResponseBean) data;
                presenter.handleDealerResponse(loading, carListResponseBean, true, getMultiTypeAdapter());
                break;
            case loadDataTag:
                // The footer is stopped before the presenter handles the next page.
                refreshLayout.finishLoadmore();
                CarSerialVendorListResponseBean carSerialVendorListResponse = (CarSerialVendorListResponseBean) data;
                presenter.handleDealerResponse(loading, carSerialVendorListResponse, false, getMultiTypeAdapter());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable message) {
        switch (tag) {
            case refreshDataTag:
                if (emptyStub != null) {
                    emptyStub.setVisibility(View.VISIBLE);
                }
                loading.show(Loading.Status.ERROR, "请求失败", "重试");
                break;
            case loadDataTag:
                // The failure toast appears only when rows are already on screen; the footer is
                // stopped in either case.
                if (presenter.getItems().size() > 0) {
                    ToastUtils.showToast("请求失败");
                }
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestLoadMore();
    }

    private void requestLoadMore() {
        // Unlike a refresh, the page is not reset; it sends whatever page the presenter currently
        // holds.
        presenter.loadDealerList(loadDataTag, presenter.getPage(), serialId, ConfigStrings.getFirstConfig(), dataSource);
    }

    @Override
    public void reload(Loading.Status status) {
        // Only the error state retries, restarting from page 1; other overlay states ignore the
        // reload tap.
        if (status == Loading.Status.ERROR) {
            requestRefreshData();
        }
    }

    public void showEmpty() {
        // Shows the stub and puts the overlay into its empty state with a no-dealers message and
        // no button text.
        emptyStub.setVisibility(View.VISIBLE);
        loading.show(Loading.Status.EMPTY, "该地区暂无经销商", "");
    }
}

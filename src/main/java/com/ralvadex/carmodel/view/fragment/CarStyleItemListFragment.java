/*
 * Shows one car's dealers as a paged, sorted list and reports which dealer cards users see and
 * tap. newInstance stores pageTag and carId as arguments, and onCreate turns pageTag into
 * sortType. onPageRefresh must run first: getPendingIndexes builds the refresh layout, list,
 * adapter and loading view, then page 1 is requested under refreshTag. Load-more requests use
 * loadTag, and the request callbacks branch on that tag: refresh results drive the loading view,
 * and load-more results close the load-more footer. Both kinds of result are handed to the
 * presenter, which fills the list the adapter shows.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarStyleItemListPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarStyleDraroNoDealerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.EmptyDealerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeEmptyDealerBean;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialog;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Serves as the scrollable view provider for a shared scrolling header, as the retry target of the
 * loading view, and as the load-more listener of the refresh layout.
 */
public class CarStyleItemListFragment extends CarModelIntroduceBaseFragment<CarStyleItemListPresenter> implements ScrollableHelper.ScrollableViewProvider, Loading.OnReloadListener, OnLoadmoreListener {

    /**
     * Created on first use by getAdapter and passed to the presenter with every loaded page.
     */
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Null until getPendingIndexes runs, so getScrollableView returns null before the first page
     * refresh.
     */
    private RecyclerView dealerRecyclerView;

    private BPRefreshLayout refreshLayout;
    /**
     * The refreshTag branches of the request callbacks use this without a null check, so they rely
     * on getPendingIndexes having run before a refresh reports back.
     */
    private Loading loadingView;
    /**
     * Filled by the generated view binding; the loading view is placed inside this container.
     */
    @BindView(R2.id.carmodel_container) FrameLayout mContainer;
    /**
     * Passed to the presenter with each request and matched in the callbacks; as final fields set
     * from constants, they can serve as switch case labels.
     */
    public final String refreshTag = "S_TAG_REFRESH_DATA";
    public final String loadTag = "S_TAG_LOAD_DATA";

    /**
     * Sent as the sort argument of every list request; it stays 1 when pageTag matches none of the
     * three known values.
     */
    private int sortType = 1;//排序类型 1推荐 2降价最多 4最近
    private String carId = "";
    /**
     * 页面标识，可取值有"recommend","reduceprice","nearest"
     */
    private String pageTag = "";

    /**
     * The values travel in the fragment arguments, so onCreate can read them again when the system
     * recreates the fragment.
     */
    public static CarStyleItemListFragment newInstance(String pageTag, String carId) {

        CarStyleItemListFragment fragment = new CarStyleItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTag", pageTag);
        bundle.putString("carId", carId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Matching ignores case here, so "Nearest" still gives sortType 4; with no arguments,
        // carId and pageTag keep their empty defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId", "");
            pageTag = bundle.getString("pageTag", "");
            if ("recommend".equalsIgnoreCase(pageTag)) {
                sortType = 1;
            } else if ("reduceprice".equalsIgnoreCase(pageTag)) {
                sortType = 2;
            } else if ("nearest".equalsIgnoreCase(pageTag)) {
                sortType = 4;
            }
        }

        // Runs after the fields are set, so anything done by the base onCreate already sees carId,
        // pageTag and sortType.
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_style_dealer_list;
    }

    /**
     * Builds the views first, because the refresh callbacks need loadingView and the adapter to
     * exist.
     */
    @Override public void onPageRefresh() {
        getPendingIndexes();
        loadFirstPage();
    }

    /**
     * Only the position value 1004 reloads page 1; every other position is ignored.
     */
    @Override public void onPageSelected(int position) {
        if (position == 1004)

        {
            loadFirstPage();
        }
    }

    /**
     * Inflates the view stub, then sets up the list: pull-to-refresh is off, load-more is on, and
     * horizontal spacing comes from the x20 dimension.
     */
    private void getPendingIndexes() {
        ((ViewStub) rootView.findViewById(R.id.carmodel_view_sub)).setVisibility(View.VISIBLE);
        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.carmodel_refresh);

        refreshLayout.initRefreshViews();
        //config下拉刷新
        refreshLayout.setEnableRefresh(false);
        //config上拉加载
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);

        dealerRecyclerView = (RecyclerView) rootView.findViewById(R.id.carmodel_rlv);
        dealerRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        // Rows come from the presenter's item list, so whatever the presenter puts in that list is
        // what the adapter shows.
        getAdapter().setItems(((CarStyleItemListPresenter) presenter).getItems());
        int space = (int) CommonUtils.getResources().getDimension(R.dimen.x20);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(space, 0, space, 0);
        dealerRecyclerView.setAdapter(getAdapter());
        dealerRecyclerView.addItemDecoration(itemDecoration);

        // Reports only when scrolling stops, so rows that merely fly past are not counted as seen.
        dealerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleDealers();
                }
            }
        });

        // Reload taps on the loading view come back to reload in this class.
        loadingView = Loading.create(hostActivity, mContainer);
        loadingView.setReloadListener(this);
    }

    /**
     * Sends one view event for each visible row. For example, with first=2 and last=4 it reports
     * rows 3, 4 and 5 (1-based) under a region label taken from pageTag. Any exception, such as a
     * ClassCastException when an item is not a dealer bean, ends the pass and only prints the
     * stack trace.
     */
    private void reportVisibleDealers() {
        try {
            int first = ((LinearLayoutManager)dealerRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager)dealerRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (last - first < 0) {
                return;
            }
            // The layout manager returns -1 (RecyclerView.NO_POSITION) when nothing is visible, so
            // an empty list reports nothing.
            if (first < 0) {
                return;
            }
            int step = first;
            while (step <= last) {
                // Visible positions past the end of the presenter's list are skipped rather than
                // read.
                if (step < ((CarStyleItemListPresenter) presenter).getItems().size()) {
                    // This local shadows the field, which is read as this.pageTag. The match here
                    // is case-sensitive, unlike in onCreate, and an unknown tag gives an empty
                    // region.
                    String pageTag = "";
                    if ("recommend".equals(this.pageTag)) {
                        pageTag = "tuijian";
                    } else if ("reduceprice".equals(this.pageTag)) {
                        pageTag = "jiangjiazuiduo";
                    } else if ("nearest".equals(this.pageTag)) {
                        pageTag = "fujin";
                    } else {
                        pageTag = "";
                    }
                    MultiTypeCarStyleDraroNoDealerBean bean =
                            (MultiTypeCarStyleDraroNoDealerBean) ((CarStyleItemListPresenter) presenter).getItems().get(step);
                    if (bean != null) {
                        // The position is sent as text and counts from 1, so step 0 is reported as
                        // "1".
                        EventorUtils2.trackContentWithRef(bean.getBean().getDealerId(), "dealer", pageTag, (step + 1) + "",
                                carId, "car_model");
                    }
                }
                ++step;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFirstPage() {
        requestRefreshData();
    }

    /**
     * Resetting to page 1 makes a refresh start pagination over, while requestLoadMore sends
     * whatever page the presenter holds, because this class never advances it.
     */
    private void requestRefreshData() {
        ((CarStyleItemListPresenter) presenter).setPage(1);
        ((CarStyleItemListPresenter) presenter)
                .loadVendorList(refreshTag, ((CarStyleItemListPresenter) presenter).getPage(), carId,
                        ConfigStrings.getFirstConfig(), sortType);
    }

    /**
     * Built once. Both item types share itemClickListener, which is already set because field
     * initializers run before getAdapter can first be called.
     */
    private MultiTypeAdapter getAdapter() {
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(MultiTypeCarStyleDraroNoDealerBean.class, new CarStyleDraroNoDealerAdapter(hostActivity, this.itemClickListener));//多个布局用
            multiTypeAdapter.register(MultiTypeEmptyDealerBean.class,
                    new EmptyDealerAdapter(hostActivity, this.itemClickListener));
        }
        return multiTypeAdapter;
    }

    /**
     * Dispatches child clicks by type code: 1 opens the ask-seller dialog, 2 starts a price
     * inquiry, 3 opens dealer details, 4 places a call, and 1022 opens city selection. Any other
     * code does nothing.
     */
    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {

        @Override public void onItemChildClick(int type, Object object, View view, int position) {
            switch (type) {
                case 1: // 咨询销售
                    if (object instanceof CarModelCommonVendorBean) {
                        // The click is tracked before the ids are checked, so a tap on a card with
                        // missing ids is still counted even though no dialog opens.
                        EventorUtils2.trackClick("jiangxszixunxiaoshou");
                        String dealerId = ((CarModelCommonVendorBean) object).getVendorId();
                        String serialId = ((CarModelCommonVendorBean) object).getSerialId();
                        if (TextUtils.isEmpty(dealerId) || TextUtils.isEmpty(serialId)) {
                            return;
                        }
                        new AskSellerDialog(hostActivity, dealerId, serialId).show();
                    }
                    break;
                case 2: // 询底价
                    if (object instanceof CarModelCommonVendorBean) {
                        // Tracks the fragment's carId, while the inquiry itself uses the card's
                        // own car id.
                        EventorUtils2.trackClickWithRegionRef("xundijia", "liebiao", carId);
                        String serialId = ((CarModelCommonVendorBean) object).getSerialId();
                        String id = ((CarModelCommonVendorBean) object).getCarId();
                        String dealerId = ((CarModelCommonVendorBean) object).getDealerId();
                        // All three ids must be non-empty, or nothing is launched after the click
                        // has already been tracked.
                        if (TextUtils.isEmpty(serialId) || TextUtils.isEmpty(id) || TextUtils.isEmpty(dealerId)) {
                            return;
                        }
                        ClueLauncher.startClueActivity(hostActivity, serialId, id, dealerId, "xundijia",
                                "chekuanye", "jingxiaoshangliebiao");
                    }
                    break;
                case 3: // 经销商详情
                    // Unlike the other cases, this one casts without an instanceof check, so it
                    // expects a CarModelCommonVendorBean.
                    String dealerId = ((CarModelCommonVendorBean) object).getDealerId();
                    String serialId = ((CarModelCommonVendorBean) object).getSerialId();
                    if (TextUtils.isEmpty(dealerId)) {
                        return;
                    }
                    // Uses the same pageTag-to-region mapping as reportVisibleDealers, so view and
                    // click events share a region label.
                    String pageTag = "";
                    if ("recommend".equals(CarStyleItemListFragment.this.pageTag)) {
                        pageTag = "tuijian";
                    } else if ("reduceprice".equals(CarStyleItemListFragment.this.pageTag)) {
                        pageTag = "jiangjiazuiduo";
                    } else if ("nearest".equals(CarStyleItemListFragment.this.pageTag)) {
                        pageTag = "fujin";
                    }

                    new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CLICK)
                            .setTitle("jingxiaoshangkapian")
                            .setRegion(pageTag)
                            .setRefId(serialId)
                            .setProductId("car_model")
                            .setFromId(dealerId)
                            .setRefType("dealer")
                            .build()
                            .reportEvent();

                    // Integer.valueOf requires dealerId to be decimal integer text, and a
                    // non-numeric id throws NumberFormatException here.
                    Intent intent =
                            CarDealerDetailActivity.createIntent(getHostActivity(), 2,
                                    ConfigStrings.getFirstConfig(), carId,
                                    Integer.valueOf(dealerId), StrUtils.orEmpty(serialId));
                    startActivity(intent);

                    break;
                case 4: // 400电话
                    // A non-vendor object ends the handler without a tracking event or a call.
                    if (!(object instanceof CarModelCommonVendorBean)) {
                        return;
                    }
                    String serialId2 = ((CarModelCommonVendorBean) object).getSerialId();
                    new EventorUtils2.EventorBuilder()
                            .setEventType(Eventor.Type.CLICK).setTitle("400dianhua").setRegion("liebiao")
                            .setRefId(carId)
                            .build()
                            .reportEvent();
                    PhoneCallHelper phoneCallHelper = new PhoneCallHelper();
                    phoneCallHelper.setLastNumber(serialId2);
                    phoneCallHelper.requestPhoneWithFallback(hostActivity, StrUtils.orEmpty(((CarModelCommonVendorBean) object).getDealerId()),
                            1, StrUtils.orEmpty(((CarModelCommonVendorBean) object).getCallCenterNumber()));
                    break;

                // This is started through the host activity, so the request-code-11 result goes to
                // the activity's onActivityResult; this fragment's onActivityResult adds nothing
                // to the super call.
                case 1022: // 选择城市
                    hostActivity.startActivityForResult(
                            CarCityChooseActivity.createIntentWithType(hostActivity, "", "S_CAR_STYLE_PARAMS_KEY", 0),
                            11);
                    break;
            }
        }
    };

    /**
     * Load-more is switched back on at the start of every request, whatever its tag. Only a
     * refresh shows the loading screen.
     */
    @Override public void onRequestStart(String tag) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(true);
        }
        switch (tag) {
            case refreshTag:
                loadingView.show(Loading.Status.START);
                break;
        }
    }

    /**
     * The boolean passed to onVendorListLoaded is true only for the refresh result and false for
     * load-more pages.
     */
    @Override public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case refreshTag:
                loadingView.show(Loading.Status.SUCCESS);
                CarSerialVendorListResponseBean bean2 = (CarSerialVendorListResponseBean) object;

                ((CarStyleItemListPresenter) presenter)
                        .onVendorListLoaded(refreshLayout, loadingView, bean2, true, getAdapter());
                break;
            case loadTag:
                if (refreshLayout != null) {
                    // Closes the load-more footer before the page is merged, so the footer stops
                    // even if processing the page fails.
                    refreshLayout.finishLoadmore();
                }
                CarSerialVendorListResponseBean bean3 = (CarSerialVendorListResponseBean) object;
                ((CarStyleItemListPresenter) presenter)
                        .onVendorListLoaded(refreshLayout, loadingView, bean3, false, getAdapter());
                break;
        }
    }

    @Override public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case refreshTag:
                // The retry button on this error state leads to reload, which requests page 1
                // again.
                loadingView.show(Loading.Status.ERROR, "请求失败", "重试");
                break;

            case loadTag:
                // A failed load-more only stops the footer, and the list keeps the rows it already
                // has.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                }
                break;
        }
    }

    /**
     * 相互滑动相关通知
     */
    @Override public View getScrollableView() {
        return dealerRecyclerView;
    }

    /**
     * Only the ERROR state triggers a new request, and that request always restarts from page 1.
     */
    @Override public void reload(Loading.Status state) {
        if (Loading.Status.ERROR == state) {
            requestRefreshData();
        }
    }

    @Override public void onLoadmore(RefreshLayout refreshlayout) {
        requestLoadMore();
    }

    private void requestLoadMore() {
        ((CarStyleItemListPresenter) presenter)
                .loadVendorList(loadTag, ((CarStyleItemListPresenter) presenter).getPage(), carId,
                        ConfigStrings.getFirstConfig(), sortType);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override public String getSelectedKey() {
        return pageTag;
    }

    /**
     * Reports visible rows only while the fragment is visible to the user, and any exception is
     * ignored.
     */
    @Override public void setSelectedValue(String value) {
        super.setSelectedValue(value);
        try {
            if (getUserVisibleHint()) {
                reportVisibleDealers();
            }
        } catch (Exception e) {

        }

    }

    /**
     * The presenter receives this fragment, and getItems, loadVendorList and onVendorListLoaded
     * are later called on it through casts.
     */
    @Override public CarStyleItemListPresenter createPresenter() {
        return new CarStyleItemListPresenter(this);
    }
}

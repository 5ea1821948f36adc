/*
 * Displays a paged list of price-reduction items for a serial, loading pages through a presenter
 * and showing loading, error and empty states. onPageRefresh inflates the view stubs, finds the
 * list views, sets up the RecyclerView and then calls refreshData, which resets paging and asks
 * the presenter for page 1 under the first-page key. Responses come back through onRequestSuccess
 * and onRequestFail, where the key picks first-page or load-more handling, and updateList merges
 * results into the shared reducePriceList that the adapter displays. Choosing a car in the
 * selector activity sets carId and reloads, and scroll stops and page-shown events report the
 * visible items.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelIntroduceReducePresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.SummarizeReduceAdapter;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged list of price-reduction items for one serial. Its views live in ViewStubs, so they
 * exist only after onPageRefresh inflates them. New pages come from load-more only.
 */
public class CarModelIntroduceReduceFragment extends CarModelIntroduceBaseFragment implements Loading
        .OnReloadListener, OnLoadmoreListener {
    private static final String TAG = "CarModelIntroduceReduce";
    /**
     * Size requested per page; a page shorter than this marks the end of the data in updateList.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * Extra key under which the selector activity returns the chosen car as JSON; it is read back
     * in onActivityResult.
     */
    private final String selectedCarReduceKey = "SELECTED_CAR_REDUCE";
    /**
     * Request key for the first page; the presenter echoes it back as the flag in onRequestSuccess
     * and onRequestFail.
     */
    private final String reducePriceKey = "REDUCE_PRICE";
    /**
     * Request key for load-more pages, whose responses are handled without touching the loading
     * overlay.
     */
    private final String reducePriceMoreKey = "REDUCE_PRICE_MORE";
    /**
     * These four views sit inside the stubs and stay null until onPageRefresh has inflated the
     * stubs and looked the views up from mFlContent.
     */
    RecyclerView rlvReducePrice;
    NestedScrollView scrollEmpty;
    FrameLayout flEmptyContainer;
    BPRefreshLayout refreshLayout;
    @BindView(R2.id.carmodel_nsv_content)
    FrameLayout mFlContent;
    @BindView(R2.id.viewstub_reduce_price)
    ViewStub mViewstubReducePrice;
    @BindView(R2.id.carmodel_stub_scroll_empty)
    ViewStub mViewStubLoading;
    Unbinder baseUnbinder;
    Unbinder unbinder8;
    private String serialId;
    /**
     * Null until a car is picked in the selector; once set, it is passed with every later request.
     */
    private String carId;
    private String serialName;
    private SummarizeReduceAdapter adapter;
    private RecyclerView.OnScrollListener reportScrollListener;
    private Loading loading;
    /**
     * Next page to request. refreshData sets it to 1 and updateList advances it after each page
     * that has items, so load-more asks for the page after the last one shown.
     */
    private int pageIndex = 1;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ReducePriceListBean.ReducePriceBean> reducePriceList = new ArrayList<>();

    /**
     * Both presenter hooks build a new presenter bound to this fragment as its view.
     */
    @Override
    public Object providePresenter() {
        return buildPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The arguments are read back by initArguments under the same key strings, not at creation
     * time.
     */
    public static CarModelIntroduceReduceFragment newInstance(String serialId, String serialName) {
        CarModelIntroduceReduceFragment fragment = new CarModelIntroduceReduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            baseUnbinder = ButterKnife.bind(this, view);
        }
        unbinder8 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_reduce;
    }

    public CarModelIntroduceReducePresenter buildPresenter() {
        return new CarModelIntroduceReducePresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called from onPageRefresh, so serialId and serialName are filled in just before the first
     * request; with no arguments they stay null.
     */
    private void initArguments() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            serialName = getArguments().getString("serialName");
        }
    }

    @Override
    public String getSelectedKey() {
        return "CarModel_ReducePrice";
    }

    @Override
    public void onPageRefresh() {
        // After inflating, a ViewStub has no parent. This guard stops a second onPageRefresh from
        // inflating it again.
        if (mViewStubLoading.getParent() != null) {
            mViewStubLoading.inflate();
        }
        if (mViewstubReducePrice.getParent() != null) {
            mViewstubReducePrice.inflate();
        }
        // The lookups go through mFlContent because each stub replaces itself with its inflated
        // layout inside it.
        rlvReducePrice = mFlContent.findViewById(R.id.carmodel_rlv_reduce_price);
        refreshLayout = mFlContent.findViewById(R.id.carmodel_reduce_price_refresh);
        flEmptyContainer = mFlContent.findViewById(R.id.carmodel_fl_empty_container);
        scrollEmpty = mFlContent.findViewById(R.id.carmodel_scroll_empty);

        // Order matters: setupRecyclerView creates the adapter, loading view and refresh state
        // that refreshData uses right away.
        initArguments();
        setupRecyclerView();
        refreshData();
    }

    /**
     * Reports each visible item, numbering it by adapter position plus one; for example, with
     * positions 2 to 5 visible it reports items 3, 4, 5 and 6. Positions past the end of the list
     * are skipped, and a layout with no visible item (position -1) returns early. Any exception is
     * caught and dropped, so a failed report never reaches the caller.
     */
    private void reportVisibleItems() {
        try {
            int first = ((LinearLayoutManager) rlvReducePrice.getLayoutManager()).findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager) rlvReducePrice.getLayoutManager()).findLastVisibleItemPosition();

            if (last - first < 0 || first < 0) {
                return;
            }

            for (int i = first; i <= last; i++) {
                if (i < reducePriceList.size()) {
                    ReducePriceListBean.ReducePriceBean item = reducePriceList.get(i);
                    if (item != null) {
                        EventorUtils2.trackContentWithRef(item.getNewsId(), "promote_news", "jingxiaoshang", (i + 1) + "", serialId, "car_model");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void setupRecyclerView() {
        rlvReducePrice.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new SummarizeReduceAdapter(hostActivity, reducePriceList);
        // Removing the previous listener first keeps repeated onPageRefresh calls from stacking
        // listeners that would report each item more than once.
        if (reportScrollListener != null) {
            rlvReducePrice.removeOnScrollListener(reportScrollListener);
        }
        reportScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting only when scrolling stops counts the items once per settle instead of
                // on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        };
        rlvReducePrice.addOnScrollListener(reportScrollListener);
        adapter.setOnReduceClickListener(new SummarizeReduceAdapter.OnReduceClickListener() {
            @Override
            public void onItemClick(ReducePriceListBean.ReducePriceBean item, int position) {
                if (item != null) {
                    String uri = item.getNewsId();
                    // Without a news id no detail page opens, but the click event is still
                    // reported below.
                    if (!StringUtils.isEmpty(uri)) {
                        Intent intent = CarPromotionDetailActivity.createIntent(hostActivity, uri);
                        hostActivity.startActivity(intent);
                    }
                    new EventorUtils2.EventorBuilder()
                            .setEventType(Eventor.Type.CLICK)
                            .setRegion("chexing")
                            .setPosition((position + 1) + "")
                            .setProductId("car_model")
                            .setRefType("promote_news")
                            .setRefId(serialId)
                            .setFromId(item.getNewsId())
                            .build()
                            .reportEvent();
                }
            }

            @Override
            public void onDealerAsk(String dealerId) {
                // Reports the call click, then asks PhoneCallHelper to request the dealer's number
                // for the host activity, with serialId set as its last number.
                EventorUtils2.trackClickWithRefType("400dianhua", serialId + "", "car_model");
                PhoneCallHelper phoneCallHelper = new PhoneCallHelper();
                phoneCallHelper.setLastNumber(serialId + "");
                phoneCallHelper.requestPhoneNumber(hostActivity, dealerId, 1);
            }
        });

        rlvReducePrice.setAdapter(adapter);
        loading = Loading.create(hostActivity, flEmptyContainer);
        loading.setReloadListener(this);
        refreshLayout.init();
        // Pull-to-refresh stays off; new pages arrive only through load-more, which calls
        // onLoadmore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * Resets paging to page 1, empties the shared list, shows the loading state and requests the
     * first page. resetNoMoreData is needed so load-more works again after an earlier short page
     * ended it; reload, onPageSelected and a new car selection all start over through here.
     */
    private void refreshData() {
        pageIndex = 1;
        reducePriceList.clear();
        adapter.notifyDataSetChanged();

        scrollEmpty.setVisibility(View.VISIBLE);
        loading.show(Loading.Status.START);
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        ((CarModelIntroduceReducePresenter) presenter).loadPriceOffInfoList(reducePriceKey, ConfigStrings.getFirstConfig(), serialId, carId, pageIndex, PAGE_SIZE);
    }

    @Override
    public void reload(Loading.Status status) {
        refreshData();
    }

    /**
     * Requests pageIndex, which updateList has already advanced past the last page received.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((CarModelIntroduceReducePresenter) presenter).loadPriceOffInfoList(reducePriceMoreKey, ConfigStrings.getFirstConfig(), serialId, carId, pageIndex, PAGE_SIZE);
    }

    @Override
    public void onPageSelected(int reqCode) {
        // Only this request code triggers a reload; other codes leave the list as it is.
        if (reqCode == 1004) {
            refreshData();
        }
    }

    @Override
    public void onRequestStart(String flag) {
    }

    /**
     * The flag is the key given to the presenter, so first-page and load-more responses are told
     * apart here; only the first page records the UI timing.
     */
    @Override
    public void onRequestSuccess(String flag, Object result) {
        switch (flag) {
            case reducePriceKey:
                startStatisticUiTime(ApiStatus.API_SUCCESS);
                updateList(((ReducePriceListBean) result).getList(), true);
                break;
            case reducePriceMoreKey:
                updateList(((ReducePriceListBean) result).getList(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String flag, Throwable throwable) {
        // A failed first page shows the error state, whose reload action calls reload and so
        // refreshData; a failed load-more only ends the spinner and keeps pageIndex, so the next
        // load-more retries the same page.
        switch (flag) {
            case reducePriceKey:
                scrollEmpty.setVisibility(View.VISIBLE);
                loading.show(Loading.Status.ERROR);
                break;
            case reducePriceMoreKey:
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field, so this.reducePriceList is the adapter's list and
     * reducePriceList is the new page.
     */
    private void updateList(List<ReducePriceListBean.ReducePriceBean> reducePriceList, boolean isFirst) {
        // A null page shows the empty state on a first load, but after a load-more it only stops
        // the spinner.
        if (reducePriceList == null) {
            if (!isFirst) {
                refreshLayout.finishLoadmore();
            } else {
                scrollEmpty.setVisibility(View.VISIBLE);
                loading.show(Loading.Status.EMPTY, "暂无降价信息", "");
            }
        } else {
            // An empty first page turns load-more off, since there is nothing to page past.
            if (isFirst && reducePriceList.size() == 0) {
                this.reducePriceList.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.setEnableLoadmore(false);
                scrollEmpty.setVisibility(View.VISIBLE);
                loading.show(Loading.Status.EMPTY, "暂无降价信息", "");
            } else {
                if (isFirst) {
                    loading.show(Loading.Status.SUCCESS);
                    scrollEmpty.setVisibility(View.GONE);
                }
                // A page shorter than PAGE_SIZE is the last one: with 15 per page, 9 items ends
                // paging, while exactly 15 leaves load-more on, and a following empty page then
                // ends it here because 0 is under 15.
                if (reducePriceList.size() < PAGE_SIZE) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore();
                }
                // Advanced only for pages with items, so pageIndex goes from 1 to 2 after the
                // first page and the next load-more asks for page 2.
                pageIndex++;
                // A first-page response replaces the old items; later pages append to them.
                if (isFirst) {
                    this.reducePriceList.clear();
                }
                this.reducePriceList.addAll(reducePriceList);
                adapter.setItems(this.reducePriceList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both unbinders from onCreateView are released here; baseUnbinder stays null when the
        // base view was null.
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
        }
        unbinder8.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R2.id.carmodel_iv_selcar)
    public void selCar() {
        EventorUtils2.trackClickWithRef("chekuanfuqiu", serialId);
        // Request code 100 is matched in onActivityResult, and the chosen car comes back under
        // selectedCarReduceKey.
        startActivityForResult(CarSelectorDetailActivity.newIntent(hostActivity, serialId, serialName, null, "", selectedCarReduceKey, 1, 1), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 100 that carries data is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            String item = data.getStringExtra(selectedCarReduceKey);
            // The extra holds a CarSummary as JSON; Gson returns null for a null string, which the
            // check below handles.
            CarSummary mCarSummary = GsonProvider.getGson().fromJson(item, CarSummary.class);
            if (mCarSummary != null) {
                carId = mCarSummary.getCarId();
                // An empty car id leaves the list as it is, though carId has already been
                // overwritten above.
                if (!StringUtils.isEmpty(carId)) {
                    refreshData();
                }
            }
        }
    }

    /**
     * Reports only when the fragment is not hidden and its user-visible hint is set, so background
     * pages do not report; any exception is dropped.
     */
    public void reportIfVisible() {
        try {
            if (!isHidden() && getUserVisibleHint()) {
                reportVisibleItems();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageShown(String eventKey) {
        super.onPageShown(eventKey);
        // The key matches getSelectedKey, so only this page's shown event triggers a report.
        if ("CarModel_ReducePrice".equals(eventKey)) {
            reportIfVisible();
        }
    }
}

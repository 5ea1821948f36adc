/*
 * Shows used-car search results for a keyword as a paged list under a header with a city label and
 * a sort button, and sends clicks on cars to event tracking and a detail screen. Each search path
 * (a new keyword, a sort choice, a city-change event, a reload, a load-more) goes through
 * loadCarList. loadCarList stores keyword, page, city and sort in fields and starts a
 * SearchPresenter request. The request callbacks then read those same fields, mainly page, to
 * choose between replacing the list, adding later results, an empty state or an error view. The
 * presenter exists only after onViewCreated, so searches made earlier are dropped.
 */
package com.ralvadex.taoche.view.fragment;

import carmodel.presenter.RequestListener;
import carmodel.presenter.SearchPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.OnUsedCarPositionClickListener;
import com.ralvadex.taoche.adapter.SearchSortAdapter;
import com.ralvadex.taoche.adapter.TaoCheSearchCarAdapter;
import com.ralvadex.taoche.bean.DefSortDatra;
import com.ralvadex.taoche.bean.SearchResultBean;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.utils.CarNameFormatter;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.ModuleRouter;
import com.ralvadex.taoche.widget.popupwindow.SortPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaoCheSearchCarFragment extends BPBaseFragment implements RequestListener,
        View.OnClickListener, Loading.OnReloadListener, OnUsedCarPositionClickListener, SortPopupWindow.DismissListener, SortPopupWindow.SelectListener, OnRefreshLoadmoreListener {

    private static final String SELECT_CITY_KEY = "search_key_select_city";
    /**
     * Tag sent with each search request; onRequestSuccess acts only on responses carrying this
     * tag.
     */
    private static final String REQUEST_TAG = "SEARCH_USED_CAR";

    @BindView(R.id.fl_content)
    ViewGroup flContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_empty_filter)
    View ivEmptyFilter;
    @BindView(R.id.tv_empty_city)
    TextView tvEmptyCity;
    @BindView(R.id.rl_empty_header)
    View rlEmptyHeader;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.refreshLayout)
    BPRefreshLayout refreshLayout;

    private Loading loading;
    private TaoCheSearchCarAdapter adapter;
    private Unbinder unbinder;
    private SearchPresenter requester;
    /**
     * Next page to request; 1 starts a fresh search that replaces the list, and the value moves
     * forward only after a successful response.
     */
    private int page = 1;
    private boolean hasMore;

    /**
     * Sort codes, sent to the server as the order id and stored as strings in sortItems, which
     * onSelect parses back to an int.
     */
    private static final int SORT_COMPREHENSIVE = 1;
    private static final int SORT_LOW_PRICE = 2;
    private static final int SORT_LOWEST_MILEAGE = 3;
    private static final int SORT_YOUNGEST = 4;

    private View headerView;
    private TextView tvCity;

    private View ivFilter;
    private SortPopupWindow sortPopupWindow;
    private List<SearchSortAdapter.SortItem> sortItems = new ArrayList<>();
    private String keyword;
    private String cityId;
    /**
     * Stays 0 until the first load, and searchByKeyword reads 0 as no sort chosen yet.
     */
    private int sortType;

    public TaoCheSearchCarFragment() {
        setPtitle("sousuoershouche");
    }

    public static BPBaseFragment newInstance() {
        return new TaoCheSearchCarFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, R.layout.taoche_fragment_used_car, container, false);
    }

    /**
     * Keeps the Unbinder so onDestroyView can release the bound views.
     */
    public View inflateAndBind(LayoutInflater inflater, @LayoutRes int layoutId, @Nullable ViewGroup container, boolean attachToView) {
        View view = inflater.inflate(layoutId, container, attachToView);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so city-change events are handled
        // only while the views are bound.
        EventBus.getDefault().register(this);
        initLoading();
        initSortData();
        initHeaderAndList();
        initRefresh();
        // Created last; until then loadCarList finds a null requester and does nothing.
        requester = new SearchPresenter(this);
    }

    private void initLoading() {
        loading = Loading.create(getParentActivity(), flContent);
        loading.setReloadListener(this);
    }

    private void initSortData() {
        sortItems.add(new DefSortDatra(String.valueOf(SORT_COMPREHENSIVE), "综合"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_LOW_PRICE), "低价优先"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_LOWEST_MILEAGE), "里程最低"));
        sortItems.add(new DefSortDatra(String.valueOf(SORT_YOUNGEST), "车龄最短"));
    }

    private void initRefresh() {
        refreshLayout.initRefreshViews();
        // Pull-to-refresh is turned off and only load-more at the bottom is used, which is why
        // onRefresh is empty.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
    }

    private void initHeaderAndList() {
        headerView = CommonUtils.inflateView(R.layout.taoche_used_car_header);
        tvCity = headerView.findViewById(R.id.tv_city);
        ivFilter = headerView.findViewById(R.id.iv_filter);

        tvCity.setOnClickListener(this);
        ivFilter.setOnClickListener(this);
        tvEmptyCity.setOnClickListener(this);
        ivEmptyFilter.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new TaoCheSearchCarAdapter(getContext());
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        // Starts with the empty-state header hidden, so the list's own header is the visible one.
        setEmptyHeaderVisible(View.GONE);
        setCityName(ConfigProxy.getThirdConfig());
        adapter.setOnCarSelectListener(this);
    }

    /**
     * Both the list header and the empty-state header show the city, so they are always set
     * together.
     */
    private void setCityName(String cityName) {
        tvCity.setText(cityName);
        tvEmptyCity.setText(cityName);
    }

    public void searchByKeyword(String keyword, boolean force) {
        // A repeat of the last keyword returns at once, even when force is true, so city and sort
        // are not reset.
        if (keyword.equals(this.keyword)) {
            return;
        }
        // keeps the previous city and sort unless forced back to the defaults
        loadCarList(keyword, 1, !force && !StringUtils.isEmpty(cityId) ? cityId : ConfigProxy.getFirstConfig(),
                !force && sortType != 0 ? sortType : 1);
    }

    /**
     * Ignores a null or empty keyword. Page 1 starts a new result set, and a higher page asks for
     * later results of the same search in pages of 6.
     */
    private void loadCarList(String keyword, int page, String cityId, int sortType) {
        if (requester != null && !StringUtils.isEmpty(keyword)) {
            // The flag is sent only when a later page is requested and the adapter already shows
            // nearby cars; every page-1 request sends 0.
            hasMore = (page != 1 && adapter.hasAroundCarsDisplayed());
            // Fields are saved before the request, so the callbacks and the next load-more or
            // reload see the search in progress.
            this.keyword = keyword;
            this.page = page;
            this.cityId = cityId;
            this.sortType = sortType;
            requester.createSearchBuilder(REQUEST_TAG, this)
                    .setKeyword(keyword)
                    .setPageIndex(page)
                    .setPageSize(6)
                    .setCityId(cityId)
                    .setOrderId(sortType)
                    .setHasMore(hasMore ? 1 : 0)
                    .execute();
        }
    }

    @Override
    public void onRequestStart(String tag) {
        // The full-screen loading view appears only for the first page; later pages use the
        // load-more footer.
        if (loading != null && page == 1) {
            loading.show(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case REQUEST_TAG:
                SearchResultBean searchResultBean = (SearchResultBean) data;
                // A null result or null car data always counts as empty. Empty local and nearby
                // lists count as empty only on page 1, so page 2 with both lists empty still goes
                // to loadFallbackCars.
                if (searchResultBean == null || searchResultBean.secondHandCarData == null
                        || page == 1 && ListUtils.isEmpty(searchResultBean.secondHandCarData.aroundCarData) && ListUtils.isEmpty(searchResultBean.secondHandCarData.localCarData)) {
                    showEmpty();
                    return;
                }
                setEmptyHeaderVisible(View.GONE);
                if (page == 1) {
                    adapter.loadSearchResult(searchResultBean.secondHandCarData);
                } else {
                    adapter.loadFallbackCars(searchResultBean.secondHandCarData);
                }
                // For example, after page 1 succeeds page becomes 2 and the next onLoadmore asks
                // for page 2; a failed load-more leaves page unchanged, so the next attempt
                // repeats it.
                page++;
                showSuccess();
                break;
        }
    }

    private void showSuccess() {
        // Ends the footer spinner and hides the full-screen loading view after a successful page.
        refreshLayout.finishLoadmore();
        loading.show(Loading.Status.SUCCESS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncCityChanged(Message msg) {
        // Only message code 1004 is handled: it updates the city labels and starts again at page 1
        // with the same keyword and sort.
        switch (msg.what) {
            case 1004:
                setCityName(ConfigProxy.getThirdConfig());
                loadCarList(keyword, 1, ConfigProxy.getFirstConfig(), sortType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here; responses that arrive once the view is gone are not delivered, as
        // canReceive is false then.
        loading = null;
    }

    private void showEmpty() {
        // The empty header takes over the city and sort controls while the list has no rows.
        setEmptyHeaderVisible(View.VISIBLE);
        if (loading != null) {
            loading.show(Loading.Status.EMPTY, getString(R.string.taoche_used_car_empty_tips), null);
        }
    }

    private void setEmptyHeaderVisible(int visibility) {
        rlEmptyHeader.setVisibility(visibility);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowView.getLayoutParams();
        // The shadow sits directly at the top when the empty header is showing, and 44dp lower
        // when it is not.
        layoutParams.topMargin = visibility == View.VISIBLE ? 0 : CommonUtils.dpToPx(44.0F);
        mShadowView.setLayoutParams(layoutParams);
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // The footer is finished on every failure, but the error and retry view is shown only for
        // a page-1 failure.
        refreshLayout.finishLoadmore();
        if (loading != null && page == 1) {
            loading.show(Loading.Status.ERROR, CommonUtils.getStringSafely(R.string.common_net_error_tip)
                    , CommonUtils.getStringSafely(R.string.common_error_btn_retry));
        }
    }

    @Override
    public boolean canReceive() {
        // Results are delivered only while the fragment still has a view.
        return getView() != null;
    }

    @Override
    public void reload(Loading.Status status) {
        // Called from the loading view's retry button; starts again at page 1 with the stored
        // keyword, city and sort.
        loadCarList(keyword, 1, cityId, sortType);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadCarList(keyword, page, cityId, sortType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // The header and empty-header versions of each control share one handler, so they act the
        // same.
        if (v == tvCity || v == tvEmptyCity) {
            ModuleRouter.pickCity(getActivity(), cityBean -> {

            });
        } else if (v == ivFilter || v == ivEmptyFilter) {
            // The popup is built on first use and then reused, with the same sort items and
            // listeners.
            if (sortPopupWindow == null) {
                sortPopupWindow = new SortPopupWindow.Builder(getContext())
                        .items(sortItems)
                        .selectListener(this)
                        .build();
                sortPopupWindow.setDismissListener(this);
            }
            // The popup hangs below whichever header is showing.
            if (rlEmptyHeader.getVisibility() == View.VISIBLE) {
                sortPopupWindow.showAsDropDown(rlEmptyHeader);
            } else {
                sortPopupWindow.showAsDropDown(headerView);
            }
            showShadow();
        }
    }

    @Override
    public void onSelect(String type) {
        // A new sort keeps the keyword and city but starts again at page 1.
        loadCarList(keyword, 1, cityId, Integer.parseInt(type));
    }

    private void showShadow() {
        // The view is made visible when the animation starts, so the fade from alpha 0 to 1 over
        // 200 ms can be seen.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mShadowView, "alpha", 0f, 1f).setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mShadowView.setVisibility(View.VISIBLE);
            }
        });
        objectAnimator.start();
    }

    private void hideShadow() {
        // The view is hidden only when the 200 ms fade-out ends, so the fade is seen in full.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mShadowView, "alpha", 1f, 0f).setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mShadowView.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }

    @Override
    public void onPopupDismiss() {
        // Dismissing the sort popup fades out the shadow that showShadow faded in.
        if (sortPopupWindow != null) {
            hideShadow();
        }
    }

    @Override
    public void onUsedCarPositionClick(int position, TaoCheUsedCarListBean carListBean) {
        // Logs a click event with the car id, then opens the detail screen for that car.
        new EventorUtils2.Builder()
                .setEventType(Eventor.Type.CLICK)
                .setCarId(carListBean.ucarID + "")
                .setRegion("ershouchejieguo")
                .setDataType("second")
                .build()
                .send();
        // The detail screen gets the car id, a formatted brand and model name, and the display
        // price as text.
        ModuleRouter.openTradeDetail(getActivity(), carListBean.ucarID, CarNameFormatter.formatBrandAndCar(carListBean), String.valueOf(carListBean.disPlayPrice));
    }

}

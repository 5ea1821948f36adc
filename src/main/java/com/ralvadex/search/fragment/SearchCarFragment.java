/*
 * Shows car results for a search keyword in a paged list with a filter header. search, reload,
 * load-more and the header's filter callbacks all go through loadCars. sendRequest stores the
 * keyword, page and four filter values in fields before sending request "0004" with the current
 * city, so the next load-more or reload repeats the last filter. onRequestSuccess fills the
 * adapter and header, switches the Loading overlay and enables load-more once a page has cars;
 * onRequestFail shows the error view or steps the page back. Filter popups drop below the header
 * while a shadow view fades in, and it fades out when they close.
 */
package com.ralvadex.search.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import presenter.ForumPresenter;
import core.LocationHelper2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchCarAdapter;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.view.SearchCarHeaderView;
import com.ralvadex.search.widget.NoLastDividerDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 车型
 */
public class SearchCarFragment extends BaseSearchFragment implements Loading.OnReloadListener, SearchCarAdapter.OnCarClickListener, SearchCarHeaderView.FilterCallback, OnRefreshLoadmoreListener {
    private static final String ALPHA_PROPERTY = "alpha";
    /**
     * Fade time of the shadow, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 200;
    @BindView(R2.id.search_container_smart)
    BPRefreshLayout searchContainerSmart;
    @BindView(R2.id.search_type)
    RecyclerView searchType;
    @BindView(R2.id.header)
    SearchCarHeaderView mHeader;
    @BindView(R2.id.ll_bottom)
    ViewGroup llBottom;
    Unbinder unbinder;
    @BindView(R2.id.view_shadow)
    View mViewShadow;
    private LinearLayoutManager layoutManager;
    private ExposuredScrollListener scrollListener;
    private SearchCarAdapter adapter;
    private Loading loading;
    private String keyword = "";
    /**
     * 1-based page of the last request. Load-more raises it, a failure on a later page lowers it,
     * and searches, reloads and filter changes set it to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    private int sourceType = -1;
    private String sourceName;
    /**
     * Filter values last sent. sendRequest overwrites them, and load-more and reload send them
     * again.
     */
    private String priceRange = "0-0";
    private int sortType = 1;
    private int levelId = 1;
    private int brandId = 1;
    /**
     * Stays true after a new keyword until a success or error state is shown. While true, the
     * header is hidden during the start state.
     */
    private boolean isFirstLoad = true;

    public SearchCarFragment() {
        setPtitle(SearchFragmentEvent.getValueByKey(SearchCarFragment.class.getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sends the request first, then shows the start state, which hides the header because
     * isFirstLoad was just set. A click always restarts at page 1 with the stored filters; other
     * calls do so only for a new keyword.
     */
    public void search(String keyword, boolean fromSearchClick, int sourceType, String sourceName) {
        this.sourceName = sourceName;
        this.sourceType = sourceType;
        if (fromSearchClick) {
            this.keyword = keyword;
            page = 1;
            isFirstLoad = true;
            loadCars(page, true, brandId, levelId, sortType, priceRange);
            updateLoadingState(1);
        } else {
            if (!this.keyword.equals(keyword)) {
                this.keyword = keyword;
                page = 1;
                isFirstLoad = true;
                loadCars(page, true, brandId, levelId, sortType, priceRange);
                updateLoadingState(1);
            }
        }
    }

    public void logStatistic(String keyword, int sourceType, int page, String sourceName) {
        SearchStatistics.logStatistic("car", keyword, sourceType, page, sourceName);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loading = Loading.create(getParentActivity(), llBottom);
        loading.setReloadListener(this);
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        searchContainerSmart.initRefreshViews();
        searchContainerSmart.setEnableRefresh(false);
        searchContainerSmart.setEnableLoadmore(false);
        searchContainerSmart.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Does nothing until the base class has a presenter. The scroll to the top applies only to new
     * searches and filter changes.
     */
    private void loadCars(int page, boolean scrollToTop, int brandId, int levelId, int sortType, String priceRange) {
        if (presenter != null) {
            logStatistic(keyword, sourceType, this.page, sourceName);
            sendRequest(keyword, page, brandId, levelId, sortType, priceRange);
            if (scrollToTop) {
                searchType.scrollToPosition(0);
            }
        }
    }

    /**
     * The fields are written before the request so that callbacks and later load-more see these
     * values. Setting page 1 here is what lets onRequestSuccess replace the list after a filter
     * change.
     */
    private void sendRequest(String keyword, int page, int brandId, int levelId, int sortType, String priceRange) {
        this.keyword = keyword;
        this.page = page;
        this.brandId = brandId;
        this.priceRange = priceRange;
        this.sortType = sortType;
        this.levelId = levelId;
        ((ForumPresenter) presenter).request("0004", this)
                .keyword(keyword)
                .page(page)
                .type(1)
                .cityId(LocationHelper2.getCityId())
                .brandId(brandId)
                .source("car")
                .levelId(levelId)
                .sortType(sortType)
                .priceRange(priceRange)
                .send();
    }

    public void showEmptyView() {
        loading.setStatus(Loading.Status.EMPTY, "未找到\"" + keyword + "\"相关车型", null);
    }

    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
        searchType.addItemDecoration(new NoLastDividerDecoration(getContext(), 0, 1, ResourceUtils.getColor(R.color.search_c_E6E6E6), 1, ResourceUtils.dp(20.0F), ResourceUtils.dp(20.0F)));
        searchType.setLayoutManager(layoutManager);
        adapter = new SearchCarAdapter(getParentActivity());
        // The header reports filter choices and popup events back to this fragment.
        mHeader.setInterface(this);
        adapter.setClickListener(this);
        searchType.setAdapter(adapter);
    }

    public void updateLoadingState(int status) {
        if (getParentActivity() == null || getParentActivity().isFinishing()) {
            return;
        }
        if (loading == null) {
            if (llBottom != null) {
                loading = Loading.create(getParentActivity(), llBottom);
                setLoadingStatus(status);
            }
        } else {
            setLoadingStatus(status);
        }
    }

    /**
     * Example: after a new keyword, isFirstLoad is true. Status 1 hides the header and keeps the
     * flag. Status 2 shows the header and clears the flag, so the status 1 of a later filter
     * change leaves the header visible.
     */
    public void setLoadingStatus(int status) {
        if (isFirstLoad) {
            mHeader.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
            isFirstLoad = status == 2 || status == 3 ? false : true;
        }
        if (status == 1) {
            loading.setStatus(Loading.Status.START);
        } else if (status == 2) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (status == 3) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    public ForumPresenter createPresenter() {
        return new ForumPresenter();
    }

    @Override
    public void onRequestStart(String messageWhat) {

    }

    @Override
    public void onRequestSuccess(String url, Object data) {
        SearchResultBean searchResultBean = (SearchResultBean) data;
        // The result is dropped if the view was unbound in the meantime.
        if (searchContainerSmart == null) {
            return;
        }
        // Later pages append non-empty lists without touching the overlay. Page 1 shows success,
        // fills the header filters from carFilter, sets tracking info and replaces the cars.
        if (page > 1) {
            if (searchResultBean.carData != null && searchResultBean.carData.size() > 0) {
                adapter.addCars(searchResultBean.carData);
            }
        } else if (page == 1) {
            updateLoadingState(2);
            mHeader.setData(searchResultBean.carFilter);
            adapter.setTrackInfo("car", keyword, searchResultBean.words);
            adapter.setCars(searchResultBean.carData);
        }
        // Load-more stays on after any page with cars. Only an empty adapter brings up the empty
        // view and turns load-more off.
        if (!CollectionUtils.isEmpty(searchResultBean.carData)) {
            searchContainerSmart.setEnableLoadmore(true);
        } else if (adapter.getCarCount() == 0) {
            showEmptyView();
            searchContainerSmart.setEnableLoadmore(false);
        }
        searchContainerSmart.finishLoadmore();
        startStatisticUiTime(ApiStatus.API_SUCCESS);
        // The exposure listener is created once, with the keyword of the first successful search.
        if (scrollListener == null) {
            scrollListener = new ExposuredScrollListener(adapter, layoutManager, keyword, "car");
            setupRecyclerView(searchType, scrollListener);
        }
    }

    @Override
    public void onRequestFail(String url, Throwable ex) {
        if (searchContainerSmart == null) {
            return;
        }
        // Only a page-1 failure shows the error view. Later pages keep their items, and the
        // failed page is requested again on the next load-more.
        if (page == 1) {
            updateLoadingState(3);
        } else if (page > 1) {
            page--;
        }
        // Stops the spinner after either branch.
        searchContainerSmart.finishLoadmore();
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Popups are dismissed while mHeader is still bound, since unbind sets it to null.
        mHeader.dismissPopups();
        unbinder.unbind();
    }

    @Override
    public void onCarClick(SearchCarBean car) {
        if (isActivityAlive()) {
            // Opens the series with its id as text and its name, but only while the activity is
            // alive.
            SearchNavigator.openSeries(getParentActivity(), String.valueOf(car.getSerialId()), car.serialName);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page rises before the request, and a failure lowers it again.
        page++;
        loadCars(page, false, brandId, levelId, sortType, priceRange);
    }

    @Override
    public void reload(Loading.Status status) {
        // Shows the start state, then requests page 1 again with the stored filters and no scroll.
        updateLoadingState(1);
        page = 1;
        loadCars(page, false, brandId, levelId, sortType, priceRange);
    }


    @Override
    public void onPopupShown(PopupWindow pw) {
        if (isActivityAlive()) {
            // The popup is anchored under the header, and the shadow fades in behind it.
            pw.showAsDropDown(mHeader);
            showShadow();
        }
    }

    @Override
    public void onFilterDismissed() {
        hideShadow();
    }

    @Override
    public void onSortSelected(String data) {
        updateLoadingState(1);
        // Each filter callback restarts at page 1, scrolls to the top and replaces one value. Here
        // the value is parsed with Integer.valueOf, which throws on non-numeric text, and it takes
        // the brandId slot.
        loadCars(1, true, Integer.valueOf(data), levelId, sortType, priceRange);
    }

    @Override
    public void onPriceSelected(String data) {
        updateLoadingState(1);
        // The price text is passed on unparsed as the price range.
        loadCars(1, true, brandId, levelId, sortType, data);
    }

    @Override
    public void onLevelSelected(String data) {
        updateLoadingState(1);
        // The parsed value takes the sortType slot.
        loadCars(1, true, brandId, levelId, Integer.valueOf(data), priceRange);
    }

    @Override
    public void onFuelSelected(String data) {
        updateLoadingState(1);
        // The parsed value takes the levelId slot.
        loadCars(1, true, brandId, Integer.valueOf(data), sortType, priceRange);
    }

    private void showShadow() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(mViewShadow, ALPHA_PROPERTY, 0f, 1f).setDuration(ANIMATION_DURATION);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The shadow is made visible when the animation starts, so the fade from 0 is
                // seen.
                mViewShadow.setVisibility(View.VISIBLE);
            }
        });
        oa.start();
    }

    private void hideShadow() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(mViewShadow, ALPHA_PROPERTY, 1f, 0f).setDuration(ANIMATION_DURATION);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                // The shadow is hidden only after the fade ends, so the fade-out stays on screen.
                mViewShadow.setVisibility(View.GONE);
            }
        });
        oa.start();
    }

    @Override
    public boolean canReceive() {
        return true;
    }
}

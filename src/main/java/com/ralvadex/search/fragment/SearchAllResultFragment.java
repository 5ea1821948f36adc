/*
 * Fragment that shows mixed search results in a RecyclerView and fetches further pages by
 * load-more. The adapter wraps the presenter's own item list. loadPage sends a request through
 * SearchAllPresenter, and the presenter answers through showResult, showNoResult, showRequestError
 * and finishLoadMore. onViewCreated must set up the loading view, the refresh layout and the list
 * before any load, because loadPage and showResult use all three. pageIndex advances only on
 * success, so each load-more asks for the page after the last one shown.
 */
package com.ralvadex.search.fragment;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import presenter.SearchAllPresenter;
import presenter.SearchAllView;

import butterknife.BindView;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.bean.SearchMasterBean;
import com.ralvadex.search.bean.SearchSerialBean;
import com.ralvadex.search.fast.BaseSearchFastFragment;
import com.ralvadex.search.finals.FragmentEventEnum;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.CarListItemBinder;
import com.ralvadex.search.multitypeview.SerialItemBinder;
import com.ralvadex.search.multitypeview.MasterItemBinder;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.SearchEvent;
import com.ralvadex.search.utils.EventRegistry;
import com.ralvadex.search.view.SearchBottomFloatView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import org.greenrobot.eventbus.EventBus;

public class SearchAllResultFragment extends BaseSearchFastFragment implements SearchAllView, OnLoadmoreListener {
    @BindView(R.id.search_container_smart)
    BPRefreshLayout refreshResult;
    @BindView(R.id.search_rv_result)
    RecyclerView mRvResult;
    @BindView(R.id.bottom_float)
    SearchBottomFloatView bottomFloat;

    @IntentParam(key = "key")
    String searchKey;
    /**
     * Next page to request. loadPage sets it, and showResult increments it after each success. For
     * example, after page 1 arrives it becomes 2, which onLoadmore then requests.
     */
    @IntRange(from = 1)
    private int pageIndex = 1;
    /**
     * Kept so the scroll listener can ask the serial row for the floating bar's visibility.
     */
    private SerialItemBinder serialBinder;

    @Override
    public SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    public static SearchAllResultFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        args.putString("key", searchKey);
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SearchAllResultFragment() {
        // The page title is looked up from the class's simple name.
        setPtitle(FragmentEventEnum.getValueByKey(SearchAllResultFragment.class.getSimpleName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateAndBind(inflater, com.ralvadex.search.R.layout.search_fast_fragment_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoading((ViewGroup) view.findViewById(com.ralvadex.search.R.id.fl_container));
        initRefresh();
        initResultList();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The event is posted only when the arguments supplied a key. This runs after the base
        // call has set viewReady.
        if(!TextUtils.isEmpty(searchKey)){
            EventBus.getDefault().post(new SearchEvent(2));
        }
    }

    private void initRefresh() {
        refreshResult.initRefreshViews();
        // Pull-to-refresh is off, and only load-more is wired to this fragment.
        refreshResult.setEnableRefresh(false);
        refreshResult.setOnLoadmoreListener(this);
    }

    private void initResultList() {
        mRvResult.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        // The adapter shares the presenter's list, so the presenter fills the list and showResult
        // only notifies.
        adapter = new MultiTypeAdapter(((SearchAllPresenter) presenter).getItems());
        registerAdapterTypes();
        mRvResult.setAdapter(adapter);
        initExposure(mRvResult);
        mRvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls of 6 pixels or less are ignored. Larger ones copy the serial binder's
                // float visibility onto the bottom bar.
                if(Math.abs(dy) > 6){
                    if(serialBinder!=null){
                        int visibility = serialBinder.getFloatVisibility();
                        bottomFloat.setVisibility(visibility);
                    }
                }
            }
        });
    }

    private void registerAdapterTypes() {
        // The specific bean binders are registered before the shared information-bean binders. The
        // serial binder instance is saved for the scroll listener.
        serialBinder = new SerialItemBinder(getParentActivity());
        adapter.register(SearchMasterBean.class, new MasterItemBinder(getParentActivity()));
        adapter.register(SearchSerialBean.class, serialBinder);
        adapter.register(SearchCarListBean.class, new CarListItemBinder(getParentActivity()));
        registerItemTypes(adapter);
    }

    @Override
    protected void loadPage(int pager) {
        pageIndex = pager;
        // Page 1 scrolls back to the top. Page 1 also reports LOAD_TYPE_FIRST, which shows the
        // START status. Higher pages report LOAD_TYPE_NEXT, which onLoadStart ignores.
        if(pageIndex == 1){
            mRvResult.scrollToPosition(0);
        }
        onLoadStart(pager > 1 ? LOAD_TYPE_NEXT : LOAD_TYPE_FIRST);
        SearchStatistics.reportPageView(searchIndex, pager);
        ((SearchAllPresenter) presenter).requestData(1, pager);
    }

    @Override
    protected void loadData() {
        EventRegistry.getInstance().exposeVisibleItems(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // pageIndex already holds the next page, because showResult incremented it.
        loadPage(pageIndex);
    }

    @Override
    public void reload(Loading.Status status) {
        // LOAD_TYPE_FIRST equals 1, so a reload from the status view requests page 1.
        loadPage(LOAD_TYPE_FIRST);
    }

    @Override
    public void showResult(FastResultBean result) {
        adapter.notifyDataSetChanged();
        bottomFloat.setBottomLayout(result.serialData);
        // The load type is chosen from pageIndex before the increment. For example, page 1 gives
        // LOAD_TYPE_FIRST and SUCCESS status, and pageIndex then becomes 2.
        onLoadSuccess(pageIndex > 1 ? LOAD_TYPE_NEXT : LOAD_TYPE_FIRST);
        pageIndex++;
        // The exposure pass for the first page runs 10 ms later through the view's message queue
        // instead of directly after notifyDataSetChanged.
        mRvResult.postDelayed(()->{
            if(result.pageIndex == 1){
                loadData();
            }
        },10);
    }

    @Override
    public void showNoResult() {
        // The empty-state text quotes the keyword stored in the SearchKeyword singleton.
        showEmpty("未找到\"" + com.ralvadex.search.finals.SearchKeyword.getInstance().getKeyword() + "\"相关内容", null);
    }

    @Override
    public void showRequestError(Throwable t) {
        // Only first-page failures are shown. pageIndex stays 1 until a result succeeds.
        if (pageIndex == 1) {
            onLoadException(LOAD_TYPE_FIRST, t);
        }
    }

    @Override
    public void finishLoadMore() {
        // Null-checked because unbind nulls refreshResult in onDestroyView.
        if (refreshResult != null) {
            refreshResult.finishLoadmore();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposed before the super call, because the base onDestroyView unbinds and nulls
        // bottomFloat.
        bottomFloat.dispose();
        super.onDestroyView();
    }
}

/*
 * Shows a paged list of price-reduction search results in a lazily loading fragment, filtered by
 * values read from the hosting RankListActivity. loadInitialData sets up the refresh layout and
 * loading overlay, and loadLazyData requests page one when the filters changed. Pull-to-refresh,
 * load-more and the overlay's retry button send further requests through the presenter. First-page
 * results arrive in onRequestSuccess as a CacheResult that may come from disk before the network,
 * while load-more results are plain lists appended to items.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.RankReducePricePresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.RankReducePriceAdapter;
import com.ralvadex.carmodel.bean.CarReducePriceSearchBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.view.activity.RankListActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class RankReducePriceFragment extends BaseLazyFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * The tags route presenter callbacks: the refresh tag marks first-page requests, whose result
     * is a CacheResult, and the load-more tag marks later pages, whose result is a bare list.
     */
    public static final String TAG_REFRESH_INIT = "S_TAG_CAR_REDUCE_PRICE_REFRESH_INIT";
    public static final String TAG_LOAD_MORE = "S_TAG_CAR_REDUCE_PRICE_LOAD_MORE";

    private Unbinder unbinder;
    @BindView(R.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_fl_listcontent)
    FrameLayout mContent;
    @BindView(R.id.carmodel_container_smart)
    BPRefreshLayout mBPRefreshLayout;

    private Loading loading;
    private RankReducePriceAdapter adapter;
    /**
     * Set to true after every loadLazyData call, even when the filters were unchanged and no
     * request was sent.
     */
    public boolean initialized = false;

    /**
     * Number of pages currently held in items; every request asks for pageIndex + 1, so 0 means
     * page 1 is next.
     */
    private int pageIndex;
    /**
     * Sent to the presenter as text, like the page number.
     */
    private String pageSize = "20";
    /**
     * The filter values start as the literal text "null", not Java null, so the first
     * loadIfParamsChanged reloads unless every activity getter returns that same text.
     */
    private String brandId = "null";

    private String sortOrder = "null";
    private String levelId = "null";
    private String energyType = "null";
    private String priceRange = "null";

    private List<CarReducePriceSearchBean> items = new ArrayList<>();

    /**
     * Each call to either factory method builds a new presenter; the presenter field cast to
     * RankReducePricePresenter below belongs to the base class.
     */
    @Override
    public Object getPresenter() {
        return buildPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public RankReducePriceFragment() {
        // The title is looked up in FragmentEvent by this class's simple name, so renaming the
        // class changes the lookup key.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    public RankReducePricePresenter buildPresenter() {
        return new RankReducePricePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_reduce_price, container, false);
        // Fills the @BindView fields; the Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadInitialData() {
        // Creates loading, which loadIfParamsChanged, the callbacks and reload all use, so this
        // must run before any of them.
        initRefresh();
    }

    @Override
    public void loadLazyData() {
        loadIfParamsChanged();
        initialized = true;
    }

    @Override
    public void reloadData() {

    }


    // Requests the first page again only when the activity's filter values changed
    public void loadIfParamsChanged() {
        // With no activity attached nothing happens; the cast assumes the host is a
        // RankListActivity.
        RankListActivity activity = (RankListActivity) getActivity();
        if (activity != null) {
            // Each stored value is compared with the activity getter paired with it here, and a
            // null stored value counts as changed; the same pairing is copied back below.
            if (brandId == null || !brandId.equals(activity.getPriceKey())
                    || energyType == null || !energyType.equals(activity.getLevelKey())
                    || levelId == null || !levelId.equals(activity.getCityId())
                    || priceRange == null || !priceRange.equals(activity.getEnergyKey())
                    || sortOrder == null || !sortOrder.equals(activity.getManuKey())
                    ) {
                brandId = activity.getPriceKey();
                energyType = activity.getLevelKey();
                levelId = activity.getCityId();
                sortOrder = activity.getManuKey();
                priceRange = activity.getEnergyKey();
            } else {
                return;
            }
            // A new filter set starts over: the page counter goes back to 0, any no-more-data
            // state is cleared, and the loading overlay shows before page 1 is requested.
            pageIndex = 0;
            mBPRefreshLayout.resetNoMoreData();
            loading.show(Loading.Status.START);
            ((RankReducePricePresenter) presenter).loadData(TAG_REFRESH_INIT, levelId, brandId, energyType, priceRange, sortOrder, pageSize, "" + (pageIndex + 1), true);
        }
    }

    private void initRefresh() {
        // Load-more stays off while the list does not fill the screen.
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The overlay is attached to mContent, so the loading, empty and error states cover the
        // list area.
        loading = Loading.create(getContext(), mContent);
        loading.setReloadListener(this);
    }


    @Override
    public void onRequestStart(String tag) {
        // A new first-page request forgets any earlier disk hit, so a failure of this request can
        // show the error overlay again.
        if (TAG_REFRESH_INIT.equalsIgnoreCase(tag)) {
            ((RankReducePricePresenter) presenter).setCacheLoaded(false);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // Every success hides the overlay first; the branches below may show the empty state
        // again.
        loading.show(Loading.Status.SUCCESS);
        switch (tag) {
            case TAG_REFRESH_INIT:
                handleResult(object);
                break;
            case TAG_LOAD_MORE:
                // Ends the load-more animation first; the cast assumes load-more results are raw
                // ArrayLists, not the CacheResult used for first pages.
                mBPRefreshLayout.finishLoadmore();
                ArrayList<CarReducePriceSearchBean> list = (ArrayList<CarReducePriceSearchBean>) object;
                if (list == null || list.size() == 0) {
                    // An empty page still advances the counter and marks the end of data, so
                    // load-more stays off until a reset calls resetNoMoreData. For example,
                    // pageIndex 3 with an empty page 4 becomes 4.
                    pageIndex++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    // Example: pageIndex is 1 after page 1; a full page 2 makes it 2 and is
                    // appended to items, and the next load-more asks for page 3.
                    pageIndex++;
                    items.addAll(list);
                    updateAdapter();
                }
                break;
            default:
                break;
        }
    }

    private void handleResult(Object object) {
        // The refresh animation ends for every first-page result, before the result is inspected.
        mBPRefreshLayout.finishRefresh();

        CacheResult cacheResult = (CacheResult) object;
        ResultFrom from = cacheResult.getFrom();
        Object o = cacheResult.getData();
        if (o != null && o instanceof HttpResult) {
            HttpResult result = (HttpResult) o;
            // A status other than 1 counts as failure; the network-error overlay with its retry
            // label appears only if no disk result was shown for this request.
            if (1 != result.status) {
                if (!((RankReducePricePresenter) presenter).isCacheLoaded()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.show(Loading.Status.EMPTY, "网络错误", "重试");
                }
            } else {
                Object obj = result.data;
                if (obj != null && obj instanceof List) {
                    // A disk result marks the cache as loaded, so a later failed or non-list
                    // network answer leaves the cached list on screen; a remote result replaces
                    // the list as well.
                    switch (from) {
                        case Disk:
                            ((RankReducePricePresenter) presenter).setCacheLoaded(true);
                            applyList((ArrayList<CarReducePriceSearchBean>) obj);
                            break;
                        case Remote:
                            applyList((ArrayList<CarReducePriceSearchBean>) obj);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Non-list data shows the no-matching-models overlay, again only when nothing
                    // came from disk.
                    if (!((RankReducePricePresenter) presenter).isCacheLoaded()) {
                        mBPRefreshLayout.setEnableLoadmore(false);
                        loading.show(Loading.Status.EMPTY, "暂无相关车型", "");
                    }

                }
            }
        } else {
            // A missing or non-HttpResult payload is treated like a network error.
            if (!((RankReducePricePresenter) presenter).isCacheLoaded()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loading.show(Loading.Status.EMPTY, "网络错误", "重试");
            }
        }
    }

    private void applyList(ArrayList<CarReducePriceSearchBean> list) {
        // An empty list shows the no-models overlay but leaves items and pageIndex unchanged.
        if (list == null || list.size() == 0) {
            loading.show(Loading.Status.EMPTY, "暂无相关车型", "");
        } else {
            // A filled list becomes page 1: items is replaced rather than appended, and the view
            // scrolls to the top.
            pageIndex = 1;
            items.clear();
            items.addAll(list);
            mRecyclerView.scrollToPosition(0);
            updateAdapter();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        switch (tag) {
            case TAG_REFRESH_INIT:
                // When a disk result is already shown, a failed network refresh changes nothing;
                // otherwise refresh and load-more both stay off until reload turns them back on.
                if (!((RankReducePricePresenter) presenter).isCacheLoaded()) {
                    mBPRefreshLayout.finishRefresh();
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    loading.show(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case TAG_LOAD_MORE:
                mBPRefreshLayout.finishLoadmore();
                // A failed page is not counted, so the next load-more asks for the same page
                // again; a toast reports that there is no more.
                ToastUtils.show("已无更多");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The adapter is dropped because it belongs to the destroyed
        // RecyclerView, while items survive for the next view.
        unbinder.unbind();
        adapter = null;
    }

    private void updateAdapter() {
        // The adapter is built once per view on the shared items list; later updates pass the same
        // list and redraw every row.
        if (adapter == null) {
            adapter = new RankReducePriceAdapter(getContext(), items);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the current filters and requests page 1 without showing the
        // loading overlay.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        ((RankReducePricePresenter) presenter).loadData(TAG_REFRESH_INIT, levelId, brandId, energyType, priceRange, sortOrder, pageSize, "" + (pageIndex + 1), true);
    }

    /**
     * Requests the next page with the final flag false, whereas every first-page request passes
     * true.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((RankReducePricePresenter) presenter).loadData(TAG_LOAD_MORE, levelId, brandId, energyType, priceRange, sortOrder, pageSize, "" + (pageIndex + 1), false);

    }

    @Override
    public void reload(Loading.Status status) {
        // Turns back on what onRequestFail disabled, then restarts from page 1 with the overlay
        // showing; the status argument is not used.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.show(Loading.Status.START);
        ((RankReducePricePresenter) presenter).loadData(TAG_REFRESH_INIT, levelId, brandId, energyType, priceRange, sortOrder, pageSize, "" + (pageIndex + 1), true);
    }
}

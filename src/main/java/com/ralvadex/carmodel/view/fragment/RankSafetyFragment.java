/*
 * Shows a paged list of safety search results in a lazily loading fragment, filtered by values
 * from the hosting RankListActivity plus a fixed car type. loadInitialData sets up the refresh
 * layout and loading overlay, and loadLazyData requests page one when the filters changed.
 * Pull-to-refresh, load-more and the overlay's retry button send further requests through the
 * presenter. First-page results arrive as a CacheResult that may come from disk before the
 * network, while load-more results are plain lists appended to items.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.RankSafetyPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.RankSafetyAdapter;
import com.ralvadex.carmodel.bean.CarSafetySearchBean;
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

public class RankSafetyFragment extends BaseLazyFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * The refresh tag marks first-page requests answered with a CacheResult, and the load-more tag
     * marks later pages answered with a bare list.
     */
    public static final String TAG_REFRESH_INIT = "S_TAG_CAR_SAFETY_SEARCH_INIT";
    public static final String TAG_LOAD_MORE = "S_TAG_CAR_SAFETY_SEARCH_MORE";

    private Unbinder unbinder;
    @BindView(R.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_fl_listcontent)
    LinearLayout mFlListcontent;
    @BindView(R.id.carmodel_container_smart)
    BPRefreshLayout mBPRefreshLayout;

    private Loading loading;
    private RankSafetyAdapter adapter;

    /**
     * Number of pages held in items; requests ask for pageIndex + 1.
     */
    private int pageIndex;
    /**
     * Sent unchanged with every request; no activity getter updates it.
     */
    private String carType = "101";
    private String pageSize = "20";
    /**
     * The filters start as the literal text "null", not Java null, so the first filter check
     * reloads unless the activity returns that same text.
     */
    private String brandId = "null";

    private String sortOrder = "null";
    private String levelId = "null";
    private String energyType = "null";

    private List<CarSafetySearchBean> items = new ArrayList<>();

    /**
     * Set to true after every loadLazyData call, whether or not a request was sent.
     */
    public boolean initialized = false;

    public RankSafetyFragment() {
        // The title comes from FragmentEvent, keyed by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Override
    public Object getPresenter() {
        return buildPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public RankSafetyPresenter buildPresenter() {
        return new RankSafetyPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_safety, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void loadInitialData() {
        // Creates loading, which every request path and callback uses, so this must run first.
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

    private void initRefresh() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loading = Loading.create(getContext(), mFlListcontent);
        loading.setReloadListener(this);
    }

    // Requests the first page again only when the activity's filter values changed
    public void loadIfParamsChanged() {
        // With no activity attached nothing happens.
        RankListActivity activity = (RankListActivity) getActivity();
        if (activity != null) {
            // Four stored values are compared with the getters paired with them here, a null
            // stored value counting as changed; getCityId is not read here.
            if (brandId == null || !brandId.equals(activity.getPriceKey())
                    || levelId == null || !levelId.equals(activity.getLevelKey())
                    || energyType == null || !energyType.equals(activity.getEnergyKey())
                    || sortOrder == null || !sortOrder.equals(activity.getManuKey())
                    ) {
                brandId = activity.getPriceKey();
                levelId = activity.getLevelKey();
                energyType = activity.getEnergyKey();
                sortOrder = activity.getManuKey();
            } else {
                return;
            }
            // Changed filters restart from page 1 with no-more-data cleared and the loading
            // overlay shown.
            pageIndex = 0;

            mBPRefreshLayout.resetNoMoreData();
            loading.show(Loading.Status.START);
            ((RankSafetyPresenter) presenter).loadData(TAG_REFRESH_INIT, carType, brandId, levelId, energyType, sortOrder, pageSize, "" + (pageIndex + 1), true);
        }
    }

    @Override
    public void onRequestStart(String tag) {
        // A new first-page request forgets any earlier disk hit, so its failure can show the error
        // overlay.
        if (TAG_REFRESH_INIT.equalsIgnoreCase(tag)) {
            ((RankSafetyPresenter) presenter).setCacheLoaded(false);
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
                mBPRefreshLayout.finishLoadmore();

                // The cast assumes load-more results are raw ArrayLists.
                ArrayList<CarSafetySearchBean> list = (ArrayList<CarSafetySearchBean>) object;
                if (list == null || list.size() == 0) {
                    // An empty page still advances the counter and ends loading more. Example:
                    // pageIndex 2 with a full page 3 becomes 3, and the next request asks for page
                    // 4.
                    pageIndex++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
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
        mBPRefreshLayout.finishRefresh();

        CacheResult cacheResult = (CacheResult) object;
        ResultFrom from = cacheResult.getFrom();
        Object o = cacheResult.getData();
        if (o != null && o instanceof HttpResult) {
            HttpResult result = (HttpResult) o;
            // A status other than 1 shows the network-error overlay only when no disk result is on
            // screen.
            if (1 != result.status) {
                if (!((RankSafetyPresenter) presenter).isCacheLoaded()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.show(Loading.Status.EMPTY, "网络错误", "重试");
                }

            } else {
                Object obj = result.data;
                if (obj != null && obj instanceof List) {
                    // A disk result marks the cache as loaded so later failures keep the cached
                    // list; a remote result replaces the list as well.
                    switch (from) {
                        case Disk:
                            ((RankSafetyPresenter) presenter).setCacheLoaded(true);
                            applyList((ArrayList<CarSafetySearchBean>) obj);
                            break;
                        case Remote:
                            applyList((ArrayList<CarSafetySearchBean>) obj);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Unlike the error branches, non-list data shows the no-models overlay even
                    // over a disk result, and load-more stays enabled.
                    loading.show(Loading.Status.EMPTY, "暂无相关车型", "");
                }
            }
        } else {
            // A missing or non-HttpResult payload is treated like a network error.
            if (!((RankSafetyPresenter) presenter).isCacheLoaded()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loading.show(Loading.Status.EMPTY, "网络错误", "重试");
            }
        }
    }

    private void applyList(ArrayList<CarSafetySearchBean> list) {
        // An empty list leaves items and pageIndex unchanged.
        if (list == null || list.size() == 0) {
            loading.show(Loading.Status.EMPTY, "暂无相关车型", "");
        } else {
            // A filled list replaces items as page 1 and scrolls to the top.
            items.clear();
            pageIndex = 1;
            items.addAll(list);
            mRecyclerView.scrollToPosition(0);
            updateAdapter();
        }
    }


    private void updateAdapter() {
        // The adapter is built once per view on the shared items list; later updates redraw every
        // row.
        if (adapter == null) {
            adapter = new RankSafetyAdapter(getContext(), items);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        switch (tag) {
            case TAG_REFRESH_INIT:
                // If a disk result is shown, the failure changes nothing; otherwise refresh and
                // load-more stay off until reload.
                if (!((RankSafetyPresenter) presenter).isCacheLoaded()) {
                    mBPRefreshLayout.finishRefresh();
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    loading.show(Loading.Status.ERROR, "网络错误", "重试");
                }

                break;
            case TAG_LOAD_MORE:
                mBPRefreshLayout.finishLoadmore();
                // The page is not counted, so the next load-more repeats it.
                ToastUtils.show("已无更多");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the filters and requests page 1 without the overlay.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        ((RankSafetyPresenter) presenter).loadData(TAG_REFRESH_INIT, carType, brandId, levelId, energyType, sortOrder, pageSize, "" + (pageIndex + 1), true);
    }

    /**
     * Requests the next page with the final flag false, unlike first-page requests.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((RankSafetyPresenter) presenter).loadData(TAG_LOAD_MORE, carType, brandId, levelId, energyType, sortOrder, pageSize, "" + (pageIndex + 1), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and drops the adapter, while items are kept for the next view.
        unbinder.unbind();
        adapter = null;
    }

    @Override
    public void reload(Loading.Status status) {
        // Turns back on what onRequestFail disabled, then restarts from page 1; status is unused.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.show(Loading.Status.START);
        ((RankSafetyPresenter) presenter).loadData(TAG_REFRESH_INIT, carType, brandId, levelId, energyType, sortOrder, pageSize, "" + (pageIndex + 1), true);
    }
}

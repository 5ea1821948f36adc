/*
 * Shows a paged popularity ranking of cars, using the same refresh layout, Loading overlay and
 * filter handling as the appraisal ranking. Lazy loading compares the stored filters with those of
 * the hosting RankListActivity and requests page 1 under TAG_INIT when they differ. Init responses
 * come as a CacheResult holding an HttpResult whose data is a list of CarPopularSearchBean.
 * Load-more responses under TAG_MORE come as a bare ArrayList that is appended. The presenter's
 * loading flag marks that a disk result is on screen, and error paths leave that list visible
 * instead of showing the error overlay.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.RankPopularityPresenter;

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
import com.ralvadex.carmodel.adapter.RankPopularityAdapter;
import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.view.activity.RankListActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class RankPopularityFragment extends BaseLazyFragment<RankPopularityPresenter> implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * These tag values are the same strings as in RankAppraiseFragment, and they select branches
     * in the success and failure callbacks.
     */
    public static final String TAG_INIT = "S_TAG_CAR_POPULAR_SEARCH_INIT";
    public static final String TAG_MORE = "S_TAG_CAR_POPULAR_SEARCH_MORE";
    private RankPopularityAdapter adapter;
    @BindView(R.id.carmodel_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.carmodel_fl_listcontent)
    LinearLayout mFlListcontent;
    @BindView(R.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    public boolean loaded;
    /**
     * This counts the pages loaded so far, and requests send pageIndex + 1 as a string, so after
     * the first page the next request asks for "2".
     */
    private int pageIndex;
    private Loading loading;
    private String pageSize = "20";
    private List<CarPopularSearchBean> dataList = new ArrayList();
    /**
     * Each filter holds the string "null" until the first mismatch in reloadIfParamsChanged copies
     * the activity's values.
     */
    private String levelId = "null";
    private String priceRange = "null";
    private String brandId = "null";
    private String seriesId = "null";

    public RankPopularityFragment() {
        // The title is looked up in FragmentEvent using "RankPopularityFragment" as the key.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_popularity, container, false);
        // The view fields are only usable after this bind, and they are cleared again in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadInitialData() {
        initView();
    }

    @Override
    public void loadLazyData() {
        reloadIfParamsChanged();
        loaded = true;
    }

    @Override
    public void reloadData() {
    }

    private void initView() {
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // This prevents load-more from firing on a list that does not fill the screen.
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loading = Loading.create(getContext(), mFlListcontent);
        loading.setReloadListener(this);
    }

    /**
     * No activity means no action. A null or changed stored value copies all four keys in this
     * pairing: levelId takes getPriceKey, brandId takes getLevelKey, seriesId takes getEnergyKey
     * and priceRange takes getManuKey. It then resets paging to 0, clears the no-more-data mark,
     * shows START and requests page "1".
     */
    public void reloadIfParamsChanged() {
        RankListActivity aty = (RankListActivity) getActivity();
        if (aty != null) {
            if (!(levelId != null && levelId.equals(aty.getPriceKey())
                    && brandId != null && brandId.equals(aty.getLevelKey())
                    && seriesId != null && seriesId.equals(aty.getEnergyKey())
                    && priceRange != null && priceRange.equals(aty.getManuKey()))) {
                levelId = aty.getPriceKey();
                brandId = aty.getLevelKey();
                seriesId = aty.getEnergyKey();
                priceRange = aty.getManuKey();
                pageIndex = 0;
                mBPRefreshLayout.resetNoMoreData();
                loading.show(Loading.Status.START);
                presenter.requestPopularSearchInit(TAG_INIT, levelId, brandId, seriesId, priceRange, pageSize, pageIndex + 1 + "");
            }
        }
    }

    private void setupEmpty() {

    }

    @Override
    public void onRequestStart(String tag) {
        // The flag is cleared for every init request, so only a disk result arriving during this
        // request suppresses the error overlay.
        if (TAG_INIT.equalsIgnoreCase(tag)) {
            presenter.setLoading(false);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // SUCCESS is shown first, and handleInitResult may override it with an empty or error
        // overlay.
        loading.show(Loading.Status.SUCCESS);
        switch (tag) {
            case TAG_INIT:
                handleInitResult(data);
                break;
            case TAG_MORE:
                mBPRefreshLayout.finishLoadmore();
                // The load-more payload is cast straight to ArrayList. A null payload is treated
                // as an empty page, and a non-list payload throws a ClassCastException.
                ArrayList list = (ArrayList) data;
                if (list == null || list.size() == 0) {
                    // An empty page still advances pageIndex and ends load-more. For example,
                    // after page 3 returns nothing, pageIndex is 3 and no further pages are
                    // requested.
                    pageIndex += 1;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    return;
                }
                pageIndex += 1;
                dataList.addAll(list);
                updateAdapter();
                break;
        }
    }

    /**
     * The expected nesting is CacheResult, then HttpResult with status 1, then a List. A disk
     * result sets the presenter flag before showing, a remote result is shown directly, and other
     * sources are ignored. A missing list shows "no related car models", and a bad status or a
     * non-HttpResult shows the network-error overlay unless a disk result is already displayed.
     */
    private void handleInitResult(Object data) {
        mBPRefreshLayout.finishRefresh();
        CacheResult cacheResult = (CacheResult) data;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object httpResult = cacheResult.getData();
        if (httpResult != null && httpResult instanceof HttpResult) {
            HttpResult result = (HttpResult) httpResult;
            if (1 == result.status) {
                Object resultData = result.data;
                // The check accepts any List, but showList is given the data cast to ArrayList.
                if (resultData != null && resultData instanceof List) {
                    switch (resultFrom) {
                        case Disk:
                            presenter.setLoading(true);
                            showList((ArrayList<CarPopularSearchBean>) resultData);
                            break;
                        case Remote:
                            showList((ArrayList<CarPopularSearchBean>) resultData);
                            break;
                        default:
                            break;
                    }
                } else {
                    loading.show(Loading.Status.EMPTY, "暂无相关车型", "");
                }
            } else {
                if (!presenter.isLoading()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.show(Loading.Status.EMPTY, "网络错误", "重试");
                }
            }
        } else {
            if (!presenter.isLoading()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loading.show(Loading.Status.EMPTY, "网络错误", "重试");
            }
        }
    }

    /**
     * A non-empty list becomes the whole dataList, with pageIndex set to 1 and the view scrolled
     * to the top. A null or empty list shows the empty overlay and keeps the old data.
     */
    private void showList(ArrayList<CarPopularSearchBean> list) {
        if (list == null || list.size() == 0) {
            loading.show(Loading.Status.EMPTY, "暂无相关车型", "");
        } else {
            pageIndex = 1;
            dataList.clear();
            dataList.addAll(list);
            mRecyclerView.scrollToPosition(0);
            updateAdapter();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        // An init failure stops the refresh, disables both gestures and shows the retry overlay,
        // but it does nothing if a disk result is showing. A load-more failure only ends the
        // spinner, so the same page is requested again next time.
        switch (tag) {
            case TAG_INIT:
                if (!presenter.isLoading()) {
                    mBPRefreshLayout.finishRefresh();
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    loading.show(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case TAG_MORE:
                mBPRefreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * The adapter is built once around dataList and then refreshed with a full notify, and it is
     * rebuilt after onDestroyView nulls it.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new RankPopularityAdapter(getContext(), dataList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh requests page "1" again with the current filters and keeps the existing
        // overlay.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        presenter.requestPopularSearchInit(TAG_INIT, levelId, brandId, seriesId, priceRange, pageSize, pageIndex + 1 + "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Because pageIndex advances only in onRequestSuccess, the requested page is pageIndex +
        // 1.
        presenter.requestPopularSearch(TAG_MORE, levelId, brandId, seriesId, priceRange, pageSize, pageIndex + 1 + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views, and adapter is dropped so the next view gets a fresh one.
        unbinder.unbind();
        adapter = null;
    }

    @Override
    public void reload(Loading.Status status) {
        // Retry from the overlay restores the gestures that init failures disabled, then starts
        // again at page "1" with the START overlay.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.show(Loading.Status.START);
        presenter.requestPopularSearchInit(TAG_INIT, levelId, brandId, seriesId, priceRange, pageSize, pageIndex + 1 + "");
    }

    /**
     * A new RankPopularityPresenter is built on each call, so createPresenter and getPresenter
     * return separate objects.
     */
    public RankPopularityPresenter newPresenter() {
        return new RankPopularityPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }
}

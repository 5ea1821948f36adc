/*
 * Shows a paged ranking of appraisal entries in a RecyclerView inside a pull-to-refresh layout,
 * with a Loading overlay for the start, empty and error states. Filter values come from the
 * hosting RankListActivity. When lazy loading finds that they differ from the stored ones, the
 * fragment asks the presenter for page 1 under TAG_INIT. That result arrives wrapped in a
 * CacheResult from disk or remote. Load-more requests use TAG_MORE and append pages. The
 * presenter's loading flag is set when a disk result is shown and cleared when an init request
 * starts, and error paths check it before replacing the list with an error overlay.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.PopularSearchPresenter;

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
import com.ralvadex.carmodel.adapter.RankAppraiseAdapter;
import com.ralvadex.carmodel.bean.CarAppraiseSearchBean;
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

public class RankAppraiseFragment extends BaseLazyFragment<PopularSearchPresenter> implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * The tag strings route presenter callbacks through the switch statements in onRequestSuccess
     * and onRequestFail, and their values are identical to those in RankPopularityFragment.
     */
    public static final String TAG_INIT = "S_TAG_CAR_POPULAR_SEARCH_INIT";
    public static final String TAG_MORE = "S_TAG_CAR_POPULAR_SEARCH_MORE";
    private RankAppraiseAdapter adapter;
    @BindView(R.id.carmodel_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.carmodel_fl_listcontent)
    LinearLayout mFlListcontent;
    @BindView(R.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    public boolean loaded;
    /**
     * This is the number of pages already loaded, with 0 before any load, and each request sends
     * pageIndex + 1 as a string, so 0 becomes "1".
     */
    private int pageIndex;
    private Loading loading;
    private String pageSize = "20";
    private List<CarAppraiseSearchBean.AppraiseRankBean> dataList = new ArrayList();
    /**
     * The four filters start as the literal string "null" and are overwritten from the activity
     * the first time reloadIfParamsChanged finds a mismatch.
     */
    private String levelId = "null";
    private String priceRange = "null";
    private String brandId = "null";
    private String seriesId = "null";

    /**
     * The title comes from FragmentEvent, looked up by the simple class name
     * "RankAppraiseFragment".
     */
    public RankAppraiseFragment() {
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_appraise, container, false);
        // Binding fills the three @BindView fields from the inflated view, and the returned
        // Unbinder is kept so onDestroyView can clear them.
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
        // loaded is set only after the parameter check has run and any request it needs has been
        // issued.
        reloadIfParamsChanged();
        loaded = true;
    }

    @Override
    public void reloadData() {
    }

    private void initView() {
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // With the smart-refresh layout, this stops load-more from triggering when the list is
        // shorter than the screen.
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loading = Loading.create(getContext(), mFlListcontent);
        loading.setReloadListener(this);
    }

    /**
     * A null activity skips everything. Otherwise, if any stored filter is null or differs from
     * the activity's value, all four are copied in this pairing: levelId takes getPriceKey,
     * brandId takes getLevelKey, seriesId takes getEnergyKey and priceRange takes getManuKey. The
     * paging then restarts. For example, a stored "null" compared with a value of "5" triggers a
     * request for page "1".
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
                // Clearing the no-more-data mark re-enables load-more that an earlier empty page
                // may have switched off.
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
        // Each new init request clears the presenter flag, so a failure shows the error overlay
        // unless a disk result from this request has already been displayed.
        if (TAG_INIT.equalsIgnoreCase(tag)) {
            presenter.setLoading(false);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // The overlay is switched to SUCCESS before the tag is handled, and handleInitResult may
        // then replace it with an empty message.
        loading.show(Loading.Status.SUCCESS);
        switch (tag) {
            case TAG_INIT:
                handleInitResult(data);
                break;
            case TAG_MORE:
                mBPRefreshLayout.finishLoadmore();
                // Load-more data arrives as a bare CarAppraiseSearchBean rather than a
                // CacheResult. Data of any other type is ignored after the spinner stops.
                if (data instanceof CarAppraiseSearchBean) {
                    ArrayList<CarAppraiseSearchBean.AppraiseRankBean> list = ((CarAppraiseSearchBean) data).list;
                    if (list == null || list.size() == 0) {
                        // An empty page still advances pageIndex and marks that no more data is
                        // available. For example, a pageIndex of 2 becomes 3 and load-more stops.
                        pageIndex += 1;
                        mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                        return;
                    }
                    pageIndex += 1;
                    dataList.addAll(list);
                    updateAdapter();
                }
                break;
        }
    }

    /**
     * The data is unwrapped as CacheResult, then HttpResult, then CarAppraiseSearchBean, and
     * status 1 counts as success. Disk results raise the presenter flag before showing, so a later
     * failure leaves the cached list in place. Remote results are simply shown, and other sources
     * are ignored.
     */
    private void handleInitResult(Object data) {
        mBPRefreshLayout.finishRefresh();
        // data must be a CacheResult here, and anything else throws a ClassCastException.
        CacheResult cacheResult = (CacheResult) data;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object httpResult = cacheResult.getData();
        if (httpResult != null && httpResult instanceof HttpResult) {
            HttpResult result = (HttpResult) httpResult;
            if (1 == result.status) {
                Object resultData = result.data;
                if (resultData != null && resultData instanceof CarAppraiseSearchBean) {
                    switch (resultFrom) {
                        case Disk:
                            presenter.setLoading(true);
                            showList(((CarAppraiseSearchBean) resultData).list);
                            break;
                        case Remote:
                            showList(((CarAppraiseSearchBean) resultData).list);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A successful response without a CarAppraiseSearchBean shows the empty
                    // message, which means "no related car models".
                    loading.show(Loading.Status.EMPTY, "暂无相关车型", "");
                }
            } else {
                // When the status is not 1, load-more is disabled and a network-error overlay with
                // a retry label is shown, unless a disk result was already displayed.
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
     * A non-empty list replaces dataList, sets pageIndex to 1 and scrolls to the top. An empty or
     * null list only shows the empty overlay and leaves dataList and pageIndex unchanged.
     */
    private void showList(ArrayList<CarAppraiseSearchBean.AppraiseRankBean> list) {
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
        // An init failure disables both gestures and shows an error overlay whose retry calls
        // reload. The failure is ignored when a disk result is on screen. A load-more failure only
        // stops the spinner, and because pageIndex did not advance, the next load-more asks for
        // the same page.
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
     * The first call creates the adapter around dataList. Later calls pass that same list back and
     * notify a full change. Because adapter is nulled in onDestroyView, a recreated view gets a
     * new adapter attached to its new RecyclerView.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new RankAppraiseAdapter(getContext(), dataList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from page "1" with the current filters, without showing the
        // START overlay.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        presenter.requestPopularSearchInit(TAG_INIT, levelId, brandId, seriesId, priceRange, pageSize, pageIndex + 1 + "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // This asks for page pageIndex + 1, and pageIndex advances only when that page succeeds.
        presenter.requestPopularSearch(TAG_MORE, levelId, brandId, seriesId, priceRange, pageSize, pageIndex + 1 + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so view callbacks must not run after this point.
        unbinder.unbind();
        adapter = null;
    }

    @Override
    public void reload(Loading.Status status) {
        // Retry re-enables the refresh and load-more gestures that the failure paths turned off,
        // then repeats a fresh page-1 request with the START overlay.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.show(Loading.Status.START);
        presenter.requestPopularSearchInit(TAG_INIT, levelId, brandId, seriesId, priceRange, pageSize, pageIndex + 1 + "");
    }

    /**
     * Each call builds a new PopularSearchPresenter bound to this fragment, so createPresenter and
     * getPresenter return distinct instances.
     */
    public PopularSearchPresenter newPresenter() {
        return new PopularSearchPresenter(this);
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

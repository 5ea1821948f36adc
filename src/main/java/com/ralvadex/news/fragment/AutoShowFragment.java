/*
 * Shows a scrolling list of news rows fed by a presenter, with a loading overlay, a new-items
 * count badge and an auto-scrolling focus banner. The initView and loadData overrides build the
 * views, adapter and presenter, then ask for the first page. The presenter answers through the
 * callback methods: onDataLoaded fills the adapter and clears the overlay, the refresh and
 * load-more completions close the refresh layout's spinners, and a failure shows an error only
 * while the list is empty. Tab visibility and hidden state set bannerVisible, which decides
 * whether the banner scrolls, and each time scrolling stops the visible rows are reported for
 * exposure.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mvp.AutoShowModel;
import mvp.AutoShowPresenter;
import mvp.AutoShowContract;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.adapter.AutoShowAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.RecommendCountView;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.recommend.ItemViewAutoShowFocusBannerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarono.autofast.R;

import java.util.List;

/**
 * Acts as the presenter's view, the loading overlay's reload target, the row listener's callback
 * and the refresh layout's refresh and load-more listener, so most public methods are entry points
 * called from outside.
 */
public class AutoShowFragment extends BaseTabFragment implements
        AutoShowContract.Callback, Loading.OnReloadListener,
        NewsItemListener.ListCallback, OnLoadmoreListener, OnRefreshListener {

    @BindView(com.ralvadex.news.R2.id.rootLayout)
    FrameLayout mRootLayout;

    @BindView(com.ralvadex.news.R2.id.refreshLayout)
    BPRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.news.R2.id.count_view)
    RecommendCountView mCountView;
    @BindView(com.ralvadex.news.R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Parent index fragment, told whether a refresh produced data; set in initViews from
     * getParentFragment.
     */
    private NewsIndexFragment parentIndexFragment;
    private AutoShowPresenter presenter;
    /**
     * Overlay for the first load; it is set to null after a successful load, so later loading and
     * failure callbacks leave the screen alone.
     */
    private Loading loadingView;
    private AutoShowAdapter adapter;

    private NewsItemListener eventItem;
    /**
     * Offset used when numbering rows for exposure reports; recomputed from each loaded list.
     */
    private int eventPosition;
    /**
     * Whether the banner should scroll; recorded even when no view exists yet so onDataLoaded can
     * apply it after layout.
     */
    private boolean bannerVisible;
    private LinearLayoutManager layoutManager;
    // adapter position of the focus banner item
    private int bannerPosition = 0;
    /**
     * Kept so onHiddenChanged restarts the banner only when this tab is also the page the user is
     * on.
     */
    private boolean visibleToUser = false;

    public static AutoShowFragment newInstance() {
        return new AutoShowFragment();
    }

    public AutoShowFragment() {
        super();

        // The page title is looked up by this class's simple name in the event table.
        setParentFragmentSelected(false);
        setPtitle(NewsFragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_autoshow, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        markViewCreated();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the banner is toggled so a later onHiddenChanged sees the current page
        // state.
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            startFocusBanner();
        } else {
            stopFocusBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            // Redraws every row on return, since like or follow state may have changed elsewhere.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reportUiTime(boolean isSuccess) {
        startStatisticUiTime(isSuccess ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    protected void loadData() {
        requestData();
    }

    @Override
    protected void onReload() {
        // Fetches again only when the list is empty; a null adapter means the views were never
        // built, and nothing is done.
        if (adapter != null && adapter.getItemCount() == 0) {
            requestData();
        }
    }

    @Override
    public void reloadData() {
        // Only scrolls back to the top; no new data is fetched here.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Shown while not the visible page leaves the banner unchanged; hidden always stops it.
        if (!hidden && visibleToUser) {
            startFocusBanner();
        }
        if (hidden) {
            stopFocusBanner();
        }
    }

    private void startFocusBanner() {
        bannerVisible = true;
        // Without a layout manager there is no banner view to reach; the flag above is still kept
        // for later.
        if (layoutManager == null) {
            return;
        }
        // findViewByPosition returns null when the banner row is not laid out, for example
        // scrolled off screen, and then nothing starts.
        View itemV = layoutManager.findViewByPosition(bannerPosition);
        if (itemV != null && itemV instanceof ItemViewAutoShowFocusBannerView) {
            ((ItemViewAutoShowFocusBannerView) itemV).startAutoScroll();
        }
    }

    private void stopFocusBanner() {
        bannerVisible = false;

        if (layoutManager == null) {
            return;
        }
        View itemV = layoutManager.findViewByPosition(bannerPosition);
        if (itemV != null && itemV instanceof ItemViewAutoShowFocusBannerView) {
            ((ItemViewAutoShowFocusBannerView) itemV).stopAutoScroll();
        }
    }

    private void initViews() {
        parentIndexFragment = (NewsIndexFragment) getParentFragment();

        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        // Pull-to-refresh is turned off here, so refreshes come through onParentRefresh or reload;
        // load-more starts on its own near the end.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableAutoLoadmore(true);

        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter and presenter outlive the view, so rebuilding the view reuses them and keeps
        // loaded rows.
        if (adapter == null) {
            adapter = new AutoShowAdapter();
        }
        eventItem = new NewsItemListener(1004);
        eventItem.setCallback(this);
        // The row listener builds the item views and sends like and follow results back to this
        // fragment.
        adapter.setItemFactory(eventItem);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is counted only once scrolling settles, not on every pixel moved.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        if (presenter == null) {
            presenter = new AutoShowPresenter(this, new AutoShowModel());
        }
    }


    // 开始请求数据
    private void requestData() {
        presenter.loadInitialData();
    }

    @Override
    public void onDataLoaded(List<INewsData> dataList) {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
            // Cleared so onLoadingStart and onLoadFailed stop touching an overlay that has already
            // been dismissed.
            loadingView = null;
        }
        adapter.replaceItems(dataList);
        // The event position feeds both the item listener and the exposure numbering in
        // trackVisibleItems.
        eventPosition = NewsTools.processInfoFlowEventPosition(dataList);
        eventItem.setEventPosition(eventPosition);
        // Shows the count only if showCountView armed the badge first.
        updateCountView(dataList.size());

        // Posted so it runs after the new rows are laid out, when the banner view can be found by
        // position.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (bannerVisible) {
                    startFocusBanner();
                } else {
                    stopFocusBanner();
                }
            }
        });
    }

    // reports exposure of the news items currently on screen
    private void trackVisibleItems() {
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            // Both methods return -1 when nothing is visible; then the first pass takes the else
            // branch and the loop ends at once.
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                List<INewsData> items = adapter.getItems();
                if (i >= 0 && items != null && i < items.size()) {
                    INewsData data = items.get(i);
                    if (data instanceof News) {
                        // The reported index is relative to the event position; with eventPosition
                        // 2, the row at adapter position 5 is reported as 4.
                        ExposureTracker.trackExposure((News) data, i - eventPosition + 1);
                    }
                } else {
                    // Stops at the first position outside the list, since every later one is out
                    // of range as well.
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while reporting is printed and swallowed, so scrolling never crashes on
            // analytics.
            e.printStackTrace();
        }
    }

    @Override
    public void onDataChanged(List<INewsData> dataList) {
        // The new list is not used; the adapter already holds it and only needs a redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String newsId) {
        // The news id is not used; a refresh from the parent behaves like a local one.
        presenter.refresh();
    }

    @Override
    public void onLoadingStart() {
        if (loadingView != null) {
            LoadingHelper.showEmpty(loadingView);
        }

        hideCountView();
    }

    @Override
    public void onLoadFailed() {
        // The error state shows only with no rows; with rows already on screen they stay and only
        // the spinners close.
        if (loadingView != null && adapter.getItemCount() == 0) {
            LoadingHelper.showError(loadingView);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (parentIndexFragment != null) {
            // false tells the parent the refresh produced no data.
            parentIndexFragment.finishRefreshWithData(false);
        }

        hideCountView();
    }

    @Override
    public void onLoadMoreFinished() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        if (parentIndexFragment != null) {
            parentIndexFragment.finishRefreshWithData(true);
        }
    }

    @Override
    public void onLoadMoreComplete(boolean hasMore) {
        if (mRefreshLayout != null) {
            // Ends the load-more spinner first; without more pages, further automatic loads are
            // then turned off.
            mRefreshLayout.finishLoadmore(true);
            if (!hasMore) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public boolean isFragmentAdded() {
        return isAdded();
    }

    /** A row's like went through: supported 1 liked, else unliked. */
    @Override
    public void toggleSupport(boolean isOpened, int index, int supported) {
        // Callbacks can arrive after the fragment is detached, so they are ignored then.
        if (isFragmentAdded()) {
            // The adapter takes the like state first and the row index second, the opposite of
            // this method's order.
            adapter.updateSupport(supported, index);
        }
    }

    @Override
    public void updateFollowState(boolean isFollowed, int position, int followType) {
        if (isFragmentAdded()) {
            adapter.updateFollowState(isFollowed, position, followType);
        }
    }

    @Override
    public void showLoading() {
        // Each call makes a new overlay over the root layout and makes this fragment its reload
        // listener.
        loadingView = Loading.create(getParentActivity(), mRootLayout);
        loadingView.setReloadListener(this);
        loadingView.show(Loading.Status.START);
    }

    @Override
    public void showCountView() {
        // Offline, the badge is left as it is and stays unarmed, so updateCountView shows nothing.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        mCountView.setVisibility(View.VISIBLE);
        // The tag true arms the badge; updateCountView checks it before showing a count.
        mCountView.setTag(true);
        mCountView.showLoading();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // The presenter is detached before the base class tears the view down.
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void reload(Loading.Status state) {
        // An overlay made here gets no reload listener, unlike one from showLoading.
        if (loadingView == null) {
            loadingView = Loading.create(getParentActivity(), mRootLayout);
        }
        loadingView.show(Loading.Status.START);
        // A retry from the overlay refreshes instead of repeating the initial load.
        presenter.refresh();
    }

    protected void updateCountView(int count) {
        // A null tag, before the badge was ever shown or hidden, counts as not armed.
        if (mCountView.getTag() != null && (boolean) mCountView.getTag()) {
            mCountView.setUpdateNewsCount(count);
        }
    }

    protected void hideCountView() {
        mCountView.setVisibility(View.GONE);
        // false disarms the badge, so counts from later loads are not shown until showCountView
        // runs again.
        mCountView.setTag(false);
    }

    @Override
    public void onSelected() {

    }

}

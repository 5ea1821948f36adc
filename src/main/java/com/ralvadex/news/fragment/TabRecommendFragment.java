/*
 * Shows the recommended news feed in a RecyclerView and acts as the view side of a
 * NewsListPresenter2, which reports back through the ViewCallback methods for first load, refresh,
 * load-more, the recommend count, failures and the empty state. Pull-to-refresh runs through the
 * parent NewsIndexFragment, which calls onParentRefresh. The reselect and scroll-to-top flags
 * choose the refresh type sent to the presenter. A scroll listener drives exposure reporting,
 * scaling of hollow ad images, pausing of image requests, release and autoplay of list videos, and
 * a true/false threshold signal pushed to an outside ResultConsumer. EventBus handlers, registered
 * in onViewCreated and unregistered in onDestroyView, react to city, comment, inquiry and
 * recommend-switch events. infoFlowEventPosition and refreshInsertBarPosition are recomputed on
 * each full load and turn adapter positions into analytics positions.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import analytics.AnalyticsDispatcher;
import common.ConfigManager;
import exposure.Displayable;
import common.FullScreenHelper;
import common.ListAutoPlayHelper;
import feed.NewsListPresenter2;
import feed.NewsListModel;
import feed.NewsListView;
import carmodel.presenter.ResultConsumer;
import analytics.ScrollEventType;

import butterknife.BindView;

import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.TopAdActivity;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.event.CityChangeEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.UpdateInquiry;
import com.ralvadex.news.model.event.UserEvent;
import com.ralvadex.news.untils.ItemExposeHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.ItemHotTopicList;
import com.ralvadex.news.widget.item.ItemNakedCarPriceView;
import com.ralvadex.news.widget.item.ItemVideoInstruct;
import com.ralvadex.news.widget.item.ItemViewCarModel;
import com.ralvadex.news.widget.item.ItemViewHollowAdView;
import com.ralvadex.news.widget.item.ItemViewVoice;
import com.ralvadex.news.widget.item.NewsViewHolder;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.view.HollowAdImageView;
import com.ralvadex.news.widget.view.ToastSpokesManView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import carmodel.presenter.ImageLoader;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐tab
 */
public class TabRecommendFragment extends BaseTabFragment implements NewsListView.ViewCallback, NewsItemListener.ItemActionCallback, NewsItemListener.ListCallback,
        NewsItemListener.LoadMoreCallback, OnLoadmoreListener {

    /**
     * Log tag used by setScrollOverThreshold.
     */
    public static final String TAG = "TabRecommendFragment";

    public static TabRecommendFragment newInstance() {
        return new TabRecommendFragment();
    }

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.refreshLayout)
    NewsRefreshLayout mRefreshLayout;
    @BindView(R2.id.rl_root)
    FrameLayout mRootLayout;
    /**
     * Shows the "recommending" hint and then the count of new items, which fades out after each
     * refresh.
     */
    @BindView(R2.id.tv_recommend_count)
    ToastSpokesManView mRecommendCountTv;

    /**
     * Created in initView and null before it, so every caller checks for null; it is reset when
     * the tab is hidden and before a refreshed list is shown.
     */
    public ItemExposeHelper exposeHelper;
    private NewsIndexFragment parentIndexFragment;

    private LinearLayoutManager layoutManager;
    /**
     * Despite its name, onScrolled stores the last visible adapter position here; comparing it
     * with SCROLL_THRESHOLD detects when the list crosses the threshold in either direction.
     */
    private int lastFirstVisiblePosition;
    /**
     * Set by the presenter through setLastRefreshTime and handed back to it on the next
     * onParentRefresh.
     */
    private long lastRefreshTime;

    /**
     * Created by loadInitialData, set to null once a refresh lands, and re-created lazily by the
     * error paths when the list is empty.
     */
    private Loading loadingView;

    private NewsListPresenter2 presenter;
    private TabRecommendAdapter adapter;
    private NewsItemListener viewManager;

    /**
     * Both positions are recomputed from the data on each first load or refresh and pushed to
     * viewManager, so item views and analytics use the same values; their difference is passed as
     * a gap to NewsTools.
     */
    private int refreshInsertBarPosition;
    private int infoFlowEventPosition;
    /**
     * Set by showRecommendingHint so onRecommendCountLoaded shows the count even before any parent
     * refresh; cleared once a count is shown.
     */
    private boolean recommendCountPending;

    private AudioManager audioManager;
    /**
     * Kept in step with onConfigurationChanged; while true, autoPlayVideo does nothing.
     */
    private boolean isLandscape;

    /**
     * Built lazily on the first refresh sound and released in onDestroy; refreshSoundId stays 0
     * until the sample load has been started.
     */
    private SoundPool soundPool;
    private int refreshSoundId = 0;
    /**
     * Only ever set to true, in onParentRefresh; until then recommend counts are shown only when a
     * hint is pending.
     */
    private boolean refreshed;

    /**
     * One-shot flags read and cleared by onParentRefresh; a reselect takes priority over
     * scroll-to-top.
     */
    private boolean reselectRefresh;
    private boolean scrollToTopRefresh;

    /**
     * Receives each threshold crossing as a Boolean through setScrollOverThreshold; may stay null,
     * in which case crossings are only logged.
     */
    private ResultConsumer consumer;

    /**
     * Compared against adapter positions, so headers count toward it; for example, scrolling until
     * position 11 is visible counts as crossing a value of 10.
     */
    private static int SCROLL_THRESHOLD = 10;

    /**
     * The page title comes from NewsFragmentEvent, looked up by this class's simple name.
     */
    public TabRecommendFragment() {
        String pageTitle = NewsFragmentEvent.getValueByKey(getClass().getSimpleName());
        setPtitle(pageTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(R.layout.news_fragment_newlist, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Registering here pairs with unregistering in onDestroyView, so events are only delivered
     * while a view exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewCreated();
        EventBus.getDefault().register(this);
    }

    /**
     * Every initial load goes through loadInitialData, which also creates the presenter on first
     * use.
     */
    @Override
    protected void loadData() {
        loadInitialData();
    }

    /**
     * With no adapter this does nothing. An empty adapter triggers a full load. Otherwise ads and
     * visible items are reported again 200 ms later on a Handler bound to the calling thread's
     * looper.
     */
    @Override protected void onReload() {
        if(adapter != null){
            if(adapter.getItemCount() == 0){
                loadInitialData();
            } else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (exposeHelper != null) {
                            exposeHelper.exposeAds(adapter.getDataList());
                        }
                        exposeVisibleItems();
                        updateVisibleItems();
                    }
                }, 200L);
            }
        }
    }

    /**
     * On becoming visible, the stored position resends the threshold state (for example, 15 sends
     * true) and autoplay is tried. On hiding, exposure state is reset, video stops and false is
     * sent.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setScrollOverThreshold(lastFirstVisiblePosition > SCROLL_THRESHOLD);
            checkAutoPlay();
        } else {
            if (exposeHelper != null) {
                exposeHelper.reset();
            }
            stopVideoOnHide();
            setScrollOverThreshold(false);
        }
    }

    /**
     * Only the hidden transition is handled: visible voice items are rebound and video is stopped;
     * showing again needs no work here.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        if(hidden){
            refreshVisibleVoiceItems();
            stopVideoOnHide();
        }
    }

    @SuppressLint("CheckResult")
    @Override protected void initView() {
        // The parent must be a NewsIndexFragment, or this cast throws; scroll, refresh and
        // reselect all call into it.
        parentIndexFragment = (NewsIndexFragment) getParentFragment();

        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Load-more and auto load-more are turned off on the layout while the footer stays
        // enabled, and onLoadmore is still registered as the listener.
        mRefreshLayout.setupRefresh();
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setLoadMoreEnabled(false);
        mRefreshLayout.setOverScrollEnabled(false);
        mRefreshLayout.setAutoLoadMoreEnabled(false);
        mRefreshLayout.setFooterEnabled(true);

        // An existing adapter is kept across view re-creation, so its items survive and it is only
        // attached to the new RecyclerView.
        if (adapter == null) {
            adapter = new TabRecommendAdapter();
        }
        // This NewsItemListener builds the item views and calls back into this fragment as list,
        // item-action and load-more callback.
        viewManager = new NewsItemListener(1001);
        viewManager.setListCallback(this);
        viewManager.setItemActionCallback(this);
        viewManager.setLoadMoreCallback(this);
        adapter.setItemFactory(viewManager);
        mRecyclerView.setAdapter(adapter);

        exposeHelper = new ItemExposeHelper(mRecyclerView, ItemExposeHelper.ExposeType.NEWS);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests pause while dragging or settling and resume on idle. Only when
                // the list stops are exposure, video release and list autoplay run.
                handleScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposeVisibleItems();
                    autoPlayVideo(recyclerView);
                    ListAutoPlayHelper.getInstance().play(recyclerView, adapter.getItems());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dy > 0;
                // Scrolling down (dy > 0) shows the parent's publish control; scrolling up or a
                // zero delta hides it.
                parentIndexFragment.setPublishVisible(dy > 0);
                if (exposeHelper != null && userVisible) {
                    exposeHelper.exposeAds(adapter.getDataList());
                    // Receives the same info-flow position, gap and header count that
                    // newsListPosition uses, so car-model exposure positions match other
                    // analytics.
                    exposeHelper.exposeNewsCarModels(adapter.getDataList(), infoFlowEventPosition, refreshInsertBarPosition - infoFlowEventPosition, viewManager == null ? 0 : viewManager.getHeaderCount());
                }

                updateHollowAdImages();

                final RecyclerView.LayoutManager llm = recyclerView.getLayoutManager();
                if (llm instanceof LinearLayoutManager) {
                    final int lastVisiblePosition = ((LinearLayoutManager) llm).findLastVisibleItemPosition();
                    // Only crossings emit a signal. With the threshold at 10, going from 8 to 12
                    // sends true, from 12 to 9 sends false, and from 11 to 15 sends nothing.
                    if (lastVisiblePosition > SCROLL_THRESHOLD && lastFirstVisiblePosition <= SCROLL_THRESHOLD) {
                        setScrollOverThreshold(true);
                    } else if (lastVisiblePosition <= SCROLL_THRESHOLD && lastFirstVisiblePosition > SCROLL_THRESHOLD) {
                        setScrollOverThreshold(false);
                    }
                    lastFirstVisiblePosition = lastVisiblePosition;
                }
            }
        });
        //直播开关获取
        if (TextUtils.equals("1", ConfigManager.getConfig("news_live_status"))) {
            // The flag is only set here when the config value is "1"; any other value leaves
            // DensityUtils as it was.
            DensityUtils.getInstance().setLiveEnabled(true);
        }
    }

    /**
     * Walks the visible range and reports each item. It stops at the first index outside the data
     * list, so an empty or unlaid list (position -1) reports nothing. Exceptions are printed and
     * swallowed.
     */
    private void exposeVisibleItems() {
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                List<INewsData> list = adapter.getDataList();
                if (i < 0 || list == null || i >= list.size()) {
                    return;
                }
                final INewsData data = list.get(i);
                if (data instanceof News) {
                    ExposureTracker.trackNewsExposure((News) data, newsListPosition(i));
                }

                // View types 45, 52 and 59 are matched to views found by tag; findViewWithTag
                // returns the first view carrying that tag.
                if (data.getViewType() == 45 && mRecyclerView != null) {
                    final View view = mRecyclerView.findViewWithTag("ItemVideoInstruct");
                    if (view instanceof ItemVideoInstruct) {
                        ((ItemVideoInstruct) view).setNewsListPosition(newsListPosition(i));
                        ((ItemVideoInstruct) view).reportVisibleItems();
                    }
                }

                if (data.getViewType() == 52 && mRecyclerView != null) {
                    final View view = mRecyclerView.findViewWithTag("ItemNakedCarPriceView");
                    if (view instanceof ItemNakedCarPriceView) {
                        ((ItemNakedCarPriceView) view).setNewsListPosition(newsListPosition(i));
                        ((ItemNakedCarPriceView) view).reportExposure();
                    }
                }

                if (data.getViewType() == 59 && mRecyclerView != null) {
                    final View view = mRecyclerView.findViewWithTag(ItemHotTopicList.class.getSimpleName());
                    if (view instanceof ItemHotTopicList) {
                        ((ItemHotTopicList) view).setNewsListPosition(newsListPosition(i));
                        ((ItemHotTopicList) view).trackExposure();
                    }
                }

                // Every visible Displayable view gets onExpose with the raw adapter position, not
                // the header-adjusted list position.
                final View view = layoutManager.findViewByPosition(i);
                if (view instanceof Displayable) {
                    ((Displayable) view).onExpose(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the presenter only once but a new Loading view on each call. The reload listener
     * re-shows the START state and asks the presenter for a refresh.
     */
    private void loadInitialData() {
        if (presenter == null) {
            presenter = new NewsListPresenter2(this, new NewsListModel(), getParentActivity());
        }
        loadingView = Loading.create(getParentActivity(), mRootLayout);
        presenter.setCacheEnabled(false);
        presenter.loadInitial();
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override public void reload(Loading.Status status) {
                if (loadingView == null) loadingView = Loading.create(getParentActivity(), mRootLayout);
                loadingView.show(Loading.Status.START);
                presenter.refresh();
            }
        });
    }

    /**
     * For each visible hollow ad, the corner view's top within the list (item top plus corner top)
     * and the list height go to updateScale. The layout manager must be a LinearLayoutManager, or
     * the cast throws.
     */
    private void updateHollowAdImages() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = first; i <= last; i++) {
            final RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(i);
            if (vh instanceof NewsViewHolder) {
                final NewsViewHolder holder = (NewsViewHolder) vh;
                final NewsItemView view = holder.newsItemView;
                if (view.getView() instanceof ItemViewHollowAdView) {
                    final ItemViewHollowAdView hollowAdView = (ItemViewHollowAdView) view.getView();
                    final HollowAdImageView imageView = (HollowAdImageView) hollowAdView.findViewById(R.id.itemHollowAdImage);
                    final View cornerView = hollowAdView.findViewById(R.id.itemHollowAdCornerView);
                    imageView.updateScale(hollowAdView.getTop() + cornerView.getTop(), mRecyclerView.getHeight());
                }
            }
        }
    }

    private void handleScrollState(int scrollState) {
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                try {
                    // Exceptions from the image loader are printed so a scroll-state change never
                    // crashes the list.
                    if (getParentActivity() != null) {
                        ImageLoader.resumeRequests(getParentActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                try {
                    ImageLoader.pauseRequests(getParentActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                try {
                    if (getParentActivity() != null) {
                        ImageLoader.pauseRequests(getParentActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean isViewAttached() {
        // Used as the guard in event handlers and adapter updates: the fragment counts as attached
        // while it is added.
        return isAdded();
    }

    /**
     * The parent's refresh always ends as "no data". An existing list stays on screen; only an
     * empty list shows the empty state online, or the error state offline.
     */
    @Override
    public void showEmptyOrError() {
        if (parentIndexFragment != null) {
            parentIndexFragment.finishRefreshWithData(false);
        }
        if (adapter.getItemCount() != 0) {
            return;
        }
        if (loadingView == null)
            loadingView = Loading.create(getParentActivity(), mRootLayout);
        if (NetworkUtils.isNetworkAvailable()) {
            loadingView.show(Loading.Status.EMPTY, getString(R.string.news_no_data), "");
        } else {
            loadingView.show(Loading.Status.ERROR);
        }
    }

    @Override public void onUiTimeStatus(boolean success) {
        // Maps the presenter's success flag onto ApiStatus for the base class's UI timing.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    /**
     * Same as showEmptyOrError, plus an offline toast and finishing this fragment's own refresh
     * layout, so an old list stays visible after a failed refresh.
     */
    @Override public void onLoadFailed() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.news_live_net_error1);
        }
        if(parentIndexFragment != null){
            parentIndexFragment.finishRefreshWithData(false);
        }
        if (mRefreshLayout != null) mRefreshLayout.finishRefreshing();
        if (adapter.getItemCount() != 0) {
            return;
        }
        if (loadingView == null)
            loadingView = Loading.create(getParentActivity(), mRootLayout);
        if (NetworkUtils.isNetworkAvailable()) {
            loadingView.show(Loading.Status.EMPTY, getString(R.string.news_no_data), "");
        } else {
            loadingView.show(Loading.Status.ERROR);
        }
    }

    @Override public void onParentRefresh(RefreshLayout refreshLayout, String boType) {
        // Set before the presenter check, so later recommend counts are shown even if no request
        // goes out.
        refreshed = true;
        if (presenter == null) {
            return;
        }
        String refreshType;

        // Example: if both flags are set, "5" is sent and only reselectRefresh is cleared, so the
        // next refresh sends "4".
        if (reselectRefresh) {
            refreshType = "5";
            reselectRefresh = false;
        } else if (scrollToTopRefresh) {
            refreshType = "4";
            scrollToTopRefresh = false;
        } else {
            refreshType = "1";
        }

        presenter.requestRecommend(false, false, refreshType, lastRefreshTime);
        // After a refresh the list restarts at the top, so the outside consumer is told the
        // threshold is no longer passed.
        setScrollOverThreshold(false);
    }

    @Override public void reloadData() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        // Read by the next onParentRefresh, which then sends type "4".
        scrollToTopRefresh = true;
    }

    @Override
    public int getDataCount() {
        // Counts adapter items, including non-news items, and is 0 before the adapter exists.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public void onDataLoaded(List<INewsData> dataList) {
        // A null or empty result changes nothing, not even the loading view; the empty state is
        // left to showEmptyOrError.
        if (!CollectionUtils.isEmpty((Collection) dataList)) {
            if (loadingView != null) loadingView.show(Loading.Status.SUCCESS);
            // Re-attaching the adapter before setting items rebinds the list from scratch. The
            // positions below are computed from the new list before viewManager uses them for
            // later item binding.
            mRecyclerView.setAdapter(adapter);
            adapter.setItems(dataList, true);
            postRefreshEvent();

            infoFlowEventPosition = NewsTools.processInfoFlowEventPosition(dataList);
            refreshInsertBarPosition = NewsTools.processRefreshInsertBarPosition(dataList);
            viewManager.setInfoFlowPosition(infoFlowEventPosition);
            viewManager.setRefreshInsertPosition(refreshInsertBarPosition);
        }
    }

    /**
     * Posting to the RecyclerView's queue dispatches the REFRESH event after the pending layout
     * pass; nothing is sent if the view is gone.
     */
    private void postRefreshEvent() {
        if (mRecyclerView != null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.REFRESH);
                }
            });
        }
    }

    @Override
    public void showLoadingStart() {
        if (loadingView != null) loadingView.show(Loading.Status.START);
    }

    /**
     * Runs on the UI thread because the presenter may call from elsewhere; the text is made fully
     * opaque again in case an earlier fade left it transparent.
     */
    @Override
    public void showRecommendingHint(final boolean pendingHint) {
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecommendCountTv.setText("正在为你推荐");
                mRecommendCountTv.setVisibility(View.VISIBLE);
                mRecommendCountTv.setAlpha(1.0f);
                recommendCountPending = pendingHint;
            }
        });
    }

    /**
     * Passed on to viewManager so item views can react to the list's scroll state.
     */
    @Override
    public void onScrollState(int scrollState) {
        if (viewManager != null) {
            viewManager.setScrollState(scrollState);
        }
    }

    @Override
    public void setLastRefreshTime(long nextTime) {
        // Stored only; it is sent back with the next onParentRefresh request.
        lastRefreshTime = nextTime;
    }

    @Override
    public void onRefreshLoaded(List<INewsData> dataList) {
        // Voice items are rebound and exposure state reset before the items are replaced. Nulling
        // loadingView makes later failures create a fresh one over the list root.
        if (loadingView != null) loadingView.show(Loading.Status.SUCCESS);
        if (parentIndexFragment != null) {
            parentIndexFragment.finishRefreshWithData(true);
        }
        mRecyclerView.setAdapter(adapter);
        refreshVisibleVoiceItems();
        if (exposeHelper != null) {
            exposeHelper.reset();
        }
        loadingView = null;
        adapter.setItems(dataList, false);
        postRefreshEvent();

        infoFlowEventPosition = NewsTools.processInfoFlowEventPosition(dataList);
        refreshInsertBarPosition = NewsTools.processRefreshInsertBarPosition(dataList);
        viewManager.setInfoFlowPosition(infoFlowEventPosition);
        viewManager.setRefreshInsertPosition(refreshInsertBarPosition);

        // Exposure runs 500 ms after the new items are set, then autoplay is checked at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
            }
        }, 500L);

        checkAutoPlay();
    }

    @Override
    public void onLoadMoreLoaded(List<INewsData> dataList) {
        // A null list keeps the current items. The refresh insert bar position drops to 0, while
        // infoFlowEventPosition keeps its value.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshing();
        }
        if (dataList != null) {
            adapter.replaceItems(dataList);
        }
        refreshInsertBarPosition = 0;
        if (viewManager != null) {
            viewManager.setRefreshInsertPosition(refreshInsertBarPosition);
        }
    }

    @Override
    public void onRecommendCountLoaded(final int count) {
        // Counts are ignored until a parent refresh has happened or a hint is pending; showing one
        // clears the pending hint.
        if (!refreshed && !recommendCountPending) {
            return;
        }
        recommendCountPending = false;
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String countText = "";
                if (count == 0) {
                    countText = getString(R.string.news_recommend_none);
                } else {
                    countText = getString(R.string.news_recommend_count, count);
                }
                mRecommendCountTv.setText(countText);
                mRecommendCountTv.setAlpha(1.0f);
                // The text stays opaque for 1000 ms, then fades to transparent over 1000 ms.
                mRecommendCountTv.animate()
                        .setStartDelay(1000)
                        .alpha(0.0f)
                        .setDuration(1000)
                        .start();
                if (count <= 0) {
                    return;
                }
                // If the login check throws, the user is treated as logged in, so the sound still
                // plays for a positive count.
                boolean isLoggedIn = true;
                try {
                    isLoggedIn = LoginHelper.isLoggedIn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isLoggedIn) {
                    playRefreshSound();
                }
            }
        });
    }

    /**
     * The volume check reads the system stream, while playback uses a music-type stream. On the
     * first call the sample is not loaded yet, so it plays from the load-complete listener, using
     * the volume captured at that moment. Later calls play at once when the volume is above zero.
     */
    private void playRefreshSound() {
        int soundResId = R.raw.news_refresh;
        if (audioManager == null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        int volume = 0;
        if (audioManager != null) {
            int streamType = AudioManager.STREAM_SYSTEM;
            volume = audioManager.getStreamVolume(streamType);
        }
        if (soundPool == null) {
            // From Lollipop on, the pool is built with a builder and audio attributes; older
            // versions use the constructor. Both allow one stream at a time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(1);
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC,5);
            }
            refreshSoundId = soundPool.load(getContext(), soundResId, 1);
            final int vol = volume;
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status != 0 || vol <= 0) {
                        return;
                    }
                    soundPool.play(refreshSoundId, 1, 1, 0, 0, 1);
                }
            });
        } else {
            if (volume <= 0) {
                return;
            }
            soundPool.play(refreshSoundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void onDestroy() {
        // Releasing here frees the pool's native resources.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarModelInquiryUpdate(UpdateInquiry inquiry) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpireEvent(NewsEvent.InquirySuccessEvent event) {
        if (event == null) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        // Voice items are rebound and list autoplay paused before the base class handles the
        // pause.
        refreshVisibleVoiceItems();
        ListAutoPlayHelper.getInstance().pause();
        super.onPause();
    }

    /**
     * Goes over attached child views rather than the data, so only voice items currently on screen
     * are rebound.
     */
    public void refreshVisibleVoiceItems() {
        if (!isViewAttached() || mRecyclerView == null) {
            return;
        }
        final int start = 0;
        final int end = mRecyclerView.getChildCount();
        for (int i = start; i < end; i++) {
            View child = mRecyclerView.getChildAt(i);
            int position = mRecyclerView.getChildAdapterPosition(child);
            if (child instanceof ItemViewVoice) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onResume() {
        // Ads are re-exposed and visible items reported again before autoplay is checked on
        // return.
        if (exposeHelper != null) {
            exposeHelper.reexposeAds();
        }
        updateVisibleItems();
        checkAutoPlay();
        super.onResume();
    }

    /**
     * Reports car-model items (News of type 51) and every Displayable view in the visible range. A
     * missing holder for a type-51 item ends the whole pass, so later positions get no onExpose.
     * Exceptions are printed and swallowed.
     */
    private void updateVisibleItems() {
        try {
            if (mRecyclerView == null) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            List<INewsData> list = adapter.getDataList();
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                // 车型
                if (!CollectionUtils.isEmpty((Collection) list) && i >= 0 && i < list.size()) {
                    INewsData iNewsData = list.get(i);
                    if (iNewsData instanceof News && ((News) iNewsData).type == 51) {
                        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(i);
                        if (viewHolder == null) return;
                        if (viewHolder.itemView instanceof ItemViewCarModel) {
                            ItemViewCarModel itemViewCarModel = (ItemViewCarModel) viewHolder.itemView;
                            itemViewCarModel.setNewsListPosition(newsListPosition(i));
                            itemViewCarModel.reportExposure(true);
                        }
                    }
                }

                // 所有item
                final View view = layoutManager.findViewByPosition(i);
                if (view instanceof Displayable) {
                    ((Displayable) view).onExpose(i);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen only while the list video player is still active; portrait
        // always exits full screen.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            if (!ListVideoPlayManager.getInstance().isReleased())
                FullScreenHelper.enterFullScreen(getParentActivity());
        }
        if (!isLandscape) {
            FullScreenHelper.exitFullScreen(getParentActivity());
        }
    }

    /**
     * Releases the current list video instead of starting one. It releases when no visible child's
     * pic_root tag matches the player's current index, or when the matching one has scrolled too
     * far. For example, with a height of 300 a visible rect top of -300 releases it, while 100
     * keeps it playing.
     */
    private void autoPlayVideo(RecyclerView view) {
        if (isLandscape || !isAdded()) {   //竖屏状态下才播放视频
            return;
        }

        if (ListVideoPlayManager.getInstance().isReleased()) {
            return;
        }

        if (view != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int pos = 0;
            boolean found = false;
            // Child indexes 0 up to the visible count minus one are checked, so this relies on
            // child order following the visible range.
            for (; pos < (lastVisiblePosition - firstVisiblePosition + 1); pos++) {
                View child = view.getChildAt(pos);
                if (child == null) continue;
                //找到父布局
                ViewGroup pic_root = (ViewGroup) child.findViewById(R.id.pic_root);
                if (pic_root == null) continue;
                Rect rect = new Rect();
                pic_root.getLocalVisibleRect(rect);

                int height = pic_root.getHeight();
                Object obj = pic_root.getTag();

                if (obj == null) {
                    continue;
                }
                // The tag must be an Integer, or this cast throws.
                int index = (Integer) obj;
                if (ListVideoPlayManager.getInstance().getCurrentIndex() == index) {
                    found = true;
                    if (rect.top <= -height || rect.top > height) {
                        ListVideoPlayManager.getInstance().release();
                    }
                    break;
                }
            }
            if (!found) {
                ListVideoPlayManager.getInstance().release();
            }
        }
    }

    @Override public void onLoadingVisible(boolean show) {
        // The presenter's loading state decides whether pull-to-refresh is enabled.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshEnabled(show);
        }
    }

    @Override public void toggleSupport(boolean isSupported, int position, int newCount) {
        // Support counts are applied only while the fragment is added.
        if (isViewAttached()) {
            adapter.toggleSupport(position, newCount);
        }
    }

    @Override
    public void updateFollowState(boolean isSucc, int position, int type) {
        // Follow state is applied only while the fragment is added.
        if (isViewAttached()) {
            adapter.updateFollowState(isSucc, position, type);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Reached only through the load-more listener registered in initView.
        presenter.loadMore();
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, the refresh ends at once, the loading view is hidden by showing SUCCESS, and
        // the user gets a toast.
        if(!NetworkUtils.isNetworkAvailable()){
            refreshLayout.finishRefresh();
            if (loadingView != null) loadingView.show(Loading.Status.SUCCESS);
            ToastUtils.showToast(R.string.news_live_net_error1);
        }else{
            // This path always sends type "1" and a last refresh time of 0, unlike onParentRefresh.
            presenter.requestRecommend(false, false, "1", 0L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCity(CityChangeEvent bo) {
        if (!isViewAttached()) {
            return;
        }
        // A city change asks for recommendations with type "0", a true second flag and no last
        // refresh time.
        presenter.requestRecommend(false, true, "0", 0L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        if (!isViewAttached()) {
            return;
        }
        final String newsId = event.newsId;
        // Only the first News with the matching id and type 2 or 4 gets the new comment count.
        if (adapter != null && !CollectionUtils.isEmpty((Collection) adapter.getDataList())) {
            List<INewsData> list = adapter.getDataList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                INewsData baseData = list.get(i);
                if (baseData instanceof News) {
                    final News news = (News) baseData;
                    if (TextUtils.equals(newsId, news.id) && (news.type == 2
                            || news.type == 4)) {
                        adapter.updateCommentCount(event.count, i);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendSwitchEvent(UserEvent.RecommendEvent event) {
        if (!isViewAttached()) {
            return;
        }
        // The current switch value is stored in DensityUtils before the list is cleared and
        // refreshed, so items built from the new data see it.
        final boolean isRecommendOn = LoginHelper.isRecommendOn();
        DensityUtils.getInstance().setRecommendEnabled(isRecommendOn);
        if (adapter != null) {
            adapter.clearItems();
        }
        if (presenter != null) {
            presenter.refresh(true);
        }
    }

    @Override @SuppressLint("CheckResult") public void switchToUserTab() {
        // A logged-in user goes to the parent's tab 4. Otherwise the login request is subscribed,
        // and neither handler acts on the result or the error.
        if (UserManager.getInstance().isLogin()) {
            ((NewsIndexFragment) getParentFragment()).tab(4);
        } else {
            Observable<Intent> disposable = LoginHelper.requestLogin(getParentActivity());
            if (disposable != null) {
                disposable.subscribe(new ResultConsumer() {
                    @Override public void accept(Object o) throws Exception {
                        handleResult((Intent) o);
                    }

                    public void handleResult(Intent intent) {
                    }
                }, new ResultConsumer() {
                    @Override public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                    }
                });
            }
        }
    }

    @Override public void showTopAd(final NewsResConfig.TopAdBean adBo) {
        // A null ad is ignored. adType "1" opens TopAdActivity and "3" opens a web view. The
        // slide-down transition is applied for any non-null ad.
        if (adBo == null) {
            return;
        }
        final String adType = adBo.adType;
        if ("1".equals(adType)) {
            TopAdActivity.start(getParentActivity(), adBo);
        } else if ("3".equals(adType)) {
            BPWebViewActivity.open(getParentActivity(), adBo.adUrl);
        }
        getParentActivity().overridePendingTransition(R.anim.slide_down_enter, R.anim.slide_down_exit);
    }

    /**
     * Rebinds with the "refresh" payload every visible voice item except the one at successPos and
     * those whose state is 0.
     */
    @Override public void onVoicePlay(int successPos, int position, int newCount) {
        if (!isViewAttached() || mRecyclerView == null) {
            return;
        }
        final int start = 0;
        final int end = mRecyclerView.getChildCount();
        for (int i = start; i < end; i++) {
            View child = mRecyclerView.getChildAt(i);
            int adapterPosition = mRecyclerView.getChildAdapterPosition(child);
            if (child instanceof ItemViewVoice) {
                if (successPos == adapterPosition || ((ItemViewVoice)child).getState() == 0) {
                    continue;
                }
                adapter.notifyItemChanged(adapterPosition, "refresh");
            }
        }
    }

    @Override public void onNewsRemoved(News news) {
        // Playback is released before the item leaves the adapter, and the presenter drops it too,
        // so later loads do not bring it back from its own data.
        ListVideoPlayManager.getInstance().release();
        if (adapter != null) {
            adapter.removeNews(news);
        }

        if (presenter != null) {
            presenter.removeNews(news);
        }
    }

    @Override public void scrollToTopAndRefresh() {
        if (!isViewAttached()) {
            return;
        }
        // The flag stays set until the next onParentRefresh, which then sends type "5".
        reselectRefresh = true;
        parentIndexFragment.onReSelected();
    }

    private void stopVideoOnHide() {
        // Nothing is stopped while DensityUtils reports the page as hidden; otherwise any active
        // video is released and list autoplay paused.
        if (DensityUtils.getInstance().isPageHidden()) {
            return;
        }
        if(!ListVideoPlayManager.getInstance().isReleased()){
            ListVideoPlayManager.getInstance().release();
        }
        ListAutoPlayHelper.getInstance().pause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onViewCreated, so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void setConsumer(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    public void setScrollOverThreshold(boolean scrollOver) {
        if (consumer != null) {
            // Observable.just delivers the value to the consumer on subscription, on the calling
            // thread.
            Observable.just(Boolean.valueOf(scrollOver)).subscribe(consumer);
        }
        LogUtil.d(TAG, "推荐Fragment滚动超过20条 =" + scrollOver + "  消费者不为空 =" + (consumer != null));
    }

    @Override public void onParentSelected() {
        super.onParentSelected();
        // Reselecting the parent tab retries autoplay.
        checkAutoPlay();
    }

    private void checkAutoPlay() {
        // Autoplay runs only when the adapter exists and the fragment is resumed, visible and
        // visible to the user. It is posted to NewsBundle's handler, and the adapter is checked
        // again when the post runs.
        if (adapter != null && isResumed() && isVisible() && userVisible) {
            NewsBundle.mMsgHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        ListAutoPlayHelper.getInstance().play(mRecyclerView, adapter.getItems());
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpireEvent(NewsEvent.ActivityExpireEvent event) {
        if (event == null) {
            return;
        }
    }

    /** The list position the analytics get for an adapter position (headers not counted). */
    private int newsListPosition(int adapterPosition) {
        return NewsTools.getEventPosition(adapterPosition, infoFlowEventPosition, refreshInsertBarPosition - infoFlowEventPosition) - (viewManager == null ? 0 : viewManager.getHeaderCount());
    }
}

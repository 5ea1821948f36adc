/*
 * Runs the recommended-news tab: a RecyclerView inside a pull-to-refresh layout, fed by
 * NewsListPresenter2. The presenter calls back through onDataLoaded, onRefreshLoaded,
 * onLoadMoreLoaded, onLoadFailed and showEmptyOrError, and these swap the Loading overlay and the
 * adapter's items. onViewCreated registers with EventBus, builds the list and starts the first
 * load; onDestroyView unregisters, and onDestroy releases the sound pool and the view bindings.
 * The scroll listener pauses and resumes image loading, reports item exposure, stops off-screen
 * video, checks autoplay and tells an outside consumer when the list passes a position threshold.
 * Each load recomputes infoFlowPosition and refreshInsertPosition, which newsListPosition uses to
 * turn adapter positions into analytics positions.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsDispatcher;
import common.ConfigManager;
import exposure.Displayable;
import common.FullScreenHelper;
import common.ListAutoPlayHelper;
import feed.NewsListModel;
import feed.NewsListView;
import feed.NewsListPresenter2;
import carmodel.presenter.ResultConsumer;
import analytics.ScrollEventType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPMainTabFragment;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libcommon.widgets.BadgeHelper;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.ptr.YCRefreshHeader;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.activity.TopAdActivity;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.event.CityChangeEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.UpdateInquiry;
import com.ralvadex.news.model.event.UserEvent;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.ItemHotTopicList;
import com.ralvadex.news.widget.item.ItemNakedCarPriceView;
import com.ralvadex.news.widget.item.ItemVideoInstruct;
import com.ralvadex.news.widget.item.ItemViewCarModel;
import com.ralvadex.news.widget.item.ItemViewVoice;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.view.ToastSpokesManView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(name = "NewsRecommendFragment", desc = "")
public class NewsRecommendFragment extends BPMainTabFragment implements NewsListView.ViewCallback, NewsItemListener.ItemCallback, NewsItemListener.ListCallback, NewsItemListener.LoadMoreCallback, OnRefreshLoadmoreListener {
    /**
     * Adapter-position boundary for dispatchScrollThreshold: the consumer gets true once the last
     * visible position goes above it and false once it drops back to it or below. It is static, so
     * every instance shares the value.
     */
    private static int preloadThreshold = 10;
    /**
     * Used only as the log tag in dispatchScrollThreshold.
     */
    public static final String fragmentTag = "TabRecommendFragment";
    @BindView(com.ralvadex.news.R2.id.indexSearchLayout)
    LinearLayout ll_search;
    @BindView(com.ralvadex.news.R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.ralvadex.news.R2.id.refreshLayout)
    BPRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.news.R2.id.rl_root_newsRecommend)
    LinearLayout mRootLayout;
    @BindView(com.ralvadex.news.R2.id.recommendCountTv)
    ToastSpokesManView mRecommendCountTv;
    /**
     * Fetched lazily on the first refresh sound; only the system stream volume is read from it.
     */
    private AudioManager audioManager;
    /**
     * Created once in initLoading and kept if the view is rebuilt, so loaded state survives with
     * the fragment instance.
     */
    private NewsListPresenter2 presenter;
    /**
     * Overlay over rl_list. onRefreshLoaded sets it to null, and the failure, empty and reload
     * paths create it again on demand.
     */
    private Loading loadingView;
    private LinearLayoutManager layoutManager;
    private TabRecommendAdapter adapter;
    /**
     * Set in onAttach and cast to BPBaseActivity in onViewCreated to get the status bar view.
     */
    private Activity attachedActivity;
    private boolean scrollToTopRequested;
    private YCRefreshHeader refreshHeader;
    /**
     * The header's normal release text, captured in initViews. onReSelected swaps in the
     * refreshing text, and every path that ends a refresh writes this value back.
     */
    private String releaseText;
    private NewsItemListener headerAdapter;
    /**
     * Arms the one-time result message: onRefresh sets it to true, showRecommendingHint sets it
     * from isClient, and onRecommendCountLoaded clears it after showing the count.
     */
    private boolean awaitingRecommendCount;
    private long lastUpdateTime;
    /**
     * Built on the first played sound and released in onDestroy; soundId holds the id returned by
     * load for later play calls.
     */
    private SoundPool soundPool;
    private int soundId = 0;
    private View statusView;
    @BindView(com.ralvadex.news.R2.id.indexScanIv)
    ImageView mScanIv;
    @BindView(com.ralvadex.news.R2.id.news_search_text)
    TextView tv_searchContent;
    @BindView(com.ralvadex.news.R2.id.rl_list_recommend)
    RelativeLayout rl_list;
    private Unbinder unbinder;
    private BadgeHelper badgeHelper;
    /**
     * Last sticky message-count event, kept so onResume can apply the badge again after the view
     * is rebuilt.
     */
    private NewsEvent.MessageCountUpdate lastMessageCountUpdate;
    /**
     * Updated on each configuration change; while true, stopVideoOutOfView does nothing.
     */
    private boolean isLandscape;
    /**
     * Receives the scroll-threshold booleans sent by dispatchScrollThreshold; null means nobody is
     * listening.
     */
    private ResultConsumer consumer;
    /**
     * Both positions come from NewsTools on every initial or refresh load and are pushed to
     * headerAdapter. Load more resets refreshInsertPosition to 0.
     */
    private int infoFlowPosition;
    private boolean pendingFlag;
    private int refreshInsertPosition;

    /**
     * Last visible adapter position seen by onScrolled, so threshold events fire only when that
     * position crosses preloadThreshold.
     */
    private int lastVisiblePosition;

    public static NewsRecommendFragment newInstance() {
        return new NewsRecommendFragment();
    }

    public NewsRecommendFragment() {
        // Sets the page title through the base class when the instance is built, before any
        // lifecycle callback runs.
        setPtitle("tuijianye");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. ButterKnife then fills the @BindView fields
        // and wires @OnClick, and the returned Unbinder is released in onDestroy.
        View view = inflater.inflate(com.ralvadex.news.R.layout.news_fragment_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        setTitleBack(-1, true);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView. A sticky MessageCountUpdate
        // can arrive during this call, before initViews creates badgeHelper; updateBadge swallows
        // the resulting exception, and onResume applies the stored event again.
        EventBus.getDefault().register(this);
        statusView = ((BPBaseActivity) attachedActivity).getStatusView();
        if (attachedActivity instanceof BPBaseActivity) {
            if (mRootLayout != null && statusView != null) {
                // Added at index 0 so the status bar view sits above everything else in the root
                // layout.
                mRootLayout.addView(statusView, 0);
            }
        }
        // initViews must run first: initLoading starts the load whose callbacks use the adapter,
        // headerAdapter and layout manager created there.
        initViews();
        initLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchScrollThreshold(lastVisiblePosition > preloadThreshold);
            trackVisibleExposure();
        } else {
            pauseListVideo();
            dispatchScrollThreshold(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the hiding case does anything: voice rows are rebound and list video is paused or
        // released.
        if (hidden) {
            refreshVoiceItems();
            pauseListVideo();
        }
    }

    @SuppressLint("CheckResult")
    protected void initViews() {
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Refresh and auto load-more are enabled with this fragment as the listener, so pulling
        // calls onRefresh and reaching the bottom calls onLoadmore.
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableAutoLoadmore(true);
        refreshHeader = mRefreshLayout.getHeaderView();
        // Must be read before any refresh changes the header text, because every finished refresh
        // restores this value.
        releaseText = refreshHeader.getRefreshHeaderRelease();

        // The adapter survives view recreation, but the item factory is recreated each time with
        // this fragment as its list, item and load-more callback.
        if (adapter == null) {
            adapter = new TabRecommendAdapter();
        }
        headerAdapter = new NewsItemListener(1001);
        headerAdapter.setListCallback((NewsItemListener.ListCallback) this);
        headerAdapter.setItemCallback((NewsItemListener.ItemCallback) this);
        headerAdapter.setLoadMoreCallback((NewsItemListener.LoadMoreCallback) this);
        adapter.setItemFactory(headerAdapter);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Images are paused or resumed for every state change. Only on idle does the
                // listener report exposure, then release video scrolled off screen, and only then
                // let autoplay choose what to start.
                handleScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                    //判断视频是否还在屏幕范围内
                    stopVideoOutOfView(recyclerView);
                    ListAutoPlayHelper.getInstance().checkAutoPlay(recyclerView, adapter.getItems());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // Edge detection against the previous position. For example, 9 to 12 sends
                    // true, 12 to 10 sends false, and 12 to 15 sends nothing. The stored position
                    // is updated on every scroll either way.
                    int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (lastVisibleItemPosition > preloadThreshold && lastVisiblePosition <= preloadThreshold) {
                        dispatchScrollThreshold(true);
                    } else if (lastVisibleItemPosition <= preloadThreshold && lastVisiblePosition > preloadThreshold) {
                        dispatchScrollThreshold(false);
                    }
                    lastVisiblePosition = lastVisibleItemPosition;
                }
            }
        });

        // Only the exact value "1" turns the live flag on; nothing here turns it off.
        if (TextUtils.equals("1", ConfigManager.getValue("news_live_status"))) {
            DensityUtils.getInstance().setLiveOpen(true);
        }

        //搜索消息icon上的数字
        badgeHelper = new BadgeHelper(getContext()).setBadgeType(1).setBadgeOverlap(true)
                .setBadgeMargins(ResourceUtils.dp2px(12.0F), 0, 0, ResourceUtils.dp2px(12.0F)).build();
        badgeHelper.bindToTargetView(mScanIv);
    }

    @OnClick({R.id.indexSearchView, R.id.indexScanIv})
    public void clickEvent(View view) {
        // The search box opens search through the router by service path and method name. The scan
        // icon opens the message center, after login if needed. Each click also sends its own
        // analytics event.
        int viewId = view.getId();
        if (viewId == com.ralvadex.news.R.id.indexSearchView) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("openSearchFastActivity").addMethodParams("context", getContext()).execute();
            EventorUtils.pointClickCtitle("sousuokuang");
        } else if (viewId == com.ralvadex.news.R.id.indexScanIv) {
            openScanAfterLogin();
            AnalyticsTracker.create().setCtitle("xiaoxi").send();
        }
    }

    //扫一扫是受保护的
    private void openScanAfterLogin() {
        try {
            // When logged in, the message center opens at once. Otherwise the login observable
            // opens it on success, errors are ignored, and a null observable ends the call. Any
            // exception is only printed.
            if (UserManager.getInstance().isLogin()) {
                LoginHelper.openMessageCenter((Context) getParentActivity());
            } else {
                Observable<Intent> loginObservable = LoginHelper.login(getParentActivity());
                if (loginObservable == null) {
                    return;
                }
                loginObservable.subscribe(new ResultConsumer<Intent>() {

                    @Override
                    public void accept(Intent intent) throws Exception {
                        LoginHelper.openMessageCenter((Context) getParentActivity());
                    }
                }, new ResultConsumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMsgCountUpdate(NewsEvent.MessageCountUpdate event) {
        if (event != null) {
            lastMessageCountUpdate = event;
            updateBadge(lastMessageCountUpdate);
        }

    }

    private void updateBadge(NewsEvent.MessageCountUpdate event) {
        try {
            // msgCount must parse as an integer. Non-numeric text, a null count, a null event
            // (such as onResume before any event) or a missing badgeHelper all throw here and are
            // ignored, and the badge keeps its old number.
            int count = Integer.valueOf(event.msgCount);
            badgeHelper.setBadgeNumber(count);
        } catch (Exception e) {

        }

    }

    private void refreshSearchHint() {
        // Asks the search module for its first local hot word through the router. The text is
        // shown only while the fragment is resumed, so a result during pause is dropped.
        String searchWord = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/search.core").setMethodValue("getFirstLocalHotWord").execute();
        if (tv_searchContent != null && isResumed()) {
            tv_searchContent.setText(searchWord);
        }
    }

    private void reportVisibleItems() {
        // Walks the visible adapter positions. A News item is reported with its analytics list
        // position, three view types pass the position to a tagged item view, and any Displayable
        // child gets the raw adapter position. The walk stops at the first position outside the
        // data, such as -1 when nothing is laid out.
        try {
            final LinearLayoutManager layoutManager2;
            int firstVisible;
            int lastVisible;
            layoutManager2 = layoutManager;
            if (layoutManager2 != null && adapter != null) {
                firstVisible = layoutManager2.findFirstVisibleItemPosition();
                lastVisible = layoutManager2.findLastVisibleItemPosition();
                for (; firstVisible <= lastVisible; firstVisible++) {
                    List<INewsData> data = adapter.getDataList();
                    if (firstVisible >= 0 && data != null && firstVisible < data.size()) {
                        INewsData item = data.get(firstVisible);
                        if (item instanceof News) {
                            News news = (News) item;
                            ExposureTracker.reportNews(news, newsListPosition(firstVisible));
                        }
                        // The item view is found by its tag string, not by position, and is then
                        // given the analytics position before it reports itself.
                        if (item.getViewType() == 45 && mRecyclerView != null) {
                            View view = mRecyclerView.findViewWithTag("ItemVideoInstruct");
                            if (view != null && view instanceof ItemVideoInstruct) {
                                ((ItemVideoInstruct) view).setNewsListPosition(newsListPosition(firstVisible));
                                ((ItemVideoInstruct) view).reportVisibleItems();
                            }
                        }
                        if (item.getViewType() == 52 && mRecyclerView != null) {
                            View view = mRecyclerView.findViewWithTag("ItemNakedCarPriceView");
                            if (view != null && view instanceof ItemNakedCarPriceView) {
                                ((ItemNakedCarPriceView) view).setNewsListPosition(newsListPosition(firstVisible));
                                ((ItemNakedCarPriceView) view).reportExposure();
                            }
                        }
                        if (item.getViewType() == 59 && mRecyclerView != null) {
                            View view = mRecyclerView.findViewWithTag(ItemHotTopicList.class.getSimpleName());
                            if (view != null && view instanceof ItemHotTopicList) {
                                ((ItemHotTopicList) view).setNewsListPosition(newsListPosition(firstVisible));
                                ((ItemHotTopicList) view).trackExposure();
                            }
                        }

                        // Displayable views get the adapter position itself, unlike the analytics
                        // calls above, which get newsListPosition.
                        final View child = layoutManager2.findViewByPosition(firstVisible);
                        if (child instanceof Displayable) {
                            ((Displayable) child).onExpose(firstVisible);
                        }
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLoading() {
        // The presenter is created once, with this fragment as its view. Caching is turned off
        // before loadInitial so the first load does not use cached data.
        if (presenter == null) {
            presenter = new NewsListPresenter2(this, new NewsListModel(), getParentActivity());
        }
        loadingView = Loading.create(getParentActivity(), rl_list);
        presenter.setCacheEnabled(false);
        presenter.loadInitial();
        // Retry from the overlay shows the loading state and runs a full refresh. The overlay is
        // created again if onRefreshLoaded had set it to null.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loadingView == null) {
                    loadingView = Loading.create(getParentActivity(), rl_list);
                }
                loadingView.show(Loading.Status.START);
                presenter.refresh();
            }
        });

    }

    private void handleScrollState(int state) {
        // Image requests are paused while dragging or settling and resumed when idle; exceptions
        // are printed and scrolling goes on.
        switch (state) {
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
            case RecyclerView.SCROLL_STATE_IDLE:
                try {
                    if (getParentActivity() != null) {
                        ImageLoader.resumeRequests(getParentActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean isViewAttached() {
        return isAdded();
    }

    @Override
    public void onLoadFailed() {
        if (adapter.getItemCount() != 0) {
            return;
        }
        if (loadingView == null) {
            loadingView = Loading.create(getParentActivity(), rl_list);
        }
        if (NetworkUtils.isConnected()) {
            loadingView.show(Loading.Status.FAILURE);
        } else {
            loadingView.show(Loading.Status.ERROR);
        }
    }

    @Override
    public void onUiTimeStatus(boolean isSucceed) {
        // Maps the boolean to an API status for the base class's UI timing statistic.
        startStatisticUiTime(isSucceed ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void showEmptyOrError() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(com.ralvadex.news.R.string.news_live_net_error1);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            refreshHeader.setRefreshHeaderRelease(releaseText);
        }
        if (adapter.getItemCount() != 0) {
            return;
        }
        if (loadingView == null) {
            loadingView = Loading.create(getParentActivity(), rl_list);
        }
        if (NetworkUtils.isConnected()) {
            loadingView.show(Loading.Status.EMPTY, getString(com.ralvadex.news.R.string.news_no_data), "");
        } else {
            loadingView.show(Loading.Status.ERROR);
        }
    }

    @Override
    public int getDataCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public void onDataLoaded(List<INewsData> data) {
        // A null or empty first load changes nothing, so the loading overlay stays. With data, the
        // overlay is hidden, items are set, and both derived positions are recomputed and given to
        // the factory so item views and newsListPosition use the same values.
        if (!CollectionUtils.isEmpty(data)) {
            if (loadingView != null) {
                loadingView.show(Loading.Status.SUCCESS);
            }
            // Setting the same adapter again makes the RecyclerView rebind from scratch, which
            // drops recycled views and the scroll position.
            mRecyclerView.setAdapter(adapter);
            adapter.setItems(data, true);
            postRecyclerRefresh();

            infoFlowPosition = NewsTools.processInfoFlowEventPosition(data);
            refreshInsertPosition = NewsTools.processRefreshInsertBarPosition(data);
            headerAdapter.setInfoFlowPosition(infoFlowPosition);
            headerAdapter.setRefreshInsertPosition(refreshInsertPosition);
        }
    }

    private void postRecyclerRefresh() {
        if (mRecyclerView != null) {
            // Posted so the refresh event goes out after the RecyclerView has processed the new
            // items.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.LIST_REFRESHED);
                }
            });
        }
    }

    @Override
    public void showLoadingStart() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.START);
        }
    }

    @Override
    public void showRecommendingHint(final boolean isClient) {
        // May be called off the main thread, so the view work is posted to it. Alpha is reset to 1
        // because the previous count message faded it to 0.
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecommendCountTv.setText("正在为你推荐");
                mRecommendCountTv.setVisibility(View.VISIBLE);
                mRecommendCountTv.setAlpha(1);
                awaitingRecommendCount = isClient;
            }
        });
    }

    @Override
    public void onNotificationCount(int notificationCount) {
        if (headerAdapter != null) {
            headerAdapter.setNotificationCount(notificationCount);
        }
    }

    @Override
    public void setLastRefreshTime(long updateTimestamp) {
        lastUpdateTime = updateTimestamp;
    }

    @Override
    public void onRefreshLoaded(List<INewsData> data) {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
        }
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            refreshHeader.setRefreshHeaderRelease(releaseText);
        }
        mRecyclerView.setAdapter(adapter);
        // Voice rows are rebound before the items are replaced, using the positions of the views
        // still attached.
        refreshVoiceItems();
        loadingView = null;
        adapter.setItems(data, false);

        postRecyclerRefresh();

        infoFlowPosition = NewsTools.processInfoFlowEventPosition(data);
        refreshInsertPosition = NewsTools.processRefreshInsertBarPosition(data);
        headerAdapter.setInfoFlowPosition(infoFlowPosition);
        headerAdapter.setRefreshInsertPosition(refreshInsertPosition);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleItems();
            }
        }, 500);
        trackVisibleExposure();
    }

    @Override
    public void onLoadMoreLoaded(List<INewsData> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
        if (data != null) {
            adapter.replaceItems(data);
        }
        refreshInsertPosition = 0;
        if (headerAdapter != null) {
            headerAdapter.setRefreshInsertPosition(refreshInsertPosition);
        }
    }

    @Override
    public void onRecommendCountLoaded(final int count) {
        // Runs at most once per armed flag. Zero shows the no-result text, and any other count
        // shows the count message. The message stays for 1 s, then fades out over 1 s.
        if (awaitingRecommendCount) {
            awaitingRecommendCount = false;
            getParentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String text = "";
                    if (count == 0) {
                        text = getString(com.ralvadex.news.R.string.news_recommend_none);
                    } else {
                        text = getString(com.ralvadex.news.R.string.news_recommend_count, count);
                    }
                    mRecommendCountTv.setText(text);
                    mRecommendCountTv.setAlpha(1);
                    mRecommendCountTv.animate().setStartDelay(1000).alpha(0).setDuration(1000).start();
                    // Sound plays only when there are new items. If the setting cannot be read,
                    // the sound is treated as enabled.
                    if (count > 0) {
                        boolean soundEnabled;
                        try {
                            soundEnabled = LoginHelper.isRefreshSoundEnabled();
                        } catch (Exception e) {
                            e.printStackTrace();
                            soundEnabled = true;
                        }
                        if (soundEnabled) {
                            playRefreshSound();
                        }
                    }
                }
            });
        }
    }

    private void playRefreshSound() {
        // The first call builds a one-stream pool and loads the sound asynchronously, playing it
        // in the load callback if loading succeeded (status 0). Later calls play at once. In both
        // cases the sound plays only if the system stream volume read at call time is above 0,
        // although playback uses the music stream.
        int resourceId = com.ralvadex.news.R.raw.news_refresh;
        int streamVolume = 0;
        if (audioManager == null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager != null) {
            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        }
        if (soundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(1);
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
            }
            soundId = soundPool.load(getContext(), resourceId, 1);
            // The volume is read once, before loading, so the load callback decides with the value
            // read at the time of the call.
            final int volume = streamVolume;
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0 && volume > 0) {
                        soundPool.play(soundId, 1, 1, 0, 0, 1);
                    }
                }
            });
        } else {
            if (streamVolume > 0)
                soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    public void onDestroy() {
        // The pool is released before super.onDestroy. Views are unbound after it, so nothing
        // bound is used later.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarModelInquiryUpdate(UpdateInquiry event) {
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
        // Voice rows are rebound and autoplay is stopped before the base class pauses.
        refreshVoiceItems();
        ListAutoPlayHelper.getInstance().stopPlay();
        super.onPause();
    }

    public void refreshVoiceItems() {
        // Only children attached to the RecyclerView are checked. Each voice row gets a full
        // rebind without a payload, unlike onVoicePlay, which uses the "refresh" payload.
        if (isViewAttached()) {
            if (mRecyclerView != null) {
                int childCount = mRecyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mRecyclerView.getChildAt(i);
                    int index = mRecyclerView.getChildAdapterPosition(childAt);
                    if (childAt instanceof ItemViewVoice) {
                        adapter.notifyItemChanged(index);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Car-model exposure and the autoplay check run before super.onResume. The search hint and
        // badge are updated after it, because refreshSearchHint needs isResumed.
        updateVisibleCarModels();
        trackVisibleExposure();
        super.onResume();
        refreshSearchHint();
        updateBadge(lastMessageCountUpdate);
    }

    private void updateVisibleCarModels() {
        // Same walk as reportVisibleItems, but only for car-model rows and Displayable children. A
        // visible car-model position without a view holder ends the whole walk.
        try {
            final LinearLayoutManager layoutManager2;
            int firstVisible;
            int lastVisible;
            List<INewsData> datas;
            if (mRecyclerView == null) {
                return;
            }
            // The cast assumes the layout manager set in initViews. A failure, like an empty or
            // null data list, is caught and printed.
            layoutManager2 = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            firstVisible = layoutManager2.findFirstVisibleItemPosition();
            lastVisible = layoutManager2.findLastVisibleItemPosition();
            datas = adapter.getDataList();
            for (; firstVisible <= lastVisible; firstVisible++) {
                if (!CollectionUtils.isEmpty(datas)) {
                    if (firstVisible >= 0 && firstVisible < datas.size()) {
                        INewsData item = datas.get(firstVisible);
                        // Only News items of type 51 with an ItemViewCarModel view get the resume
                        // exposure, at the same position as reportVisibleItems gives.
                        if (item instanceof News && ((News) item).type == 51) {
                            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(firstVisible);
                            if (viewHolder == null) {
                                return;
                            }
                            if (viewHolder.itemView instanceof ItemViewCarModel) {
                                ItemViewCarModel carModelView = (ItemViewCarModel) viewHolder.itemView;
                                carModelView.setNewsListPosition(newsListPosition(firstVisible));
                                carModelView.reportExposure(true);
                            }
                        }
                    }
                }
                final View child = layoutManager2.findViewByPosition(firstVisible);
                if (child instanceof Displayable) {
                    ((Displayable) child).onExpose(firstVisible);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen only if not already in it. Portrait always calls
        // exitFullScreen.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        //切换全屏(横屏时)
        if (isLandscape && !FullScreenHelper.isFullScreen(getParentActivity())) {
            FullScreenHelper.enterFullScreen(getParentActivity());
        }
        //退出全屏（切换回竖屏）
        if (!isLandscape) {
            FullScreenHelper.exitFullScreen(getParentActivity());
        }
    }


    private void stopVideoOutOfView(RecyclerView recyclerView) {
        // Nothing is released in landscape, when detached or in full screen, because the playing
        // video is not tied to its list row then.
        if (isLandscape || !isAdded()) {
            return;
        }
        if (FullScreenHelper.isFullScreen(getParentActivity())) {// 当前全屏状态下不需要考虑是否在屏幕可见位置
            return;
        }

        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            boolean playingItemFound = false;

            // Checks as many children as there are visible positions, by child index. The first
            // cover whose Integer tag equals the video manager's current index decides.
            for (int i = 0; i <= lastItem - firstItem; i++) {
                View itemView = recyclerView.getChildAt(i);
                if (itemView != null) {
                    ViewGroup coverView = (ViewGroup) itemView.findViewById(com.ralvadex.news.R.id.pic_root);
                    if (coverView != null) {
                        Rect rect = new Rect();
                        coverView.getLocalVisibleRect(rect);
                        // 顶部在屏幕可见位置内 或者 底部在屏幕可见位置内
                        int offset = coverView.getHeight();
                        Object o = coverView.getTag();
                        if (o != null) {
                            int tag = (Integer) o;
                            if (ListVideoPlayManager.getInstance().getCurrentIndex() == tag) {
                                // The playing cover is kept while its visible rect top is greater
                                // than minus its height and at most its height. For example, with
                                // height 300, a top of 120 keeps it and -350 releases it.
                                if (!(rect.top > -offset && rect.top <= offset)) {
                                    ListVideoPlayManager.getInstance().release();
                                }
                                playingItemFound = true;
                                break;
                            }
                        }
                    }
                }
            }

            // 可见范围内没有正在播放的条目时停止播放
            if (!playingItemFound) {
                ListVideoPlayManager.getInstance().release();
            }
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(enable);
        }
    }

    @Override
    public void toggleSupport(boolean isLike, int position, int likeCount) {
        if (isViewAttached()) {
            adapter.toggleSupport(position, likeCount);
        }
    }

    @Override
    public void updateFollowState(boolean follow, int position, int userId) {
        if (isViewAttached()) {
            adapter.updateFollowState(follow, position, userId);

        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Offline, the refresh ends at once, the overlay is cleared, a toast is shown and the
        // header text is restored, without calling the presenter. Online, the count message is
        // armed before the recommend request, so the result can show how many items arrived.
        if (!NetworkUtils.isConnected()) {
            refreshlayout.finishRefresh();
            if (loadingView != null) {
                loadingView.show(Loading.Status.SUCCESS);
            }
            ToastUtils.show(com.ralvadex.news.R.string.news_live_net_error1);
            refreshHeader.setRefreshHeaderRelease(releaseText);
            return;
        }
        awaitingRecommendCount = true;
        presenter.requestRecommend(false, false, "1", 0L);
    }


    @Override
    public void onReSelected() {
        super.onReSelected();
        if (mRefreshLayout != null && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
            refreshHeader.setRefreshHeaderRelease(refreshHeader.getRefreshHeaderRefreshing());
            mRefreshLayout.autoRefresh(0, 0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCity(CityChangeEvent cityChangeEvent) {
        // A city change requests recommendations with arguments that differ from a pull refresh,
        // and does not arm the count message.
        if (isViewAttached()) {
            presenter.requestRecommend(false, true, "0", 0L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(final NewsEvent.NewsCommentChangeEvent event) {
        if (!isViewAttached()) {
            return;
        }
        final String newsId = event.newsId;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getDataList())) {
            List<INewsData> datas = adapter.getDataList();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                INewsData item = datas.get(i);
                News news;
                if (item instanceof News) {
                    news = (News) item;
                    if (TextUtils.equals(newsId, news.id) && (news.type == 2 || news.type == 4)) {
                        adapter.updateCommentCount(event.count, i);
                        return;
                    }
                }
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendSwitchEvent(UserEvent.RecommendEvent recommendEvent) {
        if (!isViewAttached()) {
            return;
        }
        boolean on = LoginHelper.isRecommendEnabled();
        DensityUtils.getInstance().setRecommendOpen(on);
        if (adapter != null) {
            adapter.clearItems();
        }
        if (presenter != null) {
            presenter.refresh(true);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void switchToUserTab() {
        if (UserManager.getInstance().isLogin()) {
            ((NewsIndexFragment) getParentFragment()).tab(4);
        } else {
            Observable<Intent> loginObservable = LoginHelper.login(getParentActivity());
            if (loginObservable != null) {
                loginObservable.subscribe(new ResultConsumer<Intent>() {
                    @Override
                    public void accept(Intent intent) {

                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
            }
        }
    }

    @Override
    public void showTopAd(NewsResConfig.TopAdBean data) {
        if (data == null) {
            return;
        }
        String adType = data.adType;
        if ("1".equals(adType)) {
            TopAdActivity.start(getParentActivity(), data);
        } else if ("3".equals(adType)) {
            String adUrl = data.adUrl;
            BPWebViewActivity.open(getParentActivity(), adUrl);
        }
        getParentActivity().overridePendingTransition(com.ralvadex.news.R.anim.slide_down_enter, com.ralvadex.news.R.anim.slide_down_exit);
    }

    @Override
    public void onVoicePlay(int position, int paddingTop, int listPosition) {
        if (isViewAttached()) {
            if (mRecyclerView != null) {
                int childCount = mRecyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = mRecyclerView.getChildAt(i);
                    int index = mRecyclerView.getChildAdapterPosition(childAt);
                    if (childAt instanceof ItemViewVoice && (position != index) && ((ItemViewVoice) childAt).getState() != 0) {
                        adapter.notifyItemChanged(index, "refresh");
                    }
                }
            }
        }
    }

    @Override
    public void onNewsRemoved(News news) {
        // Video is released first, then the item is removed from both the adapter and the
        // presenter's data so the two stay in step.
        ListVideoPlayManager.getInstance().release();
        if (adapter != null) {
            adapter.removeNews(news);
        }
        if (presenter != null) {
            presenter.removeNews(news);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Calls onRefresh directly instead of autoRefresh, as onReSelected uses, so the same
        // offline check applies and the count message is armed.
        if (!isViewAttached()) {
            return;
        }
        scrollToTopRequested = true;
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }

    private void pauseListVideo() {
        // With the keep-playing flag set, nothing is paused. In full screen the player is kept,
        // but autoplay is still stopped.
        if (DensityUtils.getInstance().isKeepPlaying()) {
            return;
        }
        if (!FullScreenHelper.isFullScreen(getParentActivity())) {
            ListVideoPlayManager.getInstance().release();
        }
        ListAutoPlayHelper.getInstance().stopPlay();
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so subscribers stop receiving once the
        // view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setScrollConsumer(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    /**
     * 通知订阅者列表是否滚动超过阈值
     *
     * @param isScrollOut 是否超过阈值
     */
    public void dispatchScrollThreshold(boolean isScrollOut) {

        // Observable.just without a scheduler delivers the value synchronously on the calling
        // thread.
        if (consumer != null) {
            Observable.just(Boolean.valueOf(isScrollOut)).subscribe(consumer);
        }
        LogUtil.d(fragmentTag, "推荐Fragment滚动超过20条 =" + isScrollOut + "  消费者不为空 =" + (consumer == null));
    }

    @Override
    public void onParentSelected() {
        super.onParentSelected();
        trackVisibleExposure();
    }

    private void trackVisibleExposure() {
        // Only while resumed and visible, an autoplay check over the current items is posted to
        // the shared message handler. The adapter is checked again when the runnable runs.
        if (adapter == null) {
            return;
        }
        if (isResumed() && isVisible()) {
            NewsBundle.mMsgHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        ListAutoPlayHelper.getInstance().checkAutoPlay(mRecyclerView, adapter.getItems());
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpireEvent(NewsEvent.ActivityExpireEvent event) {
        // Only a null check: this event causes no change here.
        if (event == null) {
            return;
        }
    }

    /** The list position the analytics get for an adapter position (headers not counted). */
    private int newsListPosition(int adapterPosition) {
        // The gap passed on is refreshInsertPosition minus infoFlowPosition. For example, 8 and 3
        // give 5, but after load more resets the insert position to 0 the gap becomes -3. The
        // factory's header count is then subtracted.
        return NewsTools.getEventPosition(adapterPosition, infoFlowPosition, refreshInsertPosition - infoFlowPosition) - (headerAdapter == null ? 0 : headerAdapter.getHeaderCount());
    }
}

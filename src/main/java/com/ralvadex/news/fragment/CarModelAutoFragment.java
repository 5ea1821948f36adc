/*
 * Shows the video list for one car series: the series id comes from the arguments and is handed to
 * a NewsListPresenter, whose results reach this fragment through the list, error and load-more
 * callbacks, which feed a TabCommonAdapter in a RecyclerView. A stubbed Loading view covers the
 * list while loading, on error or when the list is empty, and pull-up load-more is enabled while
 * pull-to-refresh is disabled. Inline playback goes through VideoPlayerHelper and the shared
 * BackPressHandler singleton, which is stopped or paused on hide, pause, view teardown, item
 * removal and detail navigation. Exposure is reported for the visible rows whenever scrolling
 * settles or the fragment becomes shown, and EventBus praise and comment events patch matching
 * rows in place.
 */
package com.ralvadex.news.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import common.BackPressHandler;
import common.FullScreenHelper;
import player.NewsListPresenter;
import player.NewsPlayerListener;

import butterknife.BindView;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.untils.ItemExposeHelper;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.VideoPlayerHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.AdItemHelper;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车型视频
 */

public class CarModelAutoFragment extends BaseNewsFragment implements
        NewsPlayerListener.Callback,
        Loading.OnReloadListener,
        NewsItemListener.ListCallback,
        NewsItemListener.ErrorCallback,
        NewsItemListener.LoadMoreCallback,
        OnLoadmoreListener {

    /**
     * Argument key read in initViews; when its value is true the fragment does not start the first
     * load, and the owner is expected to call loadData() itself.
     */
    private final static String CACHE_CONTROL_KEY = "cacheControl";
    private boolean cacheControl;

    @BindView(com.ralvadex.news.R2.id.carmodel_stub_scroll_empty)
    ViewStub mEmptyViewStub;

    @BindView(com.ralvadex.news.R2.id.carmodel_rv_deatils_list)
    RecyclerView mRecyclerView;

    @BindView(com.ralvadex.news.R2.id.carmodel_sd_container_smart)
    BPRefreshLayout mRefreshLayout;

    private TabCommonAdapter adapter;
    private NewsItemListener listParams;
    private FrameLayout emptyContainer;
    private boolean isLandscape;
    private VideoPlayerHelper videoHelper;
    private ItemExposeHelper exposeHelper;
    private String cityId;
    private String cityName;
    private NewsListPresenter presenter;
    private String serialId;
    private int videoPosition;
    /**
     * Sent unchanged as the first argument of AnalyticsTracker2.reportPageShow; nothing here
     * changes it.
     */
    private int pageSize = 2;
    private int pageNumber;
    private Loading loadingView;
    private boolean userVisible;

    /**
     * Factory for callers that control when loading starts; with cacheControl true, nothing in
     * this class calls loadData() until the owner does.
     */
    public static CarModelAutoFragment newInstance(String serialId, boolean cacheControl) {
        CarModelAutoFragment fragment = new CarModelAutoFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putBoolean(CACHE_CONTROL_KEY, cacheControl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores no cache flag, so getBoolean falls back to false and the list starts loading as soon
     * as the view is built.
     */
    public static CarModelAutoFragment newInstance(String serialId) {
        CarModelAutoFragment fragment = new CarModelAutoFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_carmodel_auto, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        // onViewCreated runs again each time the view is recreated, while unregistering happens
        // only in onDestroy, so the guard stops a second registration, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created after initViews, which is only safe because the scroll listener reads
        // videoHelper when a scroll ends, not when it is attached.
        videoHelper = new VideoPlayerHelper(getContext(), true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews(View view) {
        serialId = getArguments().getString("serialId");
        presenter = new NewsListPresenter(this, serialId);
        // The stub must be inflated before the lookup below so the empty container can be found;
        // if it is still missing, loadingView stays null and later null checks skip it. Later
        // setVisibility calls on the stub apply to the inflated layout.
        mEmptyViewStub.inflate();
        emptyContainer = (FrameLayout) view.findViewById(com.ralvadex.news.R.id
                .carmodel_fl_empty_container);
        if (emptyContainer != null) {
            loadingView = Loading.create(getContext(), emptyContainer);
            loadingView.setReloadListener(this);
        }

        // The same listener object serves as the adapter's item factory and carries the channel,
        // series and page values, plus the error and list callbacks pointing back at this
        // fragment.
        listParams = new NewsItemListener(1006);
        listParams.setChannel("chexingshipin");
        listParams.setSerialId(serialId);
        listParams.setPageName("car_model");
        listParams.setShowAd(true);
        listParams.setErrorCallback(this);
        listParams.setListCallback(this);

        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnLoadmoreListener(this);

        adapter = new TabCommonAdapter();
        adapter.setItemFactory(listParams);
        RecyclerView.LayoutManager layoutManager = new FixedLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        exposeHelper = new ItemExposeHelper(mRecyclerView, ItemExposeHelper.ExposeType
                .CAR_MODEL);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Work runs only once scrolling settles, so video handling and exposure reports
                // happen once per scroll, not once per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    videoHelper.handleScrollState(recyclerView, newState);
                    reportVisibleExposure();
                }
            }
        });

        // Read last, after every view and helper exists, so an immediate loadData() can already
        // show the loading state.
        cacheControl = getArguments().getBoolean(CACHE_CONTROL_KEY, false);
        if (!cacheControl) {
            loadData();
        }
    }

    /**
     * hidden状态变化时通知给fragment
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible reports a page show plus the items now on screen. Hiding stops the
        // player only when isPlaying() is true.
        if (!hidden) {
            // serialId is read in initViews, so this relies on the view having been created before
            // the fragment is first unhidden.
            AnalyticsTracker2.reportPageShow(pageSize, serialId);
            reportVisibleExposure();
        }
        if (hidden && BackPressHandler.getInstance().isPlaying()) {
            BackPressHandler.getInstance().stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Entering landscape forces full screen only when isPlaying() is false; while playing,
        // nothing is changed here.
        if (isLandscape) {//横屏
            if (!BackPressHandler.getInstance().isPlaying()) {//未进行播放
                FullScreenHelper.enterFullScreen(getParentActivity());
            }
        }
        if (!isLandscape) {//竖屏
            try {
                FullScreenHelper.exitFullScreen(getParentActivity());
                // restoreScreenState is posted rather than called directly, so it runs after
                // exitFullScreen and the rest of the current configuration handling. Any exception
                // is printed and ignored.
                NewsBundle.mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ScreenUtils.restoreScreenState(getParentActivity());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // This hint can arrive before the view exists, so exposeHelper is null-checked. Hiding
        // stops playback and showing asks for ads to be exposed again.
        if (!isVisibleToUser) {
            stopPlayerIfNeeded();
        } else {
            if (exposeHelper != null) {
                exposeHelper.reexposeAds();
            }
        }
    }

    public void reportExposure() {
        reportVisibleExposure();
    }

    public void pauseVideo() {
        stopPlayerIfNeeded();
    }

    /**
     * 上报 Visible Item 曝光
     */
    private void reportVisibleExposure() {
        try {
            // Reports rows from the first to the last visible position inclusive, with a 1-based
            // rank: if positions 2 to 4 are visible, News items there are reported as 3, 4 and 5.
            // Non-News rows are skipped. With no rows the first position is -1 (NO_POSITION), the
            // get call throws, and the catch ends the report.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                    .getLayoutManager();
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int firstInvisible = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisible; i <= firstInvisible; i++) {
                Object object = adapter.getItems().get(i);
                if (object instanceof News) {
                    ExposureTracker.reportNewsExposure((News) object, i + 1, serialId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback only when isPlaying() reports true.
     */
    private void stopPlayerIfNeeded() {
        if (BackPressHandler.getInstance().isPlaying()) {
            BackPressHandler.getInstance().stop();
        }
    }

    @Override
    public void onShowAd(AdBean adBean, ViewGroup container, int position) {
        AdItemHelper.show(this, adBean, container, position);
    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoStopped() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused, not stopped, when the fragment pauses; it is stopped only when the
        // view is destroyed below.
        BackPressHandler.getInstance().pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BackPressHandler.getInstance().stop();
        if (presenter != null) {
            // presenter is released but not cleared, so it stays non-null after this.
            presenter.release();
        }
    }

    public void loadData() {
        if (loadingView != null) {
            // Shows the loading state before asking the presenter for data; the outcome arrives
            // later through onListLoaded or onLoadFailed.
            loadingView.show(Loading.Status.START, "加载中...", "");
        }
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onListLoaded(@NonNull List<INewsData> dataList) {
        // The load-more footer is updated first: an empty or null page marks loading more as
        // finished, and any other page re-enables it.
        updateLoadmoreState(dataList);
        // The empty state appears only when the new page is empty and the adapter has no rows.
        // Otherwise the adapter contents are replaced by dataList.
        if (CollectionUtils.isEmpty(dataList) && adapter.getItemCount() == 0) {
            if (mEmptyViewStub != null) {
                mEmptyViewStub.setVisibility(View.VISIBLE);
                EmptyStateHelper.show(loadingView, "暂无内容");
            }
        } else {
            if (mEmptyViewStub != null) {
                mEmptyViewStub.setVisibility(View.GONE);
            }
            loadingView.show(Loading.Status.SUCCESS);
            adapter.replaceItems(dataList);
        }
    }

    private void updateLoadmoreState(List<INewsData> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            mRefreshLayout.setLoadmoreFinished(true);
        } else {
            mRefreshLayout.setLoadmoreFinished(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        cityId = AppDataManager.getInstance().cityId;
        cityName = AppDataManager.getInstance().cityName;
        if (!isHidden() && exposeHelper != null) {
            exposeHelper.reexposeAds();
        }
    }

    public void stopVideo() {
        if (BackPressHandler.getInstance().isPlaying()) {
            BackPressHandler.getInstance().stop();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<INewsData> dataList) {
        mRefreshLayout.finishLoadmore();
        // The adapter's contents are replaced with dataList rather than appended to it.
        adapter.replaceItems(dataList);
    }

    @Override
    public void onLoadFailed() {
        // The footer is closed first so its spinner never stays running after a failed load-more
        // or refresh.
        mRefreshLayout.finishLoadmore();
        // 刷新或加载失败，根据Adapter数据判断是否显示Loading页面
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                mEmptyViewStub.setVisibility(View.VISIBLE);
                if (loadingView == null) {
                    // Creates the Loading view here if initViews could not, with the same reload
                    // listener, so the error page still offers a retry.
                    loadingView = Loading.create(getParentActivity(), emptyContainer);
                    loadingView.setReloadListener(this);
                }
                LoadingHelper.showError(loadingView);
            }
        } else {
            if (loadingView != null) {
                LoadingHelper.showError(loadingView);
            }
        }
    }

    @Override
    public void onDataRefreshed(List<INewsData> dataList) {
        // An empty or null refresh result leaves the current list and state as they are.
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
        }
        // Sets the adapter on the list again before the items are swapped in through
        // setItems(dataList, true).
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(dataList, true);
    }

    @Override
    public void onLoadMoreFinished(boolean hasMore) {
        // When hasMore is false the footer switches to its no-more-data state, which stops further
        // load-more triggers.
        if (hasMore) {
            mRefreshLayout.finishLoadmore();
        } else {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadingState() {
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.VISIBLE);
        }
        if (loadingView == null) {
            loadingView = Loading.create(getContext(), emptyContainer);
        }
        loadingView.show(Loading.Status.START, "加载中...", "");
    }

    @Override
    public boolean isFragmentAdded() {
        return isAdded();
    }

    @Override
    public void reload(Loading.Status status) {
        // Runs only from a Loading view whose reload listener is this fragment; each such view was
        // stored in loadingView when created, so loadingView is non-null here. A retry calls
        // presenter.refresh(), not loadData().
        if (mEmptyViewStub != null) {
            mEmptyViewStub.setVisibility(View.VISIBLE);
        }
        loadingView.show(Loading.Status.START, "加载中...", "");
        presenter.refresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Without a network the footer is closed right away, so it does not spin while no request
        // is made.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show("没有网络连接");
            mRefreshLayout.finishLoadmore();
            return;
        }
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void onPlayVideo(News newsData, ViewGroup preview, boolean ad, int position) {
        // Stores the tapped row position and converts the News item into a player model before
        // handing it to the helper.
        videoPosition = position;
        YCPlayerModel model = NewsTools.transToYCPlayerModel(newsData);
        if (videoHelper != null) {
            videoHelper.play(preview, model, position);
        }
    }

    @Override
    public void onOpenVideoDetail(News newsData, ImageView cover, int position) {
        // The inline player is stopped before the detail screen opens, so two players never run at
        // once.
        BackPressHandler.getInstance().stop();
        VideoDetailActivity.startFromNews(getParentActivity(), cover, newsData, position);
    }

    @Override
    public void onNewsRemoved(News newsData) {
        // The row is found by equality in the adapter's list; playback is stopped before the row
        // is removed, videoPosition goes back to 0, and the presenter is told so its own data
        // drops the item too.
        List<INewsData> list = adapter.getItems();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int pos = list.indexOf(newsData);
        BackPressHandler.getInstance().stop();
        adapter.removeAt(pos);
        videoPosition = 0;
        if (presenter != null) {
            presenter.removeNews(newsData);
        }
    }

    @Override
    public void toggleSupport(boolean push, int position, int count) {
        // Callbacks that arrive after the fragment is detached are ignored, so the adapter is not
        // touched then.
        if (isAdded()) {
            adapter.toggleSupport(position, count);
        }
    }

    @Override
    public void updateFollowState(boolean enabled, int newsId, int count) {
        if (isAdded()) {
            adapter.updateFollowState(enabled, newsId, count);
        }
    }

    /**
     * Runs on the main thread, so the adapter is updated on the UI thread. The list is scanned for
     * the first News whose id equals the event's id; TextUtils.equals treats two nulls as equal,
     * and only that first match is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseChangeEvent(NewsEvent.NewsPraiseChangeEvent event) {
        String addId = event.newsId;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
            List<INewsData> mlist = adapter.getItems();
            int size = mlist.size();
            for (int i = 0; i < size; i++) {
                INewsData iData = mlist.get(i);
                if (iData instanceof News && TextUtils.equals(addId, ((News) iData).id)) {
                    adapter.updateSupport(event.state, i, event.count);
                    break;
                }
            }
        }
    }

    /**
     * Same scan as the praise handler, but only the comment count of the first matching News row
     * is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String addId = event.newsId;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
            List<INewsData> mlist = adapter.getItems();
            int size = mlist.size();
            for (int i = 0; i < size; i++) {
                INewsData iData = mlist.get(i);
                if (iData instanceof News && TextUtils.equals(addId, ((News) iData).id)) {
                    adapter.updateCommentCount(event.count, i);
                    break;
                }
            }
        }
    }

}

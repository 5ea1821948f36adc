/*
 * Serves as the base for a paged news list tab inside a parent index fragment, leaving loading,
 * the presenter and optional hooks to subclasses. initView wires the refresh layout, a
 * TabCommonAdapter whose item factory is the subclass presenter, and a layout manager, while
 * onViewCreated registers with EventBus and builds an ItemExposeHelper over the RecyclerView.
 * Exposure reports fire on every scroll for ads and car models, on scroll idle for each visible
 * row, and 100 ms after a reload. One lazily created loading overlay is shared by the error, empty
 * and loading paths, and EventBus praise and comment events patch the matching News row in the
 * adapter.
 */
package com.ralvadex.news.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import analytics.AnalyticsDispatcher;
import common.FullScreenHelper;
import analytics.ScrollEventType;

import butterknife.BindView;

import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.QualityArticleProgramItemModel;
import com.ralvadex.news.model.QualityArticleProgramListModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.ItemExposeHelper;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LayoutManagerUtils;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.RecommendCountView;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.ItemLiveShortVideoView;
import com.ralvadex.news.widget.item.ItemQualityArticleProgramView;
import com.ralvadex.news.widget.item.ItemRecommCarView;
import com.ralvadex.news.widget.item.ItemViewCarModel;
import com.ralvadex.news.widget.item.ItemViewTempCarModel;
import com.ralvadex.news.widget.item.YcRecommendUserView;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for news list tabs. Subclasses supply the presenter and loadInitialData; this class handles
 * exposure reporting, the loading overlay, refresh state, list video playback and praise/comment
 * updates sent through EventBus.
 */
public abstract class TabCommonFragment extends BaseTabFragment implements Loading.OnReloadListener,
        NewsItemListener.ListCallback, OnRefreshLoadmoreListener {

    @BindView(com.ralvadex.news.R2.id.smart_container)
    NewsRefreshLayout mSmartContainer;

    @BindView(com.ralvadex.news.R2.id.recycle_view)
    protected RecyclerView mRecycleView;

    @BindView(com.ralvadex.news.R2.id.fl_root)
    FrameLayout mFlRoot;

    @BindView(com.ralvadex.news.R2.id.count_view)
    RecommendCountView mCountView;

    /**
     * Subtracted from adapter positions to give 1-based list positions in reports, e.g.
     * headerCount 1 and adapter position 3 report position 3 - 1 + 1 = 3.
     */
    protected int headerCount;

    private NewsIndexFragment indexFragment;

    /**
     * Starts at 1 and only finishLoadMore increments it, and only when another page exists.
     */
    protected int pageNum = 1;
    /**
     * 1 is the normal mode; setLoadMoreMode switches it to 2 and resetLoadMode restores 1.
     */
    protected int loadMode = 1;
    protected ItemExposeHelper exposeHelper;
    protected int pageOffset;

    /**
     * Overlay inside mFlRoot; null means no overlay is referenced, and showLoading and hideLoading
     * set it back to null after showing SUCCESS.
     */
    private Loading loadingView;
    protected TabCommonAdapter adapter;
    protected NewsItemListener presenter;
    protected boolean isLandscape;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Sent along with every News exposure report from exposeVisibleItems.
     */
    public Map<String, String> extraParams = new HashMap<>();

    /**
     * The title key is the runtime simple class name, so each subclass looks up its own entry; an
     * empty lookup leaves the title unset.
     */
    public TabCommonFragment() {
        super();
        setParentFragmentSelected(true);
        if (!TextUtils.isEmpty(NewsFragmentEvent.getValueByKey(getClass().getSimpleName()))) {
            setPtitle(NewsFragmentEvent.getValueByKey(getClass().getSimpleName()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resets the exposure helper whenever the tab becomes invisible; before onViewCreated the
        // helper is still null and this does nothing.
        if (!isVisibleToUser) {
            if (exposeHelper != null) {
                exposeHelper.reset();
            }
        }
    }

    public void onSelectedHook() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_common_tab, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so the two must stay balanced.
        EventBus.getDefault().register(this);
        markViewCreated();
        // Needs the bound mRecycleView, so it is created after the view exists and rebuilt for
        // each new view.
        exposeHelper = new ItemExposeHelper(mRecycleView, ItemExposeHelper.ExposeType.NEWS);
    }

    /**
     * Default layout; the result is stored in layoutManager, whose visible range drives
     * exposeVisibleItems and autoPlayVisibleVideo.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new FixedLinearLayoutManager(getParentActivity());
    }

    /**
     * Called on each initView; the result becomes the adapter's item factory and gets this
     * fragment as its ListCallback.
     */
    protected abstract NewsItemListener createPresenter();

    protected void onBeforeLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
        ListVideoPlayManager.getInstance().pausePlayback();
    }

    @Override
    public void onResume() {
        // Does the same work as refreshExposure whenever the fragment resumes after its view
        // exists.
        super.onResume();
        if (exposeHelper != null) {
            exposeHelper.reexposeAds();
            exposeHelper.restoreCarModelItems();
        }
    }

    protected void onResumeHook() {

    }

    public void onPageHidden() {

    }


    /**
     * Lets callers outside the lifecycle repeat the onResume exposure work; it is a no-op before
     * onViewCreated.
     */
    public void refreshExposure() {
        if (exposeHelper != null) {
            exposeHelper.reexposeAds();
            exposeHelper.restoreCarModelItems();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing offline; the tag true marks the view as active so updateCount will write to it.
     */
    protected void showCountView() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        mCountView.setVisibility(View.VISIBLE);
        mCountView.setTag(true);
        mCountView.showLoading();
    }

    /**
     * The count is ignored unless showCountView set the tag to true and hideCountView has not
     * cleared it since; before any show the tag is null.
     */
    protected void updateCount(int count) {
        Object tag = mCountView.getTag();
        if (tag != null && (boolean) tag) {
            mCountView.setUpdateNewsCount(count);
        }
    }

    protected void hideCountView() {
        mCountView.setVisibility(View.GONE);
        mCountView.setTag(false);
    }

    @Override
    protected void loadData() {
        loadInitialData();
    }

    protected abstract void loadInitialData();

    /**
     * Without an adapter (before initView) nothing happens, and an empty list triggers a fresh
     * load. Otherwise the tab exposure is reported and, 100 ms later on a Handler bound to the
     * calling thread's looper, visible rows, ads and car models are reported.
     */
    @Override
    protected void onReload() {
        if (adapter == null) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            loadInitialData();
        } else {
            onBeforeLoad();
            this.reportTabExposure();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exposeVisibleItems();
                    if (exposeHelper != null) {
                        exposeHelper.exposeAds(adapter.getItems());
                        exposeHelper.exposeCarModels(adapter.getItems());
                    }
                }
            }, 100);
        }
    }

    /**
     * Posted to the list so it runs on its UI thread; only TabLiveFragment and TabVideoFragment
     * dispatch an event, and any other subclass sends nothing.
     */
    protected void reportTabExposure() {
        if (mRecycleView != null) {
            mRecycleView.post(new Runnable() {
                @Override
                public void run() {
                    if (TabCommonFragment.this instanceof TabLiveFragment) {
                        AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.LIVE);
                    } else if (TabCommonFragment.this instanceof TabVideoFragment) {
                        AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.VIDEO);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if the parent is another fragment type; without a
        // parent the field stays null and the refresh callbacks are skipped.
        indexFragment = (NewsIndexFragment) getParentFragment();
        mSmartContainer.setupRefresh();
        mSmartContainer.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is off inside the tab; refresh comes from the parent through
        // onParentRefresh.
        mSmartContainer.setEnableRefresh(false);
        mSmartContainer.setEnableAutoLoadmore(false);
        mSmartContainer.setEnableOverScrollBounce(false);
        // The adapter survives view recreation and keeps its rows, while the presenter and layout
        // manager are rebuilt on each call.
        if (adapter == null) {
            adapter = new TabCommonAdapter();
        }
        presenter = createPresenter();
        presenter.setListCallback(this);
        adapter.setItemFactory(presenter);
        layoutManager = createLayoutManager();
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ads and car models are re-checked on every scroll step, but only while the tab
                // is user-visible.
                if ((exposeHelper == null) || !userVisible) {
                    return;
                }
                exposeHelper.exposeAds(adapter.getItems());
                exposeHelper.exposeCarModels(adapter.getItems());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScrollStateChange(recyclerView, newState);
                // A full visible-row pass runs once a scroll settles; onScrollStateChange runs
                // first for every state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposeVisibleItems();
                }
            }
        });
    }

    /**
     * Hook for subclasses, called on every scroll state change before the idle exposure pass.
     */
    protected void onScrollStateChange(RecyclerView rv, int newState) {

    }

    /**
     * No-op until initView has created the presenter.
     */
    protected void setPresenterType(int type) {
        if (presenter != null) {
            presenter.setType(type);
        }
    }

    /**
     * Walks the visible range from first to last inclusive. A News row is tracked before its view
     * holder is checked, and the loop stops at the first index outside the item list or the first
     * position without a view holder, so the rest of the range goes unreported.
     */
    protected void exposeVisibleItems() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        int[] positions = LayoutManagerUtils.getVisibleRange(layoutManager);
        for (int i = positions[0]; i <= positions[1]; i++) {
            List<INewsData> items = adapter.getItems();
            // A negative start, as in an empty range, ends the loop at once.
            if (i < 0 || i >= items.size()) {
                break;
            }
            final INewsData item = items.get(i);
            if (item instanceof News) {
                // E.g. headerCount 0 and adapter position 0 report position 1.
                ExposureTracker.trackExposure((News) item, i - headerCount + 1, extraParams);
            }
            if (mRecycleView != null) {
                RecyclerView.ViewHolder viewHolder = mRecycleView.findViewHolderForAdapterPosition(i);
                if (viewHolder == null) {
                    break;
                }
                if (viewHolder.itemView instanceof ItemViewCarModel) {
                    ((ItemViewCarModel) viewHolder.itemView).reportVisibleCars();
                }
                // The position is set on the row before its visible car models are reported.
                if (viewHolder.itemView instanceof ItemViewTempCarModel) {
                    ((ItemViewTempCarModel) viewHolder.itemView).setNewsListPosition(i - headerCount + 1);
                    ((ItemViewTempCarModel) viewHolder.itemView).reportVisibleCarModels();
                }
                if (viewHolder.itemView instanceof ItemRecommCarView) {
                    ((ItemRecommCarView) viewHolder.itemView).trackVisibleItems();
                }
                if (viewHolder.itemView instanceof YcRecommendUserView) {
                    ((YcRecommendUserView) viewHolder.itemView).reportVisibleUsers();
                }
                if (viewHolder.itemView instanceof ItemLiveShortVideoView) {
                    // The slot string is sent exactly as written.
                    AnalyticsTracker.create().setPosition(i - headerCount + 1).setSlot("yungyinwei4").send();
                }
                // Entries of type 1 send a named event; all others send their id with a 1-based
                // position inside the program list, e.g. the third entry reports position 3.
                if (viewHolder.itemView instanceof ItemQualityArticleProgramView && item instanceof QualityArticleProgramListModel) {
                    List<QualityArticleProgramItemModel> programItemModelList = ((QualityArticleProgramListModel) item).programItemModelList;
                    if (!CollectionUtils.isEmpty(programItemModelList)) {
                        for (int pos = 0; pos < programItemModelList.size(); pos++) {
                            QualityArticleProgramItemModel model = programItemModelList.get(pos);
                            if (model != null) {
                                if (model.type == 1) {
                                    AnalyticsTracker.create().setName("gengduojiemu").send();
                                } else {
                                    AnalyticsTracker.create().setId(model.id).setAction("show")
                                            .setPosition(pos + 1).send();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void toggleSupport(boolean isOpened, int index, int totalSupport) {
        // Callbacks may arrive after the fragment is detached; they are dropped then.
        if (!this.isAdded()) {
            return;
        }
        // The adapter receives 1 for opened and 0 for closed.
        adapter.updateSupport(isOpened ? 1 : 0, index, totalSupport);
    }

    @Override
    public void updateFollowState(boolean isFollowed, int position, int userId) {
        if (!this.isAdded()) {
            return;
        }
        adapter.updateFollowState(isFollowed, position, userId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    /**
     * The parent's refresh only triggers a connectivity check here; offline, both refresh
     * indicators are closed.
     */
    @Override
    public void onParentRefresh(RefreshLayout refreshlayout, String refrshType) {
        super.onParentRefresh(refreshlayout, refrshType);
        checkNetwork();
    }

    /**
     * Retry from the overlay only shows the loading state.
     */
    @Override
    public void reload(Loading.Status status) {
        showLoading();
    }

    /**
     * Any current overlay is closed with SUCCESS and dropped before a new one starts, so at most
     * one overlay is referenced at a time.
     */
    protected void showLoading() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
            loadingView = null;
        }
        loadingView = Loading.create(getParentActivity(), mFlRoot);
        loadingView.setReloadListener(this);
        loadingView.show(Loading.Status.START);
    }

    /**
     * Clears the reference, so the next showError or showEmptyLoading creates a fresh overlay.
     */
    protected void hideLoading() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
            loadingView = null;
        }
    }

    /**
     * Returns quietly for a null view or one without a parent.
     */
    private void removeFromParent(View view) {
        if (view == null || view.getParent() == null) {
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /** A failed load: the refresh ends; an empty list shows the error with its retry. */
    protected void showError() {
        // The local refresh ends first, then the parent is told its refresh finished without data.
        finishRefresh();
        disableIndexRefresh();
        // With rows already shown, a failure leaves them in place and shows no error overlay.
        if (adapter == null || adapter.getItemCount() == 0) {
            if (loadingView == null) {
                loadingView = Loading.create(getParentActivity(), mFlRoot);
                loadingView.setReloadListener(this);
            }
            LoadingHelper.showError(loadingView);
        }
    }

    /**
     * Unlike hideLoading, this keeps the reference, so a later error or empty state reuses the
     * same overlay.
     */
    protected void dismissLoading() {
        if (loadingView != null) {
            LoadingHelper.hide(loadingView);
        }
    }

    protected void finishRefresh() {
        if (mSmartContainer != null) {
            mSmartContainer.finishRefresh();
        }
    }

    protected void disableIndexRefresh() {
        if (indexFragment != null) {
            indexFragment.finishRefreshWithData(false);
        }
    }

    protected void enableIndexRefresh() {
        if (indexFragment != null) {
            indexFragment.finishRefreshWithData(true);
        }
    }

    protected void finishLoadMore(boolean hasMoreData) {
        // pageNum advances only when another page exists. No-more-data is set only when none
        // remains.
        if (hasMoreData) {
            pageNum++;
            // Arguments are a delay of 0 ms, success, and the no-more-data flag.
            mSmartContainer.finishLoadmore(0, true, false);
        } else {
            mSmartContainer.finishLoadmore(0, true, true);
        }
    }

    protected void setLoadMoreMode() {
        loadMode = 2;
    }

    protected void resetLoadMode() {
        loadMode = 1;
    }

    /**
     * A null adapter only dismisses the overlay; a non-empty list shows nothing.
     */
    protected void showEmptyLoading() {
        if (adapter == null) {
            dismissLoading();
            return;
        }
        if (adapter.getItemCount() == 0) {
            if (loadingView == null) {
                loadingView = Loading.create(getParentActivity(), mFlRoot);
                loadingView.setReloadListener(this);
            }
            LoadingHelper.showEmpty(loadingView);
        }
    }

    protected void checkNetwork() {
        // Offline, the user gets a toast and both the parent's and this tab's refresh indicators
        // are finished.
        if (!isNetworkConnected()) {
            ToastUtils.show("没有网络连接");
            disableIndexRefresh();
            finishRefresh();
        }
    }

    /**
     * Counts a connecting network as connected; with no active network it returns false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getParentActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    protected void pauseVideoPlay() {
        // While DensityUtils reports active, the player is left alone; otherwise it is released
        // unless it already is.
        if (DensityUtils.getInstance().isActive()) {
            return;
        }
        if (!ListVideoPlayManager.getInstance().isReleased()) {
            ListVideoPlayManager.getInstance().release();
        }
    }

    /**
     * Never starts playback; it only releases the player when the playing row leaves view, and
     * does nothing if the player is already released.
     */
    protected void autoPlayVisibleVideo(RecyclerView rv) {
        if (ListVideoPlayManager.getInstance().isReleased()) {
            return;
        }
        if (rv != null) {
            int _findFirstVisibleItemPosition;
            int _findLastVisibleItemPosition;
            int[] positions = LayoutManagerUtils.getVisibleRange(layoutManager);
            _findFirstVisibleItemPosition = positions[0];
            _findLastVisibleItemPosition = positions[1];
            // 可见item数目
            int visibleChildCount = _findLastVisibleItemPosition - _findFirstVisibleItemPosition + 1;
            // 正在播放的视频是否可见
            boolean isContainPlayVideo = false;
            // Child i is taken as the view for the i-th visible position, and only rows with a
            // pic_root carrying an int tag are compared with the player's current index.
            for (int i = 0; i < visibleChildCount; i++) {
                View view = rv.getChildAt(i);
                if (view != null) {
                    // rootView
                    ViewGroup _rootView = (ViewGroup) view.findViewById(com.ralvadex.news.R.id.pic_root);
                    if (_rootView == null)
                        continue;
                    Rect _videoBound = new Rect();
                    _rootView.getLocalVisibleRect(_videoBound);
                    int _videoHeight = _rootView.getHeight();
                    Object tag = _rootView.getTag();
                    if (tag != null) {
                        int indexTag = (int) tag;
                        if (ListVideoPlayManager.getInstance().getCurrentIndex() == indexTag) {
                            // 播放视频移出头部和底部，需销毁视频
                            isContainPlayVideo = true;
                            // E.g. a 300 px tall root releases at top -300 or top 301 and keeps
                            // playing at top 100.
                            if (_videoBound.top <= -_videoHeight || _videoBound.top > _videoHeight) {
                                ListVideoPlayManager.getInstance().release();
                            }
                            break;
                        }
                    }
                }
            }
            // If no visible child holds the playing index, the player is released.
            if (!isContainPlayVideo) {
                ListVideoPlayManager.getInstance().release();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen only while a video is not released; portrait always exits
        // full screen.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            if (!ListVideoPlayManager.getInstance().isReleased()) {
                FullScreenHelper.enterFullScreen(getParentActivity());
            }
        }
        if (!isLandscape) {
            FullScreenHelper.exitFullScreen(getParentActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseChangeEvent(NewsEvent.NewsPraiseChangeEvent event) {
        String newsId = event.newsId;
        // The adapter can be missing or empty when the event arrives; nothing happens then.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems())) {
            return;
        }
        // Praise updates apply only when the presenter's type is 1104 or 1006.
        if (!isPraiseSupported()) {
            return;
        }
        List<INewsData> newsList = adapter.getItems();
        int size = newsList.size();
        for (int i = 0; i < size; i++) {
            INewsData data = newsList.get(i);
            if (data instanceof News) {
                if (TextUtils.equals(newsId, ((News) data).id)) {
                    // Only the first News with the id is updated; later duplicates keep their
                    // state.
                    adapter.toggleSupport(event.state, i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String newsId = event.newsId;
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems())) {
            return;
        }
        List<INewsData> newsList = adapter.getItems();
        int size = newsList.size();
        for (int i = 0; i < size; i++) {
            INewsData data = newsList.get(i);
            if (data instanceof News) {
                News news = (News) data;
                if (!TextUtils.equals(newsId, news.id)) {
                    continue;
                }
                // Only News of type 2 or 4 take a count update; a matching id of another type
                // keeps the search going.
                if (news.type == 2
                        || news.type == 4) {
                    adapter.updateCommentCount(event.count, i);
                    break;
                }
            }
        }
    }

    @Override
    public void reloadData() {
        // Scrolls to the top only; no data is requested here.
        if (mRecycleView != null) {
            mRecycleView.scrollToPosition(0);
        }
    }

    private boolean isPraiseSupported() {
        // False before initView has created a presenter.
        return presenter != null &&
                (presenter.getType() == 1104
                        || presenter.getType() == 1006);
    }

}

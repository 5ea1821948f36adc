/*
 * Shows one channel's news in a RecyclerView whose rows come from a TabRecommendAdapter, with a
 * NewsItemListener as the adapter's item factory. onActivityCreated calls initViews, which builds
 * the loading overlay, layout manager, item listener, adapter and NewsPresenter, then starts the
 * first load. The presenter answers through the NewsContract.View methods: pages replace or extend
 * the adapter data after live items are filtered out, and the load-more footer is updated. Visible
 * News items are reported for exposure after each full load and whenever scrolling stops. Scroll
 * state also drives VideoPlayerHelper playback, and an EventBus subscription keeps comment counts
 * current.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import common.BackPressHandler;
import mvp.NewsContract;
import mvp.NewsListModel;
import mvp.NewsPresenter;

import butterknife.BindView;

import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.VideoPlayerHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.AdItemHelper;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the item listener's list and error callback, and as the
 * refresh layout's refresh and load-more listener.
 */
public class AllNewsFragment extends BaseNewsFragment implements NewsContract.View, NewsItemListener.ListCallback
        , NewsItemListener.ErrorCallback, OnRefreshLoadmoreListener {

    /**
     * These three view fields are assigned by AllNewsFragment_ViewBinding and set back to null
     * when it unbinds.
     */
    @BindView(com.ralvadex.news.R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(com.ralvadex.news.R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(com.ralvadex.news.R2.id.root)
    FrameLayout mLayout;

    /**
     * Comes from the "id" argument, defaulting to 0, or from setChannelId or switchChannel. It is
     * passed to the presenter, to the item listener as a string, and to exposure reports.
     */
    private int channelId;
    private TabRecommendAdapter adapter;
    private int pageIndex;
    /**
     * Last value received in onDataLoaded and read only by onLoadmore; onMoreDataLoaded does not
     * change it.
     */
    private boolean hasMore;
    private LinearLayoutManager layoutManager;
    private Loading loadingView;
    private VideoPlayerHelper trackingHelper;

    private NewsPresenter presenter;
    private NewsItemListener newsDataSource;
    private boolean isHidden;

    public AllNewsFragment() {
    }

    /**
     * The channel is stored in the arguments under "id" so that onCreate can read it back,
     * including when the fragment is recreated.
     */
    public static AllNewsFragment newInstance(int channelId) {
        AllNewsFragment tabContentFragment = new AllNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", channelId);
        tabContentFragment.setArguments(bundle);
        return tabContentFragment;
    }

    /**
     * Clears the adapter before reloading so the old channel's rows are not shown while the new
     * request runs. Unlike switchChannel it always reloads, and it needs the presenter that
     * initViews creates.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
        if (adapter != null) {
            adapter.clearData();
        }
        presenter.setChannelId(this.channelId);
        presenter.loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, channelId keeps its current value.
        if (getArguments() != null) {
            channelId = getArguments().getInt("id", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_comm_fragment_list, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews needs the bound views, which exist by this point. trackingHelper is assigned
        // only after the first load has been started, and onPlayVideo and onRecyclerScrolled check
        // it for null.
        initData();
        initViews();
        trackingHelper = new VideoPlayerHelper(getContext(), true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister call in onDestroyView; EventBus throws if the same subscriber
        // is registered twice.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        loadingView = Loading.create(getParentActivity(), mLayout);

        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        // Pull-to-refresh is switched off, so only load-more can fire, and onRefresh is empty.
        mBPRefreshLayout.setEnableRefresh(false);

        newsDataSource = new NewsItemListener(1002);
        // The casts choose between the setCallback overloads, so this fragment is registered for
        // both the list callback and the error callback.
        newsDataSource.setCallback((NewsItemListener.ListCallback) this);
        newsDataSource.setCallback((NewsItemListener.ErrorCallback) this);
        newsDataSource.setSourceType("yichehao");
        newsDataSource.setPageType("yichehao");
        newsDataSource.setChannelId("" + channelId);

        adapter = new TabRecommendAdapter();
        adapter.setItemFactory(newsDataSource);
        mRecyclerView.setAdapter(adapter);
        // The presenter is created with the current channelId and loads the first page at once.
        presenter = new NewsPresenter(this, new NewsListModel(), channelId);
        presenter.loadData();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                AllNewsFragment.this.onRecyclerScrolled(recyclerView, newState);
                // Exposure is reported only when scrolling settles, so rows flung past during a
                // scroll are not reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshView) {

    }

    @Override
    public void onLoadmore(RefreshLayout loadmoreView) {
        // Stops any fling in progress before the next page is requested.
        mRecyclerView.stopScroll();
        if (hasMore) {
            presenter.setPage(1);
        }
        presenter.loadMore();
    }

    @Override
    public void onDataLoaded(List<INewsData> data, boolean hasMore) {
        // hasMore is stored for onLoadmore. Live items are removed before the adapter replaces its
        // data, and exposure is then reported for the rows on screen.
        this.hasMore = hasMore;
        filterLiveNews(data);
        adapter.setData(data);
        reportVisibleItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        BackPressHandler.getInstance().pause();
    }

    @Override
    public void onDestroyView() {
        // The back-press handler is released and the EventBus subscription removed before super
        // tears the view down.
        BackPressHandler.getInstance().release();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public List<INewsData> getDataList() {
        // Returns null until initViews has created the adapter.
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    @Override
    public void onRetry() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    public void reloadData() {
        presenter.loadData();
    }

    @Override
    public void showEmpty() {
        // Shows the empty state of the loading overlay with a fixed message and an empty second
        // text.
        loadingView.show(Loading.Status.EMPTY, "还没有作品内容，快去升级为易车号", "");
    }

    @Override
    public int getDataCount() {
        return adapter.getItemCount();
    }

    @Override
    public void finishRefresh() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
        // Called even when the refresh layout is already null.
        LoginHelper.notifyRefreshFinished();
    }

    @Override
    public void finishLoadMore() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onMoreDataLoaded(List<INewsData> data) {
        filterLiveNews(data);
        adapter.addData(data);
    }

    private void filterLiveNews(List<INewsData> data) {
        NewsTools.filterLive(data);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (mBPRefreshLayout != null) {
            // The flag is inverted: hasMore true sets load-more finished to false, so the footer
            // keeps offering more pages.
            mBPRefreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached, so the presenter can check before calling
        // back.
        return isAdded();
    }

    @Override
    public void toggleSupport(boolean hasMore, int start, int itemCount) {

    }

    @Override
    public void updateFollowState(boolean hasMore, int start, int itemCount) {
        // Rows are rebound only while the fragment is attached; the hasMore argument is ignored.
        if (isAdded()) {
            adapter.updateRange(start, itemCount);
        }
    }

    @Override
    public void onShowAd(AdBean adBean, ViewGroup parent, int position){
        AdItemHelper.bindAd(this, adBean, parent, position);
    }

    // Reports exposure of the news items currently on screen.
    private void reportVisibleItems() {
        // Walks the range between the first and last visible adapter positions and reports only
        // items that are News, using the adapter position as the index. The loop stops at the
        // first position outside the list: with first 3, last 6 and a list of 5, positions 3 and 4
        // are reported. An empty layout gives -1, which returns at once. Any exception is printed
        // and not rethrown.
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                List<INewsData> list = adapter.getData();
                if (i < 0 || list == null || i >= list.size()) {
                    return;
                }
                INewsData item = list.get(i);
                if (item instanceof News)
                    ExposureTracker.reportExposure((News) item, i, "" + channelId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchChannel(int channelId) {
        // Reloads only when the list is empty or the channel differs. On channel 5 with items,
        // switchChannel(5) does nothing, while switchChannel(7) reloads. The adapter is not
        // cleared first, unlike setChannelId.
        if (adapter != null && (CollectionUtils.isEmpty(adapter.getData()) || this.channelId != channelId)) {
            this.channelId = channelId;
            if (presenter != null) {
                presenter.setChannelId(this.channelId);
            }
            reloadData();
        }
    }


    @Override
    public void onPlayVideo(News news, ViewGroup parent, boolean autoCompleted, int position) {
        // When trackingHelper is still null, the model is built but nothing is played.
        YCPlayerModel model = NewsTools.transToYCPlayerModel(news);
        if (trackingHelper != null)
            trackingHelper.play(parent, model, position);
    }

    @Override
    public void onOpenVideoDetail(News news, ImageView v, int position) {
        // Releases the back-press handler before the detail activity is opened.
        BackPressHandler.getInstance().release();
        VideoDetailActivity.start(getParentActivity(), v, news, position);
    }

    private void onRecyclerScrolled(RecyclerView view, int newState) {
        // Scroll states are not passed to the player while the fragment is hidden or detached.
        if (isHidden || !isAdded()) {
            return;
        }
        if (trackingHelper != null) {
            trackingHelper.onScrollStateChanged(view, newState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, returns true if the handler consumes the press. Otherwise the activity is
        // finished and false is returned; every other key also returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BackPressHandler.getInstance().onBackPressed()) {
                //have back event, consume.
                return true;
            }
            getParentActivity().finish();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String targetId = event.newsId;
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems())) {
            return;
        }
        List<INewsData> dataList = adapter.getItems();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            INewsData item = dataList.get(i);
            if (item instanceof News && TextUtils.equals(targetId, ((News) item).id)) {
                adapter.updateCommentCount(event.count, i);
                break;
            }
        }
    }

    private void initData() {
    }
}

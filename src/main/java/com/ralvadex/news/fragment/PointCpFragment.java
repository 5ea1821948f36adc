/*
 * Shows a vertical list of videos that play one after another in the single shared player reached
 * through BackPressHandler. newInstance stores the ids as arguments, and readArguments creates the
 * presenter and starts the first load. onDataLoaded fills the adapter, finds the row for the
 * requested video and schedules auto-play. When scrolling stops, the first row whose video area is
 * mostly on screen is shaded in, the other rows are shaded out, and that row plays; a finished
 * video advances to the next row. currentIndex is the position shared by all these paths, and
 * EventBus events keep like counts, comment counts and pause state in step.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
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

import common.BackPressHandler;
import videoplay.ContinuousPlayContract;
import videoplay.ContinuousPlayPresenter;
import playercore.PlayResultListener;

import butterknife.BindView;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.adapter.NewsContinuousPlayAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.LiveAnalytics;
import com.ralvadex.news.analytics.VideoOptionHelper;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.VideoPauseEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.VideoSeekEvent;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.ContinuousPlayListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointCpFragment extends BaseNewsFragment implements ContinuousPlayContract.View, ContinuousPlayListener.PlayerCallback, ContinuousPlayListener.ItemListener, OnLoadmoreListener {
    @BindView(com.ralvadex.news.R2.id.cpRootLayout)
    FrameLayout mRootLayout;
    @BindView(com.ralvadex.news.R2.id.smart_container)
    BPRefreshLayout mSmartContainer;
    @BindView(com.ralvadex.news.R2.id.cpRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in readArguments; loadData and loadMore report back through the
     * ContinuousPlayContract.View methods below.
     */
    private ContinuousPlayContract.Presenter continuousPresenter;
    /**
     * Shown only until the first successful load; onDataLoaded nulls it, and the reload listener
     * recreates it when needed.
     */
    private Loading loadingView;
    private String newsId, collectionId, videoId;
    private NewsContinuousPlayAdapter adapter;
    /**
     * Passed to the adapter so rows can report taps; it calls this fragment back through
     * onItemPlay and updateCounter.
     */
    private ContinuousPlayListener playController;

    private long seekPosition;
    private PlayResultListener playCallback;
    private VideoOptionHelper optionItemListener;
    private boolean normalVideo;
    private String userId;
    private int listType;
    /**
     * -1 means no row chosen yet; scheduleAutoPlay turns -1 into 0 before using it as an index.
     */
    private int currentIndex = -1;
    private String pageName = "dianweishipinlianboye";
    private LinearLayoutManager layoutManager;
    /**
     * Whether playback should resume when the page is shown again, taken from pauseForVisibility
     * when it was hidden.
     */
    private boolean resumeOnVisible;

    {
        // An instance initializer, so it runs for every instance, including ones built by the
        // no-argument constructor rather than newInstance.
        setPtitle("dianweishipinlianboye");
        setParentFragmentSelected(false);
    }

    public static PointCpFragment newInstance(String newsId, String videoId, String collectionId, boolean normalVideo) {
        PointCpFragment fragment = new PointCpFragment();
        Bundle bundle = new Bundle();
        // readArguments reads these back under the same keys in onViewCreated.
        bundle.putString("id", newsId);
        bundle.putString("videoId", videoId);
        bundle.putString("collectionId", collectionId);
        bundle.putBoolean("normalVideo", normalVideo);
        fragment.setArguments(bundle);
        // mapData is set on the instance, not in the argument bundle.
        fragment.mapData.put("dtype", "car_video");
        fragment.mapData.put("refid", newsId);
        fragment.mapData.put("reftype", "car_model");
        fragment.mapData.put("pid", videoId);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hidden: remember whether the player was playing, then pause. Shown: resume
        // only if that flag was set, or schedule auto-play when the player reports playing.
        if (!isVisibleToUser) {
            resumeOnVisible = BackPressHandler.getInstance().pauseForVisibility();
            BackPressHandler.getInstance().pausePlayback();
        } else {
            if (!BackPressHandler.getInstance().isPlaying()) {
                if (resumeOnVisible)
                    BackPressHandler.getInstance().resumePlayback();
            } else
                scheduleAutoPlay();
            // Refreshed on each show, so play reports sent by playCallback carry the current user
            // id.
            userId = AppDataManager.getInstance().userId;
        }
    }

    //<editor-fold desc="lifecycles">

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_point_continuous_play_fragment, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and onViewCreated can run again
        // for a fragment that was never destroyed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Stops whatever the shared player held before this list takes it over.
        BackPressHandler.getInstance().stopPlayer();

        initViews();
        // Must follow initViews: the loaded data goes into the adapter and RecyclerView that
        // initViews sets up.
        readArguments();

        optionItemListener = new VideoOptionHelper(getContext(), true) {
            @Override
            public void onOptionSelected(IVideoOptionItem optionItem) {
                // The report is about this page.
                AppDataManager.getInstance().pageId = pageName;
                super.onOptionSelected(optionItem);
            }
        };
        playCallback = new PlayResultListener() {
            @Override
            public void onPlayResult(PlayResult result, boolean done) {
                // 上报埋点
                LiveAnalytics.reportPlayResult(result, pageName, userId);
                if (done) {
                    // When the next row is the last one, it cannot be scrolled up to the play
                    // position, so its cover view is clicked instead. Otherwise scrollToIndex
                    // moves the next row up, and the idle scroll state then plays it. For example,
                    // with 10 items and currentIndex 8, 9 equals 9 and row 9's cover is clicked;
                    // with currentIndex 3, the list scrolls to row 4.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (currentIndex + 1 == adapter.getItemCount() - 1) {
                                    if (mRecyclerView == null)
                                        return;
                                    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(currentIndex + 1);
                                    // Nothing happens if that row isn't laid out; any exception is
                                    // printed and the auto-advance is dropped.
                                    if (viewHolder == null)
                                        return;
                                    viewHolder.itemView.findViewById(com.ralvadex.news.R.id.ciItemViewCoverIv).performClick();
                                } else {
                                    scrollToIndex(currentIndex + 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 300);

                }
            }

            @Override
            public void onPlayStart(YCPlayerModel model) {
                //no need
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is shared, so it has to be paused here or it keeps playing behind other
        // screens.
        BackPressHandler.getInstance().pausePlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the player because the row views it was attached to are going away.
        BackPressHandler.getInstance().stopPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (continuousPresenter != null)
            continuousPresenter.release();
    }
    //</editor-fold>

    @SuppressLint("RestrictedApi")
    private void initViews() {
        mSmartContainer.initRefreshViews();
        mSmartContainer.setOnLoadmoreListener(this);

        // Refresh and load-more start off; the presenter turns load-more on through
        // setLoadMoreEnabled, and auto load-more is set ahead of time so it applies once that
        // happens.
        mSmartContainer.setEnableRefresh(false);
        mSmartContainer.setEnableLoadmore(false);
        mSmartContainer.setEnableOverScrollDrag(false);
        mSmartContainer.setEnableAutoLoadmore(true);
        mSmartContainer.setEnableOverScrollBounce(false);
        RefreshFooter footer = mSmartContainer.getRefreshFooter();
        if (footer != null)
            footer.getView().setBackgroundColor(getResources().getColor(com.ralvadex.news.R.color.news_comm_color_222222));

        // Kept in a field because reportExposure reads visible positions from it.
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With no item animator, the "item" payload updates in updateShadeCover redraw rows
        // without a change animation.
        mRecyclerView.setItemAnimator(null);

        playController = new ContinuousPlayListener();
        playController.setItemListener((ContinuousPlayListener.ItemListener) this);
        playController.setPlayerCallback((ContinuousPlayListener.PlayerCallback) this);
        playController.setListType(listType);
        playController.setSourceType(1);
        adapter = new NewsContinuousPlayAdapter(playController);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled list starts playback and counts exposure, so a fling does not
                // start every row it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo();
                    reportExposure();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dragging
                if (mRecyclerView.getScrollState() == 1)
                    playVisibleVideo();
            }
        });
    }

    /**
     * Reports each visible adapter position. On an empty list the first position is -1, which
     * fails the range check and ends the loop at once.
     */
    protected void reportExposure() {
        if (layoutManager == null || adapter == null) return;
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = first; i <= last; i++) {
            List<ContinuousPlayListModel> datas = adapter.getItemList();
            if (i >= 0 && i < datas.size()) {
                ExposureTracker.trackExposure(datas.get(i), i, 1);
            } else break;
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            newsId = arguments.getString("id");
            videoId = arguments.getString("videoId");
            collectionId = arguments.getString("collectionId");
            normalVideo = arguments.getBoolean("normalVideo");
        }

        loadingView = Loading.createWithTheme(getParentActivity(), mRootLayout, true);
        // Reloads with the same ids, recreating the loading view because onDataLoaded may already
        // have dropped it.
        loadingView.setReloadListener(new Loading.OnReloadListener() {

            @Override
            public void reload(Loading.Status status) {
                if (loadingView == null) {
                    loadingView = Loading.createWithTheme(getParentActivity(), mRootLayout, true);
                }
                loadingView.show(Loading.Status.START);
                continuousPresenter.loadData(newsId, collectionId);
            }
        });

        continuousPresenter = new ContinuousPlayPresenter(this);
        // Set before loadData so the first request already uses it.
        continuousPresenter.setNormalVideo(normalVideo);
        continuousPresenter.loadData(newsId, collectionId);
        loadingView.show(Loading.Status.START);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (continuousPresenter != null) continuousPresenter.loadMore(newsId);
    }

    private void playVisibleVideo() {
        if (mRecyclerView == null)
            return;
        // check current video for auto play
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // getChildAt below counts attached child views from the top, not adapter positions; the
        // adapter position comes from the video layout's tag.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        int visibleSize = last - first + 1;
        for (int i = 0; i < visibleSize; i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child == null)
                continue;
            final ViewGroup videoLayout = child.findViewById(com.ralvadex.news.R.id.cpItemViewVideoLayout);
            if (videoLayout == null) continue;
            Rect visibleRect = new Rect();
            videoLayout.getLocalVisibleRect(visibleRect);
            int height = videoLayout.getHeight();
            // The video area is chosen when its bottom edge is fully visible and at most half its
            // height is hidden above. For a height of 400: a visible top of 150 with bottom 400
            // passes (150 <= 200), a top of 250 fails, and a bottom of 380 (cut off by the
            // screen's lower edge) fails.
            if (visibleRect.top <= height * 0.5 && visibleRect.bottom == height) {
                int[] pos = new int[2];
                videoLayout.getLocationOnScreen(pos);
                final int index = (Integer) videoLayout.getTag();
                // Only a change of row shades the list and stops the player, so repeated calls
                // while dragging over the same row don't restart it.
                if (currentIndex != index) {
                    updateShadeCover(index);
                    currentIndex = index;
                    BackPressHandler.getInstance().stopPlayer();
                }
                // idle
                if (mRecyclerView.getScrollState() == 0) {
                    // Reads currentIndex when it runs 100 ms later, so a newer choice made in
                    // between is the one played.
                    NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ContinuousPlayListModel item = adapter.getItems().get(currentIndex);
                            if (item != null)
                                playController.playItem(item, currentIndex, videoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, true);
                        }
                    }, 100);
                }
                // Only the first qualifying row on screen is considered.
                break;
            }
        }
    }

    private void updateShadeCover(int index) {
        // The loop keeps overwriting, so previous ends as the last unshaded row before the change.
        // It stays -1 if every row was shaded.
        int previous = -1;
        List<ContinuousPlayListModel> model = adapter.getItems();
        for (int i = 0; i < model.size(); i++) {
            if (!model.get(i).shadeCover) {
                previous = i;
            }
        }

        for (int i = 0; i < model.size(); i++) {
            // Exactly one row, index, is left unshaded.
            model.get(i).shadeCover = i != index;
        }
        final int p = previous;
        final int i = index;
        // Posted so both rows are redrawn after the current scroll or layout callback finishes;
        // the "item" payload lets the adapter update rows in place.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(p, "item");
                adapter.notifyItemChanged(i, "item");
            }
        });
    }

    //<editor-fold desc="ContinuousPlayContract.View">
    @Override
    public void onDataLoaded(List<ContinuousPlayListModel> modelList) {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
            // Dropping the reference means later failures no longer show a full-page error over a
            // filled list.
            loadingView = null;
        }
        adapter.setItems(modelList);
        for (int i = 0; i < modelList.size(); i++) {
            // Picks the first row whose videoId matches the requested one. If none matches,
            // currentIndex keeps its previous value.
            if (TextUtils.equals(modelList.get(i).videoId, videoId)) {
                currentIndex = i;
                break;
            }
        }

        mRecyclerView.scrollToPosition(currentIndex);
        // Auto-play and exposure run only while the page is visible; a hidden page waits for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            scheduleAutoPlay();

            // 曝光上报
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportExposure();
                }
            }, 500);
        }
    }

    private void scheduleAutoPlay() {
        // The 100 ms delay gives the list time to lay out the row it scrolled to, so
        // findViewHolderForAdapterPosition can find it.
        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentIndex == -1) currentIndex = 0;
                updateShadeCover(currentIndex);
                // A row near the list's end can't scroll to the top, where playVisibleVideo takes the
                // first whole row: the requested row is started itself.
                RecyclerView.ViewHolder requested = mRecyclerView == null ? null
                        : mRecyclerView.findViewHolderForAdapterPosition(currentIndex);
                // Row 0, or a row that isn't laid out yet, falls back to playVisibleVideo, which
                // picks from whatever is on screen.
                if (currentIndex > 0 && requested != null) {
                    playController.playItem(adapter.getItems().get(currentIndex), currentIndex,
                            (ViewGroup) requested.itemView.findViewById(com.ralvadex.news.R.id.cpItemViewVideoLayout),
                            ListVideoPlayManager.Position.TOUTIAO_SHIPIN, true);
                } else {
                    playVisibleVideo();
                }
            }
        }, 100);
    }

    @Override
    public void onMoreDataLoaded(List<ContinuousPlayListModel> modelList) {
        if (mSmartContainer != null) {
            // Closes the footer immediately (0 ms delay) before appending the new page.
            mSmartContainer.finishLoadmore(0);
            adapter.addItems(modelList);
        }
    }

    @Override
    public void onRecommendLoaded(List<ContinuousPlayListModel> modelList) {
        if (mSmartContainer != null)
            mSmartContainer.finishLoadmore(0);
        if (adapter == null) return;
        List<ContinuousPlayListModel> previousList = adapter.getItemList();
        if (CollectionUtils.isEmpty(previousList)) return;
        // Recommendations are appended only when the list already has items and its last item is
        // not a placeholder.
        if (!previousList.get(previousList.size() - 1).isPlaceholder) {
            adapter.addItems(modelList);
        }
    }

    @Override
    public void onLoadFailed() {
        // Only a failed first load with nothing shown changes the page: FAILURE while the network
        // is connected, ERROR when it is not. A failed load-more only closes the footer.
        if (this.adapter != null && this.adapter.getItemCount() == 0 && this.loadingView != null) {
            if (NetworkUtils.isConnected()) {
                this.loadingView.show(Loading.Status.FAILURE);
            } else {
                this.loadingView.show(Loading.Status.ERROR);
            }
        }

        if (mSmartContainer != null)
            mSmartContainer.finishLoadmore(0);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (this.mSmartContainer == null)
            return;
        // Ends any pending load-more before switching both the manual and automatic load-more on
        // or off.
        mSmartContainer.finishLoadmore(0);
        mSmartContainer.setEnableAutoLoadmore(enabled);
        mSmartContainer.setEnableLoadmore(enabled);
    }

    @Override
    public boolean isViewAdded() {
        return isAdded();
    }
    //</editor-fold>

    private void scrollToIndex(int from) {
        try {
            View target = null;
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View child = mRecyclerView.getChildAt(i);
                ViewGroup videoLayout = child.findViewById(com.ralvadex.news.R.id.cpItemViewVideoLayout);
                if (from == (Integer) videoLayout.getTag()) {
                    target = child;
                    break;
                }
            }
            if (target != null) {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                mRecyclerView.smoothScrollBy(0, location[1] - 2 * ResourceUtils.dp2px(48.0F) - ResourceUtils.getStatusBarHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //<editor-fold desc="ContinuousPlayListener">
    @Override
    public void onItemPlay(ViewGroup parent, final ContinuousPlayListModel model, final int position, boolean viaScroll) {
        if (adapter != null && continuousPresenter != null) {
            // Prefetches the next page when the previously current row is among the last few. With
            // 20 items, that means indices 16 to 18. The check uses currentIndex before it is
            // updated below.
            if (currentIndex >= adapter.getItemCount() - 4 && currentIndex <= adapter.getItemCount() - 2)
                if (mSmartContainer != null && mSmartContainer.isEnableLoadmore()) {
                    continuousPresenter.loadMore(newsId);
                }
        }
        if (position != currentIndex) {
            // A play that did not come from scrolling (such as a tap) also shades the list and
            // scrolls the row into place; scroll-driven plays have already done both in
            // playVisibleVideo.
            if (!viaScroll) {
                updateShadeCover(position);
                scrollToIndex(position);
            }
            currentIndex = position;
        }
        YCPlayerModel ycVideo = NewsTools.transToYCPlayerModel(model);
        // Hands the row's view and converted model to the shared player, together with this page's
        // result and option listeners.
        BackPressHandler.getInstance().playModel(parent, ycVideo, position, playCallback, optionItemListener);
    }

    @Override
    public void updateCounter(boolean like, int position, int count) {
        // A like is sent to the adapter as state 1, an unlike as state 0.
        if (adapter != null)
            adapter.updateDigs(like ? 1 : 0, position, count);
    }

    @Override
    public void setSeekPosition(long seek) {
        seekPosition = seek;
    }

    @Subscribe
    public void onVideoBackFromDetail(VideoSeekEvent event) {
        // Subscribed in the default thread mode, so this runs on the posting thread, and only
        // while the player is not playing. If the player still holds the video the event names, it
        // resumes and seeks (event.seek 12 becomes 12000 ms); otherwise the player is stopped.
        if (!BackPressHandler.getInstance().isPlaying()) {
            // 从详情页回来, 再次定位
            YCPlayerModel video = BackPressHandler.getInstance().getCurrentModel();
            if (video == null || event == null || !TextUtils.equals(video.videoId, event.videoId)) {
                BackPressHandler.getInstance().stopPlayer();
            } else {
                BackPressHandler.getInstance().resetPlayer();
                BackPressHandler.getInstance().resumePlayback();
                if (event.seek > 0) BackPressHandler.getInstance().seekTo((long) event.seek * 1000);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="eventbus">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseChangeEvent(NewsEvent.NewsPraiseChangeEvent event) {
        String newsId = event.newsId;
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems()))
            return;
        List<ContinuousPlayListModel> itemList = adapter.getItems();
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ContinuousPlayListModel model = itemList.get(i);
            if (model == null) continue;
            // The event's newsId is matched against each row's videoId, and only the first match
            // is updated.
            if (TextUtils.equals(newsId, model.videoId)) {
                adapter.updateDigs(event.state, i, event.count);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String newsId = event.newsId;
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems()))
            return;
        List<ContinuousPlayListModel> itemList = adapter.getItems();
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            // Same matching as onPraiseChangeEvent: the first row whose videoId equals the event's
            // newsId gets the new comment count.
            if (TextUtils.equals(newsId, itemList.get(i).videoId)) {
                adapter.updateCommentCount(event.count, i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPauseEvent(VideoPauseEvent event) {
        // Lets other screens pause this page's player through EventBus.
        BackPressHandler.getInstance().pausePlayback();
    }
    //</editor-fold>
}

/*
 * Shows a video feed tab that plays items inline and moves on to the next one automatically. A
 * VideoListPresenter loads pages and reports back through the VideoListView callbacks, while a
 * VideoPlayerHelper created in onViewCreated plays news and ad videos into item views and reports
 * each outcome through a PlayResultListener. When a play finishes in auto-play mode, the listener
 * reads the play position from the shared BackPressHandler singleton and calls autoPlayAt for the
 * next position, which smooth-scrolls that item to the centre of the list and starts it 250 ms
 * later, asking for another page as the list nears its end. The lifecycle methods use two flags
 * plus BackPressHandler's saved state to decide whether playback resumes when the tab returns.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.BackPressHandler;
import playercore.PlayResultListener;
import presenter.VideoListContract;
import presenter.VideoListPresenterImpl;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.analytics.LiveAnalytics;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.VideoPlaceHolderModel;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LayoutManagerUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.VideoPlayerHelper;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * 视频
 */
public class TabVideoFragment extends TabCommonFragment implements VideoListContract.VideoListView, NewsItemListener.ErrorCallback, NewsItemListener.LoadMoreCallback {
    /**
     * Created once by loadInitialData and reused after that; destroyed in onDestroyView.
     */
    private VideoListContract.VideoListPresenter videoPresenter;
    private VideoPlayerHelper videoPlayerHelper;

    /**
     * Built in initView and used by autoPlayAt, so auto-play depends on initView having run.
     */
    private LinearSmoothScroller smoothScroller;

    // onPause 时记录是否有待恢复的播放，onResume 时据此恢复播放
    private boolean resumePlayPending = false;
    // Activity 退到后台时参数
    private boolean stoppedToBackground = false;

    public static TabVideoFragment newInstance() {
        TabVideoFragment fragment = new TabVideoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Full-screen mode in DensityUtils stays on while this tab is visible to the user;
            // when the tab is hidden, the shared BackPressHandler state is reset and full-screen
            // mode is turned off.
            DensityUtils.getInstance().setFullScreenMode(true);
        } else {
            BackPressHandler.getInstance().reset();
            DensityUtils.getInstance().setFullScreenMode(false);
        }
    }

    /**
     * Set by onPlayVideo and put back to 0 by onItemClick.
     */
    private int currentPlayPosition;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoPlayerHelper = new VideoPlayerHelper(getContext(), true);
        // The player height comes from DensityUtils for the same 1006 value that createPresenter
        // passes to its NewsItemListener.
        videoPlayerHelper.getConfig().setPlayerHeight(DensityUtils.getInstance().getPlayerHeight(1006));

        PlayResultListener playResultListener = new PlayResultListener() {
            @Override
            public void onPlayStart(YCPlayerModel data) {
            }

            @Override
            public void onPlayResult(PlayResult result, boolean autoPlay) {
                BackPressHandler.getInstance().markPlayed();
                // 分析统计
                LiveAnalytics.reportPlay(result, sourcePageId, sourceChannelId);

                //播放下一个
                if (autoPlay) {
                    // The position comes from BackPressHandler rather than currentPlayPosition;
                    // that item's progress is reset to 0 and autoPlayAt gets the following index,
                    // e.g. a finish at 4 resets item 4 and starts item 5.
                    int nextPosition = BackPressHandler.getInstance().getPlayPosition();
                    if (adapter != null) {
                        adapter.updatePlayProgress(nextPosition, 0);
                        nextPosition++;
                        autoPlayAt(nextPosition);
                    }
                }
            }
        };
        videoPlayerHelper.setPlayResultListener(playResultListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back after onStop marked a background stop discards any pending resume and resets
        // BackPressHandler, so playback does not restart by itself.
        if (stoppedToBackground) {
            BackPressHandler.getInstance().reset();
            stoppedToBackground = false;
            resumePlayPending = false;
        }

        // The source page and channel ids are reread from AppDataManager on every resume and sent
        // to LiveAnalytics with each play result.
        sourcePageId = AppDataManager.getInstance().pageId;
        sourceChannelId = AppDataManager.getInstance().channelId;
        // A pending resume is acted on only while the tab is visible: on Wi-Fi BackPressHandler
        // resumes play, otherwise the mobile-data tip is shown instead; in both cases the flag is
        // cleared so it is acted on once.
        if (resumePlayPending && getUserVisibleHint()) {
            if (!NetworkUtils.isWifiConnected()) {
                ImageUrlUtils.showMobileDataTip(getActivity());
            } else {
                BackPressHandler.getInstance().resumePlay();
            }
            resumePlayPending = false;
        }
    }

    private String sourcePageId;
    private String sourceChannelId;

    @Override
    public void onPause() {
        // Pending playback is read before super.onPause, and saveState runs only after it.
        resumePlayPending = BackPressHandler.getInstance().hasPendingPlay();
        super.onPause();
        BackPressHandler.getInstance().saveState();

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            boolean isAppOnTop = ResourceUtils.isAppOnTop(getContext());
            boolean toLinkDevicePage = NewsTools.isToLinkDevicePage();
            // A background stop is recorded only when ResourceUtils reports the app on top and
            // NewsTools reports no move to the link-device page; the next onResume then drops the
            // pending play. Exceptions from these checks are printed and leave both flags
            // unchanged.
            if (isAppOnTop && !toLinkDevicePage) {
                resumePlayPending = false;
                stoppedToBackground = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // BackPressHandler is a shared singleton, so its state is reset when this view is
        // destroyed.
        BackPressHandler.getInstance().reset();
        if (videoPresenter != null) {
            videoPresenter.destroy();
        }
    }
    @Override
    public void onDataLoadResult(boolean isSuccess) {
        startStatisticUiTime(isSuccess ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    protected void initView() {
        super.initView();

        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the distance between the box centre and the view centre, so the target
                // item ends up centred rather than snapped to an edge; e.g. box 0–1000 and view
                // 1200–1400 give 500 − 1300 = −800.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            //此方法返回的数值代表滑过1px需要多长时间，如果降低滑动速度可以增加相应的时间。
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this gives about 0.21 ms per pixel; a larger numerator scrolls more
                // slowly.
                return 100f / displayMetrics.densityDpi;
            }
        };
    }

    @Override
    protected void loadInitialData() {
        if (videoPresenter == null) {
            videoPresenter = new VideoListPresenterImpl(this);
        }
        videoPresenter.start();
    }

    @Override
    protected NewsItemListener createPresenter() {
        NewsItemListener presenter = new NewsItemListener(1006);
        // Errors and load-more requests from the listener come back to this fragment through the
        // two callback interfaces.
        presenter.setErrorCallback(this);
        presenter.setLoadMoreCallback(this);
        return presenter;
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshlayout, String refType) {
        super.onParentRefresh(refreshlayout, refType);
        // Load-more is switched back on because finishLoadMore turns it off after appending the
        // end placeholder.
        mSmartContainer.setEnableLoadmore(true);
        refreshFirstPage();
    }

    private void refreshFirstPage() {
        pageNum = 1;
        if (videoPresenter != null && isNetworkConnected()) {
            // The "1" here and the "3" in reload are passed to loadPage as they stand;
            // BackPressHandler is reset only when the request is actually sent.
            videoPresenter.loadPage("1");
            BackPressHandler.getInstance().reset();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (videoPresenter != null) {
            videoPresenter.loadMore();
        }
    }

    //用户主动点击重试
    @Override
    public void reload(Loading.Status state) {
        if (videoPresenter != null && isNetworkConnected()) {
            super.reload(state);
            videoPresenter.loadPage("3");
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }

    @Override
    public boolean isNetworkConnected() {
        return isAdded();
    }

    @Override
    public void onFirstPageLoaded(List<INewsData> items) {
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.setData(items);
        reportTabExposure();
        showEmptyLoading();
        // The exposure helper is reset before the new items are processed; after the 500 ms delay
        // the visible items are exposed and ads are exposed again.
        if (exposeHelper != null) {
            exposeHelper.reset();
        }
        headerCount = NewsTools.processInfoFlowEventPosition(items);
        setPresenterType(headerCount);
        updateCount(items.size());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
                if (exposeHelper != null) {
                    exposeHelper.reexposeAds();
                }
            }
        }, 500);
        // The success timing is started directly here, as onLoadError starts the error timing.
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    @Override
    public void onMoreDataLoaded(List<INewsData> items) {
        finishRefresh();
        adapter.setData(items);
    }

    @Override
    public void onLoadError() {
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        startStatisticUiTime(ApiStatus.API_ERROR);
        hideCountView();
    }

    @Override
    public void onRefreshDataLoaded(List<INewsData> newsList) {
        hideLoading();
        disableIndexRefresh();
        adapter.setData(newsList);
        // A refresh result also reports tab exposure before switching to load-more mode.
        reportTabExposure();
        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean notEnd) {
        super.finishLoadMore(notEnd);
        // 加载不能更多时，为了更好的体验，添加一个占位 item，是自己上滑到居中位置，这样自动播放下一个视频比较丝滑
        if (!notEnd && adapter != null && !CollectionUtils.isEmpty(adapter.getItems())
                && layoutManager != null && adapter.getItems().get(adapter.getItems().size() - 1).getViewType() != -1) {
            // 取最后一个可见 item
            int lastVisibleItem = LayoutManagerUtils.getVisibleRange(layoutManager)[1];
            View lastItemView = layoutManager.findViewByPosition(lastVisibleItem);
            if (lastItemView != null) {
                VideoPlaceHolderModel placeHolderModel = new VideoPlaceHolderModel();
                // The placeholder height is half of the list height left over after the last
                // visible item, e.g. an 1800 px list and a 600 px item give 600 px, leaving room
                // for that item to scroll to the centre.
                int paddingTop = (mRecycleView.getMeasuredHeight() - lastItemView.getMeasuredHeight()) / 2;
                placeHolderModel.setHeight(paddingTop);
                adapter.getItems().add(placeHolderModel);
                adapter.notifyItemInserted(adapter.getItems().size() - 1);

                // Load-more stays off so the placeholder remains the last item until
                // onParentRefresh enables it again.
                mSmartContainer.setEnableLoadmore(false);
            }
        }
    }

    @Override

    public void onPlayVideo(News data, final ViewGroup parent, boolean autoPlay, int position) {
        currentPlayPosition = position;
        // The news item is converted to a YCPlayerModel and played into the given parent; nothing
        // plays if the helper has not been created yet.
        YCPlayerModel model = NewsTools.transToYCPlayerModel(data);
        if (videoPlayerHelper != null) {
            videoPlayerHelper.playVideo(parent, model, position);
        }
    }

    @Override
    public void onShowAd(AdBean adBean, ViewGroup parent, int position) {
        if (adBean == null) {
            return;
        }
        // Only the ad's video URL is copied into the model, which is flagged with isAdVideo before
        // being played in the same way as a news video.
        YCPlayerModel model = new YCPlayerModel();
        model.videoURL = adBean.getVideoUrl();
        model.isAdVideo = true;

        if (videoPlayerHelper != null) {
            videoPlayerHelper.playVideo(parent, model, position);
        }
    }

    @Override
    public void onOpenVideoDetail(News data, ImageView imageView, int position) {
        // The shared playback state is reset before the detail screen opens.
        BackPressHandler.getInstance().reset();
        VideoDetailActivity.startFromNews(getParentActivity(), imageView, data, position);
    }

    @Override
    protected void onScrollStateChange(RecyclerView recyclerView, int newState) {
        if (isLandscape || !isAdded()) {
            return;
        }
        if (videoPlayerHelper != null) {
            // Scroll state changes go to the player helper only in portrait and while attached.
            videoPlayerHelper.handleScroll(recyclerView, newState);
        }
    }

    @Override
    public void onReleaseResources() {

    }

    @Override
    public void onItemClick(News itemData) {
        List<INewsData> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int currentPosition = list.indexOf(itemData);
        BackPressHandler.getInstance().reset();
        // The clicked item's index in the adapter data becomes the playing index after
        // BackPressHandler is reset; the presenter then handles the click.
        adapter.setPlayingIndex(currentPosition);
        currentPlayPosition = 0;
        if (videoPresenter != null) {
            videoPresenter.onNewsClick(itemData);
        }
    }

    /**
     * 滚动到指定位置并自动播放该位置的视频
     *
     * @param position 列表中的位置
     */
    private void autoPlayAt(final int position) {
        // 无网络情况下不自动播放
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        try {
            // Position 0 and positions past the end are ignored; the outer catch prints any
            // exception so a failed auto-play does not reach the player callback.
            if (position > 0 && position < adapter.getItemCount()) {

                // Reaching the placeholder item ends the auto-play chain.
                if (!CollectionUtils.isEmpty(adapter.getItems()) && adapter.getItems().get(position).getViewType() == -1) {
                    return;
                }
                // More items are requested when the target is the second to last, e.g. position 8
                // of 10 items, so the next page can arrive before the chain runs out.
                if (adapter.getItemCount() - position == 2 && videoPresenter != null) {
                    videoPresenter.loadMore();
                }
                if (getParentFragment() != null && getParentFragment().getView() != null) {
                    // The parent fragment's app bar is collapsed without animation before the list
                    // scrolls.
                    AppBarLayout appBarLayout = getParentFragment().getView().findViewById(R.id.indexAppBarLayout);
                    if(appBarLayout!=null) {
                        appBarLayout.setExpanded(false, false);
                    }
                }
                // The delayed task looks up the view holder after 250 ms of scrolling; if the item
                // is still not laid out the holder is null and a null parent and cover are passed
                // on.
                smoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(smoothScroller);
                // 延迟后播放目标位置的内容
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            News news = adapter.getItem(position);
                            RecyclerView.ViewHolder holder = mRecycleView.findViewHolderForAdapterPosition(position);
                            View itemView = holder == null ? null : holder.itemView;
                            // 播放广告
                            if (news.adBean != null) {
                                // Only ads of type 3 are played; any other ad is skipped by
                                // recursing to the next position, which repeats the network and
                                // range checks.
                                if (news.adBean.getType() == 3) {
                                    CardView parent = itemView == null ? null : itemView.findViewById(R.id.pic_root);
                                    presenter.playAd(getContext(), news.adBean, position, parent);
                                } else {
                                    // 尝试播放下一个
                                    autoPlayAt(position + 1);
                                }
                            } else {
                                ImageView cover = itemView == null ? null :
                                        (ImageView) itemView.findViewById(R.id.iv_news_single);
                                CardView parent = itemView == null ? null : (CardView) itemView.findViewById(R.id.pic_root);
                                if (cover != null) {
                                    // The cover's tag is set to false before playNews is called.
                                    cover.setTag(Boolean.valueOf(false));
                                }
                                presenter.playNews(getContext(), position, news, cover, 0, parent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 250);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

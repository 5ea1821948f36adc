/*
 * Shows one guide's videos in a pull-to-refresh RecyclerView and fills it from a
 * VideoGuidePresenter, which answers through the View2 callbacks below. onViewCreated binds the
 * list, creates the presenter and asks for the first page under a full-screen Loading view.
 * Pull-to-refresh and the reload button repeat loadData. Load-more asks for the next page only
 * while hasMore is true. The videoIds list from the first page, extended by appended pages, is
 * handed to the player activity on each click. Holders on screen are asked to report their visible
 * videos when scrolling stops, shortly after the first page arrives, and when the tab is selected.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mvp.VideoGuideContract;
import mvp.VideoGuidePresenter;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.adapter.VideoGuideListAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoGuideAtlasFragment extends BaseNewsFragment implements VideoGuideContract.View2, Loading.OnReloadListener, OnLoadmoreListener, OnRefreshListener {

    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.smart_container)
    BPRefreshLayout mSmartContainer;
    @BindView(R2.id.fl_root)
    FrameLayout mFlRoot;
    /**
     * Created in onViewCreated and released in onDestroy; the callbacks that reach it check for
     * null first.
     */
    private VideoGuideContract.Presenter presenter;
    private String guideId;
    private FixedLinearLayoutManager layoutManager;
    private VideoGuideListAdapter videoListAdapter;
    /**
     * Updated by every page callback. While it is false, onLoadmore closes the footer instead of
     * calling loadMore.
     */
    private boolean hasMore = true;
    /**
     * Non-null only while the status view made by showLoading is up. After hideLoading clears it,
     * an error or empty result, such as one from a pull-to-refresh, leaves the list as it is.
     */
    private Loading loading;
    /**
     * Replaced by showVideoGuides and extended by appendVideoGuides; both click handlers pass this
     * list to the player activity.
     */
    private ArrayList<Long> videoIds;
    /**
     * Scaled touch slop in pixels: the smallest per-event scroll distance in onScrolled that
     * changes the bar.
     */
    private int touchSlop;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflateBound(R.layout.news_fragment_video_guide_atlas, inflater, container);
    }

    /**
     * The id goes into the arguments under "id", where onViewCreated reads it back. Arguments
     * survive when the framework re-creates the fragment, unlike constructor parameters.
     */
    public static VideoGuideAtlasFragment newInstance(String guideId) {

        VideoGuideAtlasFragment fragment = new VideoGuideAtlasFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("id", guideId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewConfiguration vc = ViewConfiguration.get(getParentActivity());
        touchSlop = vc.getScaledTouchSlop();
        // Without arguments guideId stays null and is still passed to loadData.
        if (getArguments() != null) {
            guideId = getArguments().getString("id");
        }
        // The adapter and refresh layout must exist before the presenter is created, because its
        // callbacks use both.
        initViews();

        presenter = new VideoGuidePresenter(this);
        // The loading view is put up before the request, so a callback that arrives quickly finds
        // loading set and can replace it.
        showLoading();
        presenter.loadData(guideId);
    }

    private void initViews() {
        mSmartContainer.initRefreshViews();
        mSmartContainer.setEnableRefresh(true);
        mSmartContainer.setEnableOverScrollBounce(false);
        mSmartContainer.setEnableOverScrollDrag(false);
        mSmartContainer.setOnRefreshListener(this);
        mSmartContainer.setOnLoadmoreListener(this);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        videoListAdapter = new VideoGuideListAdapter();
        videoListAdapter.setSourceTag("shipinshuomingshuliebiao");
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only once the list comes to rest, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleHolders();
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Toggle the bar depending on the scroll direction once past the touch slop
                if (dy < -touchSlop) {
                    // Example: with a slop of 24, dy -30 takes this branch and hides the bar, dy
                    // 30 shows it, and dy 10 changes nothing.
                    LoginHelper.setBarVisible(getParentActivity(), false);
                } else if (dy > touchSlop) {
                    LoginHelper.setBarVisible(getParentActivity(), true);
                }
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(videoListAdapter);
        videoListAdapter.setListener(new VideoGuideListAdapter.OnVideoClickListener() {
            @Override
            public void onManualVideoClick(int position, VideoGuide.VideoGuideBean bean, long videoId, String sourceTag) {
                // Opens the player on the clicked video id inside the full videoIds list, with the
                // bean's cover image.
                CarVideoMergeActivity.startByVideoIds(getParentActivity(), videoId, videoIds, sourceTag, NewsTools.getCoverImage(bean), 0, 0);
                AnalyticsTracker2.trackClick(videoId, "video_manual", "shipinshuomingshuliebiao", position, sourceTag);
            }

            @Override
            public void onNoCommentaryVideoClick(String headerName, int position, String sourceTag, VideoGuide.VideoGuideBean bean) {
                if (bean == null) {
                    return;
                }
                // An empty or "0" short-video id is treated as having no short video, so the
                // player opens by the bean's video id through startBySerial. Any other value is
                // parsed and played inside videoIds.
                if (TextUtils.isEmpty(bean.shortVideoId) || TextUtils.equals("0", bean.shortVideoId)) {
                    CarVideoMergeActivity.startBySerial(getParentActivity(), bean.videoId, sourceTag, headerName, 1);
                } else {
                    long shortVId = 0l;
                    // A short id that does not parse leaves shortVId at 0, and the player is still
                    // started with 0.
                    try {
                        shortVId = Long.parseLong(bean.shortVideoId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CarVideoMergeActivity.startByVideoIds(getParentActivity(), shortVId, videoIds, sourceTag, NewsTools.getCoverImage(bean), 0, 0);
                }
                // Both branches log the click against bean.videoId, even when a short video was
                // opened.
                AnalyticsTracker2.trackClick(bean.videoId, "car_video", "shipinshuomingshuliebiao", position, sourceTag);
            }
        });
    }

    /** The car page selected this tab (svc:news.core onVideoGuideAtlasSelected): the rows in view are reported. */
    @Override
    public void onSelected() {
        refreshVisibleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if the fragment is destroyed before onViewCreated ran.
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void showVideoGuides(List<VideoGuide> guides, ArrayList<Long> videoIds, boolean hasMore) {
        // A first page replaces the adapter contents and the id list.
        videoListAdapter.setVideos(guides);
        this.videoIds = videoIds;
        hideLoading();
        // Both the refresh and the load-more indicators are ended, because this callback answers
        // the first load, a pull-to-refresh and a reload alike.
        mSmartContainer.finishRefresh(0);
        mSmartContainer.finishLoadmore();
        mSmartContainer.setLoadmoreFinished(!hasMore);
        this.hasMore = hasMore;
        // The report is delayed so the new rows are laid out and have holders. Otherwise the
        // lookup in refreshVisibleHolders would find none and return early.
        mRecycleView.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshVisibleHolders();
            }
        }, 500);
    }

    @Override
    public void appendVideoGuides(List<VideoGuide> guides, List<Long> videoIds, boolean hasMore) {
        // An empty page closes load-more at once, whatever hasMore says.
        if (CollectionUtils.isEmpty(guides)) {
            mSmartContainer.setLoadmoreFinished(true);
        } else {
            videoListAdapter.appendVideos(guides);
            if (!CollectionUtils.isEmpty(videoIds)) {
                // The new ids are added to the list received in showVideoGuides, so clicks on
                // later pages get the whole list.
                this.videoIds.addAll(videoIds);
            }
        }
        mSmartContainer.finishLoadmore(0);
        // The footer is not reopened here; if hasMore is false, the next onLoadmore closes it.
        this.hasMore = hasMore;
    }

    @Override
    public void onLoadMoreFailed() {
        // Only the indicator stops. hasMore is unchanged, so the next load-more asks again.
        mSmartContainer.finishLoadmore();
    }

    @Override
    public void onLoadError() {
        showLoadingError();
        mSmartContainer.finishRefresh(0);
    }

    @Override
    public void onDataEmpty() {
        if (loading != null) {
            LoadingHelper.showEmpty(loading);
        }
        mSmartContainer.finishRefresh(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the first page without the full-screen loading view, since the
        // refresh header already shows progress.
        if (presenter != null) presenter.loadData(guideId);
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            presenter.loadData(guideId);
            showLoading();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (hasMore) {
            if (presenter != null) presenter.loadMore();
        } else {
            // The last page is already in, so the spinner is stopped and load-more is switched
            // off.
            mSmartContainer.finishLoadmore(0);
            mSmartContainer.setLoadmoreFinished(true);
        }
    }

    private void showLoading() {
        // Each call creates a new Loading view over mFlRoot and makes this fragment its retry
        // listener.
        loading = Loading.create(getParentActivity(), mFlRoot);
        loading.setReloadListener(this);
        loading.show(Loading.Status.START, "加载中...", "");
    }

    private void hideLoading() {
        if (loading != null) {
            // The SUCCESS status ends the loading state. The reference is then dropped so later
            // callbacks cannot touch it.
            loading.show(Loading.Status.SUCCESS);
            loading = null;
        }
    }

    private void showLoadingError() {
        if (loading != null) {
            LoadingHelper.showError(loading);
        }
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }

    // Lets the holders currently on screen report their visible videos
    public void refreshVisibleHolders() {
        // Reports only while this fragment is resumed and seen. When nested, the parent fragment's
        // user-visible hint decides, so a hidden parent tab suppresses reports. Otherwise the
        // fragment's own hint decides.
        Fragment parentFragment = getParentFragment();
        boolean parentVisible = parentFragment != null ? parentFragment.getUserVisibleHint() : getUserVisibleHint();
        boolean isVisible = isResumed() && parentVisible;
        if (isVisible) {
            try {
                if (layoutManager != null && mRecycleView != null) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    for (int i = first; i <= last; i++) {
                        RecyclerView.ViewHolder holder = mRecycleView.findViewHolderForAdapterPosition(i);
                        // The first position without a bound holder ends the whole pass, so rows
                        // after it are not reported this time.
                        if (holder == null) {
                            return;
                        }
                        // Only the two guide holder types report; any other holder is skipped.
                        if (holder instanceof VideoGuideListAdapter.VideoGuideHolder) {
                            VideoGuideListAdapter.VideoGuideHolder videoHolder = (VideoGuideListAdapter.VideoGuideHolder) holder;
                            videoHolder.reportVisibleVideos();
                        }
                        if (holder instanceof VideoGuideListAdapter.VideoGuideNoCommentaryHolder) {
                            VideoGuideListAdapter.VideoGuideNoCommentaryHolder videoHolder = (VideoGuideListAdapter.VideoGuideNoCommentaryHolder) holder;
                            videoHolder.reportVisibleVideos();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

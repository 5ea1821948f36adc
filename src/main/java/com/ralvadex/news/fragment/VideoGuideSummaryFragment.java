/*
 * Shows one guide's videos in a list that has load-more but no pull-to-refresh, with its loading
 * state inside a ViewStub area. A tab created with useCache true defers its first request until
 * onSelected; otherwise onViewCreated starts it. loadData creates the presenter and requests the
 * guides, and the presenter answers through the View2 callbacks. Whether the presenter exists is
 * what onSelected uses to tell a first selection from a later one. Holders on screen report their
 * visible videos when scrolling stops and on later selections.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class VideoGuideSummaryFragment extends BaseNewsFragment implements VideoGuideContract.View2, Loading.OnReloadListener, OnLoadmoreListener {
    /**
     * Argument key for the useCache flag; onSelected may rewrite it to false before the view
     * exists.
     */
    private static final String CACHE_CONTROL_KEY = "CACHE_CONTROL_KEY";
    /**
     * Container inside the inflated stub that hosts the Loading view. It is set on the first
     * showLoadingView and reused afterwards.
     */
    FrameLayout emptyContainer;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.smart_container)
    BPRefreshLayout mSmartContainer;
    @BindView(R2.id.view_stub_scroll_empty)
    ViewStub mViewStubScrollEmpty;
    /**
     * Null until loadData runs and again after onDestroyView; onSelected treats null as not yet
     * loaded.
     */
    private VideoGuideContract.Presenter presenter;
    private String guideId;
    private FixedLinearLayoutManager layoutManager;
    private VideoGuideListAdapter adapter;
    private boolean hasMore = true;
    private Loading loading;
    private ArrayList<Long> videoIds;
    private View rootView;
    /**
     * When true, onViewCreated skips the first request and leaves it to onSelected.
     */
    private boolean useCache;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept so showLoadingView can find the container that exists only after the stub inflates.
        rootView = inflateBound(R.layout.news_fragment_video_guide_summary, inflater, container);
        return rootView;
    }

    /**
     * Pass useCache true to make the tab wait for its first onSelected before requesting anything.
     */
    public static VideoGuideSummaryFragment newInstance(String guideId, boolean useCache) {

        VideoGuideSummaryFragment fragment = new VideoGuideSummaryFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("id", guideId);
        bundle.putBoolean(CACHE_CONTROL_KEY, useCache);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            guideId = getArguments().getString("id");
            // A missing flag defaults to false, so the tab loads at once.
            useCache = getArguments().getBoolean(CACHE_CONTROL_KEY, false);
        }
        initViews();

        // Example: after newInstance(id, true) the list stays empty here. The first onSelected
        // then finds presenter null and the view present, and calls loadData.
        if (!useCache) {
            loadData();
        }
    }

    /**
     * Each call builds a new presenter bound to this view, puts up the loading view, then requests
     * the first page.
     */
    public void loadData() {
        presenter = new VideoGuidePresenter(this);
        showLoadingView();
        presenter.loadVideoGuides(guideId);
    }

    /**
     * The car page selected this tab (svc:news.core onVideoGuideSummarySelected): the first time it
     * loads (a tab made with useCache waits for this), later it reports the rows in view.
     */
    @Override
    public void onSelected() {
        if (presenter == null) {
            if (getView() != null) {
                loadData();
            } else {
                // When selected before the view exists, clearing the flag in the arguments makes
                // the coming onViewCreated read useCache as false and load straight away.
                if (getArguments() != null) {
                    getArguments().putBoolean(CACHE_CONTROL_KEY, false);
                }
            }
        } else {
            refreshVisibleHolders();
        }
    }

    private void initViews() {
        mSmartContainer.initRefreshViews();
        // Refresh is disabled and only load-more is wired, so this class has no onRefresh.
        mSmartContainer.setEnableRefresh(false);
        mSmartContainer.setEnableOverScrollBounce(false);
        mSmartContainer.setEnableOverScrollDrag(false);
        mSmartContainer.setOnLoadmoreListener(this);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        adapter = new VideoGuideListAdapter();
        adapter.setSourceTag("shipinshuomingshuliebiao");
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only once the list comes to rest, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshVisibleHolders();
                }
            }

        });
        adapter.setListener(new VideoGuideListAdapter.OnVideoClickListener() {
            @Override
            public void onManualVideoClick(int position, VideoGuide.VideoGuideBean bean, long videoId, String sourceTag) {
                CarVideoMergeActivity.startByVideoIds(getParentActivity(), videoId, videoIds, sourceTag, NewsTools.getCoverImage(bean), 0, 7);
                // Manual clicks are tracked under a different page name from the no-commentary
                // clicks below.
                AnalyticsTracker2.trackClick(videoId, "video_manual", "chexingshipinshuomingshu", position, sourceTag);
            }

            @Override
            public void onNoCommentaryVideoClick(String headerName, int position, String sourceTag, VideoGuide.VideoGuideBean bean) {
                if (bean == null) {
                    return;
                }
                // An empty or "0" short id opens the player by the bean's video id. Any other
                // value is parsed and played inside videoIds, or 0 is used if it does not parse.
                if (TextUtils.isEmpty(bean.shortVideoId) || TextUtils.equals("0", bean.shortVideoId)) {
                    CarVideoMergeActivity.startBySerial(getParentActivity(), bean.videoId, sourceTag, headerName, 1);
                } else {
                    long shortVId = 0l;
                    try {
                        shortVId = Long.parseLong(bean.shortVideoId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CarVideoMergeActivity.startByVideoIds(getParentActivity(), shortVId, videoIds, sourceTag, NewsTools.getCoverImage(bean), 0, 7);
                }
                AnalyticsTracker2.trackClick(bean.videoId, "car_video", "shipinshuomingshuliebiao", position, sourceTag);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The presenter follows the view's lifetime. Once it is destroyed and cleared here, a
        // re-created view loads again, either in onViewCreated or at the next onSelected.
        super.onDestroyView();
        if (presenter != null) presenter.destroy();
        presenter = null;
    }

    @Override
    public void showVideoGuides(List<VideoGuide> guides, ArrayList<Long> videoIds, boolean hasMore) {
        // A first page replaces the adapter contents and the id list. Visible rows report on the
        // next idle scroll or selection, not here.
        adapter.setVideos(guides);
        this.videoIds = videoIds;
        hideLoadingView();
        mSmartContainer.setLoadmoreFinished(!hasMore);
    }

    @Override
    public void appendVideoGuides(List<VideoGuide> guides, List<Long> videoIds, boolean hasMore) {
        // An empty page closes load-more at once, whatever hasMore says.
        if (CollectionUtils.isEmpty(guides)) {
            mSmartContainer.setLoadmoreFinished(true);
        } else {
            adapter.appendVideos(guides);
            if (!CollectionUtils.isEmpty(videoIds)) {
                // The new ids extend the list received in showVideoGuides, which the click
                // handlers pass to the player.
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
        // The error shows only while the stub's Loading view is up. After a successful first page,
        // loading is null and nothing changes.
        showLoadingError();
    }

    @Override
    public void onDataEmpty() {
        if (loading != null) {
            LoadingHelper.showEmpty(loading);
        }
    }

    private void showLoadingView() {
        // The stub can only be inflated once; later calls just show it again
        try {
            mViewStubScrollEmpty.inflate();
            mViewStubScrollEmpty.setVisibility(View.VISIBLE);
            // The container exists only after inflation. On later calls the catch branch skips
            // this line, so emptyContainer keeps its first value.
            emptyContainer = (FrameLayout) rootView.findViewById(R.id.fl_empty_container);
        } catch (Exception e) {
            // On a stub that has already inflated, setVisibility applies to the inflated view, so
            // this shows the empty area again.
            mViewStubScrollEmpty.setVisibility(View.VISIBLE);
        }
        // Each call creates a new Loading view in emptyContainer, with this fragment as its retry
        // listener.
        loading = Loading.create(getParentActivity(), emptyContainer);
        loading.setReloadListener(this);
        loading.show(Loading.Status.START, "加载中...", "");
    }

    private void hideLoadingView() {
        if (loading != null) {
            // The SUCCESS status ends the loading state, and the reference is dropped so later
            // callbacks leave the list alone.
            loading.show(Loading.Status.SUCCESS);
            loading = null;
        }
        if (mViewStubScrollEmpty != null) {
            // Hides the whole stub area so the list underneath shows.
            mViewStubScrollEmpty.setVisibility(View.GONE);
        }
    }

    private void showLoadingError() {
        if (loading != null) {
            LoadingHelper.showError(loading);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Retry from the stub's error view shows a new loading view and requests the first page
        // again with the existing presenter.
        if (presenter != null) {
            showLoadingView();
            presenter.loadVideoGuides(guideId);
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

    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }

    // Lets the holders currently on screen report their visible videos
    public void refreshVisibleHolders() {
        // Reports without checking whether the fragment is resumed or seen by the user.
        try {
            if (layoutManager != null && mRecycleView != null) {
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                for (int i = first; i <= last; i++) {
                    RecyclerView.ViewHolder holder = mRecycleView.findViewHolderForAdapterPosition(i);
                    if (holder == null) {
                        // The first position without a bound holder ends the whole pass, so rows
                        // after it are not reported this time.
                        return;
                    }
                    if (holder instanceof VideoGuideListAdapter.VideoGuideHolder) {
                        VideoGuideListAdapter.VideoGuideHolder videoHolder = (VideoGuideListAdapter.VideoGuideHolder) holder;
                        videoHolder.reportVisibleVideos();
                    }
                    if (holder instanceof VideoGuideListAdapter.VideoGuideNoCommentaryHolder) {
                        VideoGuideListAdapter.VideoGuideNoCommentaryHolder videoHolder = (VideoGuideListAdapter.VideoGuideNoCommentaryHolder) holder;
                        videoHolder.reportVisibleVideos();                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows one show's items in a two-column staggered list that AutoShowListPresenter fills page by
 * page through the View callbacks here. loadData creates the presenter and starts the first load.
 * Retry, parent refresh and footer load-more all go through that presenter, and its callbacks
 * replace or append adapter items and set the footer and loading overlay. Impressions come from
 * trackVisibleItems when scrolling stops, on resume while the tab is visible, and after onReload.
 * The fragment is on the default EventBus between onViewCreated and onDestroyView, and
 * follow-state events reach the adapter only in that window.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import presenter.AutoShowListContract;
import presenter.AutoShowListPresenter;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.adapter.NewAutoShowAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.autoshow.ItemViewAutoBannerStyle;
import com.ralvadex.news.widget.autoshow.ItemViewAutoSmallVideoCard;
import com.ralvadex.news.widget.autoshow.ItemViewAutoVideo;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the retry target of the loading overlay, and the footer
 * load-more listener of the refresh layout.
 */
public class TabNewAutoShowListFragment extends BaseTabFragment implements
        AutoShowListContract.View,
        Loading.OnReloadListener,
        OnLoadmoreListener {

    /**
     * The three bound views are set by the generated view binding and are null again after it
     * unbinds.
     */
    @BindView(com.ralvadex.news.R2.id.autoshowRootLayout)
    FrameLayout mRootLayout;

    @BindView(com.ralvadex.news.R2.id.newAutoshowRefreshLayout)
    NewsRefreshLayout mRefreshLayout;

    @BindView(com.ralvadex.news.R2.id.newAutoshowRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Overlay over mRootLayout, created in initView; the show methods skip it while it is null.
     */
    private Loading loadingView;

    /**
     * Null until loadData runs, so retry, parent refresh and load-more do nothing before the first
     * load. Each loadData replaces it.
     */
    private AutoShowListPresenter presenter;

    /**
     * Created once and kept across view recreation, so items already loaded survive a rebuilt
     * view.
     */
    private NewAutoShowAdapter<IAutoShowData> adapter;

    private NewsIndexFragment parentFragment;

    private StaggeredGridLayoutManager layoutManager;

    private AutoShowItemActionHandler itemProvider;

    /**
     * The framework needs this constructor to re-create the fragment. It sets no title.
     */
    public TabNewAutoShowListFragment() {

    }

    @SuppressLint("ValidFragment")
    public TabNewAutoShowListFragment(String from) {
        setPtitle("shouyexinchezhan_" + from);
    }

    /**
     * The show id goes into the arguments so that getShowId returns it whichever constructor later
     * re-creates the fragment.
     */
    public static TabNewAutoShowListFragment newInstance(String from) {
        TabNewAutoShowListFragment fragment = new TabNewAutoShowListFragment(from);
        Bundle arguments = new Bundle();
        arguments.putString(KEY_SHOW_ID, from);
        fragment.setArguments(arguments);
        return fragment;
    }

    private static final String KEY_SHOW_ID = "show_id";

    /** The show this tab is for (the tab's value). */
    @Override
    public String getShowId() {
        // Returns "" when there are no arguments or the key is absent.
        return getArguments() == null ? "" : getArguments().getString(KEY_SHOW_ID, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_list_autoshow, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewCreated();
        // Paired with the unregister in onDestroyView. The greenrobot EventBus throws if the same
        // subscriber is registered twice without an unregister in between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The cast gives null when there is no parent and throws ClassCastException if the parent
        // is of another type. Every later use checks for null.
        parentFragment = (NewsIndexFragment) getParentFragment();

        loadingView = Loading.create(getContext(), mRootLayout);
        loadingView.setReloadListener(this);

        mRefreshLayout.setupRefresh();
        mRefreshLayout.setOnLoadmoreListener(this);
        // Pull refresh is off because this tab refreshes through onParentRefresh. Paging happens
        // only when the user pulls the footer, since auto load-more is off.
        mRefreshLayout.setPullRefreshEnabled(false);
        mRefreshLayout.setLoadMoreEnabled(true);
        mRefreshLayout.setAutoLoadMoreEnabled(false);
        mRefreshLayout.setOverScrollEnabled(false);

        // Both null guards keep one adapter and one item handler across view recreations.
        if (adapter == null) {
            adapter = new NewAutoShowAdapter<>();
        }
        if (itemProvider == null) {
            itemProvider = new AutoShowItemActionHandler() {

                @Override
                public List<? extends IAutoShowData> getDataList() {
                    // Hands the item handler the adapter's live list, so item actions see the
                    // current data.
                    return (adapter != null) ? adapter.getItems() : super.getDataList();
                }
            };
        }
        itemProvider.setType(1);
        adapter.setItemCallback(itemProvider);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // The margins are converted from dp once, when the decoration is created.
            private int edgeMargin = ScreenUtils.dp2px(getContext(), 20.0F);
            private int innerMargin = ScreenUtils.dp2px(getContext(), 6.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only video cards get side offsets; every other view keeps a zero rect. Span 0
                // gets 20dp left and 6dp right, span 1 gets 6dp left and 20dp right. That leaves a
                // 12dp gutter between the columns and 20dp at each screen edge.
                if (view instanceof ItemViewAutoVideo || view instanceof ItemViewAutoSmallVideoCard) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    if (layoutParams.getSpanIndex() % 2 == 0) {
                        outRect.set(edgeMargin, 0, innerMargin, 0);
                    } else {
                        outRect.set(innerMargin, 0, edgeMargin, 0);
                    }
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onListScrolledIdle();
                }
            }
        });

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turning off change animations lets notified item changes rebind in place without the
        // default cross-fade.
        if (itemAnimator != null && itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    private void onListScrolledIdle() {
        trackVisibleItems(false);
    }

    private void trackVisibleItems(boolean trackBannerImpression) {
        // Returns early while the list, its layout manager or its adapter is not ready, or the
        // list is off-window.
        if (mRecyclerView == null || layoutManager == null || adapter == null) return;
        if (!mRecyclerView.isAttachedToWindow()) return; // View 未附着到窗口时不统计

        // Passing null lets the layout manager allocate the arrays, one entry per span, here two.
        int[] firstVisiblePositions = layoutManager.findFirstVisibleItemPositions((int[]) null);
        int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions((int[]) null);

        int firstVisibleItem = -1;
        int lastVisibleItem = -1;

        if (firstVisiblePositions != null && firstVisiblePositions.length > 0) {
            // The range starts at span 0's first position and ends at the largest last position of
            // any span. For example, firsts [4,5] and lasts [9,10] give the loop 4..10.
            firstVisibleItem = firstVisiblePositions[0];
        }
        if (lastVisiblePositions != null && lastVisiblePositions.length > 0) {
            for (int position : lastVisiblePositions) {
                lastVisibleItem = Math.max(lastVisibleItem, position);
            }
        }

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            List<IAutoShowData> autoShowDataList = adapter.getItems();

            // Leaves the whole method at the first index outside the list. This covers -1, which
            // stays when no positions were found.
            if (i < 0 || autoShowDataList == null || i >= autoShowDataList.size()) {
                return;
            }
            IAutoShowData itemData = autoShowDataList.get(i);
            // Report visible news cards
            if (itemData.getViewType() == 7 || itemData.getViewType() == 8) {
                if (itemData instanceof AutoShowNews) {
                    AutoShowNews autoShowNews = (AutoShowNews) itemData;

                    // Reports the item's position one-based, so stored position 0 is sent as 1.
                    AnalyticsTracker.create()
                            .setContentId(autoShowNews.id)
                            .setCrgn(autoShowNews.crgn)
                            .setContentType(ContentTypeMapper.getTypeName(autoShowNews.type))
                            .setTitle(autoShowNews.cttitle)
                            .setPosition(autoShowNews.position + 1)
                            .send();

                }
            }

            // Visible video items report themselves
            if (itemData.getViewType() == 6) {
                // findViewByPosition gives null for a position that is not laid out, and
                // instanceof then skips it.
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView instanceof ItemViewAutoVideo) {
                    ((ItemViewAutoVideo) itemView).trackExposure();
                }
            }

            // Banner items only when requested
            if (trackBannerImpression && itemData.getViewType() == 5) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView instanceof ItemViewAutoBannerStyle) {
                    ((ItemViewAutoBannerStyle) itemView).trackCurrentItem();
                }
            }
        }
    }

    @Override
    protected void loadData() {
        requestData();
    }

    private void requestData() {
        // A fresh presenter on every call, then its first page.
        presenter = new AutoShowListPresenter(this);
        presenter.load();
    }

    @Override
    protected void onReload() {
        // With an empty list and an existing presenter it refetches and shows the spinner.
        // Otherwise it waits 300 ms, then reports the visible items, banners included. The Handler
        // posts to the calling thread's looper.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0 && presenter != null) {
                presenter.refresh();
                showLoading();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trackVisibleItems(true);
                    }
                }, 300L);
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            showLoading();
            presenter.refresh();
        }
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshlayout, String duration) {
        // The parent's pull-to-refresh is the only refresh path for this tab.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void reloadData() {
        // Only scrolls back to the top. It fetches nothing.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void onDataLoaded(@NonNull List<IAutoShowData> newsList) {
        showContent();
        notifyParentDataLoaded();
        finishRefresh();
        // Clears any earlier no-more or error state on the footer, so paging works again after a
        // fresh first page.
        mRefreshLayout.setLoadMoreFinished(false);
        mRefreshLayout.setLoadMoreEnabled(true);
        notifyParentLoading(true);
        // Replaces the list with the first page.
        adapter.setItems(newsList);
    }

    protected void notifyParentDataLoaded() {
        if (parentFragment != null) {
            parentFragment.finishRefreshWithData(true);
        }
    }

    private void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoading();
        }
    }

    @Override
    public void onMoreDataLoaded(@NonNull List<IAutoShowData> dataList) {
        finishRefresh();
        if (mRefreshLayout != null) {
            // Appends only while the view is still bound.
            adapter.appendItems(dataList);
        }
    }

    @Override
    public void onLoadError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoading();
            // After an error the footer stays finished until onDataLoaded enables paging again.
            mRefreshLayout.setLoadMoreFinished(true);
        }
    }

    private void notifyParentLoading(boolean shouldLoad) {
        if (parentFragment != null) {
            parentFragment.finishRefreshWithData(shouldLoad);
        }
    }

    @Override
    public void showEmptyState() {
        showContent();
        // Tells the parent that its refresh ended without data.
        notifyParentLoading(false);
        if (mRefreshLayout != null) {
            mRefreshLayout.showNoMoreData();
            mRefreshLayout.finishLoading();
        }
        // The empty view appears only when nothing is listed. Items already shown stay visible
        // under a no-more footer.
        if (adapter.getItemCount() == 0) {
            EmptyStateHelper.showEmpty(loadingView);
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.START);
        }
    }

    @Override
    public void showContent() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void reportUiTime(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void finishLoadMore(boolean hasMore) {
        finishRefresh();
        // When hasMore is false the footer is marked finished, and further pulls do not page.
        if (hasMore) {
            mRefreshLayout.setLoadMoreFinished(false);
        } else {
            mRefreshLayout.setLoadMoreFinished(true);
        }
    }

    @Override
    public boolean isPageAlive() {
        return isAdded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        if (event == null) return;
        if (adapter != null) {
            adapter.updateFollowType(event.userId, event.state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed tab that the user cannot see reports nothing.
        if (userVisible) {
            trackVisibleItems(true);
        }
    }
}

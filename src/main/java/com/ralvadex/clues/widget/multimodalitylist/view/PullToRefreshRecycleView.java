/*
 * A FrameLayout that shows one of four containers (loading, content, error, empty placeholder) and
 * wraps a RecyclerView in a SwipeRefreshLayout. Pull-to-refresh, a retry click and reaching the
 * bottom of the list call the refresh and load-more listeners. Four boolean flags block
 * overlapping requests and are cleared through resetFlags or the finish methods. When the adapter
 * is a MultiRecycleAdapter, footer views are toggled through it, and its observer passes each
 * ListUpdate back so the update can call this view's show and finish methods.
 */
package com.ralvadex.clues.widget.multimodalitylist.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvadex.clues.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.ListUpdate;
import com.ralvadex.clues.widget.multimodalitylist.inc.ViewBinder;

import java.util.Observable;
import java.util.Observer;

/**
 * 支持加载更多/下拉刷新的动画自定义的RecyclerView容器
 */
public class PullToRefreshRecycleView extends FrameLayout {

    /**
     * When false, loadMore shows the loading footer but does not call the listener; forceLoadMore
     * ignores this flag.
     */
    private boolean autoLoadEnabled = true;
    private boolean noMoreViewEnabled = true;
    private boolean loadMoreVisible = true;
    private boolean noDataVisible = true;
    private View reLoadView;
    private View footerView;
    private View reFreshHeader;
    private View loadMoreLoadView;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Set after the refresh listener has been called, and cleared by finishRefresh (only while the
     * swipe layout is refreshing) or by resetFlags; it blocks both refresh and load-more.
     */
    private boolean loading = false;
    /**
     * Set by loadMore and forceLoadMore when they call the load-more listener, and cleared by
     * resetRefreshing or resetFlags; it blocks both refresh and load-more.
     */
    private boolean refreshing = false;
    /**
     * Set by showNoMoreFooter and showLoadMoreFooter; while true, load-more stays blocked until
     * resetFlags.
     */
    private boolean noMoreShown = false;
    /**
     * Cleared by finishLoadMore and set by showNoDataFooter; while true, load-more is blocked.
     */
    private boolean loadingMore = false;
    private boolean loadingState = false;
    private View loadMoreFooter;
    private View noMoreView;
    private FrameLayout loadingView;
    private FrameLayout errorView;
    private FrameLayout placeholderView;
    private LinearLayout contentView;
    private ScrollListener scrollListener;
    private View noDataView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private DataObserver dataObserver;

    public PullToRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both listener objects are created before bindListeners, which registers scrollListener on
     * the RecyclerView.
     */
    public PullToRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollListener = new ScrollListener();
        dataObserver = new DataObserver();
        setRefreshColors(context);
        initAttributes(context, attrs);
        bindListeners();
    }

    @TargetApi(21)
    public PullToRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        scrollListener = new ScrollListener();
        dataObserver = new DataObserver();
        setRefreshColors(context);
        initAttributes(context, attrs);
        bindListeners();
    }

    /**
     * Gives callers the inner RecyclerView for settings this class does not wrap.
     */
    public RecyclerView get() {
        return this.recyclerView;
    }

    /**
     * Clears only the four request-gating flags; loadingState and footer visibility stay as they
     * are.
     */
    public void resetFlags() {
        loading = false;
        refreshing = false;
        loadingMore = false;
        noMoreShown = false;
    }

    private void setRefreshColors(Context context) {
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#3cd3db"));
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }


    private void bindListeners() {

        if (swipeRefreshLayout != null) {
            // Swipe starts disabled and is turned on by setRefreshListener, so a pull cannot fire
            // before a listener exists.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestRefresh();
                }
            });
        }

        recyclerView.addOnScrollListener(scrollListener);

        // The retry view switches to the loading container first, then asks for a refresh, so the
        // request starts from cleared flags.
        reLoadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                requestRefresh();
            }
        });

        // finishLoadMore clears loadingMore and may start the next page before noMoreView is
        // hidden from the adapter's footers.
        noMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishLoadMore();
                setAdapterViewVisible(noMoreView, false);
            }
        });
    }

    private void requestRefresh() {
        if (isRefreshBlocked()) {
            finishRefresh();
            return;
        }
        // loading is set only after the callback returns, so from that point further refreshes and
        // load-mores are blocked until finishRefresh or resetFlags.
        refreshListener.onRefresh();
        loading = true;
    }

    public void finishRefresh() {
        // Returns without clearing loading when there is no swipe layout or isRefreshing() is false.
        if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        loading = false;
    }

    private void resetRefreshing() {
        if (refreshing) {
            refreshing = false;
        }
    }

    private boolean isRefreshBlocked() {
        return refreshListener == null || loading || refreshing;
    }

    /**
     * Example: with a listener set and only noMoreShown true, this returns true and loadMore does
     * nothing.
     */
    public boolean isLoadMoreBlocked() {
        return loadMoreListener == null || loading || refreshing || loadingMore || noMoreShown;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The observer is registered only for a MultiRecycleAdapter, so other adapters never deliver
     * ListUpdate calls; showLoading runs before the adapter is attached.
     */
    public void setAdapterWithLoading(RecyclerView.Adapter adapter) {
        if (adapter instanceof MultiRecycleAdapter) {
            registerDataObserver((MultiRecycleAdapter) adapter);
        }
        showLoading();
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null binder is ignored; otherwise each of the seven state and footer views is handed to
     * the binder in turn.
     */
    public void bindViewBinder(ViewBinder binder) {
        if (binder == null) {
            return;
        }
        binder.bindHeaderView(reFreshHeader);
        binder.bindRetryView(reLoadView);
        binder.bindFooterView(footerView);
        binder.bindLoadMoreView(loadMoreLoadView);
        binder.bindLoadMoreFooter(loadMoreFooter);
        binder.bindNoMoreView(noMoreView);
        binder.bindNoDataView(noDataView);
    }


    /**
     * Toggles loadMoreFooter according to noMoreViewEnabled, then blocks further load-more through
     * noMoreShown.
     */
    public void showNoMoreFooter() {
        applyNoMoreVisibility();
        noMoreShown = true;
    }

    /**
     * Toggles noDataView according to noMoreViewEnabled and, like showNoMoreFooter, sets
     * noMoreShown.
     */
    public void showLoadMoreFooter() {
        applyLoadMoreVisibility();
        noMoreShown = true;
    }

    /**
     * Toggles noMoreView according to noDataVisible and blocks load-more through loadingMore until
     * finishLoadMore.
     */
    public void showNoDataFooter() {
        applyNoDataVisibility();
        loadingMore = true;
    }

    /**
     * Without a refresh listener this is a no-op, so the swipe gesture cannot be enabled before
     * setRefreshListener.
     */
    public void setSwipeEnabled(boolean enabled) {
        if (refreshListener == null) {
            return;
        }
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Each of the four show methods hides the other three containers, shows one and clears the
     * gating flags.
     */
    public void showLoading() {
        loadingState = true;
        placeholderView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        resetFlags();
    }

    public void showContent() {
        loadingView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        resetFlags();
        // Content is the only state that re-enables swipe; showError turns it off.
        setSwipeEnabled(true);
    }

    public void showError() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        resetFlags();
        setSwipeEnabled(false);
    }

    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        resetFlags();
    }

    /**
     * Clears loadingMore and immediately tries the next page, which still stops on any remaining
     * blocking flag.
     */
    public void finishLoadMore() {
        loadingMore = false;
        loadMore();
    }

    /**
     * Called on every scroll-state change at the bottom; the blocking flags keep these repeated
     * calls from stacking requests.
     */
    public void loadMore() {
        if (isLoadMoreBlocked()) {
            return;
        }
        applyLoadingVisibility();
        if (autoLoadEnabled) {
            refreshing = true;
            loadMoreListener.onLoadMore();
        }
    }

    public void forceLoadMore() {
        if (isLoadMoreBlocked()) {
            return;
        }
        applyLoadingVisibility();
        refreshing = true;
        loadMoreListener.onLoadMore();
    }

    private void applyLoadMoreVisibility() {
        setAdapterViewVisible(noDataView, noMoreViewEnabled);
    }

    private void applyNoMoreVisibility() {
        setAdapterViewVisible(loadMoreFooter, noMoreViewEnabled);
    }

    private void applyNoDataVisibility() {
        setAdapterViewVisible(noMoreView, noDataVisible);
    }

    private void applyLoadingVisibility() {
        setAdapterViewVisible(loadMoreLoadView, loadMoreVisible);
    }

    /**
     * Footer toggles are silently ignored unless the current adapter is a MultiRecycleAdapter.
     */
    private void setAdapterViewVisible(View view, boolean visible) {
        if (!(recyclerView.getAdapter() instanceof MultiRecycleAdapter))
            return;
        ((MultiRecycleAdapter) recyclerView.getAdapter()).setFooterView(view, visible);
    }

    private void registerDataObserver(MultiRecycleAdapter adapter) {
        adapter.registerDataObserver(dataObserver);
    }

    /**
     * Receives notifications from a MultiRecycleAdapter; data must be a ListUpdate, or the cast
     * throws ClassCastException.
     */
    private class DataObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            // The refresh and load-more flags are cleared before apply runs, so calls the update
            // makes on this view, such as loadMore, are not blocked by the request that just
            // finished.
            finishRefresh();
            resetRefreshing();
            ((ListUpdate) data).apply(PullToRefreshRecycleView.this);
        }
    }

    /**
     * A null listener is ignored, so an existing listener cannot be removed this way.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        if (refreshListener == null) {
            return;
        }
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(true);
        this.refreshListener = refreshListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        if (loadMoreListener == null) {
            return;
        }
        this.loadMoreListener = loadMoreListener;
    }


    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    /**
     * The scroll is animated, not an immediate jump.
     */
    public void scrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void addItemDecorationAt(RecyclerView.ItemDecoration itemDecoration, int index) {
        recyclerView.addItemDecoration(itemDecoration, index);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    /**
     * Triggers loadMore when scrolling settles or starts at the end of the list; onScrolled adds
     * nothing.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (isAtBottom(recyclerView)) {
                PullToRefreshRecycleView.this.loadMore();
            }
        }

        /**
         * True only when at least one child is attached, the last visible position reaches the
         * final item and the item count is at least the child count.
         */
        private boolean isAtBottom(RecyclerView recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int firstVisibleItemPosition = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = findLastVisiblePosition(layoutManager);
            // Example: 20 items, 6 children and last visible position 19 give 19 >= 19, so true;
            // last visible 18 gives false; an empty list has 0 children and gives false.
            return firstVisibleItemPosition > 0 && lastVisibleItemPosition >= itemCount - 1 && itemCount >= firstVisibleItemPosition;
        }

        private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
            int lastVisibleItemPosition = -1;
            // GridLayoutManager is a LinearLayoutManager, so this branch gives the same result as
            // the last one.
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered layout reports one last position per span; the largest one is used.
                int[] lastVisibleItemPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItemPositions);
                lastVisibleItemPosition = findMaxValue(lastVisibleItemPositions);
            } else {
                // Any other layout manager is cast to LinearLayoutManager, and one that is not
                // throws ClassCastException.
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            return lastVisibleItemPosition;
        }

        /**
         * Expects at least one element; for spans reporting [17, 19] it returns 19.
         */
        private int findMaxValue(int[] value) {
            int max = value[0];
            for (int i : value) {
                if (i > max) {
                    max = i;
                }
            }
            return max;
        }
    }

    public void setAutoLoadEnable(boolean autoLoadEnable) {
        this.autoLoadEnabled = autoLoadEnable;
    }

    /**
     * Disabling reapplies visibility so loadMoreFooter is hidden; enabling while noMoreShown shows
     * it again and scrolls to the last item to bring it into view.
     */
    public void setNoMoreViewEnabled(boolean noMoreViewEnabled) {
        this.noMoreViewEnabled = noMoreViewEnabled;
        if (!noMoreViewEnabled) {
            applyNoMoreVisibility();
        } else if (noMoreShown) {
            applyNoMoreVisibility();
            scrollToPosition(recyclerView.getLayoutManager().getItemCount() - 1);
        }
    }

    /**
     * Called by requestRefresh after a pull or a retry click, unless a refresh or load-more is
     * still in progress.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}

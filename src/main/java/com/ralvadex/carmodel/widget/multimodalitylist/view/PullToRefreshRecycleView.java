/*
 * Wraps a swipe-to-refresh layout, a RecyclerView and four state containers (loading, error,
 * empty, content) in one view that shows one state at a time and drives pull-to-refresh and
 * load-more. The constructor inflates the layout, inflates the state and footer views from XML
 * attributes, then wires the listeners. The scroll listener calls loadMore when the list reaches
 * its end. loadMore consults the shared flags refreshing, loadingMore, loadMoreFailed and
 * noMoreShown, and shows footers through a MultiRecycleAdapter. When such an adapter, registered
 * via setAdapterWithLoading, notifies DataObserver, the refresh and load-more flags are cleared
 * and the received StateChange applies itself to pick the next state.
 */
package com.ralvadex.carmodel.widget.multimodalitylist.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.StateChange;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.StateViewsHolder;

import java.util.Observable;
import java.util.Observer;

public class PullToRefreshRecycleView extends FrameLayout {

    /**
     * Because inflate with attachToRoot true returns the root passed in, rootLayout refers to this
     * view itself, and the lookups below search its newly inflated children.
     */
    private FrameLayout rootLayout;
    private FrameLayout loadingContainer;
    private FrameLayout errorContainer;
    private FrameLayout emptyContainer;
    private LinearLayout contentContainer;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The state views are inflated with attachToRoot true, so each holds its container rather than
     * the layout's own root view. A click listener on errorView therefore covers the whole error
     * container.
     */
    private View loadingView;
    private View errorView;
    private View emptyView;
    /**
     * The footer views are inflated against rootLayout only for layout params and are left
     * detached, so they can be handed to the adapter as footers.
     */
    private View defaultLoadingView;
    private View noMoreView;
    private View loadMoreView;
    private View loadMoreFailedView;

    private OnRefreshListener2 refreshListener;
    private LoadMoreListener loadMoreListener;

    /**
     * Configuration switches: whether scrolling to the end calls the load-more listener, and
     * whether the no-more, load-more and load-more-failed footers are shown when toggled.
     */
    private boolean autoLoadEnabled = true;
    private boolean noMoreEnabled = true;
    private boolean loadMoreViewVisible = true;
    private boolean loadMoreFailedVisible = true;

    /**
     * Runtime flags combined by shouldBlockRefresh and shouldBlockLoadMore. Every show* state
     * method clears them through resetStateFlags.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private boolean noMoreShown = false;
    private boolean loadMoreFailed = false;
    private boolean loading = false;

    private LoadMoreScrollListener scrollListener = new LoadMoreScrollListener();
    private DataObserver dataObserver = new DataObserver();

    public PullToRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: parseAttributes inflates into the containers found by initViews, and
     * setupListeners attaches handlers to errorView and loadMoreFailedView, which parseAttributes
     * creates.
     */
    public PullToRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        parseAttributes(context, attrs);
        setupListeners();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PullToRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        parseAttributes(context, attrs);
        setupListeners();
    }

    public RecyclerView get() {
        return recyclerView;
    }

    /**
     * Clears only the four blocking flags. The loading flag set by showLoading is left untouched.
     */
    public void resetStateFlags() {
        this.refreshing = false;
        this.loadingMore = false;
        this.loadMoreFailed = false;
        this.noMoreShown = false;
    }

    private void initViews(Context context) {
        rootLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.carmodel_refresh_recycview_layout, this, true);
        loadingContainer = (FrameLayout) rootLayout.findViewById(R.id.practical_loading);
        errorContainer = (FrameLayout) rootLayout.findViewById(R.id.practical_error);
        emptyContainer = (FrameLayout) rootLayout.findViewById(R.id.practical_empty);
        contentContainer = (LinearLayout) rootLayout.findViewById(R.id.practical_content);
        recyclerView = (RecyclerView) rootLayout.findViewById(R.id.id_stickynavlayout_innerscrollview);
        swipeRefreshLayout = (SwipeRefreshLayout) rootLayout.findViewById(R.id.practical_swipe_refresh);
        // The refresh spinner always uses this one fixed colour, and no attribute overrides it.
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#3cd3db"));
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.carmodel_PullToRefreshRecycleView);
        // Every attribute that is absent falls back to the same default loading layout, so an
        // unconfigured view shows that layout for every state and footer.
        int loadingLayout = ta.getResourceId(R.styleable.carmodel_PullToRefreshRecycleView_carmodel_loading_layout, R.layout.carmodel_refresh_view_default_loading_layout);
        int emptyLayout = ta.getResourceId(R.styleable.carmodel_PullToRefreshRecycleView_carmodel_empty_layout, R.layout.carmodel_refresh_view_default_loading_layout);
        int errorLayout = ta.getResourceId(R.styleable.carmodel_PullToRefreshRecycleView_carmodel_error_layout, R.layout.carmodel_refresh_view_default_loading_layout);

        int loadMoreLayout = ta.getResourceId(R.styleable.carmodel_PullToRefreshRecycleView_carmodel_load_more_layout, R.layout.carmodel_refresh_view_default_loading_layout);
        int noMoreLayout = ta.getResourceId(R.styleable.carmodel_PullToRefreshRecycleView_carmodel_no_more_layout, R.layout.carmodel_refresh_view_default_loading_layout);
        int loadMoreFailedLayout = ta.getResourceId(R.styleable.carmodel_PullToRefreshRecycleView_carmodel_load_more_failed_layout, R.layout.carmodel_refresh_view_default_loading_layout);
        int defaultLoadingLayout = R.layout.carmodel_refresh_view_default_loading_layout;

        loadingView = LayoutInflater.from(context).inflate(loadingLayout, loadingContainer, true);
        emptyView = LayoutInflater.from(context).inflate(emptyLayout, emptyContainer, true);
        errorView = LayoutInflater.from(context).inflate(errorLayout, errorContainer, true);

        // The default loading footer always comes from the built-in layout and ignores attributes.
        defaultLoadingView = LayoutInflater.from(context).inflate(defaultLoadingLayout, rootLayout, false);

        loadMoreView = LayoutInflater.from(context).inflate(loadMoreLayout, rootLayout, false);
        noMoreView = LayoutInflater.from(context).inflate(noMoreLayout, rootLayout, false);
        loadMoreFailedView = LayoutInflater.from(context).inflate(loadMoreFailedLayout, rootLayout, false);
        // The TypedArray is recycled only after all resource ids have been read from it.
        ta.recycle();
    }

    private void setupListeners() {
        if (swipeRefreshLayout != null) {
            // Swipe refresh starts disabled and is only switched on by setRefreshListener or
            // setRefreshEnabled once a listener exists.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    handleRefresh();
                }
            });
        }

        recyclerView.addOnScrollListener(scrollListener);

        // Tapping the error state first switches to loading, which also clears the flags, then
        // asks for a refresh. With no refresh listener, handleRefresh only calls finishRefresh.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                handleRefresh();
            }
        });

        // retryLoadMore clears loadMoreFailed before calling loadMore, otherwise the retry would
        // be blocked. The failed footer is then hidden.
        loadMoreFailedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoadMore();
                setFooterVisible(loadMoreFailedView, false);
            }
        });
    }

    //=========================== 状态判断与处理方法========================

    /**
     * 处理下拉刷新事件
     */
    private void handleRefresh() {
        // When blocked, the spinner the user just triggered is stopped so it does not keep
        // spinning with no pending work.
        if (shouldBlockRefresh()) {
            finishRefresh();
        } else {
            // refreshing stays true until finishRefresh runs while the spinner is showing, or
            // until a show* method resets the flags.
            refreshListener.onRefresh();
            refreshing = true;
        }
    }

    /**
     * 停止下拉刷新
     */
    public void finishRefresh() {
        // refreshing is cleared here only if the spinner is actually showing. A refresh started
        // from the error view is cleared instead by the show* call that follows.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            this.refreshing = false;
        }
    }

    /**
     * 重置上拉加载更多状态
     */
    private void resetLoadingMore() {
        if (loadingMore) {
            loadingMore = false;
        }
    }

    /**
     * 判断是否不能进行下拉刷新操作
     *
     * @return 是否不能执行下拉刷新操作
     */
    private boolean shouldBlockRefresh() {
        // Example: while a load-more is running (loadingMore true), a pull gesture is refused even
        // if a listener is set.
        return refreshListener == null || refreshing || loadingMore;
    }

    /**
     * 判断是否不能进行上拉加载更多操作
     *
     * @return 是否不能执行上拉加载更多操作
     */
    public boolean shouldBlockLoadMore() {
        // Example: after showNoMore sets noMoreShown, reaching the end no longer calls onLoadMore
        // until a show* method resets the flags.
        return loadMoreListener == null || refreshing || loadingMore || loadMoreFailed || noMoreShown;
    }

    //================================= 代理方法 ===============================

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置适配器和加载视图
     *
     * @param adapter 适配器
     */
    public void setAdapterWithLoading(RecyclerView.Adapter adapter) {
        // Only a MultiRecycleAdapter gets the data observer. With any other adapter, DataObserver
        // never fires and the state must be switched by direct calls.
        if (adapter instanceof MultiRecycleAdapter) {
            registerObserver((MultiRecycleAdapter) adapter);
        }
        // The loading state is shown before the adapter is attached, so the list stays hidden
        // until a StateChange or a show* call replaces it.
        showLoading();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 将各状态视图交给 holder
     */
    public void applyViews(StateViewsHolder viewsHolder) {
        // A null holder is ignored. Otherwise it receives every state and footer view, including
        // the default loading footer.
        if (viewsHolder != null) {
            viewsHolder.setEmptyView(emptyView);
            viewsHolder.setErrorView(errorView);
            viewsHolder.setLoadingView(loadingView);
            viewsHolder.setLoadMoreView(loadMoreView);
            viewsHolder.setNoMoreView(noMoreView);
            viewsHolder.setLoadMoreFailedView(loadMoreFailedView);
            viewsHolder.setDefaultLoadingView(defaultLoadingView);
        }
    }

    /**
     * 显示没有更多视图
     */
    public void showNoMore() {
        // The flag is set even when noMoreEnabled hid the footer, so load-more stays blocked
        // either way.
        toggleNoMore();
        noMoreShown = true;
    }

    /**
     * 显示默认的加载更多视图
     */
    public void showDefaultLoading() {
        // This also sets noMoreShown, so after it load-more is blocked in the same way as after
        // showNoMore.
        toggleDefaultLoading();
        noMoreShown = true;
    }

    /**
     * 显示加载失败视图
     */
    public void showLoadMoreFailed() {
        toggleLoadMoreFailed();
        // loadMoreFailed blocks further automatic load-more until retryLoadMore or a show* reset.
        loadMoreFailed = true;
    }

    /**
     * 禁用/启用下拉刷新
     *
     * @param enable 是否启用下拉刷新
     */
    public void setRefreshEnabled(boolean enable) {
        // Without a refresh listener this does nothing, so showContent called before
        // setRefreshListener leaves swipe refresh disabled.
        if (refreshListener != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    /**
     * 显示加载视图
     */
    public void showLoading() {
        // Hides the other three containers, then shows loading and resets the flags.
        loading = true;
        errorContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        resetStateFlags();
    }

    /**
     * 显示内容视图
     */
    public void showContent() {
        loadingContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        resetStateFlags();
        // The content state turns pull-to-refresh on, while showEmpty below turns it off.
        setRefreshEnabled(true);
    }

    /**
     * 显示空视图
     */
    public void showEmpty() {
        loadingContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        resetStateFlags();
        setRefreshEnabled(false);
    }

    /**
     * 显示错误视图（点击后可以重试）
     */
    public void showError() {
        loadingContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        resetStateFlags();
    }

    /**
     * 重试刷新加载更多
     */
    public void retryLoadMore() {
        loadMoreFailed = false;
        loadMore();
    }

    /**
     * 刷新加载更多
     */
    public void loadMore() {
        if (!shouldBlockLoadMore()) {
            toggleLoadMore();
            // With autoLoadEnabled false, the load-more footer is shown but the listener is not
            // called and loadingMore stays false. Only forceLoadMore then triggers loading.
            if (autoLoadEnabled) {
                loadingMore = true;
                loadMoreListener.onLoadMore();
            }

        }
    }

    /**
     * 不受自动加载开关限制的加载更多
     */
    public void forceLoadMore() {
        if (!shouldBlockLoadMore()) {
            toggleLoadMore();
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * 切换默认加载视图
     */
    private void toggleDefaultLoading() {
        setFooterVisible(defaultLoadingView, noMoreEnabled);
    }

    /**
     * 切换没有更多视图
     */
    private void toggleNoMore() {
        setFooterVisible(noMoreView, noMoreEnabled);
    }

    /**
     * 切换加载更多失败视图
     */
    private void toggleLoadMoreFailed() {
        setFooterVisible(loadMoreFailedView, loadMoreFailedVisible);
    }

    /**
     * 切换上拉加载更多视图
     */
    private void toggleLoadMore() {
        setFooterVisible(loadMoreView, loadMoreViewVisible);
    }

    /**
     * 设置底部视图的可见性
     *
     * @param v       底部视图
     * @param visible 是否可见
     */
    private void setFooterVisible(View v, boolean visible) {
        // Footer changes take effect only when the current adapter is a MultiRecycleAdapter. With
        // any other adapter they are silently dropped.
        if (recyclerView.getAdapter() instanceof MultiRecycleAdapter) {
            ((MultiRecycleAdapter) recyclerView.getAdapter()).setFooterView(v, visible);
        }
    }

    /**
     * 注册observer
     *
     * @param adapter adapter
     */
    private void registerObserver(MultiRecycleAdapter adapter) {
        adapter.registerDataObserver(dataObserver);
    }

    /**
     * setters
     */
    public void setRefreshListener(OnRefreshListener2 refreshListener) {
        // A null listener is ignored and the previous one is kept. A non-null listener also
        // re-enables swipe refresh.
        if (refreshListener != null) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }
            this.refreshListener = refreshListener;
        }
    }

    /**
     * setLoadMoreListener
     *
     * @param loadMoreListener 加载更多监听器
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        // Null is ignored, leaving any earlier listener in place, so load-more cannot be switched
        // off by passing null.
        if (loadMoreListener != null) {
            this.loadMoreListener = loadMoreListener;
        }
    }

    /**
     * 代理方法
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);

    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void scrollToPosition(int position) {
        // The scroll is animated through smoothScrollToPosition rather than jumping.
        recyclerView.smoothScrollToPosition(position);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor, int index) {
        recyclerView.addItemDecoration(decor, index);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.removeItemDecoration(decor);
    }

    // ======================== 暴露出的常用设置项 ============================

    /**
     * 上拉加载更多是否自动加载
     *
     * @param enable 是否启用
     */
    public void setAutoLoadEnable(boolean enable) {
        this.autoLoadEnabled = enable;
    }

    /**
     * 显示/隐藏没有更多视图
     *
     * @param enabled 是否启用
     */
    public void setNoMoreViewEnabled(boolean enabled) {
        this.noMoreEnabled = enabled;

        // Passing false to setFooterVisible removes or hides the no-more footer right away,
        // whether or not it was showing.
        if (!enabled) {
            // 如果设为不启用，直接隐藏没有更多视图
            toggleNoMore();
        } else {
            // 否则并且已经显示了，就更新一下
            if (noMoreShown) {
                toggleNoMore();
                // After the footer is re-added, the list scrolls to its last item so the footer
                // becomes visible.
                scrollToPosition(recyclerView.getLayoutManager().getItemCount() - 1);
            }
        }
    }


    // ============================ 事件类 ===============================

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener2 {
        void onRefresh();
    }

    /**
     * 上拉加载更多监听
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    // ======================== 滑动内部类实现 ===============================

    /**
     * 监听滑动
     */
    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        /**
         * 滑动状态改变
         *
         * @param recyclerView
         * @param newState     滑动状态
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The end check runs on every scroll state change, including idle. loadMore's own
            // guards stop repeated calls while a load is pending.
            if (isAtBottom(recyclerView)) {
                loadMore();
            }
        }

        /**
         * 判断是否滑到了最底部
         *
         * @param recyclerView RecyclerView
         * @return 是否滑到了最底部
         */
        private boolean isAtBottom(RecyclerView recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Despite its name, this holds the number of attached child views. Example: 20 items,
            // 8 children and last visible position 19 give 8>0, 19>=19 and 20>=8, so the list
            // counts as at the bottom.
            int firstVisiblePosition = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int lastVisiblePosition = findLastVisiblePosition(layoutManager);
            return firstVisiblePosition > 0 && lastVisiblePosition >= totalItemCount - 1 && totalItemCount >= firstVisiblePosition;
        }

        /**
         * 找出List/Grid/StaggerdGrid中可以的最后一个position
         *
         * @param layoutManager RecyclerView.LayoutManager
         * @return 最后一个可见的Item 的position
         */
        private int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
            int lastVisiblePosition = 0;
            // Layout managers other than grid and staggered grid are cast to LinearLayoutManager,
            // so any other kind would throw here.
            if (layoutManager instanceof GridLayoutManager) {
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid reports one last-visible position per span, and the largest of
                // them is taken as the list's last visible position.
                int[] lastVisiblePositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisiblePositions);
                lastVisiblePosition = findMax(lastVisiblePositions);
            } else {
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            return lastVisiblePosition;
        }


        /**
         * 找出列表中最大的一个数
         *
         * @param lastPositions 列表
         * @return 最大值
         */
        private int findMax(int[] lastPositions) {
            // Starts from the first entry, so the array must hold at least one span. For spans
            // {17, 19, 18} the result is 19.
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }

            return max;
        }
    }

    // ========================= DataObserver实现 =============================

    /**
     * DataObserver 监听数据更新
     */
    private class DataObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            // The refresh spinner and loadingMore are cleared before the change is applied. data
            // must be a StateChange, or the cast fails.
            finishRefresh();
            resetLoadingMore();
            ((StateChange) data).applyTo(PullToRefreshRecycleView.this);
        }
    }

}

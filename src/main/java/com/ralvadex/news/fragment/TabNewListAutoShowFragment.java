/*
 * Shows auto-show items in a two-column vertical staggered grid, fed by an AutoShowPresenter
 * through the AutoShowContract view callbacks. initView sets up the Loading overlay, the refresh
 * layout, the adapter with its item callback, the spacing decoration and the layout manager.
 * loadData creates and starts the presenter, which then reports back through showFirstPage,
 * appendData, finishLoadMore and onLoadFailed. An ExposureHelper made in onViewCreated is fed
 * visibility, resume, stop and parent-selection events and released in onDestroyView. Follow-state
 * changes reach the adapter through an EventBus subscription that is registered and unregistered
 * alongside the view.
 */
package com.ralvadex.news.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import presenter.AutoShowContract;
import presenter.AutoShowPresenter;
import presenter.ExposureHelper;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.adapter.NewAutoShowAdapter;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.widget.NewsRefreshLayout;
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

public class TabNewListAutoShowFragment extends BaseTabFragment implements AutoShowContract.AutoShowView, Loading.OnReloadListener, OnLoadmoreListener {
    public static TabNewListAutoShowFragment newInstance() {
        return new TabNewListAutoShowFragment();
    }

    @BindView(com.ralvadex.news.R2.id.autoshowRootLayout)
    FrameLayout mRootLayout;
    @BindView(com.ralvadex.news.R2.id.newAutoshowRefreshLayout)
    NewsRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.news.R2.id.newAutoshowRecyclerView)
    RecyclerView mRecyclerView;

    private Loading loading;
    private NewsIndexFragment indexFragment;
    private AutoShowPresenter presenter;
    private NewAutoShowAdapter<IAutoShowData> adapter;
    private AutoShowItemActionHandler itemProvider;
    private StaggeredGridLayoutManager layoutManager;
    private ExposureHelper visibilityHelper;

    {
        // Instance initializer, so the page title is set by every constructor before any lifecycle
        // method runs.
        setPtitle("xinchezhanzhuantiye");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_fragment_new_autoshow, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        markViewCreated();
        // Paired with the unregister in onDestroyView, so each created view holds exactly one
        // registration.
        EventBus.getDefault().register(this);

        // The anonymous subclass answers the helper's visibility questions from this fragment's
        // own isVisible and isResumed state.
        visibilityHelper = new ExposureHelper(mRecyclerView) {

            @Override
            public boolean isFragmentVisible() {
                return TabNewListAutoShowFragment.this.isVisible();
            }

            @Override
            public boolean isFragmentResumed() {
                return TabNewListAutoShowFragment.this.isResumed();
            }
        };
    }

    @Override
    protected void initView() {
        // The cast assumes the parent is a NewsIndexFragment. A fragment without a parent gets
        // null here, which notifyParentLoaded and setParentLoading check for.
        indexFragment = (NewsIndexFragment) getParentFragment();
        loading = Loading.create(getContext(), mRootLayout);
        loading.setReloadListener(this);

        //刷新
        mRefreshLayout.setupRefresh();
        mRefreshLayout.setOnLoadmoreListener(this);
        // Only pull-to-refresh stays enabled. The header is hidden and load-more must be triggered
        // manually, never by auto-loading at the bottom.
        mRefreshLayout.setHeaderEnabled(false);
        mRefreshLayout.setRefreshEnabled(true);
        mRefreshLayout.setAutoLoadMoreEnabled(false);
        mRefreshLayout.setOverScrollEnabled(false);

        // The adapter and item callback are created only once, so a recreated view reuses the same
        // adapter and keeps its items.
        if (adapter == null) {
            adapter = new NewAutoShowAdapter<>();
        }

        if (itemProvider == null) {
            // getItems returns the adapter's current list, so handlers always see the items being
            // shown. It falls back to the base implementation only while there is no adapter.
            itemProvider = new AutoShowItemActionHandler() {
                @Override
                public List<? extends IAutoShowData> getItems() {
                    if (adapter != null) {
                        return adapter.getItems();
                    }
                    return super.getItems();
                }
            };
        }

        adapter.setItemCallback(itemProvider);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Only video card views get horizontal gaps. Span index 0 (left column) gets 20dp on the
        // left and 6dp on the right, and span index 1 gets 6dp on the left and 20dp on the right,
        // so each outer edge is 20dp and each column contributes 6dp to the middle gap.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int outerSpacing = ScreenUtils.dp2px(getContext(), 20.0F);
            private int innerSpacing = ScreenUtils.dp2px(getContext(), 6.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (view instanceof ItemViewAutoVideo || view instanceof ItemViewAutoSmallVideoCard) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    if (layoutParams.getSpanIndex() % 2 == 0) {
                        outRect.set(outerSpacing, 0, innerSpacing, 0);
                    } else {
                        outRect.set(innerSpacing, 0, outerSpacing, 0);
                    }
                }
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // 关闭item变更动画
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Turns off the default cross-fade when an item is rebound in place, for example after
        // updateFollowType.
        if (itemAnimator != null && itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void loadData() {
        startLoad();
    }

    /**
     * Each call builds a new presenter and replaces the previous reference.
     */
    private void startLoad() {
        presenter = new AutoShowPresenter(this);
        presenter.start();
    }

    @Override
    protected void onReload() {
        // The Loading overlay's reload only refetches while the list is empty. A populated list is
        // left as it is.
        if (adapter != null && adapter.getItemCount() == 0) {
            if (presenter != null) {
                showLoading();
                presenter.refresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onViewCreated or after onDestroyView, when the
        // helper is null, so those calls are ignored.
        if (visibilityHelper != null) {
            if (isVisibleToUser) {
                visibilityHelper.onVisible();
            } else {
                visibilityHelper.onInvisible();
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            // Retry from the Loading overlay shows the spinner again and restarts from the first
            // page.
            showLoading();
            presenter.refresh();
        }
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshLayout, String from) {
        // A refresh from the parent skips the Loading overlay, because the parent's own refresh
        // indicator is showing.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void reloadData() {
        // Only scrolls back to the top. No data is fetched here.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void showFirstPage(@NonNull List<IAutoShowData> items) {
        // Finishes the parent refresh, replaces the adapter contents with the first page and keeps
        // load-more off until finishLoadMore turns it on. The exposure helper then recomputes
        // which items are on screen.
        hideLoading();
        notifyParentLoaded();

        mRefreshLayout.setLoadMoreEnabled(false);
        mRefreshLayout.setRefreshEnabled(true);
        setParentLoading(true);

        adapter.setItems(items);

        if (visibilityHelper != null) {
            visibilityHelper.refresh();
        }
    }

    protected void notifyParentLoaded() {
        if (indexFragment != null) {
            indexFragment.finishRefreshWithData(true);
        }
    }

    protected void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void appendData(@NonNull List<IAutoShowData> items) {
        finishRefresh();
        // mRefreshLayout is nulled by unbind, so results that arrive after the view is gone are
        // dropped instead of being appended.
        if (mRefreshLayout != null) {
            adapter.appendItems(items);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // Load-more is switched back on only here, after a page has finished, so the user
            // cannot trigger a second request while one is pending.
            mRefreshLayout.setLoadMoreEnabled(true);
        }
    }

    private void setParentLoading(boolean loadSuccess) {
        if (indexFragment != null) {
            indexFragment.finishRefreshWithData(loadSuccess);
        }
    }

    @Override
    public void onLoadFailed() {
        hideLoading();
        setParentLoading(false);

        if (mRefreshLayout != null) {
            // Both indicators are stopped because the failure may come from either a refresh or a
            // load-more.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }

        // The empty state appears only when nothing is shown, so a failed load-more keeps the
        // existing list on screen.
        if (adapter.getItemCount() == 0) {
            EmptyStateHelper.showEmpty(loading);
        }
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.show(Loading.Status.START);
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void reportUiTime(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        finishRefresh();
        if (enable) {
            mRefreshLayout.setLoadMoreEnabled(false);
        } else {
            mRefreshLayout.setLoadMoreEnabled(true);
        }
    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is attached, so callers can tell if callbacks can still
        // touch the UI.
        return isAdded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent changeEvent) {
        if (changeEvent == null) return;

        if (adapter != null) {
            adapter.updateFollowType(changeEvent.userId, changeEvent.state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (visibilityHelper != null) {
            // Nulled after release, so the lifecycle and visibility callbacks that follow skip the
            // helper.
            visibilityHelper.release();
            visibilityHelper = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibilityHelper != null) {
            visibilityHelper.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (visibilityHelper != null) {
            // Stopping counts as going invisible for exposure purposes. onResume tells the helper
            // when the fragment comes back.
            visibilityHelper.onInvisible();
        }
    }

    @Override
    public void onParentSelected() {
        super.onParentSelected();
        if (visibilityHelper != null) {
            visibilityHelper.onParentSelected();
        }
    }
}

/*
 * Shows one news category as a list with pull-to-refresh, load-more and exposure reporting of the
 * rows on screen. newInstance stores the category id, title and type as arguments.
 * onActivityCreated reads them before building the view, because the presenter is constructed with
 * the id and type and the row listener with the title. The presenter reports back through
 * showNews, onNewsLoaded, setHasMore and updateHasMore, and the hasMore field decides whether a
 * load-more gesture asks for another page. Whenever scrolling comes to rest, the visible News rows
 * are reported together with their position and the category title.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mvp.ColumnPresenter;
import mvp.ColumnModel;
import mvp.ColumnContract;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class NewCloumnFragment extends BaseNewsFragment implements ColumnContract.IView,
        NewsItemListener.ListCallback,
        OnRefreshLoadmoreListener {

    @BindView(R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.root)
    FrameLayout mLayout;

    private LinearLayoutManager layoutManager;
    private TabRecommendAdapter adapter;
    private ColumnPresenter presenter;
    /**
     * Category id from the arguments; it stays 0 when no arguments were set.
     */
    private int categoryId;
    /**
     * Set by onNewsLoaded and updateHasMore, read only by onLoadmore; setHasMore does not touch
     * it.
     */
    private boolean hasMore;
    private String title;
    private NewsItemListener channelItem;
    private Loading loading;
    private int type;

    public static Fragment newInstance(int id, String title, int type) {
        NewCloumnFragment newPagerFragment = new NewCloumnFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones readArguments reads back.
        bundle.putInt("cid", id);
        bundle.putString("title", title);
        bundle.putInt("type", type);
        newPagerFragment.setArguments(bundle);
        return newPagerFragment;

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(R.layout.news_comm_fragment_list,inflater,container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        initView();
    }

    private void readArguments() {
        // Cleared each time the view is built, so load-more requests nothing until the presenter
        // reports more.
        hasMore = false;
        if (getArguments() != null) {
            categoryId = getArguments().getInt("cid");
            title = getArguments().getString("title");
            type = getArguments().getInt("type");
        }
    }


    private void initView() {
        loading = Loading.create(getParentActivity(), mLayout);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);

        // An existing adapter is reused when the view is rebuilt, but a new NewsItemListener with
        // the current title and callback is attached to it each time.
        if (adapter == null) {
            adapter = new TabRecommendAdapter();
        }
        channelItem = new NewsItemListener();
        channelItem.setTitle(title);
        channelItem.setCallback(this);
        adapter.setItemFactory(channelItem);
        mRecyclerView.setAdapter(adapter);
        // 加载数据
        presenter = new ColumnPresenter(this, new ColumnModel(), categoryId, type);
        loading.show(Loading.Status.START);
        presenter.loadInitial();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported once scrolling settles rather than on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleNews();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // Rebuilds the overlay if it is missing before showing the start state. A retry
                // uses refresh, not loadInitial.
                if (loading == null) {
                    loading = Loading.create(getParentActivity(), mLayout);

                }
                loading.show(Loading.Status.START);
                presenter.refresh();
            }
        });

    }


    /**
     * 曝光统计
     */
    private void reportVisibleNews() {
        if (layoutManager != null && adapter != null) {
            // For example, with rows 3 through 7 on screen, every News item among positions 3 to 7
            // is reported with its position.
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
                List<INewsData> mDatas = adapter.getDataList();
                // This returns rather than skips, so the first position outside the data ends the
                // whole pass. When nothing is visible the layout manager gives -1, and the method
                // stops right away.
                if (i < 0 || mDatas == null || i >= mDatas.size()) return;
                INewsData newsData = mDatas.get(i);
                if (newsData instanceof News) {
                    ExposureTracker.reportExposure((News) newsData, i, title);
                }
            }
        }
    }


    @Override
    public void showEmpty() {
        if (loading != null) {
            loading.show(Loading.Status.EMPTY, "暂无数据", "");
        }
    }

    @Override
    public void showError() {
        if (loading != null) {
            loading.show(Loading.Status.ERROR);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void finishRefresh() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadmore() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showNews(List<INewsData> mDatas) {
        // Appends to the rows already shown, while onNewsLoaded replaces them all.
        adapter.appendItemsRange(mDatas);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Only switches the layout's no-more state; the hasMore field that gates requests is
        // updated separately.
        if (mBPRefreshLayout != null) {
            if (hasMore) {
                mBPRefreshLayout.setLoadmoreFinished(false);
            } else {
                mBPRefreshLayout.setLoadmoreFinished(true);
            }
        }
    }

    @Override
    public void onNewsLoaded(List<INewsData> newsDatas, boolean more) {
        adapter.replaceItems(newsDatas);
        this.hasMore = more;
        // When no further page exists, the visible rows are reported 500 ms later through
        // NewsBundle.mMsgHandler, without waiting for a scroll to end.
        if (!more) {
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportVisibleNews();
                }
            }, 500);
        }
    }

    @Override
    public void showSuccess() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void updateHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When offline, the indicator is closed and a toast is shown with no request sent; hasMore
        // is left as it is.
        if (!NetworkUtils.isConnected()) {
            if (mBPRefreshLayout != null) {
                mBPRefreshLayout.finishLoadmore();
            }
            ToastUtils.show(R.string.news_live_net_error1);
            return;
        }

        // With nothing more to load, the indicator is closed at once so the load-more spinner does
        // not stay open.
        if (hasMore) {
            presenter.loadMore();
        } else if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh follows the same offline rule, closing only the refresh indicator.
        if (!NetworkUtils.isConnected()) {
            if (mBPRefreshLayout != null) {
                mBPRefreshLayout.finishRefresh();
            }
            ToastUtils.show(R.string.news_live_net_error1);
            return;
        }
        presenter.refresh();
    }

    /** A row's like went through (isOpened: now liked). */
    @Override
    public void toggleSupport(boolean isOpened, int index, int totalSupport) {
        // The adapter is updated only while the fragment is attached; the flag is passed to it as
        // 1 when liked and 0 otherwise.
        if (isAdded()) {
            adapter.toggleSupport(isOpened ? 1 : 0, index);
        }
    }

    @Override
    public void updateFollowState(boolean isFollowed, int position, int userId) {
        if (isAdded()) {
            // Follow state changes are likewise applied only while attached, for the row at
            // position.
            adapter.updateFollowState(isFollowed, position, userId);
        }
    }

    @Override
    public boolean isViewAdded() {
        return isAdded();
    }


}

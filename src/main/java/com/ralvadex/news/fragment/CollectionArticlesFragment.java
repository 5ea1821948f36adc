/*
 * Shows the signed-in user's collected articles in a pull-to-refresh RecyclerView and acts as the
 * view side of a CollectionPresenter, which calls back into showArticles, showNewArticles,
 * onDeleteResult and the load callbacks. A refresh asks the presenter for the first page with an
 * empty cursor, and load-more passes the createTime of the last shown item as the cursor. Tapping
 * a row opens a confirmation dialog whose delete button hands that News item to the presenter, and
 * a successful result removes it from the adapter. EventBus is registered in onViewCreated and
 * unregistered in onDeleteView's counterpart onDestroyView; a collection change triggers a delayed
 * reload, and a comment change updates one row's count. The adapter's item list is the shared
 * state that paging, deletion and comment updates all read.
 */
package com.ralvadex.news.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.filecache.rxcache.CacheManager;
import core.CollectionPresenter;
import core.ArticleContract;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.CollectionArticleAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.CollectionChangedEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.OnItemTouchListener;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionArticlesFragment extends BaseNewsFragment implements ArticleContract.View, Loading.OnReloadListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.collectionArticleRoot)
    FrameLayout mCollectionArticleRoot;
    @BindView(R2.id.collectionArticleRl)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.collectionArticleRv)
    RecyclerView mCollectionArticleRv;
    /**
     * Status overlay over the root layout, created in initView; onDeleteResult recreates it if it
     * is null.
     */
    private Loading loading;
    private CollectionPresenter presenter;
    private CollectionArticleAdapter adapter;

    public static CollectionArticlesFragment newInstance() {
        return new CollectionArticlesFragment();
    }

    public CollectionArticlesFragment() {
        setPtitle("shoucangwenzhang");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflateBound(R.layout.news_fragment_collection_articles, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before onActivityCreated runs initView, so events can arrive while
        // presenter and adapter are still null; both subscribers check for null first.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // The overlay is shown in START state before the presenter starts, and stays until
        // showArticles hides it or a callback shows the empty or error state.
        loading = Loading.create(getContext(), mCollectionArticleRoot);
        loading.setReloadListener(this);
        loading.show(Loading.Status.START);
        this.presenter = new CollectionPresenter(this);
        presenter.start();
        adapter = new CollectionArticleAdapter();
        NewsItemListener factory = new NewsItemListener(1108);
        factory.setSource("shoucang");
        adapter.setItemFactory(factory);
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        mCollectionArticleRv.setAdapter(adapter);
        mCollectionArticleRv.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        // Any tap on a row opens the delete dialog for that row; there is no other click handling
        // in this list.
        mCollectionArticleRv.addOnItemTouchListener(new OnItemTouchListener(mCollectionArticleRv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // getAdapterPosition can return -1 (RecyclerView.NO_POSITION) during layout
                // changes; showDeleteDialog rejects it.
                final int position = vh.getAdapterPosition();
                showDeleteDialog(position);
            }
        });
    }

    private void showDeleteDialog(final int position) {
        // The list is captured once here and used again when the delete button is pressed, so the
        // position is checked both now and at click time.
        final List<INewsData> items = adapter.getItems();
        if (CollectionUtils.isEmpty(items) || position < 0 || position >= items.size()) {
            return;
        }
        String message = ResourceUtils.getString(R.string.news_delete_article_tip);
        DialogBuilder.create()
                .title(ResourceUtils.getString(R.string.news_favorite_folder))
                .message(message)
                .addButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.news_cancel);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.news_delete);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Re-checks the captured position so that a list that no longer
                                // reaches it just closes the dialog instead of failing in get.
                                if (CollectionUtils.isEmpty(items) || position > items.size() - 1) {
                                    dialog.dismiss();
                                    return;
                                }
                                // Items are cast to News, so this assumes every row in the adapter
                                // is a News.
                                News item = (News) items.get(position);
                                presenter.deleteCollection(item);
                                dialog.dismiss();
                            }
                        };
                    }
                })
                .attach(getParentActivity())
                .show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // An empty cursor asks for the first page; the result arrives through showArticles.
            presenter.loadCollections("");
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            List<INewsData> items = adapter.getItems();
            if (!CollectionUtils.isEmpty(items)) {
                // The last item's createTime is the paging cursor: with 20 rows shown, row 19's
                // createTime is sent and the next page comes back through showNewArticles.
                News last = (News) items.get(items.size() - 1);
                String lastId = last.createTime;
                presenter.loadCollections(lastId);
            } else {
                // With nothing shown there is no cursor, so the load-more spinner is stopped
                // without a request.
                EmptyStateHelper.finishLoadMore(mRefreshLayout);
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        EmptyStateHelper.showLoading(loading);
        if (presenter != null) {
            // Passes null here, unlike the empty string sent by onRefresh.
            presenter.loadCollections((String) null);
        }
    }

    @Override
    public void showArticles(@Nullable List<INewsData> datas, boolean isLoadMore) {
        // The refresh header is finished whatever the outcome.
        EmptyStateHelper.finishRefresh(mRefreshLayout);
        if (!CollectionUtils.isEmpty(datas)) {
            // A load-more result arriving while rows are already shown leaves the list unchanged;
            // otherwise non-empty data replaces the whole list.
            if (isLoadMore && adapter.getItemCount() != 0) {
                return;
            }
            EmptyStateHelper.hideEmptyState(loading);
            // Re-enables load-more, which setLoadMoreNoData in showNewArticles may have switched
            // off.
            mRefreshLayout.setLoadmoreFinished(false);
            adapter.replaceItems(datas);
        } else if (!isLoadMore) {
            EmptyStateHelper.showEmpty(loading, ResourceUtils.getString(R.string.news_empty_collection_article));
        }
    }

    @Override
    public void showNewArticles(@Nullable List<INewsData> datas) {
        if (!CollectionUtils.isEmpty(datas)) {
            EmptyStateHelper.finishLoadMore(mRefreshLayout);
            // Scrolling is stopped before the new page is appended.
            mCollectionArticleRv.stopScroll();
            adapter.appendItems(datas);
        } else {
            // An empty page marks load-more as having no more data until the next first-page load
            // resets it in showArticles.
            EmptyStateHelper.setLoadMoreNoData(mRefreshLayout);
        }
    }

    @Override
    public void onDeleteResult(boolean success, News articleBean) {
        if (success) {
            List<INewsData> datas = adapter.getItems();
            if (datas == null) {
                ToastUtils.showShort(R.string.news_delete_collection_article_failure);
                return;
            }
            // The index is looked up with News.equals before removal, since removing shifts the
            // indexes of later rows; -1 means the item is no longer shown and is reported as a
            // failure.
            int position = datas.indexOf(articleBean);
            if (position == -1) {
                ToastUtils.showShort(R.string.news_delete_collection_article_failure);
                return;
            }
            datas.remove(articleBean);
            adapter.removeItem(position);
            if (datas.isEmpty()) {
                if (loading == null) {
                    // The overlay may be null here, so it is created on demand before the empty
                    // message is shown.
                    loading = Loading.create(getContext(), mCollectionArticleRoot);
                }
                EmptyStateHelper.showEmpty(loading, ResourceUtils.getString(R.string.news_empty_collection_article));
                // The last article is gone, so the user's cached list is dropped as well
                CacheManager.getInstance().removeCache("collection_articles_" + UserManager.getInstance().getUserId());
            }
            ToastUtils.showShort(R.string.news_delete_collection_article_sucess);
        } else {
            ToastUtils.showShort(R.string.news_delete_collection_article_failure);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionStateChanged(CollectionChangedEvent event) {
        if (presenter != null) {
            // The reload runs 500 ms later on a Handler bound to the main thread, where this
            // MAIN-mode subscriber is called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.loadCollections("");
                }
            }, 500);
        }
    }

    @Override
    public void onLoadFailed() {
        EmptyStateHelper.resetRefreshing(mRefreshLayout);
        // The error overlay only replaces an empty list; rows already shown stay visible after a
        // failed refresh or load-more.
        if (adapter.getItemCount() == 0) {
            EmptyStateHelper.showError(loading);
        }
    }

    @Override
    public void onLoadFinished() {
        EmptyStateHelper.finishLoading(mRefreshLayout);
    }

    @Override
    public boolean isEmpty() {
        // Reports empty before initView has created the adapter as well.
        return adapter == null || adapter.getItemCount() == 0;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(final NewsEvent.NewsCommentChangeEvent event) {
        final String articleId = event.newsId;
        // Ignored while no adapter exists or the list is empty.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems())) {
            return;
        }
        List<INewsData> datas = adapter.getItems();
        // Only the first News whose id matches is updated; rows of other types are skipped.
        for (int i = 0, size = datas.size(); i < size; i++) {
            INewsData data = datas.get(i);
            if (!(data instanceof News)) continue;
            News article = (News) data;
            if (TextUtils.equals(articleId, article.id)) {
                adapter.updateCommentCount(event.count, i);
                break;
            }
        }
    }
}

/*
 * Fetches four sources in parallel with Observable.zip. The dynamic state, recommendations and
 * comments each fall back to an empty result, so only a failed article request fails the whole
 * load. show() turns one zipped Page into the full row list, resets the comment counters and hands
 * the rows to the view; loadMore() then fetches the next comment page and appends it to that same
 * list. details, commentPage, commentCount and shownComments are shared between these two paths,
 * and until show() has run both counts are 0, so loadMore() only reports no more data.
 */
package core;

import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.CommentEmpty;
import com.ralvadex.news.model.itemmodel.DetailCommentTitleModel;
import com.ralvadex.news.model.itemmodel.NewRecommendModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

/**
 * The article page's presenter: loads the article with the reader's state, the news to read next
 * and the first page of comments, builds the page's rows (body, programme, related news, comment
 * title, comments) and appends later pages of comments to the same rows.
 */
public class NewsDetailPresenter {

    private final NewsDetailContract.NewsView view;
    private final NewsRepository repository;
    private final String newsId;
    private final int type;
    private final int from;
    private final int productId;
    /**
     * Collects the subscriptions started by load() and loadMore() so they can be disposed
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private News news;
    private boolean visibleEvent;
    private String pendingComment;
    private int scrollPosition;
    /**
     * Index of the last comment page appended. loadMore asks for commentPage + 1 and advances it
     * only on a non-empty result, so a failed or empty request is retried with the same page.
     */
    private int commentPage = 1;
    /**
     * Total reported by the first page's response, not the number of comments fetched.
     */
    private int commentCount;
    /**
     * Number of comment rows currently in details; comparing it with commentCount decides whether
     * more pages are offered.
     */
    private int shownComments;
    /**
     * The row list last handed to onDetailsLoaded; loadMore appends to this same object.
     */
    private List<INewDetailData> details = new ArrayList<>();

    public NewsDetailPresenter(NewsDetailContract.NewsView view, NewsRepository repository, String newsId, int type,
                               int from, int productId) {
        this.view = view;
        this.repository = repository;
        this.newsId = newsId;
        this.type = type;
        this.from = from;
        this.productId = productId;
    }

    /** The list item the page was opened from (may be null). */
    public void setNews(News news) {
        this.news = news;
    }

    public void setVisibleEvent(boolean visibleEvent) {
        this.visibleEvent = visibleEvent;
    }

    /** A comment the reader wrote here before and could not send. */
    public void setPendingComment(String pendingComment) {
        this.pendingComment = pendingComment;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    /**
     * reload() runs the same load without calling showLoading first.
     */
    public void start() {
        view.showLoading();
        load();
    }

    public void reload() {
        load();
    }

    private void load() {
        // This source has no error fallback, so its failure, like an exception in the combining
        // function, is what reaches the error consumer below.
        Observable<HttpResult<NewsDetailModel>> detail = repository.getDetail(newsId, type);
        Observable<NewsDynamicModel> dynamic = repository.getDynamic(newsId, type)
                .map(new Function<HttpResult<NewsDynamicModel>, NewsDynamicModel>() {
                    @Override
                    public NewsDynamicModel apply(HttpResult<NewsDynamicModel> result) {
                        // A missing payload becomes an empty model and onErrorReturnItem does the
                        // same for a failed call, so zip always gets one value from this source.
                        return result.data == null ? new NewsDynamicModel() : result.data;
                    }
                }).onErrorReturnItem(new NewsDynamicModel());
        Observable<List<NewsRecommend>> recommend = repository.getRecommend(newsId, type)
                .map(new Function<HttpResult<List<NewsRecommend>>, List<NewsRecommend>>() {
                    @Override
                    public List<NewsRecommend> apply(HttpResult<List<NewsRecommend>> result) {
                        return result.data == null ? new ArrayList<NewsRecommend>() : result.data;
                    }
                }).onErrorReturnItem(new ArrayList<NewsRecommend>());
        // A failed first page yields an empty bean, whose list show() treats as no comments
        // through its null-or-empty check.
        Observable<CommentDataResponseBean> comments = comments(1).onErrorReturnItem(new CommentDataResponseBean());
        disposables.add(Observable.zip(detail, dynamic, recommend, comments,
                new Function4<HttpResult<NewsDetailModel>, NewsDynamicModel, List<NewsRecommend>, CommentDataResponseBean, Page>() {
                    @Override
                    public Page apply(HttpResult<NewsDetailModel> result, NewsDynamicModel dynamicModel,
                                      List<NewsRecommend> recommends, CommentDataResponseBean commentPage) {
                        Page page = new Page();
                        page.detail = result.data;
                        if (page.detail != null) {
                            // processData runs in the combining function, upstream of observeOn,
                            // so it happens before the switch to the main thread.
                            page.detail.processData();
                        }
                        page.dynamic = dynamicModel;
                        page.recommends = recommends;
                        page.comments = commentPage;
                        return page;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Page>() {
                    @Override
                    public void accept(Page page) {
                        show(page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (!view.isAttached()) {
                            return;
                        }
                        view.onRefreshFailed();
                        view.onStatisticReady(false);
                        // A failed reload keeps rows already shown; not-found appears only when
                        // nothing has been shown yet.
                        if (!view.hasDetails()) {
                            view.onNotFound();
                        }
                    }
                }));
    }

    private void show(Page page) {
        if (!view.isAttached()) {
            return;
        }
        NewsDetailModel detail = page.detail;
        // A response with no data is treated as not found even when details already holds rows
        // from an earlier load.
        if (detail == null) {
            view.onRefreshFailed();
            view.onNotFound();
            return;
        }
        List<INewDetailData> rows = new ArrayList<>();
        // Row order is fixed: the article body rows from getTag, the programme, one recommendation
        // row holding the whole list, a divider, the comment title, then either the comments or an
        // empty marker.
        List<INewDetailData> body = detail.getTag();
        if (body != null) {
            rows.addAll(body);
            for (INewDetailData row : body) {
                if (row instanceof MediaInfo) {
                    ((MediaInfo) row).followState = page.dynamic.followed;
                    view.onMediaInfo((MediaInfo) row);
                }
            }
        }
        if (detail.program != null) {
            rows.add(detail.program);
        }
        // recommends is never null here, because the null-data map and the error fallback both
        // supply an empty list.
        if (!page.recommends.isEmpty()) {
            NewRecommendModel recommendModel = new NewRecommendModel();
            recommendModel.mList = page.recommends;
            rows.add(recommendModel);
        }
        rows.add(new Row(INewsDetailView.VIEW_TYPE_COMMENT_DIVIDER));
        CommentDataResponseBean comments = page.comments;
        commentCount = comments == null ? 0 : comments.commentCount;
        // The counters restart on every full load, so a reload discards pages appended by
        // loadMore.
        commentPage = 1;
        shownComments = 0;
        DetailCommentTitleModel title = new DetailCommentTitleModel();
        title.title = "最新评论";
        List<CommonCommentBean> firstPage = comments == null ? null : comments.list;
        title.isEmpty = firstPage == null || firstPage.isEmpty();
        rows.add(title);
        if (title.isEmpty) {
            rows.add(new CommentEmpty());
        } else {
            addComments(rows, firstPage, detail);
        }
        details = rows;
        view.onNewsDetail(detail);
        view.onDynamicLoaded(page.dynamic);
        view.onDetailsLoaded(rows);
        view.onCommentCount(commentCount);
        view.showLoadSuccess();
        view.onStatisticReady(true);
        // Example: with commentCount 45 and a first page of 20, shownComments is 20, so load more
        // is enabled; with 0 comments it is disabled.
        view.setLoadMoreEnabled(shownComments < commentCount);
    }

    /** The next page of comments, appended to the page's rows. */
    public void loadMore() {
        // This check makes no request at all.
        if (shownComments >= commentCount) {
            view.onNoMoreData();
            return;
        }
        disposables.add(comments(commentPage + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommentDataResponseBean>() {
                    @Override
                    public void accept(CommentDataResponseBean page) {
                        if (!view.isAttached()) {
                            return;
                        }
                        // An empty page ends paging even if shownComments is still below
                        // commentCount, and commentPage is not advanced.
                        if (page.list == null || page.list.isEmpty()) {
                            view.onNoMoreData();
                            return;
                        }
                        commentPage++;
                        // Appends to the list the view already holds and then asks it to refresh.
                        // Comments from later pages get no news title, because detail is null
                        // here.
                        addComments(details, page.list, null);
                        view.notifyAdapterChanged();
                        // Continuing the example of 45: page 2 brings shownComments to 40 and
                        // re-enables load more; page 3 brings it to 45 and reports no more data.
                        if (shownComments >= commentCount) {
                            view.onNoMoreData();
                        } else {
                            view.setLoadMoreEnabled(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isAttached()) {
                            view.onLoadMoreFailed();
                        }
                    }
                }));
    }

    private void addComments(List<INewDetailData> rows, List<CommonCommentBean> comments, NewsDetailModel detail) {
        for (CommonCommentBean comment : comments) {
            // setPostion receives rows.size() before the add, which is the index this row will
            // take; with 29 rows already present, the first new comment gets 29.
            comment.setPostion(rows.size());
            CommentBean bean = new CommentBean();
            bean.commonCommentBean = comment;
            bean.newsId = newsId;
            bean.productId = productId;
            if (detail != null) {
                bean.newsTitle = detail.title;
            }
            rows.add(bean);
            // Counts every comment appended, whichever page it came from.
            shownComments++;
        }
    }

    /**
     * Maps a missing payload to an empty bean but leaves errors to the caller: load() falls back
     * to an empty bean, while loadMore() reports onLoadMoreFailed.
     */
    private Observable<CommentDataResponseBean> comments(int page) {
        return repository.getComments(newsId, productId, page)
                .map(new Function<HttpResult<CommentDataResponseBean>, CommentDataResponseBean>() {
                    @Override
                    public CommentDataResponseBean apply(HttpResult<CommentDataResponseBean> result) {
                        return result.data == null ? new CommentDataResponseBean() : result.data;
                    }
                });
    }

    /** What one load of the page brought. */
    private static class Page {
        NewsDetailModel detail;
        NewsDynamicModel dynamic;
        List<NewsRecommend> recommends;
        CommentDataResponseBean comments;
    }

    /** A row that shows only its kind (the line above the comments). */
    private static class Row implements INewDetailData {
        private final int viewType;

        Row(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public View generateView(Context context, Object... args) {
            return null;
        }

        @Override
        public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        }
    }
}

/*
 * Keeps the focus tab's whole list in items and gives the view copies of it. loadFirst runs from
 * start and refresh: it asks for the recommended users and for page 1 in parallel, and rebuilds
 * items with any pending top item in front. loadMore asks for page + 1 with refresh type "2" and
 * appends the answer. page tracks the last page received. All answers are handled on the main
 * thread and dropped when the view reports no network; destroy clears pending requests.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.net.NewsService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The focus tab's list: the news of the users one follows, page by page, with the users
 * recommended to follow (asked for with each first page). An item given by setTopNews goes on top
 * of the next first page.
 */
public class FocusPresenter implements FocusContract.Presenter {

    private final FocusContract.FocusView view;
    private final FocusModel model;
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * The presenter's own list. The view always gets a new ArrayList copy, so changes the view
     * makes do not reach it.
     */
    private final List<INewsData> items = new ArrayList<>();
    /**
     * Pending top item. Only the next first-page answer uses it and then clears it; a failed first
     * page keeps it for the next try.
     */
    private News topNews;
    /**
     * Last page received. It is 0 until a first page arrives, so a loadMore before that asks for
     * page 1.
     */
    private int page;

    public FocusPresenter(FocusContract.FocusView view, FocusModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void setTopNews(News news) {
        this.topNews = news;
    }

    @Override
    public void start() {
        view.showLoading();
        loadFirst(false, "0");
    }

    @Override
    public void refresh(String scrollState) {
        // Refresh mode applies when the list already has items; a null scrollState is sent as "0".
        loadFirst(!items.isEmpty(), scrollState == null ? "0" : scrollState);
    }

    @Override
    public void loadMore() {
        // Every next page is requested with refresh type "2".
        requests.add(model.getFocusNews(page + 1, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!view.isNetworkConnected()) {
                            return;
                        }
                        List<News> news = NewsService.list(result);
                        // page and items change only when the answer has items. The view still
                        // gets the whole list, and finishLoadMore(false) follows, because 0 is
                        // less than PAGE_SIZE.
                        if (!news.isEmpty()) {
                            page++;
                            items.addAll(news);
                        }
                        view.onMoreNewsLoaded(new ArrayList<>(items));
                        // For example, 20 new items give hasMore true and 5 give false.
                        view.finishLoadMore(news.size() >= FocusModel.PAGE_SIZE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isNetworkConnected()) {
                            // A failed next page keeps page and items and leaves load-more on, so
                            // it can be retried.
                            view.finishLoadMore(true);
                        }
                    }
                }));
    }

    private void loadFirst(final boolean refresh, String scrollState) {
        // The recommended users load on their own; their success or failure does not change how
        // the list loads.
        loadRecommendUsers();
        requests.add(model.getFocusNews(1, scrollState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!view.isNetworkConnected()) {
                            return;
                        }
                        List<News> news = NewsService.list(result);
                        // items is cleared on every successful answer, so an answer with no news
                        // leaves only the top item, if there is one.
                        page = 1;
                        items.clear();
                        if (topNews != null) {
                            items.add(topNews);
                            topNews = null;
                        }
                        items.addAll(news);
                        view.reportUiLoadResult(true);
                        // With neither news nor a top item, the view shows its empty state and
                        // finishLoadMore is not called.
                        if (items.isEmpty()) {
                            view.loadIfNeeded();
                            return;
                        }
                        if (refresh) {
                            view.onCachedNewsLoaded(new ArrayList<>(items));
                        } else {
                            view.onNewsLoaded(new ArrayList<>(items));
                        }
                        // hasMore counts only the server's items, not the top item: top item plus
                        // 20 news gives 21 items and true, while top item plus 19 gives false.
                        view.finishLoadMore(news.size() >= FocusModel.PAGE_SIZE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isNetworkConnected()) {
                            // A failed first page keeps the items and page from before and shows
                            // the empty state only through loadIfNeeded.
                            view.reportUiLoadResult(false);
                            view.loadIfNeeded();
                        }
                    }
                }));
    }

    private void loadRecommendUsers() {
        requests.add(model.getRecommendUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<RecommendUserModel>>() {
                    @Override
                    public void accept(HttpResult<RecommendUserModel> result) {
                        // A null result or a null data value is ignored, as is an answer that
                        // arrives when there is no network.
                        if (view.isNetworkConnected() && result != null && result.data != null) {
                            view.onRecommendUserUpdate(result.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // the list shows without recommendations
                    }
                }));
    }

    @Override
    public void destroy() {
        requests.clear();
    }
}

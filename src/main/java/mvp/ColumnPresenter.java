/*
 * Loads one category and type's news page by page for an IView. refresh asks for page 1 and
 * replaces the list; loadMore asks for page + 1 and appends to it. Both handle their answers on
 * the main thread, and the page field tracks the last page received. A page of PAGE_SIZE items or
 * more means more may follow. Each callback first checks isViewAdded, and destroy clears pending
 * requests.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The news list of an original category or an area (categoryId, type), page by page.
 */
public class ColumnPresenter {

    private final ColumnContract.IView view;
    private final ColumnModel model;
    private final int categoryId;
    private final int type;
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Last page received. It stays 0 until a refresh returns items, so a loadMore before that asks
     * for page 1.
     */
    private int page;

    public ColumnPresenter(ColumnContract.IView view, ColumnModel model, int categoryId, int type) {
        this.view = view;
        this.model = model;
        this.categoryId = categoryId;
        this.type = type;
    }

    public void loadInitial() {
        refresh();
    }

    /** The first page again. */
    public void refresh() {
        requests.add(model.getNews(categoryId, type, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        // If the page has been removed, nothing is called on it, not even
                        // finishRefresh.
                        if (!view.isViewAdded()) {
                            return;
                        }
                        view.finishRefresh();
                        List<News> news = NewsService.list(result);
                        // An empty first page shows the empty state only when no items are on
                        // screen; items already shown stay, and page keeps its value.
                        if (news.isEmpty()) {
                            if (view.getItemCount() == 0) {
                                view.showEmpty();
                            }
                            view.setHasMore(false);
                            return;
                        }
                        page = 1;
                        // With PAGE_SIZE 20, 20 items give more = true and 19 give false.
                        boolean more = news.size() >= ColumnModel.PAGE_SIZE;
                        view.showSuccess();
                        view.onNewsLoaded(new ArrayList<INewsData>(news), more);
                        view.setHasMore(more);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isViewAdded()) {
                            view.finishRefresh();
                            // A failed refresh keeps the items already shown; the error state
                            // appears only over an empty list.
                            if (view.getItemCount() == 0) {
                                view.showError();
                            }
                        }
                    }
                }));
    }

    public void loadMore() {
        requests.add(model.getNews(categoryId, type, page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!view.isViewAdded()) {
                            return;
                        }
                        view.finishLoadmore();
                        List<News> news = NewsService.list(result);
                        // page advances only when the answer has items, so after an empty answer
                        // the next loadMore asks for the same page number again.
                        if (!news.isEmpty()) {
                            page++;
                            view.showNews(new ArrayList<INewsData>(news));
                        }
                        // An empty answer gives more = false, which turns load-more off.
                        boolean more = news.size() >= ColumnModel.PAGE_SIZE;
                        view.updateHasMore(more);
                        view.setHasMore(more);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // A failed load-more leaves page and hasMore unchanged, so a retry asks
                        // for the same page.
                        if (view.isViewAdded()) {
                            view.finishLoadmore();
                        }
                    }
                }));
    }

    public void destroy() {
        requests.clear();
    }
}

/*
 * Keeps the auto-show list in items, with the number of the last page loaded, and gives the view a
 * new copy of the whole list after each change. loadInitialData shows the loading state; refresh
 * shows the count view when a list already exists. Both then run loadFirst, which replaces the
 * list with page 1. loadMore asks for page + 1 and appends it. Answers are handled on the main
 * thread only while the fragment is added, and detachView clears pending requests.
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
 * The auto-show news page: the show channel's news, the first page (with the page's loading
 * state), refreshes and the next pages.
 */
public class AutoShowPresenter implements AutoShowContract.Presenter {

    private final AutoShowContract.Callback view;
    private final AutoShowModel model;
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Changed only inside the main-thread callbacks below.
     */
    private final List<INewsData> items = new ArrayList<>();
    /**
     * Stays 0 until page 1 arrives, so a loadMore before that asks for page 1 and appends it.
     */
    private int page;

    public AutoShowPresenter(AutoShowContract.Callback view, AutoShowModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadInitialData() {
        view.showLoading();
        loadFirst();
    }

    @Override
    public void refresh() {
        // The count view only appears when refreshing over a list that is already shown.
        if (!items.isEmpty()) {
            view.showCountView();
        }
        loadFirst();
    }

    private void loadFirst() {
        requests.add(model.getNews(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!view.isFragmentAdded()) {
                            return;
                        }
                        List<News> news = NewsService.list(result);
                        // Reported as a success even when the page is empty.
                        view.reportUiTime(true);
                        view.onRefreshComplete();
                        // An empty page 1 keeps the current list; onLoadingStart fires only when
                        // nothing is shown yet.
                        if (news.isEmpty()) {
                            if (items.isEmpty()) {
                                view.onLoadingStart();
                            }
                            return;
                        }
                        // A non-empty page 1 resets paging and replaces the whole list, including
                        // pages loaded earlier.
                        page = 1;
                        items.clear();
                        items.addAll(news);
                        // A copy is passed so that the view never holds the presenter's own list.
                        view.onDataLoaded(new ArrayList<>(items));
                        // For example, 20 items give true, so more pages may follow; 7 items give
                        // false.
                        view.onLoadMoreComplete(news.size() >= AutoShowModel.PAGE_SIZE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isFragmentAdded()) {
                            // Both the initial load and a refresh end here on error.
                            view.reportUiTime(false);
                            view.onLoadFailed();
                        }
                    }
                }));
    }

    @Override
    public void loadMore() {
        requests.add(model.getNews(page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!view.isFragmentAdded()) {
                            return;
                        }
                        List<News> news = NewsService.list(result);
                        // An empty page leaves page and items unchanged and reports no more pages.
                        if (!news.isEmpty()) {
                            // The page number moves only on a non-empty answer, so a failed or
                            // empty load-more asks for the same page next time.
                            page++;
                            items.addAll(news);
                            view.onDataLoaded(new ArrayList<>(items));
                        }
                        view.onLoadMoreComplete(news.size() >= AutoShowModel.PAGE_SIZE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isFragmentAdded()) {
                            view.onLoadMoreFinished();
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Pending answers are dropped; items and page are kept.
        requests.clear();
    }
}

/*
 * Each call to refresh or loadMore goes through prepare, which adds the page size and the shared
 * parameters, and then through load. load subscribes to the model on the io scheduler and handles
 * the answer on the main thread. Successful pages accumulate in items, and a first load clears
 * that list beforehand. The view receives a fresh copy of the whole list each time, and destroy
 * clears every pending request.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import presenter.NewsListContract;

/**
 * A history list (the articles the user read), page by page: a refresh replaces the list, a next
 * page is added to it.
 */
public class ServiceNewsPresenter implements NewsListContract.Presenter {

    /**
     * A page that comes back with at least this many entries counts as full, so more may follow.
     */
    public static final int PAGE_SIZE = 20;

    private final NewsListContract.Model model;
    private final NewsListContract.View view;
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Everything loaded so far, across pages; it is replaced on refresh and added to by loadMore.
     */
    private final List<INewsData> items = new ArrayList<>();

    public ServiceNewsPresenter(NewsListContract.Model model, NewsListContract.View view) {
        this.model = model;
        this.view = view;
    }

    /** Parameters every request of this list carries (beyond the page's own). */
    protected RequestParams prepare(RequestParams params) {
        // As in the model, a non-null params object is changed in place rather than copied.
        RequestParams request = params == null ? new RequestParams() : params;
        request.put("pageSize", PAGE_SIZE);
        request.putAll(NewsService.params());
        return request;
    }

    @Override
    public void refresh(RequestParams params) {
        // The loading view appears only when nothing is on screen, so a refresh over existing
        // content leaves it visible.
        if (view.isDataEmpty()) {
            view.showLoadingView();
        }
        load(prepare(params), true);
    }

    @Override
    public void loadMore(RequestParams params) {
        load(prepare(params), false);
    }

    private void load(RequestParams params, final boolean first) {
        requests.add(model.load(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        // A result that arrives after the view stopped being active is dropped
                        // without touching the view.
                        if (!view.isActive()) {
                            return;
                        }
                        // Runs before any branch, so the refresh indicator stops on success, on an
                        // unsuccessful result and on the empty case alike.
                        view.finishRefreshing();
                        if (result == null || !result.isSuccess()) {
                            onFailure();
                            return;
                        }
                        List<News> news = NewsService.list(result);
                        if (first) {
                            items.clear();
                        }
                        items.addAll(news);
                        // This branch is reached only when the list is still empty after adding
                        // the page. That happens for an empty first page, or for an empty later
                        // page while nothing had been loaded.
                        if (items.isEmpty()) {
                            view.showEmptyView();
                            view.onLoadFinished(false, false);
                            return;
                        }
                        view.showContent();
                        // The copy keeps the view from holding the same list object the presenter
                        // keeps changing.
                        view.showNewsList(new ArrayList<>(items), false, first);
                        // The first argument is true only for a full page: 20 entries give true
                        // and 7 give false. The second argument is true when the page brought any
                        // entries at all.
                        view.onLoadFinished(news.size() >= PAGE_SIZE, !news.isEmpty());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            view.finishRefreshing();
                            onFailure();
                        }
                    }
                }));
    }

    /**
     * Shared by the unsuccessful-result path and the error path. The empty view appears only if
     * nothing is shown, so content already loaded stays. onLoadFinished gets true, false here,
     * unlike the false, false of the empty case.
     */
    private void onFailure() {
        if (view.isDataEmpty()) {
            view.showEmptyView();
        }
        view.onLoadFinished(true, false);
    }

    @Override
    public void destroy() {
        // Disposes pending subscriptions so no late answer reaches the view. The composite stays
        // usable for later requests.
        requests.clear();
    }
}

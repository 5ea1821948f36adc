/*
 * Loads the user's collected articles from NewsUrls.COLLECTIONS in pages of PAGE_SIZE, and removes
 * single ones through NewsUrls.COLLECTIONS_DELETE. Each request runs on the IO scheduler and
 * answers on the main thread. An empty lastId means the first page, whose rows go to showArticles;
 * any other lastId gives a next page for showNewArticles. Answers are ignored once the view is
 * inactive, and pending requests sit in one CompositeDisposable that destroy clears.
 */
package core;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The articles the user collected (NewsUrls.COLLECTIONS), newest first, paged by the last row's
 * collection time; deleting one removes it from the collection.
 */
public class CollectionPresenter implements ArticleContract.Presenter {

    public static final int PAGE_SIZE = 20;

    private final ArticleContract.View view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public CollectionPresenter(ArticleContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The empty lastId asks for the first page.
        loadCollections("");
    }

    @Override
    public void loadCollections(final String lastId) {
        // Fixed when the request is made, so the callback knows which view method receives the
        // rows. Both null and "" count as the first page.
        final boolean first = TextUtils.isEmpty(lastId);
        // On the first page, lastId is always sent as "", so a null never goes into the
        // parameters.
        requests.add(NewsService.api().getNewsList(NewsUrls.COLLECTIONS,
                NewsService.params("type", "article", "lastId", first ? "" : lastId, "pageSize", PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        // Called before the success check, so loading ends on both the success and
                        // failure paths.
                        view.onLoadFinished();
                        if (result == null || !result.isSuccess()) {
                            view.onLoadFailed();
                            return;
                        }
                        // The news is copied into a new list of the INewsData type that the view
                        // methods take.
                        List<INewsData> items = new ArrayList<INewsData>(NewsService.list(result));
                        if (first) {
                            // fromCache is always false, since this answer comes from the server.
                            view.showArticles(items, false);
                        } else {
                            view.showNewArticles(items);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            view.onLoadFinished();
                            view.onLoadFailed();
                        }
                    }
                }));
    }

    @Override
    public void deleteCollection(final News article) {
        // A null article sends no request and gets no callback.
        if (article == null) {
            return;
        }
        requests.add(NewsService.api().post(NewsUrls.COLLECTIONS_DELETE,
                NewsService.params("type", "article", "id", article.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<Object>>() {
                    @Override
                    public void accept(HttpResult<Object> result) {
                        if (view.isActive()) {
                            // The article goes back with the outcome so the view knows which row
                            // it concerns. Success requires a non-null envelope that succeeded.
                            view.onDeleteResult(result != null && result.isSuccess(), article);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            view.onDeleteResult(false, article);
                        }
                    }
                }));
    }

    @Override
    public void destroy() {
        // clear() cancels pending requests but keeps the container usable for later calls.
        requests.clear();
    }
}

package feed;

import android.app.Activity;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.RefreshBarBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The home page's recommend feed: loads the first page (showing the kept one first when the cache
 * is on), puts what a refresh brings on top of the list with a bar above the earlier items and
 * says how many are new, and adds further pages below.
 */
public class NewsListPresenter2 {

    private final NewsListView.ViewCallback view;
    private final NewsListModel model;
    private final CompositeDisposable requests = new CompositeDisposable();
    private final List<News> items = new ArrayList<>();
    private final Set<String> removed = new HashSet<>();
    private boolean cacheEnabled = true;
    private int page = 1;
    private boolean loading;

    public NewsListPresenter2(NewsListView.ViewCallback view, NewsListModel model, Activity activity) {
        this.view = view;
        this.model = model;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /** Shows the kept first page (when the cache is on), then loads the first page. */
    public void loadInitial() {
        if (cacheEnabled) {
            List<News> cached = model.readCache();
            if (!cached.isEmpty()) {
                items.clear();
                items.addAll(cached);
                view.onDataLoaded(asData(items));
            }
        }
        if (items.isEmpty()) {
            view.showLoadingStart();
        }
        requestRecommend(true, false, "0", 0L);
    }

    public void refresh() {
        requestRecommend(items.isEmpty(), false, "1", 0L);
    }

    /** showHint: says "recommending" while the request runs. */
    public void refresh(boolean showHint) {
        requestRecommend(items.isEmpty(), showHint, "1", 0L);
    }

    /**
     * Loads the first page. The first load shows it as the list; later loads put the items not
     * already shown on top, followed by a refresh bar and the earlier items.
     */
    public void requestRecommend(final boolean initial, boolean showHint, String refreshType, long lastRefreshTime) {
        if (showHint) {
            view.showRecommendingHint(true);
        }
        requests.add(model.getRecommend(1, refreshType, lastRefreshTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!view.isViewAttached()) {
                            return;
                        }
                        List<News> news = result == null || result.data == null ? new ArrayList<News>() : result.data;
                        view.onUiTimeStatus(true);
                        view.setLastRefreshTime(System.currentTimeMillis());
                        if (initial || items.isEmpty()) {
                            showFirstPage(news);
                        } else {
                            mergeRefresh(news);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (!view.isViewAttached()) {
                            return;
                        }
                        view.onUiTimeStatus(false);
                        view.onLoadFailed();
                    }
                }));
    }

    private void showFirstPage(List<News> news) {
        page = 1;
        items.clear();
        items.addAll(news);
        if (items.isEmpty()) {
            view.showEmptyOrError();
            return;
        }
        model.saveCache(news);
        view.onDataLoaded(asData(items));
    }

    private void mergeRefresh(List<News> news) {
        Set<String> shown = new HashSet<>(removed);
        for (News item : items) {
            shown.add(item.type + "_" + item.id);
        }
        List<News> fresh = new ArrayList<>();
        for (News item : news) {
            if (!shown.contains(item.type + "_" + item.id)) {
                fresh.add(item);
            }
        }
        List<INewsData> list = new ArrayList<>();
        list.addAll(fresh);
        if (!fresh.isEmpty()) {
            list.add(new RefreshBarBean());
        }
        for (News item : items) {
            list.add(item);
        }
        items.addAll(0, fresh);
        model.saveCache(news);
        view.onRefreshLoaded(list);
        view.onRecommendCountLoaded(fresh.size());
    }

    /** Adds the next page below the list. */
    public void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        requests.add(model.getRecommend(page + 1, "2", 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        loading = false;
                        if (!view.isViewAttached()) {
                            return;
                        }
                        if (result != null && result.data != null && !result.data.isEmpty()) {
                            page++;
                            items.addAll(result.data);
                        }
                        view.onLoadMoreLoaded(asData(items));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        loading = false;
                        if (view.isViewAttached()) {
                            view.onLoadMoreLoaded(null);
                        }
                    }
                }));
    }

    /** A row the user closed: it does not come back with the next page or refresh. */
    public void removeNews(News news) {
        items.remove(news);
        removed.add(news.type + "_" + news.id);
    }

    public void release() {
        requests.clear();
    }

    private static List<INewsData> asData(List<News> news) {
        return new ArrayList<INewsData>(news);
    }
}

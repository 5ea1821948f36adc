package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The pages of one news channel's list (a home tab, a column, an area ...): the first page
 * replaces the list, a next page is added to it, and an empty first page or a failure is said
 * once. Each tab's presenter tells its own page what happened.
 */
public abstract class NewsPagePresenter {

    public static final int PAGE_SIZE = 20;

    protected final String channelId;
    protected final List<INewsData> items = new ArrayList<>();
    protected int page;
    private int lastPageSize;
    private final CompositeDisposable requests = new CompositeDisposable();

    protected NewsPagePresenter(String channelId) {
        this.channelId = channelId;
    }

    /** The request's parameters beyond the channel and the page. */
    protected Map<String, String> params() {
        return NewsService.params("channelId", channelId, "pageSize", PAGE_SIZE);
    }

    protected String url() {
        return NewsUrls.CHANNEL_NEWS;
    }

    /** Loads the first page; refresh: the list was already showing. */
    protected void loadFirst(final boolean refresh) {
        Map<String, String> params = params();
        params.put("page", "1");
        requests.add(NewsService.api().getNewsList(url(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!isViewAlive()) {
                            return;
                        }
                        List<News> news = NewsService.list(result);
                        page = 1;
                        items.clear();
                        items.addAll(news);
                        if (items.isEmpty()) {
                            onNoData();
                        } else {
                            onFirstPage(new ArrayList<>(items), refresh, news.size() >= PAGE_SIZE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (isViewAlive()) {
                            onFailure(true);
                        }
                    }
                }));
    }

    /** Adds the next page below the list. */
    protected void loadNext() {
        Map<String, String> params = params();
        params.put("page", String.valueOf(page + 1));
        requests.add(NewsService.api().getNewsList(url(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (!isViewAlive()) {
                            return;
                        }
                        List<News> news = NewsService.list(result);
                        lastPageSize = news.size();
                        lastPageSize = news.size();
                        if (!news.isEmpty()) {
                            page++;
                            items.addAll(news);
                        }
                        onNextPage(new ArrayList<>(items), news.size() >= PAGE_SIZE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (isViewAlive()) {
                            onFailure(false);
                        }
                    }
                }));
    }

    /** How many items the last added page held. */
    protected int lastPageSize() {
        return lastPageSize;
    }

    /** The last item's publish time, the cursor some lists page by. */
    protected String lastPublishTime() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof News) {
                return ((News) items.get(i)).publishTime;
            }
        }
        return "";
    }

    public void destroy() {
        requests.clear();
    }

    protected abstract boolean isViewAlive();

    /** hasMore: another page may follow. */
    protected abstract void onFirstPage(List<INewsData> items, boolean refresh, boolean hasMore);

    /** The whole list after a page was added. */
    protected abstract void onNextPage(List<INewsData> items, boolean hasMore);

    protected abstract void onNoData();

    protected abstract void onFailure(boolean firstPage);
}

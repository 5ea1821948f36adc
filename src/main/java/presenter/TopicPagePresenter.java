/*
 * Loads a topic's news one page at a time from the URL the subclass passes in, sending topicId,
 * the page number and PAGE_SIZE. Replies come back on the Android main thread and go to the
 * subclass hooks, but only while isViewAlive() is true. setTopicId is expected before the first
 * load; otherwise topicId is null when the parameters are built. Every request is kept in one
 * CompositeDisposable, and destroy() disposes them so late replies never reach the hooks.
 */
package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.model.TopicNewsPage;
import com.ralvadex.news.net.NewsService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A topic's feed, page by page (the topic's header comes with the first page). Each topic page's
 * presenter tells its page what came.
 */
public abstract class TopicPagePresenter {

    public static final int PAGE_SIZE = 20;

    private final String url;
    private final CompositeDisposable requests = new CompositeDisposable();
    private String topicId;
    /**
     * The last page that returned news; it starts at 0, so a loadMore before any load asks for
     * page 1 and takes the first-page path.
     */
    private int page;

    protected TopicPagePresenter(String url) {
        this.url = url;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /** The first page (with the header). */
    public void loadData() {
        load(1);
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    public void destroy() {
        // clear() disposes pending requests but leaves the container usable, so loads started
        // after destroy() still run.
        requests.clear();
    }

    private void load(final int pageNumber) {
        // Offline means no request is made; the hook only learns whether the first page was asked
        // for.
        if (!NetworkUtils.isNetworkAvailable()) {
            onNetworkError(pageNumber == 1);
            return;
        }
        requests.add(NewsService.api().getTopicPage(url,
                NewsService.params("topicId", topicId, "page", pageNumber, "pageSize", PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<TopicNewsPage>>() {
                    @Override
                    public void accept(HttpResult<TopicNewsPage> result) {
                        if (!isViewAlive()) {
                            return;
                        }
                        // A null result, a result that is not successful, and one with null data
                        // all count as failures.
                        if (result == null || !result.isSuccess() || result.data == null) {
                            onFailure(pageNumber == 1);
                            return;
                        }
                        TopicNewsPage data = result.data;
                        List<News> news = data.list == null ? new ArrayList<News>() : data.list;
                        // A full page is taken to mean more may follow: 20 items gives true, 19
                        // gives false, so a topic of exactly 20 news costs one more request that
                        // returns empty.
                        boolean hasMore = news.size() >= PAGE_SIZE;
                        if (pageNumber == 1) {
                            page = 1;
                            onFirstPage(data.topicInfo, news, hasMore);
                        } else {
                            // An empty later page leaves page unchanged, so the next loadMore asks
                            // for the same number again.
                            if (!news.isEmpty()) {
                                page = pageNumber;
                            }
                            onNextPage(news, hasMore);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Any throwable from the request, network errors included, goes to
                        // onFailure; onNetworkError is only used by the offline check before
                        // sending.
                        if (isViewAlive()) {
                            onFailure(pageNumber == 1);
                        }
                    }
                }));
    }

    protected abstract boolean isViewAlive();

    protected abstract void onFirstPage(TopicBaseInfoModel topic, List<News> news, boolean hasMore);

    protected abstract void onNextPage(List<News> news, boolean hasMore);

    protected abstract void onFailure(boolean firstPage);

    protected abstract void onNetworkError(boolean firstPage);
}

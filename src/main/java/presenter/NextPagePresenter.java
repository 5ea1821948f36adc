/*
 * Requests one page of a channel's news, narrowed by serialId, and hands the list to the
 * swipe-articles page on the main thread. It keeps no paging state, so the caller chooses the page
 * number and the tab. Both a reply and an error reach the page only while isAlive holds.
 */
package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Loads the next page of a news tab (or of a car series' news) for the swipe-articles page. */
public class NextPagePresenter {
    public static final int PAGE_SIZE = 20;

    private final NextPageContract.NextPageView view;

    public NextPagePresenter(NextPageContract.NextPageView view) {
        this.view = view;
    }

    public void requestNextPage(int page, String serialId, int tabId) {
        // tabId is sent as the channelId, and page is sent as given, with no offset.
        NewsService.api().getNewsList(NewsUrls.CHANNEL_NEWS, NewsService.params("channelId", tabId, "page", page,
                "pageSize", PAGE_SIZE, "serialId", serialId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<News>>>() {
                    @Override
                    public void accept(HttpResult<List<News>> result) {
                        if (view.isAlive()) {
                            // The view gets the result through NewsService.list.
                            view.onNextPageLoaded(NewsService.list(result));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isAlive()) {
                            // An error arrives as an empty list, through the same call as a page
                            // that held no news.
                            view.onNextPageLoaded(new ArrayList<News>());
                        }
                    }
                });
    }
}

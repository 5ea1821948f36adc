package presenter;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

/**
 * What the video tab's page and presenter say to each other.
 */
public interface VideoListContract {

    interface VideoListView {
        void showLoading();

        void showCountView();

        /** The first load's outcome (for the page's load-time report). */
        void onDataLoadResult(boolean isSuccess);

        void onFirstPageLoaded(List<INewsData> items);

        void onMoreDataLoaded(List<INewsData> items);

        /** Nothing to show (no videos, or the first page failed). */
        void onLoadError();

        /** The list after a pull (the page keeps its load-more mode). */
        void onRefreshDataLoaded(List<INewsData> newsList);

        void finishLoadMore(boolean hasMoreData);

        boolean isNetworkConnected();
    }

    interface VideoListPresenter {
        /** The first load (the page shows its loading state). */
        void start();

        /** The first page again: type "1" a pull, "3" a retry. */
        void loadPage(String type);

        void loadMore();

        /** A video was opened from the list (it counts as read). */
        void onNewsClick(News news);

        void destroy();
    }
}

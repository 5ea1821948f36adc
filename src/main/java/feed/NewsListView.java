package feed;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * The recommend feed's page, as its presenter (NewsListPresenter2) drives it.
 */
public interface NewsListView {

    interface ViewCallback {

        boolean isViewAttached();

        /** The first list (the first page, or the kept one). */
        void onDataLoaded(List<INewsData> dataList);

        /** The list after a refresh: new items first, then a bar, then the earlier ones. */
        void onRefreshLoaded(List<INewsData> dataList);

        /** The whole list after another page was added. */
        void onLoadMoreLoaded(List<INewsData> dataList);

        /** How many new items the last refresh brought. */
        void onRecommendCountLoaded(int count);

        void setLastRefreshTime(long time);

        void showLoadingStart();

        void showRecommendingHint(boolean pendingHint);

        void showEmptyOrError();

        void onLoadFailed();

        void onUiTimeStatus(boolean success);

        int getDataCount();

        default void onScrollState(int scrollState) {
        }

        /** How many unread notifications the user has. */
        default void onNotificationCount(int count) {
        }

        default void setLoadMoreEnabled(boolean enabled) {
        }

        /** The page's own loading state is shown (the pull-to-refresh is off meanwhile). */
        default void onLoadingVisible(boolean show) {
        }
    }
}

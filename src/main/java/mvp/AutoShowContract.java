package mvp;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the auto-show news page (AutoShowFragment) and its presenter say to each other.
 */
public interface AutoShowContract {

    interface Callback {
        void reportUiTime(boolean isSuccess);

        void showLoading();

        void showCountView();

        /** The whole list (after the first page, a refresh or another page). */
        void onDataLoaded(List<INewsData> dataList);

        /** Items of the list changed in place. */
        void onDataChanged(List<INewsData> dataList);

        /** The show has no news yet. */
        void onLoadingStart();

        void onLoadFailed();

        void onRefreshComplete();

        /** A next page failed. */
        void onLoadMoreFinished();

        void onLoadMoreComplete(boolean hasMore);

        boolean isFragmentAdded();
    }

    interface Presenter {
        void loadInitialData();

        void refresh();

        void loadMore();

        void detachView();
    }
}

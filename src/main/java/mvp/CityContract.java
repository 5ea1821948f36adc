/*
 * Declares the City tab's two sides: View2 is what the page offers (load callbacks, load-more
 * state, item count and network check), and Presenter holds the loading calls the page makes.
 */
package mvp;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the City tab's page and presenter say to each other.
 */
public interface CityContract {

    /**
     * In CityPresenter, getDataCount picks refresh mode and isNetworkConnected answers the base's
     * liveness check; the other methods receive results.
     */
    interface View2 {
        void reportUiLoadResult(boolean success);
        int getDataCount();
        void onFirstPageLoaded(List<INewsData> list);
        void onMoreLoaded(List<INewsData> list);
        void onLoadFailed();
        void onRefreshDataLoaded(List<INewsData> list);
        void finishLoadMore(boolean hasMoreData);
        void showLoading();
        void showCountView();
        boolean isNetworkConnected();
    }

    interface Presenter {
        void loadData();
        void loadMore();
        /**
         * In CityPresenter, loadType is sent to the server as refreshType for the reloaded first
         * page.
         */
        void refresh(String loadType);
        void destroy();
    }
}

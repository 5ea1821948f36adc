/*
 * Declares the calls between the DraroNo list tab's page and DraroNoListPresenterImpl, which loads
 * the list on top of the shared news page loader.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the DraroNo list tab's page and presenter say to each other.
 */
public interface DraroNoListContract {

    interface DraroNoListView {
        void showLoading();
        void showCountView();
        void onDataLoadResult(boolean isSuccess);
        void onFirstPageLoaded(List<INewsData> items);
        void onMoreDataLoaded(List<INewsData> items);
        void onLoadError();
        void onRefreshDataLoaded(List<INewsData> newsList);
        void finishLoadMore(boolean hasMoreData);
        boolean isNetworkConnected();
    }

    interface DraroNoListPresenter {
        void start();
        void reset();
        /**
         * The caller passes a page number here, but the implementation pages by its own count.
         */
        void loadFirstPage(int page);
        void loadMore(int page);
        void destroy();
    }
}

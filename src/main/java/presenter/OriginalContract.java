/*
 * Declares the calls between the original-content tab's page and its presenter. The presenter
 * pushes lists and load-more state, and the page answers whether the network is connected.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the Original tab's page and presenter say to each other.
 */
public interface OriginalContract {

    interface OriginalView {
        void reportUiTime(boolean success);
        void showFirstPage(List<INewsData> data);
        void appendData(List<INewsData> data);
        void loadIfNeeded();
        void showRefreshData(List<INewsData> data);
        void finishLoadMore(boolean hasMoreData);
        void showLoading();
        void showCountView();
        boolean isNetworkConnected();
    }

    interface OriginalPresenter {
        void start();
        void refresh();
        void loadMore(String lastPublishTime);
        void detachView();
    }
}

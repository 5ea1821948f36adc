/*
 * Declares the calls between the Business tab's list page and BusinessPresenter, which implements
 * Presenter on top of the shared news page loader.
 */
package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the Business tab's page and presenter say to each other.
 */
public interface BusinessContract {

    interface View {
        void onRequestFinished(boolean success);
        /**
         * Lets the presenter tell a reload of a list that already has rows from a first load.
         */
        int getItemCount();
        void onDataLoaded(List<INewsData> reloadedData);
        void onMoreLoaded(List<INewsData> moreNewsDatas);
        void onNoData();
        void onDataRefreshed(List<INewsData> refreshedData);
        void finishLoadMore(boolean hasMoreData);
        void showLoading();
        void showCountView();
        boolean isNetworkConnected();
    }

    interface Presenter {
        void load();
        void loadMore();
        void loadWithType(String type);
        void release();
    }
}

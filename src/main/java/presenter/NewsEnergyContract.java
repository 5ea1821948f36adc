package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the NewsEnergy tab's page and presenter say to each other.
 */
public interface NewsEnergyContract {

    interface View {
        void reportUiTime(boolean success);
        void onDataLoaded(List<INewsData> beans);
        void onMoreDataLoaded(List<INewsData> beans);
        void onEmpty();
        void showError();
        void showLoading();
        void onRefreshDataLoaded(List<INewsData> beans);
        void finishLoadMore(boolean hasMoreData);
        boolean isPageAlive();
    }
}

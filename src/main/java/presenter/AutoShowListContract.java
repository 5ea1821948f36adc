package presenter;

import com.ralvadex.news.model.autoshow.IAutoShowData;

import java.util.List;

/**
 * What an auto-show list tab of the home page (one show) and its presenter say to each other.
 */
public interface AutoShowListContract {

    interface View {
        void onDataLoaded(List<IAutoShowData> newsList);

        void onMoreDataLoaded(List<IAutoShowData> dataList);

        void onLoadError();

        /** The show has nothing yet. */
        void showEmptyState();

        void showLoading();

        void showContent();

        void reportUiTime(boolean success);

        void finishLoadMore(boolean hasMore);

        boolean isPageAlive();

        /** The show the tab is for (the tab's value). */
        String getShowId();
    }
}

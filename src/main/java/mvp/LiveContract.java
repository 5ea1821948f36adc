package mvp;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the live tab's page and presenter say to each other.
 */
public interface LiveContract {

    interface LiveView {
        void showLoading();

        void reportUiLoadResult(boolean result);

        /** The first list: the sub-tab row, then the rooms. */
        void onLiveListLoaded(List<INewsData> list);

        /** The whole list after another page was added. */
        void onMoreLiveLoaded(List<INewsData> append);

        /** Nothing to show (no rooms, or the first page failed). */
        void loadIfNeeded();

        /** The list after a pull or another sub-tab (the page goes to load-more mode). */
        void onCachedLiveLoaded(List<INewsData> list);

        void finishLoadMore(boolean hasMore);

        int getNewsCount();

        boolean isNetworkConnected();
    }

    interface Presenter {
        void start();

        void refresh();

        void loadMore();

        /** Another sub-tab (its value, LiveChildTabModel.TAB_VALUE) was chosen. */
        void loadTab(int type, int tabValue);

        /** The chosen sub-tab asks for its rooms again (status: the car series id, tag: its name). */
        void loadTab(int status, String tag);

        /** The user's city changed (the other-cities tab shows the new city's rooms). */
        void onCityChanged();

        void destroy();
    }
}

package mvp;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.RecommendUserModel;

import java.util.List;

/**
 * What the focus tab (news of the users one follows) and its presenter say to each other.
 */
public interface FocusContract {

    interface FocusView {
        void showLoading();

        void showCountView();

        /** The first load's outcome (for the page's load-time report). */
        void reportUiLoadResult(boolean result);

        void onNewsLoaded(List<INewsData> newsList);

        /** The whole list after another page was added. */
        void onMoreNewsLoaded(List<INewsData> append);

        /** Nothing to show: the page shows its empty state. */
        void loadIfNeeded();

        /** The list after a pull (the page goes to load-more mode). */
        void onCachedNewsLoaded(List<INewsData> newsList);

        void finishLoadMore(boolean hasMore);

        /** The users recommended to follow (shown above the list). */
        void onRecommendUserUpdate(RecommendUserModel model);

        /** An item to put on top of the list (one just published). */
        void setPendingNewsItem(News news);

        boolean isNetworkConnected();
    }

    interface Presenter {
        void setTopNews(News news);

        void start();

        /** The first page again; scrollState "0" a pull or retry, "1" a network retry. */
        void refresh(String scrollState);

        void loadMore();

        void destroy();
    }
}

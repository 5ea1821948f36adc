package mvp;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the Column tab's page and presenter say to each other.
 */
public interface ColumnContract {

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
        void loadData(String columnId);
        void refresh(String columnId);
        void loadMore(int page);
        void destroy();
    }

    /** A news list of one original category or one area (NewCloumnFragment). */
    interface IView {
        void showEmpty();

        void showError();

        void showSuccess();

        int getItemCount();

        void finishRefresh();

        void finishLoadmore();

        /** The first page (replacing the list); more: further pages may follow. */
        void onNewsLoaded(List<INewsData> news, boolean more);

        /** A next page, added below the list. */
        void showNews(List<INewsData> news);

        void setHasMore(boolean hasMore);

        void updateHasMore(boolean hasMore);

        boolean isViewAdded();
    }
}

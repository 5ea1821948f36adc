package presenter;

import com.ralvadex.news.model.INewsData;

import java.util.List;

/**
 * What the QualityArticle tab's page and presenter say to each other.
 */
public interface QualityArticleContract {

    interface QualityArticleView {
        boolean isNetworkConnected();
        void showFirstPage(List<INewsData> data);
        void showLoading();
        void showCountView();
        void loadIfNeeded();
        void finishLoadMore(boolean hasMoreData);
        void appendData(List<INewsData> data);
        void showRefreshData(List<INewsData> data);
    }
}

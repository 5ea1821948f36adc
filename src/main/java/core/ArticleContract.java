package core;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

/**
 * What the collected-articles page and its presenter say to each other.
 */
public interface ArticleContract {

    interface View {
        /** The first page; fromCache: kept from before (ignored once the list shows rows). */
        void showArticles(List<INewsData> datas, boolean fromCache);

        /** A next page (empty: the list has ended). */
        void showNewArticles(List<INewsData> datas);

        void onDeleteResult(boolean success, News article);

        void onLoadFailed();

        void onLoadFinished();

        boolean isEmpty();

        boolean isActive();
    }

    interface Presenter {
        void start();

        /** The articles after lastId (the last row's collection time); empty or null: the first page. */
        void loadCollections(String lastId);

        void deleteCollection(News article);

        void destroy();
    }
}

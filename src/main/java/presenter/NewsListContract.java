package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.RequestParams;

import java.util.List;

import io.reactivex.Observable;

/**
 * What a paged news list of the user's history (viewed articles, videos, lives) and its presenter
 * say to each other. The page builds each request's parameters (currentPage from 1).
 */
public interface NewsListContract {

    interface View {
        void showLoadingView();

        void showEmptyView();

        boolean isDataEmpty();

        /** The pull or the load-more ends. */
        void finishRefreshing();

        /**
         * The whole list. fromCache: it was kept from before (a load-more then starts over);
         * report: the rows on screen are reported after laying out.
         */
        void showNewsList(List<INewsData> items, boolean fromCache, boolean report);

        void showContent();

        boolean isActive();

        /** A page came: more may follow (load-more stays on); added: it held items. */
        void onLoadFinished(boolean hasMore, boolean added);
    }

    interface Presenter {
        /** The first page (the params' currentPage is 1). */
        void refresh(RequestParams params);

        void loadMore(RequestParams params);

        void destroy();
    }

    /** Where a list's pages come from. */
    interface Model {
        Observable<HttpResult<List<News>>> load(RequestParams params);
    }
}

package presenter;

import com.ralvadex.news.model.News;

import java.util.List;

/** The swipe-articles page: the next page of its tab's news arrived. */
public interface NextPageContract {

    interface NextPageView {
        void onNextPageLoaded(List<News> nextPageList);

        boolean isAlive();
    }
}

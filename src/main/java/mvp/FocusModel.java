/*
 * Builds the focus tab's two requests: a page of news from the users one follows, and the users
 * recommended to follow.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

import io.reactivex.Observable;

/** The focus tab's requests: the followed users' news by page, the users recommended to follow. */
public class FocusModel {

    public static final int PAGE_SIZE = 20;

    /**
     * page counts from 1, and scrollState is sent as refreshType; FocusPresenter passes "0" or the
     * caller's state for a first page and "2" for next pages.
     */
    public Observable<HttpResult<List<News>>> getFocusNews(int page, String scrollState) {
        return NewsService.api().getNewsList(NewsUrls.FOCUS_NEWS,
                NewsService.params("page", page, "pageSize", PAGE_SIZE, "refreshType", scrollState));
    }

    /**
     * Recommended users are always requested with from=focus.
     */
    public Observable<HttpResult<RecommendUserModel>> getRecommendUsers() {
        return NewsService.api().getRecommendUserModel(NewsUrls.RECOMMEND_USERS, NewsService.params("from", "focus"));
    }
}

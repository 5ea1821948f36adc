/*
 * Builds the four requests behind an article page and returns the Observables without subscribing,
 * leaving threading and error handling to the caller. The article, the dynamic state and the
 * recommendations go through NewsDetailApi with key-value parameters from NewsService.params.
 * Comments go through the shared comment service with a map built by hand.
 */
package core;

import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import carmodel.presenter.RequestManager;

import com.ralvadex.libcommon.commentsystem.apiservice.CommentApiService;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/** Where an article page's data comes from: the article, the reader's state, comments, news to read next. */
public class NewsRepository {
    /**
     * Comments per page; NewsDetailPresenter advances the page index one at a time, so page 3
     * holds comments 41 to 60.
     */
    public static final int COMMENT_PAGE_SIZE = 20;

    /** The comment system's list of a content's comments (the address CommentPresent reads). */
    public static final String COMMENT_LIST = "https://newsapi.example/comment/app/gettoplist";

    public Observable<HttpResult<NewsDetailModel>> getDetail(String newsId, int type) {
        return NewsDetailApi.get().getNewsDetail(NewsDetailApi.NEWS_DETAIL, NewsService.params("newsId", newsId, "type", type));
    }

    public Observable<HttpResult<NewsDynamicModel>> getDynamic(String newsId, int type) {
        // Only this request carries the reader's id, read from UserManager each time the request
        // is built.
        return NewsDetailApi.get().getDynamic(NewsDetailApi.DYNAMIC, NewsService.params("newsId", newsId, "type", type,
                "userId", UserManager.getInstance().getUserId()));
    }

    public Observable<HttpResult<List<NewsRecommend>>> getRecommend(String newsId, int type) {
        return NewsDetailApi.get().getRecommend(NewsDetailApi.RECOMMEND, NewsService.params("newsId", newsId, "type", type));
    }

    /** A page (from 1) of the article's comments, newest first. */
    public Observable<HttpResult<CommentDataResponseBean>> getComments(String newsId, int productId, int page) {
        Map<String, Object> params = new HashMap<>();
        // productId is sent as a string, while pageIndex and pageSize go as integers.
        params.put("productId", String.valueOf(productId));
        params.put("objectId", newsId);
        params.put("pageIndex", page);
        params.put("pageSize", COMMENT_PAGE_SIZE);
        return RequestManager.createService(CommentApiService.class).getCommentData(COMMENT_LIST, params);
    }
}

package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

import io.reactivex.Observable;

/** The news of an original category or of an area, by page. */
public class ColumnModel {

    public static final int PAGE_SIZE = 20;

    public Observable<HttpResult<List<News>>> getNews(int categoryId, int type, int page) {
        return NewsService.api().getNewsList(NewsUrls.CATEGORY_NEWS,
                NewsService.params("categoryId", categoryId, "type", type, "page", page, "pageSize", PAGE_SIZE));
    }
}

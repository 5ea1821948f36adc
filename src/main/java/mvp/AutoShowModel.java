package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

import io.reactivex.Observable;

/** The auto-show news page's request: the show channel's news, by page. */
public class AutoShowModel {

    /** The auto-show channel (the news tab of the show). */
    public static final String CHANNEL_ID = "7";
    public static final int PAGE_SIZE = 20;

    public Observable<HttpResult<List<News>>> getNews(int page) {
        return NewsService.api().getNewsList(NewsUrls.CHANNEL_NEWS,
                NewsService.params("channelId", CHANNEL_ID, "page", page, "pageSize", PAGE_SIZE));
    }
}

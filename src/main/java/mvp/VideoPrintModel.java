/*
 * Fetches one page of the history list, marked as videos, from the same history endpoint and
 * through NewsService.params, for use by a news-list presenter.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;
import com.ralvadex.news.untils.RequestParams;

import java.util.List;

import io.reactivex.Observable;
import presenter.NewsListContract;

/** The signed-in user's history of videos (NewsUrls.HISTORY, type video), by page. */
public class VideoPrintModel implements NewsListContract.Model {

    @Override
    public Observable<HttpResult<List<News>>> load(RequestParams params) {
        // A null argument gets a fresh RequestParams; otherwise "type" is written into the
        // caller's own object.
        RequestParams request = params == null ? new RequestParams() : params;
        request.put("type", "video");
        return NewsService.api().getNewsList(NewsUrls.HISTORY, NewsService.params(request));
    }
}

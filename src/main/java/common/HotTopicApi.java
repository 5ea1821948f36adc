/*
 * Builds the request for the chosen hot-topic list with the news API's default parameters. It is
 * returned unsubscribed with no scheduler applied.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

import io.reactivex.Observable;

/** The chosen hot topics (the "choice topics" page). */
public class HotTopicApi {

    public Observable<HttpResult<List<ChoiceTopicBean>>> getChoiceTopicList() {
        return NewsService.api().getChoiceTopics(NewsUrls.CHOICE_TOPICS, NewsService.params());
    }
}

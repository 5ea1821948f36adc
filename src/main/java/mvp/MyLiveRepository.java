/*
 * Builds the query from NewsService's common parameters, then lays the caller's params over them,
 * so a caller key with the same name wins. Null params sends only the common parameters.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.net.LiveApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.RequestParams;

import java.util.Map;

import io.reactivex.Observable;

/** The signed-in user's live broadcasts from the live API (userId goes along). */
public class MyLiveRepository {

    public Observable<HttpResult<MyLiveModel>> getMyLives(RequestParams params) {
        Map<String, String> query = NewsService.params();
        if (params != null) {
            query.putAll(params);
        }
        return LiveApi.get().getMyLives(LiveApi.MY_LIVES, query);
    }
}

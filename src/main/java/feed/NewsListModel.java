package feed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import common.ConfigManager;
import core.LocationHelper2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The recommend feed's data: its pages from the news API and the last first page kept on the
 * device.
 */
public class NewsListModel {

    private static final String CACHE_KEY = "news_recommend_cache";
    public static final int PAGE_SIZE = 20;

    /**
     * One page of the feed. refreshType: "0" first load, "1" pull, "4" back to the top, "5" tab
     * chosen again; lastTime: when the user last refreshed.
     */
    public Observable<HttpResult<List<News>>> getRecommend(int page, String refreshType, long lastTime) {
        return NewsService.api().getNewsList(NewsUrls.RECOMMEND, NewsService.params(
                "page", page, "pageSize", PAGE_SIZE, "refreshType", refreshType, "lastTime", lastTime,
                "cityId", LocationHelper2.getCityId()));
    }

    public void saveCache(List<News> news) {
        ConfigManager.putString(CACHE_KEY, new Gson().toJson(news));
    }

    public List<News> readCache() {
        String json = ConfigManager.getString(CACHE_KEY, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        List<News> news = new Gson().fromJson(json, new TypeToken<List<News>>() {
        }.getType());
        return news == null ? new ArrayList<News>() : news;
    }
}

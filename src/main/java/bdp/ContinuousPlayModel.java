/*
 * Builds the request for one page of the feed that plays after a given video, asking for ten rows
 * per page.
 */
package bdp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;

import java.util.List;

import io.reactivex.Observable;

/** A page (from 1) of the videos played after one. */
public class ContinuousPlayModel {
    /**
     * Sent as pageSize with every request; ContinuousPlayPresenter ends the feed only on an empty
     * page, not on a short one.
     */
    public static final int PAGE_SIZE = 10;

    public Observable<HttpResult<List<ContinuousPlayListModel>>> getList(String videoId, int page) {
        return NewsDetailApi.get().getVideoList(NewsDetailApi.VIDEO_CONTINUOUS,
                NewsService.params("videoId", videoId, "page", page, "pageSize", PAGE_SIZE));
    }
}

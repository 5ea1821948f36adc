package album;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;

import io.reactivex.Observable;

/** Requests a page (from 1) of the albums related to one (same series or author first). */
public class RelatedAlbumModel {

    public Observable<HttpResult<AlbumNews>> getRelatedAlbums(String albumId, int type, String serialId, int page) {
        return NewsDetailApi.get().getRelatedAlbums(NewsDetailApi.ALBUM_RELATED,
                NewsService.params("albumId", albumId, "type", type, "serialId", serialId, "page", page));
    }
}

package shared;

import com.ralvadex.libcommon.net.model.HttpResult;

import common.FollowRequest2;
import io.reactivex.Observable;

/** Collects a content for the signed-in user (action "1") or takes it back ("0"). */
public class FavoriteRequest {

    public Observable<HttpResult<String>> collect(String id, String type, String url, String title, String cover,
                                                  String publishTime, String action) {
        return new FollowRequest2().build(id, type, url, title, cover, publishTime, action);
    }
}

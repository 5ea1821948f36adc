package common;

import carmodel.presenter.ApiParams;
import carmodel.presenter.FiltrateParams;

import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.FavCarModel;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.JoinedGroupChatModel;
import com.ralvadex.news.model.PublishEnable;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The news pages' requests about the user: follows (of users and programmes), favourite cars,
 * joined group chats, the publish permission and reports. A request is an Observable to run
 * through ApiClient, or is run at once when a callback is handed in.
 */
public class FollowRequest2 {

    /** The group chats the signed-in user joined. */
    public Observable<HttpResult<List<JoinedGroupChatModel>>> request() {
        return NewsService.api().getJoinedChats(NewsUrls.JOINED_CHATS, NewsService.params());
    }

    /** Asks whether the signed-in user may publish, answering the callback. */
    public void request(FollowCallback<HttpResult<PublishEnable>> callback) {
        ApiClient.from(NewsService.api().getPublishEnable(NewsUrls.PUBLISH_ENABLE, NewsService.params()))
                .callback(callback).execute();
    }

    /** Follows (true) or unfollows the user, answering the callback. */
    public void follow(String userId, boolean follow, FollowCallback<HttpResult<FollowResultModel>> callback) {
        ApiClient.from(follow(userId, follow)).callback(callback).execute();
    }

    public void requestFollow(String userId, boolean follow, FollowCallback<HttpResult<FollowResultModel>> callback) {
        follow(userId, follow, callback);
    }

    public Observable<HttpResult<FollowResultModel>> follow(String userId, boolean follow) {
        return NewsService.api().follow(follow ? FiltrateParams.addAttentionUrl : FiltrateParams.cancelAttentionUrl,
                NewsService.params(ApiParams.friendIdParam, userId));
    }

    /** Subscribes to a programme. */
    public Observable<HttpResult<String>> follow(String programId) {
        return NewsService.api().postText(NewsUrls.PROGRAM_FOLLOW, NewsService.params("programId", programId, "follow", 1));
    }

    /** Unsubscribes from a programme; answers on the main thread. */
    public Observable<HttpResult<String>> unfollow(String programId) {
        return NewsService.api().postText(NewsUrls.PROGRAM_FOLLOW, NewsService.params("programId", programId, "follow", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Adds a car series to the user's favourites; answers on the main thread. */
    public Observable<HttpResult<FavCarModel>> favCar(String serialId) {
        return NewsService.api().favCar(NewsUrls.FAV_CAR, NewsService.params("serialId", serialId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HttpResult<FavCarModel>> favCar(int serialId) {
        return favCar(String.valueOf(serialId));
    }

    /** Counts a share of an item (type 9) with the news API. */
    public Observable<HttpResult<String>> build(int type, String id) {
        return NewsDetailApi.get().post(NewsDetailApi.SHARE, NewsService.params("newsId", id, "type", type,
                "userId", UserManager.getInstance().getUserId()));
    }

    /** Collects an item (action "1") or takes it back ("0") for the signed-in user. */
    public Observable<HttpResult<String>> build(String id, String type, String url, String title, String cover,
                                                String publishTime, String action) {
        return NewsDetailApi.get().post(NewsDetailApi.COLLECT, NewsService.params("newsId", id, "type", type,
                "userId", UserManager.getInstance().getUserId(), "url", url, "title", title, "cover", cover,
                "publishTime", publishTime, "action", action));
    }

    /** Reports an item (type: what is reported; type2: the reason) to the editors. */
    public Observable<HttpResult<String>> build(int type, String id, String toUserId, String type2, String title,
                                                String content, int source) {
        return NewsService.api().postText(NewsUrls.REPORT, NewsService.params("type", type, "id", id,
                "toUserId", toUserId, "reason", type2, "title", title, "content", content, "source", source));
    }

    /** Collects an album or other item with its cover (action "1") or takes it back ("0"). */
    public Observable<HttpResult<String>> changeFavorite(String id, String type, String cover, String title, String url,
                                                         String publishTime, String action) {
        return build(id, type, url, title, cover, publishTime, action);
    }
}

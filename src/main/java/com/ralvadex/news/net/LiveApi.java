package com.ralvadex.news.net;

import carmodel.presenter.RequestManager;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.CarInfoLiveBean;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/** The news API of the live rooms (the viewer's side) on the news host. */
public interface LiveApi {

    String HOST = NewsUrls.HOST;
    /** A room (liveId, userId: whether the user follows its host). */
    String LIVE_DETAIL = HOST + "/appnews/live/detail";
    /** A room's comments, oldest first: the latest page, or the page before lastId (liveId, lastId, size). */
    String LIVE_COMMENTS = HOST + "/appnews/live/comments";
    /** Sends a comment (liveId, userId, showName, text). */
    String LIVE_COMMENT = HOST + "/appnews/live/comment";
    /** The room's messages after afterId (liveId=, afterId): comments, likes, status, visitors. */
    String LIVE_MESSAGES = HOST + "/appnews/live/messages?liveId=";
    /** Likes sent from the room (liveId, count): the room's likes in total. */
    String LIVE_ZAN = HOST + "/appnews/live/zan";
    /** A room's counts (liveId). */
    String LIVE_INFO = HOST + "/appnews/live/info";
    /** The text that invites the viewer to share a room (liveId). */
    String LIVE_SHARE_CONFIG = HOST + "/appnews/live/shareconfig";
    /** The car a room presents (carId, serialId, dealerId). */
    String LIVE_CAR = HOST + "/appnews/live/carinfo";
    /** The cars of a vertical room (serialIds, dealerId). */
    String LIVE_CARS = HOST + "/appnews/live/cars";
    /** Whether the user watches the room for the first time (liveId, userId). */
    String FIRST_WATCH = HOST + "/appnews/live/firstwatch";
    /** The vertical rooms after a room (afterId). */
    String LIVE_ROOMS = HOST + "/appnews/live/rooms";
    /** Reminds the user when a room starts (liveId, userId); remind/state: whether the user is reminded. */
    String REMIND = HOST + "/appnews/live/remind";
    String REMIND_STATE = HOST + "/appnews/live/remind/state";
    /** Lives to watch after a room ended (serialId, liveId, kind). */
    String LIVE_RECOMMEND = HOST + "/appnews/live/recommend";
    /** The red-packet campaign of a room's car (liveId, serialId, cityId). */
    String RED_PACKAGE = HOST + "/appnews/live/redpackage";
    /** A user's own lives, by page (userId, page). */
    String MY_LIVES = HOST + "/appnews/live/mine";

    static LiveApi get() {
        return RequestManager.createService(LiveApi.class);
    }

    @GET
    Observable<HttpResult<LiveModel>> getLive(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<LiveModel>>> getLives(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<LiveChatMsg>>> getComments(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CommentBack>> sendComment(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<LiveNewMsgModel>>> getMessages(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Integer>> post(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> remind(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<ShareConfig>> getShareConfig(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<CarInfoLiveBean>> getCarInfo(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<RelevantCarNewModel>>> getCars(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<FirstWatchLive>> getFirstWatch(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<NewsRecommendLive>>> getRecommendLives(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<RedPackageActivityModel>> getRedPackage(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<MyLiveModel>> getMyLives(@Url String url, @QueryMap Map<String, String> params);
}

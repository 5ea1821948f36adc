package com.ralvadex.live.model;

import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The live host's endpoints: comments, push state, live status and the stream's counts. */
public interface LiveApi {

    String HOST = "https://newsapi.carsite.example";

    /** A page of comments older than lastId (0: the newest), newest first. */
    @GET(HOST + "/liveapp/live/comments")
    Observable<HttpResult<LiveCommentsModel>> getComments(@Query("liveId") long liveId, @Query("lastId") long lastId,
                                                          @Query("size") int size);

    /** The comments after afterId, oldest first. */
    @GET(HOST + "/liveapp/live/newcomments")
    Observable<HttpResult<List<LiveChatMsg>>> getNewComments(@Query("liveId") long liveId, @Query("afterId") long afterId);

    @GET(HOST + "/liveapp/live/pushstate")
    Observable<HttpResult<LivePushState>> getPushState(@Query("liveId") long liveId);

    /** status 1 live, 2 over. */
    @FormUrlEncoded
    @POST(HOST + "/liveapp/live/status")
    Observable<HttpResult<Boolean>> setStatus(@Field("liveId") long liveId, @Field("status") int status);

    @GET(HOST + "/liveapp/live/stats")
    Observable<HttpResult<LiveOverModel>> getStats(@Query("liveId") long liveId);
}

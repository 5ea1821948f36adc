/*
 * Retrofit service for the short-video backend. Every method takes the address through @Url, so
 * the caller supplies the endpoint of each request. Each call returns an RxJava Observable of the
 * server's HttpResult wrapper, and the request is made when it is subscribed.
 */
package core;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.shortvideo.database.model.InteractionPriseBean;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.AskStateBean;
import com.ralvadex.shortvideo.model.BannerVideoActivityModel;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.LiveUsers;
import com.ralvadex.shortvideo.model.RecordVipBean;
import com.ralvadex.shortvideo.model.SignData;
import com.ralvadex.shortvideo.model.TopicVideo;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.model.VideoPhoneBean;
import com.ralvadex.shortvideo.model.VideoSaleDetailBean;
import com.ralvadex.shortvideo.model.VideoTopicModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/** The short-video service (whole URLs: VideoApiPaths and the literals of the data sources). */
public interface VideoApi {

    /**
     * The url alone addresses the request; no other parameters are sent.
     */
    @GET
    Observable<HttpResult<SignData>> getUploadSignature(@Url String url);

    /**
     * Every entry of params becomes a query parameter of the GET request.
     */
    @GET
    Observable<HttpResult<VideoDataWithOperation>> getWithParams(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<List<TopicVideo>>> postWithParams(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Same query set as getBannerTags (tag type, platform and app version); only the element type
     * of the reply differs.
     */
    @GET
    Observable<HttpResult<List<HotTopic>>> getHotTags(@Url String url, @Query("tagType") String tagType,
                                                     @Query("platform") int platform, @Query("appVersion") String appVersion);

    @GET
    Observable<HttpResult<LiveUsers>> getLiveUsers(@Url String url, @Query("state") int state);

    @GET
    Observable<HttpResult<List<BannerVideoActivityModel>>> getBannerTags(@Url String url, @Query("tagType") String tagType,
                                                                         @Query("platform") int platform, @Query("appVersion") String appVersion);

    @GET
    Observable<HttpResult<List<VideoTopicModel>>> getTopicsPage(@Url String url, @Query("pageNum") int pageNum);

    /**
     * Takes the id as a string and returns a list, unlike getVideo, which takes a numeric id plus
     * the user's id and returns one video.
     */
    @GET
    Observable<HttpResult<List<VideoData>>> getVideoById(@Url String url, @Query("id") String id);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<VideoList>> postVideoList(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<HttpResult<RecordVipBean>> getLongVideoRights(@Url String url);

    /**
     * Same parameter style as getWithParams, but the reply is read as a VideoList.
     */
    @GET
    Observable<HttpResult<VideoList>> getSerialVideos(@Url String url, @QueryMap Map<String, Object> params);

    // ---- one video's page (VideoDataSource2, the presenters) ----

    @GET
    Observable<HttpResult<VideoData>> getVideo(@Url String url, @Query("id") long id, @Query("userId") String userId);

    @GET
    Observable<HttpResult<VideoPhoneBean>> getVideoPhone(@Url String url, @Query("userId") String userId);

    @GET
    Observable<HttpResult<VideoSaleDetailBean>> getSaleDetail(@Url String url, @Query("sellerId") long sellerId,
                                                              @Query("modelId") int modelId, @Query("sourceType") int sourceType,
                                                              @Query("from") String from);

    @GET
    Observable<HttpResult<AskStateBean>> getAskState(@Url String url, @Query("modelId") String modelId, @Query("carId") int carId);

    /**
     * Sends the video id, user id and praise flag as three form fields; the reply is parsed as
     * InteractionPriseBean.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<InteractionPriseBean>> praise(@Url String url, @Field("videoId") long videoId,
                                                       @Field("userId") String userId, @Field("praise") int praise);

    /**
     * Reply data is typed as Object, so no model class is tied to it.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> post(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<HttpResult<VideoDetAlertBean>> getDetailConfig(@Url String url);
}

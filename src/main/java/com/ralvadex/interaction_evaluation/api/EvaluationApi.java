package com.ralvadex.interaction_evaluation.api;

import com.google.gson.JsonObject;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;
import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interaction_evaluation.bean.VideoData;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The review requests: reviews, ratings and tags on the mapi host's /app_review
 * service, picture uploads on koubeiapi, the form's texts on the resource service, the price card
 * and loan offer on /app_carmodel, following on the app gateway and reports on the comment
 * service. Calls whose answer depends on the reader carry userId (0 when nobody is signed in).
 */
public interface EvaluationApi {

    String MAPI = "https://mapi.autoportal.example";
    String REVIEW = MAPI + "/app_review/api/v1/review/";
    String KOUBEI = "https://koubeiapi.autoportal.example";
    String RESOURCE = "https://api.portalapp.autoportal.example";
    String GATEWAY = "https://appapi-gw.autoportal.example";
    String NEWS = "https://newsapi.autoportal.example";

    /** groupname of the review form's texts. */
    String KOBEI_TEXT_GROUP = "koubeitext";

    // ---- lists ----

    /** The rating head of a series: rating, scores, tag tabs. serialId. */
    @FormUrlEncoded
    @POST(REVIEW + "get_car_rating")
    Observable<HttpResult<RatingResultBeen>> getCarRating(@FieldMap Map<String, String> fields);

    /** A page of a series' reviews: serialId, tagId, cTagId, carId, sort, currentPage, pageSize, userId. */
    @FormUrlEncoded
    @POST(REVIEW + "get_review_list")
    Observable<HttpResult<KobeiListBean>> getReviewList(@FieldMap Map<String, String> fields);

    /** One user's reviews (of a series when serialId is given): serialId, userId, readerId. */
    @FormUrlEncoded
    @POST(REVIEW + "get_user_reviews")
    Observable<HttpResult<MyKobeiListBean>> getUserReviews(@FieldMap Map<String, String> fields);

    /** Other reviews of the series with pictures: serialId, currentTopicId. */
    @GET(REVIEW + "getPicTopicBySerialId")
    Observable<HttpResult<KobeiListBean>> getPicTopics(@QueryMap Map<String, String> query);

    // ---- one review ----

    /** A review with its author and follow-ups: topicId, userId. */
    @GET(REVIEW + "getTopicsByIds")
    Observable<HttpResult<ConditionBeen>> getTopicDetail(@QueryMap Map<String, String> query);

    /** A follow-up (with its review): addTopicId, userId. */
    @GET(REVIEW + "getAddTopicsByIds")
    Observable<HttpResult<ConditionBeen>> getAddTopicDetail(@QueryMap Map<String, String> query);

    /** Praises (status 1) or takes back a praise (0): topicId, status, userId. */
    @FormUrlEncoded
    @POST(REVIEW + "update_praise_status")
    Observable<HttpResult<String>> updatePraise(@FieldMap Map<String, String> fields);

    // ---- the form ----

    @GET(REVIEW + "get_tags_list")
    Observable<HttpResult<TagListBean>> getTagList(@QueryMap Map<String, String> query);

    /** Whether the reader may review the car: serialId, carId, userId. */
    @FormUrlEncoded
    @POST(REVIEW + "pub_check_new")
    Observable<HttpResult<PubCheckBean>> pubCheck(@FieldMap Map<String, String> fields);

    /** A new review (json: serialId, trimId, rating, purchase*, fuel*, content, picList, tagInfoList, videoId, title, userId). */
    @POST(REVIEW + "addTopicApply")
    Observable<HttpResult<AddKobeiBeen>> addTopicApply(@Body JsonObject body);

    /** An edited review (json as addTopicApply with topicId and guid). */
    @POST(REVIEW + "resaveTopicApply")
    Observable<HttpResult<AddKobeiBeen>> resaveTopicApply(@Body JsonObject body);

    /** A follow-up to a review (json: topicId, content, picList, addVideoId, tagInfoList, userId). */
    @POST(REVIEW + "addToTopic")
    Observable<HttpResult<AddKobeiBeen>> addToTopic(@Body JsonObject body);

    /** An edited follow-up (json as addToTopic with addTopicId and guid). */
    @POST(REVIEW + "resaveAddTopic")
    Observable<HttpResult<AddKobeiBeen>> resaveAddTopic(@Body JsonObject body);

    /** The cars of a series by model year with their review counts: serialId. */
    @GET(REVIEW + "get_serial_cars")
    Observable<HttpResult<AppraiseModelSortBean>> getSerialCars(@QueryMap Map<String, String> query);

    @Multipart
    @POST(KOUBEI + "/api/app/uploadimage")
    Observable<HttpResult<List<PictureUrlBeen>>> uploadImage(@Part MultipartBody.Part file);

    /** The form's texts: groupname, AppVer. */
    @GET(RESOURCE + "/portalapp/getresourcebygroup")
    Observable<HttpResult<KobeiText>> getKobeiText(@QueryMap Map<String, String> query);

    // ---- around a review ----

    /** The series' price card: serialId, cityId. */
    @GET(MAPI + "/app_carmodel/api/v1/depreciate/getSerialPriceInfo")
    Observable<HttpResult<SerialPriceInfoBean>> getSerialPriceInfo(@QueryMap Map<String, String> query);

    /** The loan offer of a series in a city (an offer has a crdId): serialId, cityId, carId. */
    @GET(MAPI + "/app_carmodel/api/v1/loan/get_has_new")
    Observable<HttpResult<JsonObject>> getLoanOffer(@QueryMap Map<String, String> query);

    /** The series' videos: serialId, pageNum, pageSize. */
    @GET(MAPI + "/app_review/api/v1/review/get_serial_videos")
    Observable<HttpResult<VideoData>> getSerialVideos(@QueryMap Map<String, String> query);

    /** Follows a user: friendId, userId. */
    @FormUrlEncoded
    @POST(GATEWAY + "/app-biz-svc/friend/addattention")
    Observable<HttpResult<CarSdConcernBean>> follow(@FieldMap Map<String, String> fields);

    /** Reports content: guid, reportType, productId, objectId, userId. */
    @FormUrlEncoded
    @POST(NEWS + "/comment/app/report")
    Observable<HttpResult<String>> report(@FieldMap Map<String, String> fields);
}

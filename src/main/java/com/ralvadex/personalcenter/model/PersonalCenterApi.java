package com.ralvadex.personalcenter.model;

import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import common.PersonalService;
import com.ralvadex.personalcenter.tools.LoginHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Url;

/**
 * The personal centre's endpoints on the app gateway (user centre, relations, welfare, feedback,
 * addresses, settings). Every call names the user it is for.
 */
public interface PersonalCenterApi {

    String HOST = "https://appapi-gw.autoportal.example";

    /** The personal tab's service grid. */
    @GET(HOST + "/app-biz-svc/user/services")
    Observable<HttpResult<List<SuggerBeanItem>>> getServices(@Query("userId") int userId);

    /** The series the user collected (the car-model part's favourites list). */
    @GET
    Observable<HttpResult<CarFavoriteGroupBean>> getFavouriteSerials(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> addFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);

    /** A user's homepage header, as the visitor sees it (follow and blacklist state). */
    @GET(HOST + "/app-biz-svc/user/homepage")
    Observable<HttpResult<PersonalInfo>> getHomepage(@Query("userId") String userId, @Query("visitorId") int visitorId);

    @GET(HOST + "/app-biz-svc/user/recommendusers")
    Observable<HttpResult<List<RecommendUser>>> getRecommendUsers(@Query("userId") String userId, @Query("visitorId") int visitorId);

    /** The group chats a user is in. */
    @GET(HOST + "/app-biz-svc/user/chatinfo")
    Observable<HttpResult<ChatInfo>> getChatInfo(@Query("userId") String userId);

    /** The member card of the signed-in user. */
    @GET(HOST + "/app-biz-svc/user/mocard")
    Observable<HttpResult<MoBean>> getMoCard(@Query("userId") int userId);

    @Multipart
    @POST(HOST + "/app-biz-svc/user/uploadbackground")
    Observable<HttpResult<String>> uploadBackground(@Part("userId") RequestBody userId, @Part MultipartBody.Part background);

    /** black 1 blacklists friendId for userId, 0 lifts it. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/friend/blacklist")
    Observable<HttpResult<PersonalService.BlacklistResult>> setBlacklist(@Field("userId") int userId, @Field("friendId") int friendId,
                                                                        @Field("black") int black);

    /** Whom userId follows; attentionType tells whether the viewer follows each of them. */
    @GET(HOST + "/app-biz-svc/friend/followlist")
    Observable<HttpResult<List<FansAndFollow>>> getFollows(@Query("userId") int userId, @Query("visitorId") int visitorId,
                                                          @Query("page") int page, @Query("size") int size);

    @GET(HOST + "/app-biz-svc/friend/fanslist")
    Observable<HttpResult<List<FansAndFollow>>> getFans(@Query("userId") int userId, @Query("visitorId") int visitorId,
                                                       @Query("page") int page, @Query("size") int size);

    /** The member authors of an institution category. */
    @GET(HOST + "/app-biz-svc/user/members")
    Observable<HttpResult<MemberModel>> getMembers(@Query("categoryId") int categoryId, @Query("visitorId") int visitorId,
                                                  @Query("page") int page, @Query("size") int size);

    /** Follows (add attention URL) or unfollows (cancel attention URL) friendId for userId. */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<com.ralvadex.news.model.FollowResultModel>> changeAttention(@Url String url, @Field("friendId") String friendId,
                                                                                   @Field("userId") int userId);

    /** The welfare centre: sign-in card, cover, banners and task packages of the user. */
    @GET(HOST + "/task-svc/welfare/home")
    Observable<HttpResult<core.RobCoinPresenter.WelfarePage>> getWelfarePage(@Query("userId") int userId);

    /** Signs the user in for today. */
    @FormUrlEncoded
    @POST(HOST + "/task-svc/welfare/sign")
    Observable<HttpResult<SignData>> sign(@Field("userId") int userId);

    @FormUrlEncoded
    @POST(HOST + "/task-svc/welfare/opentask")
    Observable<HttpResult<Object>> openTask(@Field("userId") int userId, @Field("taskId") int taskId);

    @FormUrlEncoded
    @POST(HOST + "/task-svc/welfare/openpackage")
    Observable<HttpResult<Object>> openPackage(@Field("userId") int userId, @Field("packageId") int packageId);

    /** Takes the coins of a finished task. */
    @FormUrlEncoded
    @POST(HOST + "/task-svc/welfare/reward")
    Observable<HttpResult<CoinReward>> takeReward(@Field("userId") int userId, @Field("taskId") int taskId);

    /** The prize a task (or sign-in lottery, source) won for the user. */
    @GET(HOST + "/task-svc/prize/detail")
    Observable<HttpResult<PrizeData>> getPrize(@Query("userId") int userId, @Query("taskId") int taskId, @Query("source") int source);

    @FormUrlEncoded
    @POST(HOST + "/task-svc/prize/claimitem")
    Observable<HttpResult<Object>> claimItemPrize(@Field("userId") int userId, @Field("taskId") int taskId, @Field("source") int source,
                                                 @Field("gid") int gid, @Field("name") String name, @Field("phone") String phone,
                                                 @Field("address") String address, @Field("tip") String tip);

    /** Sends the SMS code that confirms the mobile a virtual prize goes to. */
    @FormUrlEncoded
    @POST(HOST + "/task-svc/prize/smscode")
    Observable<HttpResult<Object>> sendPrizeCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST(HOST + "/task-svc/prize/claimvirtual")
    Observable<HttpResult<Object>> claimVirtualPrize(@Field("userId") int userId, @Field("taskId") int taskId, @Field("source") int source,
                                                    @Field("gid") int gid, @Field("phone") String phone, @Field("code") String code);

    /** A newer version for this client version, or no data when it is the latest. */
    @GET(HOST + "/app-biz-svc/app/upgrade")
    Observable<HttpResult<AppUpgradeInfo>> checkUpgrade(@Query("cityId") String cityId, @Query("platform") int platform,
                                                        @Query("clientVersion") String clientVersion);

    @GET(HOST + "/app-biz-svc/app/customerphone")
    Observable<HttpResult<String>> getCustomerPhone();

    /** Sends a code to the account's current phone. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/verify/sendoldcode")
    Observable<HttpResult<Object>> sendOldPhoneCode(@Field("userId") int userId);

    /** Checks the old phone's code; answers the token that allows binding a new phone. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/verify/checkold")
    Observable<HttpResult<String>> verifyOldPhone(@Field("userId") int userId, @Field("code") String code);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/verify/sendnewcode")
    Observable<HttpResult<Object>> sendNewPhoneCode(@Field("userId") int userId, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/verify/bindnew")
    Observable<HttpResult<Object>> bindNewPhone(@Field("userId") int userId, @Field("mobile") String mobile,
                                               @Field("token") String token, @Field("code") String code);

    /** The cancellation terms; answers the token the cancellation's SMS step needs. */
    @GET(HOST + "/app-biz-svc/user/cancel/agreement")
    Observable<HttpResult<CancelAgreement>> getCancelAgreement(@Query("userId") int userId);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/cancel/sendcode")
    Observable<HttpResult<Object>> sendCancelCode(@Field("userId") int userId, @Field("token") String token);

    /** Checks the code and cancels the account if it may be (cancelStatus 1). */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/cancel/verify")
    Observable<HttpResult<AllowCancel>> verifyCancel(@Field("userId") int userId, @Field("code") String code);

    /** The social platforms bound to the user, by id ("6" WeChat, "2" QQ, "1" Weibo). */
    @GET(HOST + "/app-biz-svc/user/bindings")
    Observable<HttpResult<List<String>>> getBindings(@Query("userId") int userId);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/bindthird")
    Observable<HttpResult<Object>> bindThird(@Field("userId") int userId, @Field("type") int type, @Field("openId") String openId,
                                            @Field("name") String name);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/unbindthird")
    Observable<HttpResult<Object>> unbindThird(@Field("userId") int userId, @Field("type") int type);

    /** Sets the user's area (city) and/or whether the homepage shows it; null leaves a value as it is. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/area")
    Observable<HttpResult<Object>> setArea(@Field("userId") int userId, @Field("cityId") String cityId, @Field("cityName") String cityName,
                                          @Field("showLocation") Integer showLocation);

    /** The user's delivery addresses, the default first. */
    @GET(HOST + "/app-biz-svc/user/address/list")
    Observable<HttpResult<List<ReceiveAddressListInfo>>> getAddresses(@Query("userId") int userId);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/address/add")
    Observable<HttpResult<ReceiveAddressListInfo>> addAddress(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/address/edit")
    Observable<HttpResult<ReceiveAddressListInfo>> editAddress(@FieldMap Map<String, Object> fields);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/address/delete")
    Observable<HttpResult<Object>> deleteAddress(@FieldMap Map<String, Object> fields);

    /** The account's contact address (the account service's SetContact). */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> setContact(@Url String url, @Field("userId") int userId, @Field("cityId") String cityId,
                                             @Field("cityName") String cityName, @Field("address") String address,
                                             @Field("postCode") String postCode);

    /** Questions and answers; lastId 0 the first page, else the page after it. */
    @GET(HOST + "/app-biz-svc/feedback/faqs")
    Observable<HttpResult<List<FeedBackFAQ>>> getFaqs(@Query("lastId") int lastId);

    /** The kinds of feedback the user can choose from. */
    @GET(HOST + "/app-biz-svc/feedback/types")
    Observable<HttpResult<List<String>>> getFeedBackTypes();

    @GET(HOST + "/app-biz-svc/feedback/history")
    Observable<HttpResult<List<FeedBackHistory>>> getFeedBackHistory(@Query("userId") int userId, @Query("offset") int offset,
                                                                     @Query("size") int size);

    @GET(HOST + "/app-biz-svc/feedback/detail")
    Observable<HttpResult<FeedBackDetail>> getFeedBackDetail(@Query("userId") int userId, @Query("id") String id);

    /** New feedback, or a follow-up to thread "id": userId, content, contact, id and the pictures ("images"). */
    @Multipart
    @POST(HOST + "/app-biz-svc/feedback/submit")
    Observable<HttpResult<FeedBackHistory>> submitFeedBack(@Part List<MultipartBody.Part> parts);

    /** A new avatar (the account service's upload): the crop fields and the picture. */
    @Multipart
    @POST
    Observable<HttpResult<UserAvatarModel>> uploadAvatar(@Url String url, @PartMap Map<String, RequestBody> params,
                                                         @Part MultipartBody.Part avatar);

    /** Text form fields for a multipart request, with the signed-in user's id. */
    final class Parts {
        private Parts() {
        }

        public static Map<String, RequestBody> of(Map<String, Object> fields) {
            Map<String, RequestBody> parts = new LinkedHashMap<>();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                parts.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(field.getValue())));
            }
            parts.put("userId", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(LoginHelper.getUserId())));
            return parts;
        }
    }

    // ---- interest onboarding ----

    /** The interest pages (choices of pages 1 to 3). */
    @GET(HOST + "/app-biz-svc/user/interest/pages")
    Observable<HttpResult<com.ralvadex.personalcenter.collection.model.CollectInfo>> getInterestPages(@Query("userId") int userId);

    /** Saves the answers (JSON array of {title, content}); a signed-in user's first save earns the task's coins. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/interest/save")
    Observable<HttpResult<com.ralvadex.personalcenter.collection.model.TaskInfo>> saveInterests(@Field("userId") int userId,
            @Field("selections") String selections, @Field("defaultPage") int defaultPage, @Field("sync") int sync);

    /** The coin task of the interest pages. */
    @GET(HOST + "/app-biz-svc/user/interest/task")
    Observable<HttpResult<com.ralvadex.personalcenter.collection.model.TaskInfo>> getInterestTask(@Query("userId") int userId);

    /** Series recommended for a budget, level, energy and extra filter. */
    @GET(HOST + "/app-biz-svc/user/interest/recommendcars")
    Observable<HttpResult<List<com.ralvadex.personalcenter.collection.model.RecommendCar>>> getRecommendCars(
            @Query("priceType") int priceType, @Query("level") int level, @Query("energy") int energy,
            @Query("more") int more, @Query("page") int page, @Query("pageSize") int pageSize);

    /** Removes series from the car-model part's favourites (FiltrateParams.removeFavouriteSerialsUrl). */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> removeFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);

    // ---- the user's own cars ----

    /** The violations found for an own car. */
    @GET(HOST + "/app-biz-svc/user/owncar/violation")
    Observable<HttpResult<CarViolation>> getCarViolation(@Query("userId") int userId, @Query("ownerId") int ownerId);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/owncar/setdefault")
    Observable<HttpResult<Object>> setDefaultCar(@Field("userId") int userId, @Field("ownerId") int ownerId);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/user/owncar/delete")
    Observable<HttpResult<Object>> deleteCar(@Field("userId") int userId, @Field("ownerId") int ownerId);

    @GET(HOST + "/app-biz-svc/user/owncar/list")
    Observable<HttpResult<List<com.ralvadex.personalcenter.database.model.OwnCar>>> getOwnCars(@Query("userId") int userId);

    // ---- invite friends, car coupon ----

    /** The text the invite page shares. */
    @GET(HOST + "/app-biz-svc/user/invitetext")
    Observable<HttpResult<String>> getInviteText(@Query("userId") int userId);

    /** The car coupon on offer (its picture) and, after a claim, the answer's title and text. */
    class CouponInfo {
        public String image;
        public String title;
        public String message;
    }

    @GET(HOST + "/app-biz-svc/coupon/info")
    Observable<HttpResult<CouponInfo>> getCouponInfo(@Query("userId") int userId);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/coupon/obtain")
    Observable<HttpResult<CouponInfo>> obtainCoupon(@Field("userId") int userId, @Field("number") int number,
            @Field("cityId") String cityId, @Field("couponId") int couponId, @Field("mobile") String mobile,
            @Field("userName") String userName);

    /** This device's push switches. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/push/settings")
    Observable<HttpResult<String>> savePushSettings(@Field("userId") int userId, @Field("deviceId") String deviceId,
            @Field("push") int push, @Field("nightUndisturb") int nightUndisturb);

    /** The order tabs of "my orders". */
    @GET(HOST + "/app-biz-svc/user/ordertabs")
    Observable<HttpResult<MyOrder>> getOrderTabs(@Query("userId") int userId);

    /** The user's car coins: balance, coins about to expire and a page of records, newest first. */
    @GET(HOST + "/task-svc/coin/records")
    Observable<HttpResult<CarCoinInfo>> getCoinRecords(@Query("userId") int userId, @Query("page") int page,
            @Query("pageSize") int pageSize);
}

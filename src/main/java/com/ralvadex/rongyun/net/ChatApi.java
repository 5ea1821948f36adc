/*
 * Defines a Retrofit interface whose calls are built by ChatRequests.api() and delivered on the
 * main thread through ChatRequests.onMain. Every call returns an RxJava Observable of HttpResult,
 * so the payload is read from its data field. GET calls send query parameters, and POST calls send
 * form-encoded fields. Retrofit leaves out a null query or field value, so a null keyword sends no
 * filter.
 */
package com.ralvadex.rongyun.net;

import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.AddUserToGroupModel;
import com.ralvadex.rongyun.model.GroupChatMembersModel;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import com.ralvadex.rongyun.model.RongCarTyepBean;
import com.ralvadex.rongyun.model.UserFollow;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The chat's endpoints on the app gateway: the chat token, a dealer's cars, group chats (info,
 * members, joining, leaving, notice, managers), the users one can add, and blocking in private
 * chats. userId is the signed-in user.
 */
public interface ChatApi {

    /**
     * Every path is prefixed with this, which makes each URL absolute. Retrofit then uses it in
     * place of the client's base URL, so changing it moves every endpoint here.
     */
    String HOST = "https://appapi-gw.autoportal.example";

    /** The signed-in user's token for the chat connection. */
    @GET(HOST + "/app-biz-svc/chat/token")
    Observable<HttpResult<String>> getToken(@Query("userId") int userId);

    /**
     * Looks the profile up by chat id, a String, unlike the int user ids of the other calls.
     */
    @GET(HOST + "/app-biz-svc/chat/userinfo")
    Observable<HttpResult<UserMsg>> getUserInfo(@Query("targetId") String targetId);

    /**
     * vendorId is a long. Each returned model carries its cars in carList.
     */
    @GET(HOST + "/app-biz-svc/chat/cartypes")
    Observable<HttpResult<List<RongCarTyepBean>>> getCarTypes(@Query("vendorId") long vendorId);

    /**
     * The answer is a Boolean for the pair of userId and targetId.
     */
    @GET(HOST + "/app-biz-svc/chat/blockstate")
    Observable<HttpResult<Boolean>> getBlockState(@Query("userId") int userId, @Query("targetId") String targetId);

    /**
     * block is sent as an int form field, not a boolean; the answer is a Boolean.
     */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chat/block")
    Observable<HttpResult<Boolean>> setBlocked(@Field("userId") int userId, @Field("targetId") String targetId,
                                               @Field("block") int block);

    /**
     * The group's info as GroupChatIntroModel, looked up by its String id.
     */
    @GET(HOST + "/app-biz-svc/chatgroup/info")
    Observable<HttpResult<GroupChatIntroModel>> getGroupInfo(@Query("groupId") String groupId);

    /** A page (from 1) of the group's members; keyword filters them by name. */
    @GET(HOST + "/app-biz-svc/chatgroup/members")
    Observable<HttpResult<GroupChatMembersModel>> getMembers(@Query("groupId") String groupId, @Query("page") int page,
                                                             @Query("size") int size, @Query("keyword") String keyword);

    /**
     * Returns the whole list with no page or size.
     */
    @GET(HOST + "/app-biz-svc/chatgroup/joined")
    Observable<HttpResult<List<JoinedGroupChatModel>>> getJoinedGroups(@Query("userId") int userId);

    /**
     * from is sent as given; a null from leaves the field out.
     */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/join")
    Observable<HttpResult<Boolean>> join(@Field("groupId") String groupId, @Field("userId") int userId,
                                         @Field("from") String from);

    /**
     * Sends the same two fields as dissolve; only the path differs.
     */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/quit")
    Observable<HttpResult<Boolean>> quit(@Field("groupId") String groupId, @Field("userId") int userId);

    /**
     * Sends the same two fields as quit.
     */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/dissolve")
    Observable<HttpResult<Boolean>> dissolve(@Field("groupId") String groupId, @Field("userId") int userId);

    /** userIds: comma separated. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/removeusers")
    Observable<HttpResult<Boolean>> removeUsers(@Field("groupId") String groupId, @Field("userId") int userId,
                                                @Field("userIds") String userIds);

    /**
     * Unlike the other group writes, it sends no acting userId. Success must be read from
     * AddUserToGroupModel.code, where 0 means added, not only from the HttpResult. userIds is a
     * comma-separated list such as ChatRequests.join gives, so {1, 2, 3} becomes "1,2,3".
     */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/addusers")
    Observable<HttpResult<AddUserToGroupModel>> addUsers(@Field("groupId") String groupId, @Field("userIds") String userIds);

    /** Makes group members managers. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/addmanagers")
    Observable<HttpResult<Boolean>> addManagers(@Field("groupId") String groupId, @Field("userIds") String userIds);

    /**
     * The notice text is URL-encoded in the form body, so it may hold spaces and punctuation.
     */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/notice")
    Observable<HttpResult<Boolean>> updateNotice(@Field("groupId") String groupId, @Field("userId") int userId,
                                                 @Field("notice") String notice);

    /** The users the signed-in user follows (a page, from 1), keyword filtering them by name. */
    @GET(HOST + "/app-biz-svc/friend/follows")
    Observable<HttpResult<List<UserFollow>>> getFollows(@Query("userId") int userId, @Query("page") int page,
                                                        @Query("size") int size, @Query("keyword") String keyword);
}

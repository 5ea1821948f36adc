package com.ralvadex.msgcenter.model;

import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The message centre's endpoints on the app gateway: message groups and their messages, read
 * marks, the assistant's status and the car-model group chats.
 */
public interface MsgApi {

    String HOST = "https://appapi-gw.autoportal.example";

    @GET(HOST + "/app-biz-svc/msg/groups")
    Observable<HttpResult<List<UserUnreadMsg>>> getMessageGroups(@Query("userId") int userId);

    /** A page of one group's messages older than lastMsgId (0: the newest); unreplied=1 only those not yet answered. */
    @GET(HOST + "/app-biz-svc/msg/list")
    Observable<HttpResult<List<UserMessagesModel>>> getMessages(@Query("userId") int userId, @Query("msgGroup") int msgGroup,
                                                                @Query("lastMsgId") int lastMsgId, @Query("size") int size,
                                                                @Query("unreplied") int unreplied);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/msg/readall")
    Observable<HttpResult<Integer>> readAll(@Field("userId") int userId);

    /** Marks one group's messages read. */
    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/msg/read")
    Observable<HttpResult<Integer>> readGroup(@Field("userId") int userId, @Field("msgGroup") int msgGroup);

    @GET(HOST + "/app-biz-svc/msg/aistatus")
    Observable<HttpResult<XiaoAiStatusModel>> getAiStatus(@Query("userId") int userId);

    @GET(HOST + "/app-biz-svc/chatgroup/cargroups")
    Observable<HttpResult<List<CarModelGroupModel>>> getCarModelGroups();

    /** The group chats the user is a member of (the chats content can be shared to). */
    @GET(HOST + "/app-biz-svc/chatgroup/joined")
    Observable<HttpResult<List<CarModelGroupModel>>> getJoinedGroups(@Query("userId") int userId);

    @FormUrlEncoded
    @POST(HOST + "/app-biz-svc/chatgroup/create")
    Observable<HttpResult<CreateGroupChatModel>> createGroup(@Field("userIds") String userIds, @Field("groupName") String groupName,
                                                             @Field("groupLogo") String groupLogo, @Field("notice") String notice);

    @Multipart
    @POST(HOST + "/app-biz-svc/chatgroup/uploadlogo")
    Observable<HttpResult<String>> uploadLogo(@Part MultipartBody.Part file);
}

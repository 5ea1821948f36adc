package carmodel.presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.BindPhoneStatus;
import com.drarono.autoeasy.module.login.data.BindThirdModel;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserNameStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.O000Oo0;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * account related api
 */

public interface LoginApi {
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> loginByMap(@Url String url, @FieldMap Map<String, Object> parameters);

    @POST
    O000Oo0<HttpResult<UserModel>> loginWithBody(@Url String url, @Body MultipartBody p);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> loginByForm(@Url String url, @FieldMap Map<String, Object> parameters);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> loginWithTicket(@Url String url, @Header("Authorized-Ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST()
    O000Oo0<HttpResult<MsgCodeModel>> sendVerifyCode(@Url String url, @Field("token") String token);

    @Multipart
    @POST
    O000Oo0<HttpResult<UserModel>> uploadAvatar(@Url String url, @Part MultipartBody.Part fileBody);

    @GET
    O000Oo0<HttpResult<UserNameStatus>> getUserNameStatus(@Url String url, @QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<MsgCodeModel>> sendMsgCode(@Url String url, @Field("token") String token);

    /**
     * Adds the fixed header "ycapireward: false" to this request only.
     */
    @FormUrlEncoded
    @Headers("ycapireward:false")
    @POST
    O000Oo0<HttpResult<UserModel>> loginWithoutReward(@Url String url, @Field("token") String token);

    /**
     * Returns the raw response as Object, not wrapped in HttpResult like most calls.
     */
    @FormUrlEncoded
    @POST
    O000Oo0<Object> updateAlias(@Url String url, @Field("alias") String alias);

    @FormUrlEncoded
    @POST
    O000Oo0<Object> updateName(@Url String url, @Field("name") String name);

    /**
     * The int gender is sent as its decimal string form.
     */
    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<Object>> updateRealNameAndGender(@Url String url,
                                                        @Field("realName") String realName, @Field(
            "gender") int gender);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<MsgCodeModel>> sendPhoneCode(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<BindPhoneMsg>> getBindPhoneMsg(@Url String url, @Header("Authorized-Ticket") String ticket, @Field("token") String token);

    @GET
    O000Oo0<HttpResult<BindPhoneStatus>> getBindPhoneStatus(@Url String url, @QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<MsgCodeModel>> resendMsgCode(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> bindThirdAccount(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> unbindThirdAccount(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> syncUserData(@Url String url, @Field("token") String token);

    /**
     * The response is parsed directly as BindBackModel, with no HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST
    O000Oo0<BindThirdModel.BindBackModel> bindBack(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<BindPhoneModel.LogoutBean>> logoutWithFields(
            @Url String url, @FieldMap HashMap<String, String> statusMap);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<List<BindThirdModel.BindModel>>> getBindThirdList(@Url String url);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> fetchUserInfo(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<BindPhoneModel.BindPhoneBean>> getBindPhone(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> verifyUser(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<BindPhoneModel.BindPhoneBean>> fetchBindPhone(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<UserModel>> refreshUser(@Url String url, @Field("token") String token);

    /**
     * The token goes in the "access_token" field rather than "token", and the reply is parsed
     * straight into SinaCheckModel.
     */
    @FormUrlEncoded
    @POST
    O000Oo0<SinaCheckModel> checkSinaToken(@Url String url, @Field("access_token") String token);
}

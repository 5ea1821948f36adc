/*
 * Declares the account HTTP calls as a Retrofit interface; Retrofit builds the implementation, and
 * each call returns an RxJava Observable that performs the request when subscribed. Every method
 * takes the endpoint address as its first argument through @Url. Most responses are wrapped in
 * HttpResult, but updateAlias, updateName, bindBack and checkSinaToken decode straight into their
 * own types.
 */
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

import io.reactivex.Observable;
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
    /**
     * Sends every map entry as a form field, with Retrofit turning each value into its string
     * form; declared the same way as loginByForm.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> loginByMap(@Url String url, @FieldMap Map<String, Object> parameters);

    @POST
    Observable<HttpResult<UserModel>> loginWithBody(@Url String url, @Body MultipartBody p);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> loginByForm(@Url String url, @FieldMap Map<String, Object> parameters);

    /**
     * The ticket goes in the Authorized-Ticket request header and the token goes as a form field
     * in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> loginWithTicket(@Url String url, @Header("Authorized-Ticket") String ticket, @Field("token") String token);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<MsgCodeModel>> sendVerifyCode(@Url String url, @Field("token") String token);

    @Multipart
    @POST
    Observable<HttpResult<UserModel>> uploadAvatar(@Url String url, @Part MultipartBody.Part fileBody);

    /**
     * A GET request: each map entry is appended to the URL as a query parameter instead of being
     * sent in a body.
     */
    @GET
    Observable<HttpResult<UserNameStatus>> getUserNameStatus(@Url String url, @QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MsgCodeModel>> sendMsgCode(@Url String url, @Field("token") String token);

    /**
     * The fixed header ycapireward: false is added to this request alongside the token field.
     */
    @FormUrlEncoded
    @Headers("ycapireward:false")
    @POST
    Observable<HttpResult<UserModel>> loginWithoutReward(@Url String url, @Field("token") String token);

    /**
     * The response is not wrapped in HttpResult and decodes to a plain Object; updateName does the
     * same.
     */
    @FormUrlEncoded
    @POST
    Observable<Object> updateAlias(@Url String url, @Field("alias") String alias);

    @FormUrlEncoded
    @POST
    Observable<Object> updateName(@Url String url, @Field("name") String name);

    /**
     * gender is an int, and Retrofit writes its decimal text as the form value.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> updateRealNameAndGender(@Url String url,
                                                        @Field("realName") String realName, @Field(
            "gender") int gender);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MsgCodeModel>> sendPhoneCode(@Url String url, @Field("token") String token);

    /**
     * Like loginWithTicket, this sends the ticket as a header and the token as a form field.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<BindPhoneMsg>> getBindPhoneMsg(@Url String url, @Header("Authorized-Ticket") String ticket, @Field("token") String token);

    @GET
    Observable<HttpResult<BindPhoneStatus>> getBindPhoneStatus(@Url String url, @QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MsgCodeModel>> resendMsgCode(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> bindThirdAccount(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> unbindThirdAccount(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> syncUserData(@Url String url, @Field("token") String token);

    /**
     * The response body maps directly to BindBackModel, without an HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST
    Observable<BindThirdModel.BindBackModel> bindBack(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<BindPhoneModel.LogoutBean>> logoutWithFields(
            @Url String url, @FieldMap HashMap<String, String> statusMap);

    /**
     * A POST with neither fields nor body parameters; the result is a list of bind entries inside
     * HttpResult.
     */
    @POST
    Observable<HttpResult<List<BindThirdModel.BindModel>>> getBindThirdList(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> fetchUserInfo(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<BindPhoneModel.BindPhoneBean>> getBindPhone(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> verifyUser(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<BindPhoneModel.BindPhoneBean>> fetchBindPhone(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> refreshUser(@Url String url, @Field("token") String token);

    /**
     * The token is sent under the field name access_token instead of token, and the response
     * decodes directly into SinaCheckModel.
     */
    @FormUrlEncoded
    @POST
    Observable<SinaCheckModel> checkSinaToken(@Url String url, @Field("access_token") String token);
}

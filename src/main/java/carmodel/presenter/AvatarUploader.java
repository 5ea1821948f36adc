/*
 * Implements LoginDataSource with one LoginApi request per method, each addressed by a LoginUrls
 * constant. Most fields are packed by token into one JSON string, sent on its own or as the
 * "token" entry of a map. Every request goes through run, which subscribes on the io scheduler,
 * delivers on the main thread and maps errors with failure. data hands the callback the envelope's
 * data, dataAndMessage adds its message, and raw passes the whole response. Methods that need the
 * signed-in user read it from UserPrefs.
 */
package carmodel.presenter;

import android.accounts.NetworkErrorException;

import com.google.gson.JsonObject;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiErrorInfo;
import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.BindPhoneStatus;
import com.drarono.autoeasy.module.login.data.BindThirdModel;
import com.drarono.autoeasy.module.login.data.LoginWelfare;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserNameStatus;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;
import com.drarono.autoeasy.module.login.exception.LoginHttpCodeException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import retrofit2.HttpException;

/**
 * The login module's data source: each operation is one request of LoginApi to its LoginUrls
 * endpoint. The request fields travel as one "token" field holding them as JSON. Results arrive on
 * the main thread; a failed envelope becomes a LoginFailureException, a lost connection a
 * NetworkErrorException and an HTTP error a LoginHttpCodeException.
 */
public class AvatarUploader implements LoginDataSource {

    private LoginApi api;

    /**
     * Created on first use and reused for every later request.
     */
    private LoginApi api() {
        if (api == null) {
            api = RequestManager.createService(LoginApi.class);
        }
        return api;
    }

    /**
     * The token field: the given names and values as one JSON object.
     */
    static String token(Object... namesAndValues) {
        // Names and values are read in pairs, so a trailing name without a value is dropped.
        // Values become text, so gender 1 is sent as "1", and null values become JSON null. A
        // repeated name keeps its last value. For example, token("mobile", "m", "code", null)
        // gives {"mobile":"m","code":null}.
        JsonObject json = new JsonObject();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            json.addProperty(String.valueOf(namesAndValues[i]), value == null ? null : String.valueOf(value));
        }
        return json.toString();
    }

    /**
     * For endpoints that take the fields as a map: a single "token" entry holding the JSON.
     */
    private static Map<String, Object> tokenMap(String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        return map;
    }

    private static String signedInUserId() {
        return String.valueOf(UserPrefs.getUserId());
    }

    /**
     * An ApiErrorInfo, a failed envelope, is tested first, then HTTP status errors, then I/O
     * failures. Any other throwable reaches the callback unchanged.
     */
    static Throwable failure(Throwable t) {
        if (t instanceof ApiErrorInfo) {
            return new LoginFailureException((ApiErrorInfo) t);
        }
        if (t instanceof HttpException) {
            return new LoginHttpCodeException(((HttpException) t).code());
        }
        if (t instanceof IOException) {
            return new NetworkErrorException(t);
        }
        return t;
    }

    /**
     * The subscription starts at once and its Disposable is not kept. RxJava sends an exception
     * thrown inside onSuccess to the error consumer, so onFailure can follow a partly run
     * onSuccess.
     */
    private static <T> void run(Observable<T> request, Consumer<T> onSuccess, final CallbackBase callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        callBack.onFailure(failure(t));
                    }
                });
    }

    private static <T> void data(Observable<HttpResult<T>> request, final Callback<T> callBack) {
        run(request, new Consumer<HttpResult<T>>() {
            @Override
            public void accept(HttpResult<T> result) {
                // result.data is passed as it came and may be null.
                callBack.onSuccess(result.data);
            }
        }, callBack);
    }

    /**
     * The data and the envelope's message.
     */
    private static <T> void dataAndMessage(Observable<HttpResult<T>> request, final Callback1<T, String> callBack) {
        run(request, new Consumer<HttpResult<T>>() {
            @Override
            public void accept(HttpResult<T> result) {
                callBack.onSuccess(result.data, result.message);
            }
        }, callBack);
    }

    private static <T> void raw(Observable<T> request, final Callback<T> callBack) {
        run(request, new Consumer<T>() {
            @Override
            public void accept(T result) {
                callBack.onSuccess(result);
            }
        }, callBack);
    }

    @Override
    public void getLoginMsgCode(String mobile, Callback<MsgCodeModel> callBack) {
        data(api().sendMsgCode(LoginUrls.sendLoginSmsUrl, token("mobile", mobile)), callBack);
    }

    @Override
    public void loginByPhone(String mobile, String rawPassword, Callback<UserModel> callBack) {
        // The second parameter goes out as "code" inside the token map.
        data(api().loginByMap(LoginUrls.mobileLoginApiUrl, tokenMap(token("mobile", mobile, "code", rawPassword))), callBack);
    }

    @Override
    public void loginByUserName(String userName, String rawPassword, Callback<UserModel> callBack) {
        data(api().loginByForm(LoginUrls.loginUrl, tokenMap(token("userName", userName, "password", rawPassword))), callBack);
    }

    @Override
    public void loginByThird(String openId, String userName, String avatarUrl, UserModel.LoginType loginType, Callback<UserModel> callBack) {
        data(api().loginWithoutReward(LoginUrls.thirdPartyLoginUrl, token("thirdId", openId, "thirdName", userName,
                "avatar", avatarUrl, "loginType", loginType.getValue())), callBack);
    }

    @Override
    public void newLoginByThird(String thirdId, String thirdName, String avatarUrl, UserModel.LoginType loginType, Callback<UserModel> callBack) {
        // Sends the same request as loginByThird.
        loginByThird(thirdId, thirdName, avatarUrl, loginType, callBack);
    }

    @Override
    public void checkWeibo(String token, Callback<SinaCheckModel> callBack) {
        // The Weibo token is sent as it stands, not wrapped in JSON, and raw passes back the whole
        // response.
        raw(api().checkSinaToken(LoginUrls.weiboTokenInfoUrl, token), callBack);
    }

    @Override
    public void getMsgCode(String mobile, Callback1<MsgCodeModel, String> callBack) {
        dataAndMessage(api().sendVerifyCode(LoginUrls.sendRetrievePwdSmsUrl, token("mobile", mobile)), callBack);
    }

    @Override
    public void getMsgAuthCode(String mobile, Callback<MsgCodeModel> callBack) {
        data(api().sendPhoneCode(LoginUrls.sendSmsAuthCodeUrl, token("mobile", mobile)), callBack);
    }

    @Override
    public void getPhoneToken(String mobile, String authCode, Callback<MsgCodeModel> callBack) {
        data(api().resendMsgCode(LoginUrls.retrievePwdUrl, token("mobile", mobile, "code", authCode)), callBack);
    }

    @Override
    public void setNewPwd(String mobile, String token, String rawPassword, Callback<UserModel> callBack) {
        data(api().verifyUser(LoginUrls.resetPwdUrl, token("mobile", mobile, "accessToken", token, "password", rawPassword)), callBack);
    }

    @Override
    public void getBindPhoneMsg(String mobile, Callback1<BindPhoneModel.BindPhoneBean, String> callBack) {
        // The signed-in user's id goes into the token next to the mobile.
        dataAndMessage(api().getBindPhone(LoginUrls.sendSmsValCodeUrl, token("mobile", mobile, "userId", signedInUserId())), callBack);
    }

    @Override
    public void bindPhone(String mobile, String code, Callback1<BindPhoneModel.BindPhoneBean, String> callBack) {
        dataAndMessage(api().fetchBindPhone(LoginUrls.bindMobileUrl, token("mobile", mobile, "code", code, "userId", signedInUserId())), callBack);
    }

    /**
     * Code for binding mobile to the account of a third-party login (its ticket).
     */
    @Override
    public void getNewBindPhoneMsg(String mobile, String ticket, Callback1<BindPhoneMsg, String> callBack) {
        // The ticket travels apart from the JSON token, which holds only the mobile.
        dataAndMessage(api().getBindPhoneMsg(LoginUrls.sendThirdpartyBindSmsUrl, ticket, token("mobile", mobile)), callBack);
    }

    @Override
    public void bindNewPhone(String mobile, String code, String ticket, Callback1<UserModel, String> callBack) {
        dataAndMessage(api().loginWithTicket(LoginUrls.externalMobileBindUrl, ticket, token("mobile", mobile, "code", code)), callBack);
    }

    @Override
    public void logoutAccount(String userName, String userId, String pushToken, Callback1<BindPhoneModel.LogoutBean, String> callBack) {
        // These three fields go as a plain map, not as a JSON token, and null values are sent as
        // "".
        HashMap<String, String> fields = new HashMap<>();
        fields.put("UserName", userName == null ? "" : userName);
        fields.put("UserId", userId == null ? "" : userId);
        fields.put("PushToken", pushToken == null ? "" : pushToken);
        dataAndMessage(api().logoutWithFields(LoginUrls.logOutUrl, fields), callBack);
    }

    @Override
    public void saveBindPhone(String phone) {
        // null is stored as "", then the preferences are committed.
        UserPrefs.setMobile(phone == null ? "" : phone);
        UserPrefs.commitPrefs();
    }

    @Override
    public void getBindAccounts(Callback<List<BindThirdModel.BindModel>> callBack) {
        data(api().getBindThirdList(LoginUrls.getBoundAccountsUrl), callBack);
    }

    @Override
    public void bindThird(int typeI, String wxCode, Callback<BindThirdModel.BindBackModel> callBack) {
        raw(api().bindBack(LoginUrls.bind3rdAccountUrl, token("loginType", typeI, "code", wxCode, "userId", signedInUserId())), callBack);
    }

    /**
     * Completes the signed-in account: avatar, nickname, surname and gender.
     */
    @Override
    public void register(String avatarUrl, String nickName, String surname, int gender, Callback<UserModel> callBack) {
        // The account to complete is the one in UserPrefs, and gender is sent as text.
        data(api().loginByMap(LoginUrls.improveUserInfoUrl, tokenMap(token("userId", signedInUserId(), "avatar", avatarUrl,
                "nickName", nickName, "surname", surname, "gender", gender))), callBack);
    }

    /**
     * Sends the registration code; a mobile that has an account is refused.
     */
    @Override
    public void getVerificationCode(String userMobile, Callback1<UserModel, String> callBack) {
        dataAndMessage(api().refreshUser(LoginUrls.sendSmsCodeUrl, token("mobile", userMobile)), callBack);
    }

    /**
     * Registers the mobile checked by its code, with its password; the new account is signed in.
     */
    @Override
    public void registerByMobileToken(String mobile, String code, String password, final Callback<UserModel> callBack) {
        // Wraps the callback so that a result with a UserId above 0 is signed in through
        // UserSession before the caller hears of it. Null data or a UserId of 0 reaches the caller
        // without a sign-in.
        data(api().syncUserData(LoginUrls.mobileRegUrl, token("mobile", mobile, "code", code, "password", password)), new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                if (data != null && data.UserId > 0) {
                    UserSession.handleLoginSuccess(data, UserModel.LoginType.DYNAMIC_LOGIN);
                }
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void getChangePhoneMsgCode(String mobile, Callback1<MsgCodeModel, String> callBack) {
        dataAndMessage(api().sendMsgCode(LoginUrls.sendSmsValCodeUrl, token("mobile", mobile, "userId", signedInUserId())), callBack);
    }

    @Override
    public void checkChangePhoneMsgCode(String token, Callback<MsgCodeModel> callBack) {
        // The token is sent as the caller built it; this method builds no JSON.
        data(api().resendMsgCode(LoginUrls.verifyMobileValidateCodeUrl, token), callBack);
    }

    @Override
    public void setRealName(String realName, Callback<Object> callBack) {
        raw(api().updateName(LoginUrls.setRealNameUrl, realName), callBack);
    }

    @Override
    public void setNickname(String nickname, Callback<Object> callBack) {
        raw(api().updateAlias(LoginUrls.changeAliasUrl, nickname), callBack);
    }

    @Override
    public void bindMobileAccount(String thirdId, UserModel.LoginType loginType, String mobile, String code, Callback<UserModel> callBack) {
        data(api().bindThirdAccount(LoginUrls.bindThirdpartyUrl, token("thirdId", thirdId, "loginType", loginType.getValue(),
                "mobile", mobile, "code", code)), callBack);
    }

    @Override
    public void registerNewAccount(String cipherName, String autoName, UserModel.LoginType loginType, String authType, String autoType,
                                   String authCode, String cipherMobileToken, Callback<UserModel> callBack) {
        // Field names come from the pairing here, not from the parameter names; for example,
        // authType is sent as "mobile" and authCode as "avatar".
        data(api().loginWithoutReward(LoginUrls.thirdpartyRegisterUrl, token("thirdId", cipherName, "thirdName", autoName,
                "loginType", loginType.getValue(), "mobile", authType, "code", autoType, "avatar", authCode,
                "password", cipherMobileToken)), callBack);
    }

    /**
     * No endpoint hands out sign-in rewards.
     */
    @Override
    public void getLoginWelfare(String activityId, Callback<LoginWelfare> callBack) {
        // Fails at once on the caller's thread, without sending any request.
        callBack.onFailure(new LoginFailureException(LoginFailureException.STATUS_FAILURE, "no reward for " + activityId));
    }

    @Override
    public void getBindPhoneStatus(Callback<BindPhoneStatus> callBack) {
        HashMap<String, String> query = new HashMap<>();
        query.put("userId", signedInUserId());
        // The user id goes as a query map, not as a JSON token.
        data(api().getBindPhoneStatus(LoginUrls.bindMobileUrl, query), callBack);
    }

    @Override
    public void setUserSurname(String name, int sex) {
        // The answer is ignored and no caller is told; a failure is only printed.
        run(api().updateRealNameAndGender(LoginUrls.changeUserTitleUrl, name, sex), new Consumer<HttpResult<Object>>() {
            @Override
            public void accept(HttpResult<Object> result) {
            }
        }, new CallbackBase() {
            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void checkUserName(String nickName, Callback<UserNameStatus> callBack) {
        HashMap<String, String> query = new HashMap<>();
        query.put("nickName", nickName);
        // The nickname goes as a query map, not as a JSON token.
        data(api().getUserNameStatus(LoginUrls.checkUserNameUrl, query), callBack);
    }

    @Override
    public void registerThird(String avatar, String thirdId, UserModel.LoginType loginType, String nickName, String mobile,
                              String code, String surname, int gender, Callback<UserModel> callBack) {
        // Gender is sent as text, like every other token value.
        data(api().loginWithoutReward(LoginUrls.thirdpartyRegisterUrl, token("thirdId", thirdId,
                "loginType", loginType.getValue(), "mobile", mobile, "code", code, "avatar", avatar,
                "nickName", nickName, "surname", surname, "gender", gender)), callBack);
    }

    /**
     * Uploads an avatar picture; the answer holds its address.
     */
    public void uploadFile(MultipartBody.Part file, Callback1<UserModel, String> callBack) {
        // The multipart part is sent as it comes, and the callback gets the data together with the
        // envelope's message.
        dataAndMessage(api().uploadAvatar(LoginUrls.uploadAvatarUrl, file), callBack);
    }
}

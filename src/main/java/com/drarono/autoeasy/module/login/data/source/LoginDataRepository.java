/*
 * Routes every login, registration, phone-binding and profile call to one LoginDataSource
 * delegate, which is taken from AccountManager when the single instance is built. Most methods
 * hand the caller's callback straight to the delegate, or wrap it so that both outcomes are
 * forwarded unchanged. A few wrappers add local side effects before the caller hears of success.
 * loginByThird and registerNewAccount save the user model and notify AccountManager's listeners,
 * and setRealName and setNickname persist preferences. bindMobileAccount and registerNewAccount
 * turn a LoginFailureException with status 202 that carries a UserModel into a success.
 */
package com.drarono.autoeasy.module.login.data.source;

import carmodel.presenter.AccountManager;
import carmodel.presenter.StringUtils;
import carmodel.presenter.UserPrefs;
import carmodel.presenter.UserSession;

import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.BindPhoneStatus;
import com.drarono.autoeasy.module.login.data.BindThirdModel;
import com.drarono.autoeasy.module.login.data.LoginWelfare;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserNameStatus;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

import java.util.List;

/**
 * Implements the same interface it delegates to, so callers can use the repository wherever a
 * LoginDataSource is expected.
 */
public class LoginDataRepository implements LoginDataSource{

    /**
     * Assigned once in the constructor and never reassigned here; every public method reaches the
     * backend only through this reference.
     */
    private LoginDataSource mLoginDataSource;


    /**
     * Lazy holder idiom: SingletonHolder is initialised, and the constructor run, on the first
     * call, and the JVM's class-initialisation locking makes that happen once even with concurrent
     * callers.
     */
    public static LoginDataRepository getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final LoginDataRepository INSTANCE = new LoginDataRepository();
    }

    /**
     * The delegate is captured once, so AccountManager must already have its data source set
     * before the first getInstance call. A later change there is not seen, and a null here would
     * show up as a NullPointerException on the first delegated call.
     */
    private LoginDataRepository(){
        mLoginDataSource = AccountManager.getInstance().getDataSource();
    }

    @Override
    public void getLoginMsgCode(String mobile, Callback<MsgCodeModel> callBack) {
        // Plain pass-through: the delegate calls the caller's callback directly and this class
        // adds no side effects.
        mLoginDataSource.getLoginMsgCode(mobile,callBack);
    }

    @Override
    public void loginByPhone(String mobile, String rawPassword, Callback<UserModel> callBack) {
        // The wrapper forwards success and failure unchanged, so the caller sees the same result
        // as if its callback had been passed straight through.
        mLoginDataSource.loginByPhone(mobile, rawPassword, new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void loginByUserName(String userName, String rawPassword, Callback<UserModel> callBack) {
        // Same pass-through wrapper as loginByPhone; no preferences or listeners are touched on
        // success.
        mLoginDataSource.loginByUserName(userName, rawPassword, new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void loginByThird(String openId, String userName, String avatarUrl, UserModel.LoginType loginType, Callback<UserModel> callBack) {
        mLoginDataSource.loginByThird(openId, userName, avatarUrl, loginType, new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel model) {
                // Runs on every success, before the UserId check, so the stored input name is
                // cleared for both branches below.
                UserPrefs.setDraronoLoginInputName("");
                // A UserId of zero or less skips saving and all listener calls; only the avatar is
                // filled from the caller's avatarUrl. For example, UserId 0 gives UserAvatar =
                // avatarUrl and then callBack.onSuccess.
                if (model.UserId <= 0) {
                    model.UserAvatar = avatarUrl;
                } else {
                    // Order for a positive UserId: save to UserPrefs with the login type's value,
                    // then the login listener, then the user-info listener, all before callBack.
                    // Either listener may be null and is then skipped.
                    UserPrefs.saveUserModel(model, loginType.getValue());
                    AccountManager.LoginListener listener = AccountManager.getInstance().getLoginListener();
                    if (listener != null) {
                        listener.onLogin(model, loginType);
                    }
                    AccountManager.UserInfoListener userInfoListener = AccountManager.getInstance().getUserInfoListener();
                    if (userInfoListener != null) {
                        userInfoListener.onUserInfo(model);
                    }
                }
                // Fills an empty UserName from the caller's userName. This runs after the save and
                // listener calls, so those have already seen the name as the server returned it.
                if (StringUtils.isEmpty(model.UserName)) {
                    model.UserName = userName;
                }
                callBack.onSuccess(model);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void checkWeibo(String url, Callback<SinaCheckModel> callBack) {
        // Forwards unchanged; the interface names the first argument token while this class calls
        // it url, and the value is passed by position.
        mLoginDataSource.checkWeibo(url, callBack);
    }

    @Override
    public void getMsgCode(String mobile, Callback1<MsgCodeModel, String> callBack) {
        // Callback1 delivers a second value alongside the model, and the delegate supplies it
        // directly to the caller.
        mLoginDataSource.getMsgCode(mobile, callBack);
    }

    @Override
    public void getMsgAuthCode(String mobile, Callback<MsgCodeModel> callBack) {
        mLoginDataSource.getMsgAuthCode(mobile, callBack);
    }

    @Override
    public void getPhoneToken(String mobile, String UserToken, Callback<MsgCodeModel> callBack) {
        mLoginDataSource.getPhoneToken(mobile, UserToken, callBack);
    }

    @Override
    public void setNewPwd(String mobile, String Token, String rawPassword, Callback<UserModel> callBack) {
        mLoginDataSource.setNewPwd(mobile, Token, rawPassword, new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                // Success with null data is turned into a failure carrying a NullPointerException,
                // so the caller's onSuccess never receives null.
                if (data != null) {
                    // The session is recorded as DRARONO_LOGIN before callBack hears of success.
                    UserSession.handleLoginSuccess(data, UserModel.LoginType.DRARONO_LOGIN);
                    callBack.onSuccess(data);
                } else {
                    callBack.onFailure(new NullPointerException());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    /**
     * 已登录,请求绑定手机获取验证码
     */
    @Override
    public void getBindPhoneMsg(String mobile, Callback1<BindPhoneModel.BindPhoneBean, String> callBack) {
        mLoginDataSource.getBindPhoneMsg(mobile, callBack);
    }

    /**
     * 已登录,绑定手机校验验证码
     */
    @Override
    public void bindPhone(String mobile, String code, Callback1<BindPhoneModel.BindPhoneBean, String> callBack) {
        mLoginDataSource.bindPhone(mobile, code, callBack);
    }

    @Override
    public void getNewBindPhoneMsg(String UserToken, String mobile, Callback1<BindPhoneMsg, String> callBack) {
        // Direct pass-through to the delegate with the caller's two-value callback.
        mLoginDataSource.getNewBindPhoneMsg(UserToken, mobile, callBack);
    }

    @Override
    public void bindNewPhone(String mobile, String UserToken, String Token, Callback1<UserModel, String> callBack) {
        mLoginDataSource.bindNewPhone(mobile, UserToken, Token, callBack);
    }

    @Override
    public void logoutAccount(String mobile, String UserToken, String Token, Callback1<BindPhoneModel.LogoutBean, String> callBack) {
        // The third argument is named LoginOutToken in the interface; it is passed by position.
        mLoginDataSource.logoutAccount(mobile, UserToken, Token, callBack);
    }

    @Override
    public void saveBindPhone(String mobile) {
        // No callback: this class gives the caller no signal of completion or failure.
        mLoginDataSource.saveBindPhone(mobile);
    }

    @Override
    public void getBindAccounts(Callback<List<BindThirdModel.BindModel>> callBack) {
        mLoginDataSource.getBindAccounts(callBack);
    }

    @Override
    public void bindThird(int typeI, String wxCode, Callback<BindThirdModel.BindBackModel> callBack) {
        // typeI and wxCode go to the delegate untouched; no account state is saved here after
        // binding.
        mLoginDataSource.bindThird(typeI, wxCode, callBack);
    }

    @Override
    public void register(String userName, String mobile, String token, int authCode, Callback<UserModel> callBack) {
        // Arguments keep their positions, and the interface declares them as nickName, authCode,
        // token, avatarPath. The position decides what each value means downstream.
        mLoginDataSource.register(userName, mobile, token, authCode, new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void getVerificationCode(String mobile, Callback1<UserModel, String> callBack) {
        mLoginDataSource.getVerificationCode(mobile, callBack);
    }

    @Override
    public void registerByMobileToken(String userName, String mobileToken, String password, Callback<UserModel> callBack) {
        // Passed straight through, so nothing is saved locally on a successful registration.
        mLoginDataSource.registerByMobileToken(userName, mobileToken, password, callBack);
    }

    @Override
    public void getChangePhoneMsgCode(String mobile, Callback1<MsgCodeModel, String> callBack) {
        mLoginDataSource.getChangePhoneMsgCode(mobile, callBack);
    }

    @Override
    public void checkChangePhoneMsgCode(String userToken, Callback<MsgCodeModel> callBack) {
        // Direct pass-through; the single string is the token the interface documents.
        mLoginDataSource.checkChangePhoneMsgCode(userToken, callBack);
    }

    @Override
    public void setRealName(final String realName, final Callback<Object> callBack) {
        mLoginDataSource.setRealName(realName, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Preferences change only after the server reports success, and are committed
                // before callBack runs, so the caller already sees the new real name stored. On
                // failure, nothing local changes.
                UserPrefs.setRealName(realName);
                UserPrefs.commitPrefs();
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void setNickname(String nickname, Callback<Object> callBack) {
        mLoginDataSource.setNickname(nickname, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Same order as setRealName: set the nickname, commit, then notify the caller.
                UserPrefs.setNickName(nickname);
                UserPrefs.commitPrefs();
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void bindMobileAccount(String mobileNumber, UserModel.LoginType loginType, String mobileToken, String uniqueAccount, Callback<UserModel> callBack) {
        mLoginDataSource.bindMobileAccount(mobileNumber, loginType, mobileToken, uniqueAccount, new Callback<UserModel>() {

            @Override
            public void onSuccess(UserModel data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                // Status 202 with a UserModel payload is rerouted to this wrapper's onSuccess,
                // which passes the model to callBack. For example, status 202 with a UserModel
                // gives callBack.onSuccess(model), while status 202 with no payload gives
                // callBack.onFailure.
                if (t instanceof LoginFailureException && ((LoginFailureException) t).status == 202 && ((LoginFailureException) t).object != null && ((LoginFailureException) t).object instanceof UserModel) {
                    onSuccess(((UserModel) ((LoginFailureException) t).object));
                } else {
                    callBack.onFailure(t);
                }
            }
        });
    }

    @Override
    public void registerNewAccount(String cipherName, String autoName, final UserModel.LoginType loginType, String cipherMobileToken, String autoType, String authType, String cipherPassword, final Callback<UserModel> callBack) {
        // The seven strings and the login type are passed by position. The interface names
        // positions four to seven authType, autoType, authCode, cipherMobileToken, which differs
        // from the names here.
        mLoginDataSource.registerNewAccount(cipherName, autoName, loginType, cipherMobileToken, autoType, authType, cipherPassword, new Callback<UserModel>() {

            @Override
            public void onSuccess(UserModel data) {
                // Unlike loginByThird, there is no UserId check: every success is saved and
                // broadcast. The caller is notified after the login listener but before the
                // user-info listener.
                UserPrefs.saveUserModel(data, loginType.getValue());
                AccountManager.LoginListener listener = AccountManager.getInstance().getLoginListener();
                if (listener != null) {
                    listener.onLogin(data, loginType);
                }
                callBack.onSuccess(data);
                AccountManager.UserInfoListener userInfoListener = AccountManager.getInstance().getUserInfoListener();
                if (userInfoListener != null) {
                    userInfoListener.onUserInfo(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The 202 rescue goes through this wrapper's own onSuccess, so the payload model
                // is saved and both listeners fire, exactly as for a normal success.
                if (t instanceof LoginFailureException && ((LoginFailureException) t).status == 202 && ((LoginFailureException) t).object != null && ((LoginFailureException) t).object instanceof UserModel) {
                    onSuccess(((UserModel) ((LoginFailureException) t).object));
                } else {
                    callBack.onFailure(t);
                }
            }
        });
    }

    @Override
    public void getLoginWelfare(String activityId, Callback<LoginWelfare> callBack) {
        // Pass-through wrapper: the result is forwarded unchanged and nothing is stored locally.
        mLoginDataSource.getLoginWelfare(activityId, new Callback<LoginWelfare>() {
            @Override
            public void onSuccess(LoginWelfare data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void getBindPhoneStatus(Callback<BindPhoneStatus> callBack) {
        // Forwards the status result as is; no binding state is saved here.
        mLoginDataSource.getBindPhoneStatus(new Callback<BindPhoneStatus>() {
            @Override
            public void onSuccess(BindPhoneStatus data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void newLoginByThird(String ThirdId, String AppId, String ThirdName, UserModel.LoginType apply, Callback<UserModel> callBack) {
        // Unlike loginByThird, this success path saves nothing and notifies no listener; the
        // caller gets the model exactly as the delegate returned it.
        mLoginDataSource.newLoginByThird(ThirdId, AppId, ThirdName, apply, new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    //设置用户姓名，性别
    @Override
    public void setUserSurname(String name, int sex) {
        // No callback: the caller cannot tell here whether the name and sex were stored.
        mLoginDataSource.setUserSurname(name, sex);
    }

    @Override
    public void checkUserName(String nickName, Callback<UserNameStatus> callBack) {
        // The availability result is forwarded as is; this class makes no decision on it.
        mLoginDataSource.checkUserName(nickName, new Callback<UserNameStatus>() {
            @Override
            public void onSuccess(UserNameStatus data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    @Override
    public void registerThird(String ThirdId, String AppId, UserModel.LoginType apply, String UserToken, String Token, String UserAvatar, String nickName, int gender, Callback<UserModel> callBack) {
        // All eight values are passed by position; the interface names them cipherName, autoName,
        // loginType, cipherMobileToken, autoType, authType, cipherPassword, registerType. As with
        // newLoginByThird, nothing is saved or broadcast on success.
        mLoginDataSource.registerThird(ThirdId, AppId, apply, UserToken, Token, UserAvatar, nickName, gender, new Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailure(Throwable t) {
                callBack.onFailure(t);
            }
        });
    }
}

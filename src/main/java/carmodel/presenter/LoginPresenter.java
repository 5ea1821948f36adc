/*
 * Drives a login screen by keeping the current LoginType, changing it when the view picks a
 * method, and sending phone, user-name or third-party credentials to LoginDataRepository. Each
 * request answers through an anonymous LoginDataSource.Callback that checks view.isAttached()
 * before it calls the view. Failures of the message-code, phone, user-name and Weibo-check
 * requests all go through handleLoginError. The third-party entry points set loginType before they
 * read their params map, and a complete set leads to loginByThirdParty, which updateProfile
 * reaches only after a Weibo token check. On each success branch the reply goes to UserSession and
 * UserPrefs before the view is told.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.activity.LoginGuideManager;
import com.drarono.autoeasy.module.login.data.LoginWelfare;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserModel.LoginType;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

import java.util.Map;

/**
 * Presenter for choosing and running a login method. The phone and user-name callbacks read
 * loginType when they run; the third-party callback uses the type the request was made with.
 */
public class LoginPresenter implements LoginContract.ThirdPartyLoginPresenter {

    /**
     * Keys looked up in the params maps of the third-party entry points, so the maps must use
     * exactly these strings.
     */
    public static final String UID_KEY = "uid";
    public static final String NAME_KEY = "name";
    public static final String ACCESS_TOKEN_KEY = "accessToken";
    public static final String ICON_URL_KEY = "iconurl";
    private static final String TAG = LoginPresenter.class.getSimpleName();

    private final LoginContract.ThirdPartyLoginView view;
    private final LoginDataRepository repository;
    /**
     * Not final, because the method-selection calls overwrite it and the phone and user-name
     * replies read it when they arrive. If the constructor is given null, refresh shows loading
     * and loginWithToken does nothing.
     */
    private LoginType loginType;

    public LoginPresenter(LoginContract.ThirdPartyLoginView view, LoginDataRepository repository, LoginType loginType) {
        this.view = Preconditions.checkNotNull(view);
        this.repository = Preconditions.checkNotNull(repository);
        this.loginType = loginType;
        // The presenter is attached to the view only after every field is assigned.
        this.view.attach(this);
    }

    @Override
    public void refresh() {
        // DRARONO_LOGIN gets showAccountLogin. Every other type shows loading.
        if (loginType == LoginType.DRARONO_LOGIN) {
            view.showAccountLogin();
        } else {
            view.showLoading();
        }
    }

    @Override
    public LoginType getLoginType() {
        return loginType;
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
        // true selects DRARONO_LOGIN and false selects DYNAMIC_LOGIN.
        this.loginType = autoLogin ? LoginType.DRARONO_LOGIN : LoginType.DYNAMIC_LOGIN;
    }

    @Override
    public void startAuth() {
        // Switches to dynamic login, so the next loginWithToken goes to loginByPhone.
        loginType = LoginType.DYNAMIC_LOGIN;
        view.showLoading();
    }

    @Override
    public void logout() {
        // Switches back to DRARONO_LOGIN, so a later loginWithToken goes to loginByUserName.
        loginType = LoginType.DRARONO_LOGIN;
        view.showAccountLogin();
    }

    @Override
    public void loginWith(String mobile) {
        // There are three outcomes: an empty mobile, a number PhoneValidator rejects, or a
        // message-code request, and only the last reaches the repository.
        if (StringUtils.isEmpty(mobile)) {
            view.onWeiboAuthEnd();
        } else if (!PhoneValidator.isPhoneNumber(mobile)) {
            view.onWechatAuthEnd();
        } else {
            // Called before the request is sent; the success and failure handlers both later call
            // onTokenRefreshFailed while the view is attached.
            view.onTokenRefreshed();
            repository.getLoginMsgCode(mobile, new LoginDataSource.Callback<MsgCodeModel>() {
                @Override
                public void onSuccess(MsgCodeModel result) {
                    handleMsgCode(result);
                }

                @Override
                public void onFailure(Throwable error) {
                    handleLoginError(error);
                }

                // On success the view gets onTokenRefreshFailed and then hideLoading.
                private void handleMsgCode(MsgCodeModel msgCode) {
                    if (view.isAttached()) {
                        view.onTokenRefreshFailed();
                        view.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Shared failure path for the message-code, Weibo-check, phone and user-name requests. A
     * LoginFailureException passes its message to onBindError, and any other Throwable, including
     * the one loginByUserName makes for a null reply, goes to onAuthTimeout. Nothing happens once
     * the view is detached.
     */
    private void handleLoginError(Throwable error) {
        if (view.isAttached()) {
            view.onTokenRefreshFailed();
            if (error instanceof LoginFailureException) {
                LoginFailureException exception = (LoginFailureException) error;
                view.onBindError(exception.message);
            } else {
                view.onAuthTimeout();
            }
        }
    }

    @Override
    public void loginWithToken(String mobileOrUserName, String pwd) {
        // These are two separate ifs, but neither login method assigns loginType itself, so only
        // one runs. Any other type, such as WEIXIN_lOGIN, is ignored.
        if (loginType == LoginType.DYNAMIC_LOGIN) {
            loginByPhone(mobileOrUserName, pwd);
        }

        if (loginType == LoginType.DRARONO_LOGIN) {
            loginByUserName(mobileOrUserName, pwd);
        }
    }

    @Override
    public void cancelAuth() {
        // Selects WEIXIN_lOGIN, the same type loginWithParams sets when its params arrive.
        loginType = LoginType.WEIXIN_lOGIN;
        view.onWechatAuthStart();
    }

    @Override
    public void loginWithParams(Map<String, String> params) {
        loginType = LoginType.WEIXIN_lOGIN;
        // params must be non-null because get is called on it directly. uid and name are required,
        // and iconUrl may be missing, in which case it is passed on as null.
        String uid = params.get(UID_KEY);
        String name = params.get(NAME_KEY);
        String iconUrl = params.get(ICON_URL_KEY);

        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(name)) {
            view.onLoginTypeSelected(loginType);
        } else {
            loginByThirdParty(uid, name, iconUrl);
        }
    }

    @Override
    public void release() {
        // Selects TECENT_LOGIN, the same type bindAccount sets.
        loginType = LoginType.TECENT_LOGIN;
        view.onQqAuthStart();
    }

    @Override
    public void bindAccount(Map<String, String> params) {
        loginType = LoginType.TECENT_LOGIN;
        String uid = params.get(UID_KEY);
        String name = params.get(NAME_KEY);
        String iconUrl = params.get(ICON_URL_KEY);

        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(name)) {
            view.onLoginTypeSelected(loginType);
        } else {
            loginByThirdParty(uid, name, iconUrl);
        }
    }

    @Override
    public void reset() {
        // Selects XINLANG_LOGIN, the type updateProfile also uses for its Weibo check.
        loginType = LoginType.XINLANG_LOGIN;
        view.onTokenRefresh();
    }

    @Override
    public void updateProfile(Map<String, String> params) {
        loginType = LoginType.XINLANG_LOGIN;
        String uid = params.get(UID_KEY);
        String name = params.get(NAME_KEY);
        String iconUrl = params.get(ICON_URL_KEY);
        String accessToken = params.get(ACCESS_TOKEN_KEY);

        // Unlike the other two third-party entries, this one also needs an access token. For
        // example, uid "42" and name "a" with no accessToken only call
        // onLoginTypeSelected(XINLANG_LOGIN).
        if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(name) || StringUtils.isEmpty(accessToken)) {
            view.onLoginTypeSelected(loginType);
        } else {
            // the Weibo token must belong to the same uid before logging in
            repository.checkWeibo(accessToken, new LoginDataSource.Callback<SinaCheckModel>() {
                @Override
                public void onSuccess(SinaCheckModel result) {
                    handleSinaCheck(result);
                }

                @Override
                public void onFailure(Throwable error) {
                    handleLoginError(error);
                }

                private void handleSinaCheck(SinaCheckModel sinaCheckModel) {
                    if (!view.isAttached()) {
                        return;
                    }


                    // A reply uid of "7" for a param uid of "42" skips the login and ends in
                    // onTokenRefreshFailed and onLoginTypeSelected.
                    if (StringUtils.contentEquals(sinaCheckModel.uid, uid)) {
                        loginByThirdParty(uid, name, iconUrl);
                    } else {
                        view.onTokenRefreshFailed();
                        view.onLoginTypeSelected(loginType);
                    }


                }
            });
        }
    }

    @Override
    public void authWith(String userId) {
        // A failure is logged under TAG only while the view is attached.
        repository.getLoginWelfare(userId, new LoginDataSource.Callback<LoginWelfare>() {
            @Override
            public void onSuccess(LoginWelfare result) {
                handleWelfare(result);
            }

            @Override
            public void onFailure(Throwable error) {
                if (view.isAttached()) {
                    ErrorLogger.error(TAG, error.getMessage());
                }
            }

            private void handleWelfare(LoginWelfare welfare) {
                if (!view.isAttached()) {
                    return;
                }
            }
        });
    }

    /**
     * Checks run in this order: empty mobile, invalid number, empty password. Each failure calls a
     * different view method and returns without a request.
     */
    private void loginByPhone(String mobile, String pwd) {
        if (StringUtils.isEmpty(mobile)) {
            view.onWeiboAuthEnd();

        } else if (!PhoneValidator.isPhoneNumber(mobile)) {
            view.onWechatAuthEnd();

        } else if (StringUtils.isEmpty(pwd)) {
            view.onAuthRetry();

        } else {
            // Called just before the request; every reply handled while attached later calls
            // onTokenRefreshFailed.
            view.onProfileError();
            repository.loginByPhone(mobile, pwd, new LoginDataSource.Callback<UserModel>() {
                @Override
                public void onSuccess(UserModel result) {
                    handleLogin(result);

                }

                @Override
                public void onFailure(Throwable error) {
                    handleLoginError(error);
                }

                private void handleLogin(UserModel result) {
                    if (view.isAttached()) {

                        // The session receives the reply only after the success flag is checked.
                        view.onTokenRefreshFailed();
                        if (result.isLoginSucc()) {
                            UserSession.handleLoginSuccess(result, loginType);
                            // A phone login clears the stored Drarono input name, whereas
                            // loginByUserName stores the name that was typed.
                            UserPrefs.setDraronoLoginInputName("");
                            view.onAuthFinish();
                            view.onThirdPartyLoginSuccess(result, loginType);
                        } else if (result.isNeedBindPhone()) {
                            view.onUserLoaded(result);
                        }
                    }
                }
            });
        }
    }

    /**
     * A user name is only tested for emptiness, with no format check like loginByPhone's number
     * check.
     */
    private void loginByUserName(final String name, String pwd) {
        if (StringUtils.isEmpty(name)) {
            view.onWeiboAuthStart();

        } else if (StringUtils.isEmpty(pwd)) {
            view.onQqAuthEnd();

        } else {
            view.onProfileError();
            repository.loginByUserName(name, pwd, new LoginDataSource.Callback<UserModel>() {
                @Override
                public void onSuccess(UserModel result) {
                    handleLogin(result);
                }

                @Override
                public void onFailure(Throwable error) {
                    handleLoginError(error);
                }

                private void handleLogin(UserModel result) {
                    if (view.isAttached()) {

                        view.onTokenRefreshFailed();
                        // A null reply becomes a plain Throwable, so handleLoginError takes its
                        // onAuthTimeout branch.
                        if (result == null) {
                            handleLoginError(new Throwable("user model is null"));
                        } else if (result.isLoginSucc()) {
                            // The entered name is persisted before UserSession handles the
                            // success.
                            UserPrefs.setDraronoLoginInputName(name);
                            UserSession.handleLoginSuccess(result, loginType);
                            view.onAuthFinish();
                            view.onThirdPartyLoginSuccess(result, loginType);
                        } else if (result.isNeedBindPhone()) {
                            view.onBindSuccess(result, loginType);
                        }
                    }
                }
            });
        }
    }

    public void loginByThirdParty(final String uid, final String name, final String iconUrl) {
        // Copied into a final local, so the request, UserSession and the view all receive the same
        // type even if a selection call changes loginType while the request is pending.
        final LoginType requestType = loginType;
        repository.newLoginByThird(uid, name, iconUrl, requestType, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel result) {
                handleThirdParty(result);
            }

            @Override
            public void onFailure(Throwable error) {
                if (view.isAttached()) {
                    // Both reply paths call onCancel on the LoginGuideManager singleton while the
                    // view is attached.
                    LoginGuideManager.getInstance().onCancel();
                    ToastUtils.showToast("登陆失败");
                    view.onAuthReset();
                    view.onTokenRefreshFailed();
                }
            }

            private void handleThirdParty(UserModel result) {
                if (view.isAttached()) {
                    LoginGuideManager.getInstance().onCancel();
                    // A null reply only triggers the onCancel above, and the view gets no further
                    // call.
                    if (result != null) {
                        view.onTokenRefreshFailed();
                        // The flags are checked in order, so a reply marked as a success wins over
                        // the bind-phone and register flags.
                        if (result.isLoginSucc()) {
                            // The avatar, display name and id go to UserPrefs and are committed
                            // before UserSession sees the reply.
                            UserPrefs.setAvatar(result.UserAvatar);
                            UserPrefs.setUserName(result.showName);
                            UserPrefs.setUserId(String.valueOf(result.UserId));
                            UserPrefs.commitPrefs();
                            UserSession.handleLoginSuccess(result, requestType);
                            view.onAuthFinish();
                            view.onThirdPartyLoginSuccess(result, requestType);
                        } else if (result.isNeedBindPhone()) {
                            result.ThirdName = name;
                            view.onBindSuccess(result, requestType);
                        } else if (result.isNeedRegister()) {
                            // Copies iconUrl and name from the request into the reply and hands
                            // uid to the view along with it.
                            result.UserAvatar = iconUrl;
                            result.ThirdName = name;
                            view.onThirdPartyLoginSuccessWithToken(result, requestType, uid);
                        }
                    }
                }
            }
        });
    }

}

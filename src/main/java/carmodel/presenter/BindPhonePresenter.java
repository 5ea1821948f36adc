/*
 * Connects the phone-binding screen to the login data source. Each public method sends one
 * asynchronous request. Its anonymous Callback1 passes the success reply to a helper method and
 * maps failures onto view calls. Most handlers act only while view.isAttached() is true. For
 * failures, a LoginFailureException's message goes to onSendCodeSuccess and any other error goes
 * to onBindPhoneSuccessEmpty. register is the one exception: it first calls onTokenExpired and
 * shows the message as a toast instead. The constructor attaches the presenter to the view, so the
 * view holds it before any request can start.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

/**
 * 绑定手机
 */
public class BindPhonePresenter implements LoginContract.LoginPresenter {

    /**
     * Target of every callback. Each callback checks isAttached first, so a reply that arrives
     * after the screen is gone is dropped.
     */
    private LoginContract.LoginView2 view;
    private LoginDataSource dataSource;

    public BindPhonePresenter(LoginContract.LoginView2 view) {
        this.view = view;
        // All presenters that use LoginDataRepository.getInstance() share one repository instance.
        this.dataSource = LoginDataRepository.getInstance();
        // 挂载到 View
        view.attach(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void register(String memberId, String key) {
        // Success and failure arrive asynchronously. The extra string from the reply is passed on
        // as the error text for status 1.
        dataSource.getNewBindPhoneMsg(memberId, key, new LoginDataSource.Callback1<BindPhoneMsg, String>() {
            @Override
            public void onSuccess(BindPhoneMsg data, String extra) {
                showBindPhoneMsg(data, extra);
            }

            public void showBindPhoneMsg(BindPhoneMsg bindPhoneMsg, String extra) {
                if (view.isAttached()) {
                    // A null message ends here with no view call, so the screen gets no feedback.
                    if (null == bindPhoneMsg) {
                        return;
                    }
                    // The status checks are two separate ifs on the same field. A value other than
                    // 0 or 1 reaches neither branch and nothing is shown.
                    if (bindPhoneMsg.getSendStatus() == 1) {
                        view.onSendCodeError(extra);
                    }
                    if (bindPhoneMsg.getSendStatus() == 0) {
                        view.onLoginError(bindPhoneMsg.getTipTitle(), bindPhoneMsg.getTipContent());
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    // onTokenExpired runs for every failure, before the exception type is checked.
                    view.onTokenExpired();
                    if (ex instanceof LoginFailureException) {
                        ToastUtils.showToast(((LoginFailureException) ex).message);
                    } else {
                        view.onBindPhoneSuccessEmpty();
                    }
                }
            }
        });
    }

    @Override
    public void loginWithThirdParty(String accessToken, String key, String mobile,
                                    final UserModel.LoginType loginType) {

        // The accessToken, key and mobile go to bindNewPhone. loginType is final so the callback
        // can pass it to the session.
        dataSource.bindNewPhone(accessToken, key, mobile, new LoginDataSource.Callback1<UserModel, String>() {
            @Override
            public void onSuccess(UserModel data, String extra) {
                onBindNewPhoneSuccess(data, extra);
            }
            public void onBindNewPhoneSuccess(UserModel userInfo, String smsCode) {
                if (view.isAttached()) {
                    if (userInfo == null) {
                        return;
                    }
                    // The session records the login before the view hears of it, so view code that
                    // reads the session already sees the new user.
                    UserSession.handleLoginSuccess(userInfo, loginType);
                    view.onLoginSuccess(userInfo.Mobile, smsCode);
                    // showLoading is called after onLoginSuccess, on the same attached view.
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    // A LoginFailureException's text reaches the view through onSendCodeSuccess.
                    // Other throwables carry no message forward.
                    if (ex instanceof LoginFailureException) {
                        LoginFailureException loginFailure = (LoginFailureException) ex;
                        view.onSendCodeSuccess(loginFailure.message);
                    } else {
                        view.onBindPhoneSuccessEmpty();
                    }
                }
            }
        });

    }

    @Override
    public void bindPhone(String accessToken, String workId, String phone) {
        // The three arguments go to logoutAccount. On success only the extra string reaches the
        // view; the LogoutBean is not read.
        dataSource.logoutAccount(accessToken, workId, phone, new LoginDataSource.Callback1<BindPhoneModel.LogoutBean, String>() {
            @Override
            public void onSuccess(BindPhoneModel.LogoutBean data, String extra) {
                onLogoutAccountSuccess(data, extra);
            }

            // The extra string is shown through onBindPhoneFailure, then the logout listener from
            // AccountManager runs. If no listener is set, no logout is signalled.
            public void onLogoutAccountSuccess(BindPhoneModel.LogoutBean logoutBean, String tipContent) {
                if (view.isAttached()) {
                    view.onBindPhoneFailure(tipContent);
                    AccountManager.AccountListener logoutListener =
                            AccountManager.getInstance().getLogoutListener();
                    if (null != logoutListener) {
                        logoutListener.onLogout();
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    // This failure mapping matches the one in loginWithThirdParty.
                    if (ex instanceof LoginFailureException) {
                        LoginFailureException loginFailure = (LoginFailureException) ex;
                        view.onSendCodeSuccess(loginFailure.message);
                    } else {
                        view.onBindPhoneSuccessEmpty();
                    }
                }
            }
        });
    }

    @Override
    public void sendCode(String accessToken) {
        // Only the access token is sent. The reply bean is not read; only the extra string is
        // used.
        dataSource.getBindPhoneMsg(accessToken, new LoginDataSource.Callback1<BindPhoneModel.BindPhoneBean, String>() {
            @Override
            public void onSuccess(BindPhoneModel.BindPhoneBean data, String extra) {
                showBindPhoneTip(data, extra);
            }

            public void showBindPhoneTip(BindPhoneModel.BindPhoneBean bindPhoneBean, String smsCode) {
                if (view.isAttached()) {
                    // Every successful reply, even one with a null bean, passes the extra string
                    // to onSendCodeError.
                    view.onSendCodeError(smsCode);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    if (ex instanceof LoginFailureException) {
                        LoginFailureException loginFailure = (LoginFailureException) ex;
                        view.onSendCodeSuccess(loginFailure.message);
                    } else {
                        view.onBindPhoneSuccessEmpty();
                    }
                }
            }
        });
    }

    @Override
    public void login(String token, String smsCode) {
        // The token and SMS code go to dataSource.bindPhone. The saved mobile comes from the reply
        // bean, not from any argument.
        dataSource.bindPhone(token, smsCode, new LoginDataSource.Callback1<BindPhoneModel.BindPhoneBean, String>() {
            @Override
            public void onSuccess(BindPhoneModel.BindPhoneBean data, String extra) {
                handleBindPhoneResult(data, extra);
            }

            // saveBindPhone runs even when the view has detached, so the mobile is stored either
            // way. A null bean is ignored.
            public void handleBindPhoneResult(BindPhoneModel.BindPhoneBean bindPhoneBean, String smsCode) {
                if (bindPhoneBean == null) {
                    return;
                }
                if (view.isAttached()) {
                    view.onLoginSuccess(bindPhoneBean.getMobile(), smsCode);
                }
                dataSource.saveBindPhone(bindPhoneBean.getMobile());
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view.isAttached()) {
                    // This failure mapping is the same as in bindPhone and sendCode.
                    if (ex instanceof LoginFailureException) {
                        LoginFailureException loginFailure = (LoginFailureException) ex;
                        view.onSendCodeSuccess(loginFailure.message);
                    } else {
                        view.onBindPhoneSuccessEmpty();
                    }
                }
            }
        });
    }

}

/*
 * Declares two sign-in view/presenter pairs. LoginPresenter covers sending codes, phone binding
 * and code login, and reports to LoginView2. ThirdPartyLoginPresenter covers authorization,
 * password or token login, account binding and profile updates, and reports to
 * ThirdPartyLoginView. Each view gets its presenter through attach and exposes isAttached.
 */
package carmodel.presenter;

import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.UserModel;

import java.util.Map;

/**
 * Sign-in screens and their presenters: binding a phone (LoginView2 / LoginPresenter) and the
 * phone-code, password and third-party login (ThirdPartyLoginView / ThirdPartyLoginPresenter).
 */
public interface LoginContract {

    interface LoginPresenter {

        void start();

        /**
         * Asks for a code to bind mobile to the account of the third-party ticket.
         */
        void register(String ticket, String mobile);

        /**
         * Takes the ticket, mobile and code together with the third-party login type, so the
         * presenter can tell which provider the login came from.
         */
        void loginWithThirdParty(String ticket, String mobile, String code, UserModel.LoginType loginType);

        /**
         * Signs out the account (user name, user id, push token).
         */
        void bindPhone(String userName, String userId, String pushToken);

        void sendCode(String mobile);

        void login(String mobile, String code);
    }

    interface LoginView2 {

        boolean isAttached();

        void attach(LoginPresenter presenter);

        void showLoading();

        void hideLoading();

        void onSendCodeSuccess(String message);

        void onSendCodeError(String message);

        /**
         * Carries no payload, unlike onBindPhoneSuccess, which gets a BindPhoneBean; the presenter
         * picks which of the two to call.
         */
        void onBindPhoneSuccessEmpty();

        void onBindPhoneSuccess(BindPhoneModel.BindPhoneBean bindPhoneBean);

        void onBindPhoneFailure(String message);

        /**
         * Gets the mobile that logged in along with the message.
         */
        void onLoginSuccess(String mobile, String message);

        /**
         * Errors come with a title and a message, unlike the send-code and bind failures, which
         * take a message only.
         */
        void onLoginError(String title, String message);

        void onTokenExpired();
    }

    interface ThirdPartyLoginPresenter {

        void refresh();

        /**
         * Returns a UserModel.LoginType, the same type that the view's success and bind callbacks
         * receive.
         */
        UserModel.LoginType getLoginType();

        void setAutoLogin(boolean autoLogin);

        void startAuth();

        void logout();

        void loginWith(String mobile);

        void loginWithToken(String mobileOrUserName, String pwd);

        void cancelAuth();

        /**
         * Request values are passed as a map of string keys to string values; the presenter
         * decides the keys.
         */
        void loginWithParams(Map<String, String> params);

        void release();

        void bindAccount(Map<String, String> params);

        void reset();

        void updateProfile(Map<String, String> params);

        void authWith(String userId);
    }

    interface ThirdPartyLoginView {

        boolean isAttached();

        void attach(ThirdPartyLoginPresenter presenter);

        void showLoading();

        void hideLoading();

        void onLoginError(String rawMsg);

        void onAuthStart();

        void onAuthEnd();

        void onProfileStart();

        void onProfileLoaded();

        void onProfileError();

        void onTokenRefresh();

        void onTokenRefreshed();

        void onTokenRefreshFailed();

        /**
         * Weibo, WeChat and QQ each have their own start and end callbacks, apart from the general
         * onAuthStart and onAuthEnd.
         */
        void onWeiboAuthStart();

        void onWeiboAuthEnd();

        void onWechatAuthStart();

        void onWechatAuthEnd();

        void onQqAuthStart();

        void onQqAuthEnd();

        void onUserLoaded(UserModel userModel);

        void onBindError(String reason);

        void showAccountLogin();

        void onAuthRetry();

        void onAuthTimeout();

        void onAuthFinish();

        void onAuthReset();

        void onCancelWithReason(String reason);

        void onLoginTypeSelected(UserModel.LoginType loginType);

        /**
         * Gets the bound user together with the login type it was bound through.
         */
        void onBindSuccess(UserModel userModel, UserModel.LoginType type);

        /**
         * Same outcome as onThirdPartyLoginSuccess, with an added token string.
         */
        void onThirdPartyLoginSuccessWithToken(UserModel userInfo, UserModel.LoginType type, String token);

        void onThirdPartyLoginSuccess(UserModel userModel, UserModel.LoginType type);
    }
}

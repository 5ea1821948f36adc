/*
 * Turns login and logout outcomes into events on EventDispatcher and applies a successful login.
 * Login outcomes use event id 1001 and logout outcomes use 1002, each with a JSON payload whose
 * result field is true or false. LoginInitializer's listeners call these methods.
 * handleLoginSuccess saves the user and then calls the listeners held by AccountManager.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.router.HRouter;
import com.drarono.bundleforbundle.event.EventDispatcher;

/**
 * 用户会话管理类
 * login and logout
 */

public class UserSession {

    public static void notifyLoginSucceeded() {
        EventDispatcher.getInstance()
                .sendEvent(1001, "{\"result\":true}");
    }

    public static void notifyLoginFailed() {
        EventDispatcher.getInstance()
                .sendEvent(1001, "{\"result\":false}");
    }

    public static void notifyLogoutSucceeded() {
        EventDispatcher.getInstance()
                .sendEvent(1002, "{\"result\":true}");
    }

    public static void notifyLogoutFailed() {
        EventDispatcher.getInstance()
                .sendEvent(1002, "{\"result\":false}");
    }

    public static void requestSyncData() {
        ((HRouter) null)
                .navigation(LoginUris.syncDataUri);
    }

    public static void onLoginResult(String userId, String type) {
    }

    /**
     * An empty NickName is first filled from showName. The model is saved and the login listener
     * called only for a non-null loginType, while the user-info listener runs either way.
     */
    public static void handleLoginSuccess(UserModel model, UserModel.LoginType loginType) {
        if (TextUtils.isEmpty(model.NickName)) {
            model.NickName = model.showName;
        }
        if (loginType != null) {
            UserPrefs.saveUserModel(model, loginType.getValue());
            AccountManager.LoginListener loginListener = AccountManager.getInstance().getLoginListener();
            if (loginListener != null) {
                loginListener.onLogin(model, loginType);
            }
        }
        AccountManager.UserInfoListener userInfoListener = AccountManager.getInstance().getUserInfoListener();
        if (userInfoListener != null) {
            userInfoListener.onUserInfo(model);
        }
    }
}

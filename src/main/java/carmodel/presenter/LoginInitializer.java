/*
 * Wires the account module into the app by filling the AccountManager singleton at startup. init
 * registers an image loader that ignores empty URLs and a JSON parser that delegates to JsonUtil.
 * It also registers listeners that turn login, logout and user-info events into UserSession calls,
 * plus a data source and a jump listener. AccountManager's checked getters expect these fields to
 * be set, so init has to run before any code reads them.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheManager;
import com.drarono.autoeasy.module.login.data.UserModel;

import java.util.List;

/**
 * 帐号模块初始化
 */

public class LoginInitializer {

    public static void init(Application context) {
        registerCallbacks(context);
    }

    private static void registerCallbacks(Application context) {
        // The setters return the manager so the calls chain; setJumpListener returns void and
        // therefore closes the chain.
        AccountManager.getInstance().setImageLoader(new AccountManager.ImageLoader() {
            @Override
            public void load(String url, ImageView imageView) {
                // An empty or null URL leaves the ImageView untouched and never reaches
                // ImageLoader2.
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader2.loadImage(url, imageView);
                }
            }

            @Override
            public void loadWithFlag(String url, ImageView imageView, boolean isRound) {
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader2.loadImageWithFlag(url, imageView, isRound);
                }
            }
        }).setJsonParser(new AccountManager.JsonParser2() {
            @Override
            public String toJson(Object object) {
                return JsonUtil.toJson(object);
            }

            @Override
            public <T> List<T> fromJsonList(String json, Class<T> tClass) {
                return JsonUtil.fromJsonList(json, tClass);
            }

            @Override
            public <T> T fromJson(String json, Class<T> tClass) {
                return JsonUtil.fromJson(json, tClass);
            }
        }).setLoginListener(new AccountManager.LoginListener() {
            @Override
            public void onLogin(UserModel model, UserModel.LoginType type) {
                // 登录类型描述
                String typedesc = "standard";
                // Maps the login type to a short code: for example TECENT_LOGIN gives "qq", and
                // any type not listed keeps "standard".
                if (type == UserModel.LoginType.XINLANG_LOGIN) {
                    typedesc = "wb";
                } else if (type == UserModel.LoginType.TECENT_LOGIN) {
                    typedesc = "qq";
                } else if (type == UserModel.LoginType.WEIXIN_lOGIN) {
                    typedesc = "wx";
                }
                UserSession.onLoginResult(model.UserName, typedesc);
                UserSession.notifyLoginSucceeded();
            }

            @Override
            public void onLoginError(Throwable throwable) {
                // A login error only posts the login event with result false.
                UserSession.notifyLoginFailed();
            }
        }).setLogoutListener(new AccountManager.AccountListener() {
            @Override
            public void onLogout() {
                //退出登录成功后需要处理的事情
                UserPrefs.clearUserData();
                //清空部分数据
                RxCacheManager.getInstance().clear();
                // The logout success event is posted only after stored user data and the
                // RxCacheManager cache have been cleared.
                UserSession.notifyLogoutSucceeded();
            }

            // A logout failure only posts the logout event with result false; no local data is
            // cleared.
            @Override
            public void onLogoutError(Throwable throwable) {
                //退出登录失败后需要处理的事情
                UserSession.notifyLogoutFailed();
            }
        }).setUserInfoListener(new AccountManager.UserInfoListener() {
            @Override
            public void onUserInfo(UserModel model) {
                //获取到用户信息后的处理
                UserSession.requestSyncData();
            }
        }).setDataSource(new AvatarUploader()).setJumpListener(new AccountManager.JumpListener() {
            @Override
            public void jumpToHome(Activity activity) {
                Toast.makeText(activity, "跳转主页", Toast.LENGTH_SHORT).show();
            }
        });
    }

}

/*
 * Holds one process-wide AccountManager, reached through getInstance, that stores the account
 * module's collaborators: a data source, an image loader, a JSON parser and four listeners. Setup
 * code such as LoginInitializer fills them through setters that return the same instance, so the
 * calls chain. Other code, such as UserSession.handleLoginSuccess, reads them back later. The
 * login, logout and user-info getters return the raw field, which stays null until set, so callers
 * check it.
 */
package carmodel.presenter;

import android.app.Activity;
import android.widget.ImageView;

import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;

import java.util.List;

/**
 * 帐号模块管理
 * <p>
 * 主要是存放一些方便调用的方法，使调用的逻辑清晰
 * 还有作为全局使用的单例对象
 */

public class AccountManager {

    /**
     * Each collaborator starts null and is read back only through a getter that passes it to
     * Preconditions.checkNotNull, so its setter must run first.
     */
    private LoginDataSource dataSource;
    private ImageLoader imageLoader;
    private JsonParser2 jsonParser;

    private LoginListener loginListener;
    private AccountListener logoutListener;
    private UserInfoListener userInfoListener;
    private JumpListener jumpListener;

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private AccountManager() {

    }

    public static AccountManager getInstance() {
        return SingletonHolder.instance;
    }

    public AccountManager setDataSource(LoginDataSource source) {
        dataSource = source;
        return this;
    }

    public LoginDataSource getDataSource() {
        return Preconditions.checkNotNull(dataSource, "please call setLoginDataSource()");
    }

    public AccountManager setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return Preconditions.checkNotNull(imageLoader, "please call setImageLoader()");
    }

    public AccountManager setJsonParser(JsonParser2 parser) {
        jsonParser = parser;
        return this;
    }

    public JsonParser2 getJsonParser() {
        return Preconditions.checkNotNull(jsonParser, "please call setJson()");
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public AccountManager setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public AccountListener getLogoutListener() {
        return logoutListener;
    }

    public AccountManager setLogoutListener(AccountListener logoutListener) {
        this.logoutListener = logoutListener;
        return this;
    }

    public UserInfoListener getUserInfoListener() {
        return userInfoListener;
    }

    public AccountManager setUserInfoListener(UserInfoListener userInfoListener) {
        this.userInfoListener = userInfoListener;
        return this;
    }

    public JumpListener getJumpListener() {
        return Preconditions.checkNotNull(jumpListener);
    }

    /**
     * Unlike the other setters this returns void, so in a setter chain it has to be the last call.
     */
    public void setJumpListener(JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    /**
     * The instance is built when this holder class is first initialized, that is on the first
     * getInstance call, and the JVM runs that initialization once.
     */
    private static final class SingletonHolder {
        private static final AccountManager instance = new AccountManager();
    }

    /**
     * UserSession.handleLoginSuccess calls onLogin only when the login type is not null.
     */
    public interface LoginListener {
        void onLogin(UserModel model, UserModel.LoginType loginType);

        void onLoginError(Throwable throwable);
    }

    public interface AccountListener {
        void onLogout();

        void onLogoutError(Throwable throwable);
    }

    public interface UserInfoListener {
        void onUserInfo(UserModel model);
    }

    public interface ImageLoader {
        void load(String url, ImageView imageView);

        void loadWithFlag(String url, ImageView imageView, boolean isRound);
    }

    public interface JsonParser2 {
        String toJson(Object object);

        <T> List<T> fromJsonList(String json, Class<T> tClass);

        <T> T fromJson(String json, Class<T> tClass);
    }

    public interface JumpListener {
        void jumpToHome(Activity activity);
    }
}

/*
 * Callback contract for login and logout outcomes, including a user id and login type result.
 */
package carmodel.presenter;

/**
 * 登录相关回调接口
 */

public interface LoginCallback {
    void onSucceeded();

    void onResult(String userId, String type);

    void onFailed();

    void onCancelled();

    void onLogoutSucceeded();

    void onLogoutFailed();
}

/*
 * Base Activity-bound implementation of the third-party login view callbacks, in which most
 * callbacks do nothing so subclasses can override only what they need. The callbacks that do act
 * show toasts, hide the loading dialog, or launch LoginActivity for a result. Each of them first
 * checks that the Activity is present, and most also check that it is not finishing, through
 * isAttached or the same test. onLoginTypeSelected turns the chosen login type into a failure
 * message and routes it through onCancelWithReason, so that message shares its toast guard.
 */
package carmodel.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.ralvadex.libcommon.tools.ActivityResultUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.data.UserModel;

public abstract class LoginViewBase implements LoginContract.ThirdPartyLoginView {

    /**
     * The only hold on the UI; it may be null, and every method that uses it checks it first.
     */
    private Activity mActivity;
    public LoginViewBase(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoginError(String rawMsg) {

    }

    @Override
    public void onAuthStart() {

    }

    @Override
    public void onAuthEnd() {

    }

    @Override
    public void onProfileStart() {

    }

    @Override
    public void onProfileLoaded() {

    }

    @Override
    public void onProfileError() {
        // Unlike isAttached, this checks only for null, so the toast is still shown while the
        // Activity is finishing.
        if ( mActivity != null ) {
            DialogHelper.showToast((Context) mActivity, CommonUtils.getStringSafely(R.string.login_dialog_loading_please_wait));
        }
    }

    @Override
    public void onTokenRefresh() {

    }

    @Override
    public void onTokenRefreshed() {

    }

    @Override
    public void onTokenRefreshFailed() {
        // On a failed token refresh, this only hides the loading dialog; the other refresh
        // callbacks do nothing.
        if ( mActivity != null ) {
            DialogHelper.hideLoading(mActivity);
        }
    }

    @Override
    public void onWeiboAuthStart() {

    }

    @Override
    public void onUserLoaded(UserModel userModel) {

    }

    @Override
    public void onQqAuthEnd() {

    }

    @Override
    public void onWeiboAuthEnd() {

    }

    @Override
    public void onWechatAuthStart() {

    }

    @Override
    public void onQqAuthStart() {

    }

    @Override
    public void onBindError(String reason) {

    }

    @Override
    public void showAccountLogin() {

    }

    @Override
    public void onAuthRetry() {

    }

    @Override
    public void onLoginTypeSelected(UserModel.LoginType loginType) {
        // Each later ternary overrides msg only when its type matches. DRARONO_LOGIN formats the
        // failure text with an empty argument, and DYNAMIC_LOGIN uses the phone-or-code error. Any
        // other type leaves msg empty, and it is still passed to onCancelWithReason.
        String msg = "";
        msg = loginType == UserModel.LoginType.DRARONO_LOGIN ?
                CommonUtils.getStringFormatted(R.string.login_error_login_failure, new Object[]{msg}) : msg;
        msg = loginType == UserModel.LoginType.DYNAMIC_LOGIN ?
                CommonUtils.getStringSafely(R.string.login_phone_or_code_error) : msg;
        // The three third-party types fill the same failure template, using the provider's display
        // name from resources as its argument.
        msg = loginType == UserModel.LoginType.TECENT_LOGIN ?
                CommonUtils.getStringFormatted(
                        R.string.login_error_login_failure,
                        new Object[]{CommonUtils.getStringSafely(R.string.login_third_qq)}) : msg;
        msg = loginType == UserModel.LoginType.WEIXIN_lOGIN ?
                CommonUtils.getStringFormatted(
                        R.string.login_error_login_failure,
                        new Object[]{CommonUtils.getStringSafely(R.string.login_third_wechat)}) : msg;
        msg = loginType == UserModel.LoginType.XINLANG_LOGIN ?
                CommonUtils.getStringFormatted(
                R.string.login_error_login_failure,
                new Object[]{CommonUtils.getStringSafely(R.string.login_third_weibo)}) : msg;
        onCancelWithReason(msg);
    }

    @Override
    public void onBindSuccess(UserModel userModel, UserModel.LoginType type) {
        // Starts LoginActivity only while attached, with fragment status 12 and from-page 1000.
        // The user model and login type are put in under "improve_user" and "login_type".
        if (this.isAttached()) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("extra_fragment_status", 12);
            intent.putExtra("extra_from_page", 1000);
            intent.putExtra("login_type", type);
            intent.putExtra("improve_user", userModel);
            // The returned Intent is discarded; on the error path the label "取消绑定手机" is logged.
            ActivityResultUtils.startActivityForResult(mActivity,intent).subscribe(emptyIntentConsumer(),errorHandler("取消绑定手机"));
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onThirdPartyLoginSuccessWithToken(UserModel userInfo, UserModel.LoginType type, String token) {
        if (this.isAttached()) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            // Same launch as onBindSuccess except for fragment status 10 instead of 12 and the
            // extra "openId" holding the token argument.
            intent.putExtra("extra_fragment_status", 10);
            intent.putExtra("extra_from_page", 1000);
            intent.putExtra("openId", token);
            intent.putExtra("login_type", type);
            intent.putExtra("improve_user", userInfo);
            // The result is ignored as in onBindSuccess, and errors log the label "取消完善信息"
            // instead.
            ActivityResultUtils.startActivityForResult(mActivity, intent).subscribe(emptyIntentConsumer(), errorHandler("取消完善信息"));
        }
    }

    /**
     * Builds an error callback that ignores the Throwable and logs only the given label under the
     * fixed tag "LoginGuideActivity".
     */
    @NonNull
    private ResultConsumer<Throwable> errorHandler(String id) {
        return it -> ErrorLogger.log("LoginGuideActivity", id);
    }

    @NonNull
    private ResultConsumer<Intent> emptyIntentConsumer() {
        return intent -> {
        };
    }

    @Override
    public void attach(LoginContract.ThirdPartyLoginPresenter loginPresenter) {

    }

    @Override
    public void onWechatAuthEnd() {

    }

    @Override
    public void onAuthTimeout() {

    }

    @Override
    public void onAuthFinish() {
        // The success toast appears only while the Activity exists and is not finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            ToastUtils.show(R.string.login_success);
        }
    }

    @Override
    public void onCancelWithReason(String reason) {
        // The reason is shown as given, so an empty string from onLoginTypeSelected still reaches
        // ToastUtils.show.
        if (mActivity != null && !mActivity.isFinishing()) {
            ToastUtils.show(reason);
        }
    }

    @Override
    public void onAuthReset() {

    }

    @Override
    public boolean isAttached() {
        // Used as the gate for both LoginActivity launches.
        return mActivity != null && !mActivity.isFinishing();
    }
}

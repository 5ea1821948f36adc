/*
 * Drives WeChat login. The user is first authorized through the share SDK, then the returned
 * profile is handed to a LoginPresenter for the server-side login. loginWeixin checks that WeChat
 * is installed and requests the platform profile with authListener. A successful profile goes
 * through handleWeixinInfo to loginByThirdParty, and the presenter was built with loginCallback to
 * report results. Errors, cancellation and failed authorization hide the loading state and show a
 * toast. Nearly every UI step is skipped when the LoginView reports it is no longer active.
 */
package com.drarono.autoeasy.module.login;

import carmodel.presenter.DialogHelper;
import carmodel.presenter.LoginPresenter;
import carmodel.presenter.LoginViewBase;
import carmodel.presenter.ShareApiHelper;
import carmodel.presenter.StringUtils;
import carmodel.presenter.LoginContract;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.activity.LoginGuideManager;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;

import java.util.Map;

public class WeixinLoginHelper {

    private final UMShareAPI shareApi;
    private final LoginPresenter loginPresenter;
    /**
     * Created in initLoginCallback and shared by the presenter and authListener, so both drive the
     * same activity-bound view base.
     */
    private LoginContract.ThirdPartyLoginView loginCallback;
    private LoginView view;

    public WeixinLoginHelper(LoginView view) {
        this.view = view;
        shareApi = ShareApiHelper.getShareApi(LibCommonConfig.getContext().getApplicationContext());
        // Must run before the presenter is built, because the presenter receives loginCallback and
        // would otherwise get null.
        initLoginCallback();
        loginPresenter = new LoginPresenter(loginCallback, LoginDataRepository.getInstance(),
                UserModel.LoginType.WEIXIN_lOGIN);
    }

    private void initLoginCallback() {
        loginCallback = new LoginViewBase(view.getActivity()) {

            @Override
            public void onThirdPartyLoginSuccess(UserModel loginResponseBean, UserModel.LoginType
                    currentLoginType) {
                // A positive UserId is treated as success; zero or a negative id means the login
                // failed.
                if (loginResponseBean.UserId > 0) {
                    if (view.isActive()) {
                        view.isAttached();

                        // The toast shows the returned mobile number, and only while the view is
                        // active.
                        view.showToast(loginResponseBean.Mobile);
                    }
                } else {
                    // Fills the platform name into the failure message. This toast appears whether
                    // or not the view is active.
                    ToastUtils.showToast(String.format(CommonUtils.getStringSafely(R
                            .string.login_error_login_failure), "微信"));
                }
            }

        };
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> result) {
            // Only ACTION_GET_PROFILE with a non-null result goes on; any other code or a null map
            // shows the authorization failure. A valid result from a platform other than WEIXIN is
            // dropped without feedback.
            if (result != null && action == UMAuthListener.ACTION_GET_PROFILE) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    handleWeixinInfo(result);
                }
            } else if (view.isActive()) {
                ToastUtils.showToast(R.string.login_error_authorization_failure);
            }
        }

        public void handleWeixinInfo(Map<String, String> result) {
            String uid = result.get("uid");
            String userName = result.get("name");
            String iconUrl = result.get("iconurl");
            // A missing uid or name skips the server login and returns the user to login-type
            // selection. iconUrl may be null and is passed on as is.
            if (StringUtils.isEmpty(uid) || StringUtils.isEmpty(userName)) {
                if (view.isActive()) {
                    loginCallback.onLoginTypeSelected(UserModel.LoginType.WEIXIN_lOGIN);
                }
            } else {
                if (view.isActive()) {
                    // The loading indicator appears only for an active view, but the login request
                    // is sent either way.
                    loginCallback.showLoading();
                }
                loginPresenter.loginByThirdParty(uid, userName, iconUrl);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            if (view.isActive()) {
                // onError and onCancel both tell the guide manager the flow was cancelled and hide
                // any loading dialog before showing their toast.
                LoginGuideManager.getInstance().onCancel();
                DialogHelper.hideLoading(view.getActivity());
                // The debug toast concatenates the action code with the message; a null message
                // simply appears as the text null.
                ToastUtils.showDebugToast(action + throwable.getMessage());
                ToastUtils.showToast(R.string.login_error_authorization_failure);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            if (view.isActive()) {
                LoginGuideManager.getInstance().onCancel();
                DialogHelper.hideLoading(view.getActivity());
                ToastUtils.showToast(R.string.login_error_authorization_cancel);
            }
        }
    };

    public void loginWeixin() {
        // The profile request starts only when WeChat is installed; otherwise a dialog asks the
        // user to install it.
        if (shareApi.isInstall(view.getActivity(), SHARE_MEDIA.WEIXIN)) {
            shareApi.getPlatformInfo(view.getActivity(), SHARE_MEDIA.WEIXIN, authListener);
            // The please-wait toast is shown after the profile request has been started.
            DialogHelper.showToast(view.getActivity(), CommonUtils.getStringSafely(R.string
                    .login_dialog_loading_please_wait));
            if (view.isActive()) {
                // Hide the waiting indicator shortly after the authorization page opens
                view.getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.hideLoading(view.getActivity());
                    }
                }, 500);
            }
        } else {
            DialogHelper.showDialog(view.getActivity(), CommonUtils.getStringSafely(R.string
                    .login_error_please_install_wechat));
        }
    }

    @SuppressLint("CheckResult")
    public void openLoginPage(boolean isUgc) {
        if (view.isActive()) {
            Intent intent = new Intent(view.getActivity(), LoginActivity.class);
            // The fixed value 1000 under extra_from_page and the ugc flag travel to LoginActivity
            // as intent extras.
            intent.putExtra("extra_from_page", 1000);
            intent.putExtra("extra_is_ugc", isUgc);
            view.getActivity().startActivity(intent);
        }
    }


}

/*
 * Receives third-party authorization results from the social SDK and turns them into login steps.
 * A successful SHARE_MEDIA.WEIXIN authorization hands uid, name and icon URL to
 * LoginPresenter.loginByThirdParty. Incomplete data, errors and cancellation are reported to the
 * WeixinAuthCallback instead, and errors and cancellation also show a toast.
 */
package carmodel.presenter;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;

import java.util.Map;

import com.ralvadex.libcommon.tools.ToastUtils;

/**
 * 自定义微信授权回调
 */

public class WeixinAuthListener implements UMAuthListener {

    private WeixinAuthCallback callback;
    private LoginPresenter loginHandler;

    public WeixinAuthListener(WeixinAuthCallback callback, LoginPresenter loginHandler) {
        this.callback = callback;
        this.loginHandler = loginHandler;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
        // Success needs non-null data and action code 2; any other code, or null data, shows the
        // authorization-failure toast, while code 2 from another media does nothing.
        if (data != null && i == 2) {
            if (share_media==SHARE_MEDIA.WEIXIN) {
                handleWeixinUser(data);
            }
        } else {
            ToastUtils.show(R.string.login_error_authorization_failure);
        }
    }

    public void handleWeixinUser(Map<String, String> data) {
        String openId = data.get("uid");
        String nickName = data.get("name");
        String avatarUrl = data.get("iconurl");
        // uid and name are required and iconurl may be missing; if either required value is empty,
        // the callback falls back with WEIXIN_lOGIN.
        if (StringUtils.isEmpty(openId) || StringUtils.isEmpty(nickName)) {
            callback.onAuthFallback(UserModel.LoginType.WEIXIN_lOGIN);
        } else {
            // onAuthPrepared is called before the third-party login request starts.
            callback.onAuthPrepared();
            // 第三方登录
            loginHandler.loginByThirdParty(openId, nickName, avatarUrl);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        callback.onAuthFailed();
        ToastUtils.showText(i + throwable.getMessage());
        ToastUtils.show(R.string.login_error_authorization_failure);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        callback.onAuthFailed();
        ToastUtils.show(R.string.login_error_authorization_cancel);
    }

    public interface WeixinAuthCallback {
        void onAuthPrepared();

        void onAuthFallback(UserModel.LoginType loginType);

        void onAuthFailed();
    }
}

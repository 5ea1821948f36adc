/*
 * Runs a WeChat login through the Umeng share API for a given activity and passes the
 * authorization result to a LoginPresenter set up for WeChat login. Callback outcomes are
 * forwarded to an anonymous LoginViewBase, and only while it is attached. The activity is held
 * weakly, and login checks that it is still alive and not finishing before it starts. Obtain an
 * instance with create, then call login. While authorization is pending, a toast is shown and a
 * one-shot timer hides the loading dialog after 500 ms.
 */
package carmodel.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class WeChatLogin {

    /**
     * Weak so this helper does not keep a finished activity in memory; the view created from it
     * receives whatever get returns at construction.
     */
    private WeakReference<Activity> activityRef;

    private Context context;
    private UMShareAPI shareApi;
    private LoginViewBase presenter;
    private LoginPresenter loginFlow;

    private WeChatLogin(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // The application context outlives the activity, so the share API is not tied to one
        // screen.
        context = LibCommonConfig.getContext().getApplicationContext();
        shareApi = ShareApiHelper.getShareApi(context);
        // Must come before loginFlow, since the LoginPresenter takes this object as its view.
        presenter = createPresenter();
        loginFlow = new LoginPresenter(presenter, LoginDataRepository.getInstance(), UserModel.LoginType.WEIXIN_lOGIN);
    }

    public static WeChatLogin create(Activity activity) {
        return new WeChatLogin(activity);
    }

    /**
     * Returns quietly if the activity is gone or finishing; if WeChat is not installed, it shows
     * an install prompt instead of requesting authorization.
     */
    public void login() {
        if (!isActivityAlive()) {
            return;
        }

        if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            shareApi.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, createAuthListener());
            // The platform info request is asynchronous, so the toast appears while authorization
            // is still pending.
            DialogHelper.showToast((Context) getActivity(), CommonUtils.getStringSafely(R.string.login_dialog_loading_please_wait));
            scheduleDismiss(activityRef.get());
        } else {
            DialogHelper.showDialog(getActivity(), CommonUtils.getStringSafely(R.string.login_error_please_install_wechat));
        }
    }

    private UMAuthListener createAuthListener() {
        return new WeixinAuthListener(createLoginCallback(), loginFlow);
    }

    /**
     * Each callback checks that the presenter exists and is attached; if it is detached, the
     * outcome is dropped.
     */
    private WeixinAuthListener.WeixinAuthCallback createLoginCallback() {
        return new WeixinAuthListener.WeixinAuthCallback() {
            @Override
            public void onAuthFallback(UserModel.LoginType loginType) {
                if (presenter != null && presenter.isAttached()) {
                    presenter.onLoginTypeSelected(loginType);
                }
            }

            @Override
            public void onAuthPrepared() {
                if (presenter != null && presenter.isAttached()) {
                    presenter.onProfileError();
                }
            }

            @Override
            public void onAuthFailed() {
                if (presenter != null && presenter.isAttached()) {
                    presenter.onTokenRefreshFailed();
                }
            }
        };
    }

    /**
     * The view overrides onThirdPartyLoginSuccess with an empty body, so this class adds no
     * handling of its own for a successful login.
     */
    @NonNull
    private LoginViewBase createPresenter() {
        return new LoginViewBase(activityRef.get()) {
            @Override
            public void onThirdPartyLoginSuccess(UserModel userModel, UserModel.LoginType type) {
            }

        };

    }

    private boolean isActivityAlive() {
        return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }

    private Activity getActivity() {
        return activityRef.get();
    }

    /**
     * Creates a new Timer on each call and runs the task once after 500 ms on the timer's thread;
     * cancelling it in finally ends that thread even if hiding the dialog throws.
     */
    private static void scheduleDismiss(Activity activity) {
        final Timer timer = new Timer();
        timer.schedule(new DismissDialogTask(activity) {
            @Override
            public void run() {
                try {
                    super.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 500L);
    }

    /**
     * Keeps its own weak reference so a pending task does not hold the activity, and does nothing
     * if the activity is gone or finishing when it fires.
     */
    private static class DismissDialogTask extends TimerTask{
        private WeakReference<Activity> activityRef;

        public DismissDialogTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (activityRef.get() == null || activityRef.get().isFinishing()){
                return;
            }
            DialogHelper.hideLoading(activityRef.get());
        }
    }
}

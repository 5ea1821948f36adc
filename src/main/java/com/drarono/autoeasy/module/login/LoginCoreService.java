/*
 * Exposes the login module to other modules through the router, which finds each method by its
 * @ServiceMethod name and each argument by its @Parameter name. Signed-in state is read from
 * UserPrefs on every call, and a user id above zero counts as signed in. Result-returning pages
 * are started through ActivityResultUtils, and their result observable is passed through signedIn.
 * Logout goes to the repository, then reports to the logout listener held by AccountManager and to
 * the caller's Callback.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import carmodel.presenter.AccountManager;
import carmodel.presenter.UserPrefs;

import com.drarono.autoeasy.module.login.activity.ForgetPwdActivity;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.activity.LoginDialog;
import com.drarono.autoeasy.module.login.activity.LoginGuideActivity;
import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.ralvadex.libcommon.services.LoginModuleService;
import com.ralvadex.libcommon.tools.ActivityResultUtils;
import com.ralvadex.libcommon.tools.Callback;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

/**
 * The login module's service (login.core): whether a user is signed in, the login guide, the login
 * sheet, binding a phone, resetting the password and signing out. The ...Result methods emit the
 * page's result once the user is signed in; closing the page without signing in emits nothing.
 */
@ModuleService(value = "ralvadex://draronoApp/login.core")
public class LoginCoreService implements LoginModuleService {

    @Override
    public void init(Application application) {
    }

    /**
     * init and release do nothing, so the service is usable as soon as it exists.
     */
    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
    }

    @ServiceMethod(value = "checkLogin")
    public Boolean checkLogin() {
        // An id of 0 or below counts as signed out.
        return UserPrefs.getUserId() > 0;
    }

    @ServiceMethod(value = "goLoginGuide")
    public void goLoginGuide(@Parameter(value = "context") Context context) {
        Intent intent = new Intent(context, LoginGuideActivity.class);
        // Needed because a non-activity context cannot start an activity without a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @ServiceMethod(value = "goLoginGuideResult")
    public Observable<Intent> goLoginGuideResult(@Parameter(value = "activity") Activity activity) {
        return signedIn(ActivityResultUtils.startActivityForResult(activity, LoginGuideActivity.createIntent(activity)));
    }

    @ServiceMethod(value = "goLoginGuideResultFragment")
    public Observable<Intent> goLoginGuideResultFragment(@Parameter(value = "fragment") Fragment fragment) {
        // The page is started from, and its result delivered through, the fragment's host
        // activity.
        return goLoginGuideResult(fragment.getActivity());
    }

    @ServiceMethod(value = "showGoLoginDialog")
    public void showGoLoginDialog(@Parameter(value = "activity") Activity activity) {
        LoginDialog.start(activity);
    }

    @ServiceMethod(value = "showGoLoginDialogResult")
    public Observable<Intent> showGoLoginDialogResult(@Parameter(value = "activity") Activity activity) {
        return signedIn(ActivityResultUtils.startActivityForResult(activity, LoginDialog.createIntent(activity)));
    }

    @ServiceMethod(value = "goBindPhone")
    public void goBindPhone(@Parameter(value = "activity") Activity activity) {
        activity.startActivity(bindPhoneIntent(activity));
    }

    /**
     * Emits the login page's result, which carries the bound mobile under "bind_mobile".
     */
    @ServiceMethod(value = "gonBindPhoneResult")
    public Observable<Intent> gonBindPhoneResult(@Parameter(value = "activity") Activity activity) {
        // Opens the same bind-phone-back page as goBindPhone. The route name must stay spelled as
        // it is for callers to find it.
        return signedIn(ActivityResultUtils.startActivityForResult(activity, bindPhoneIntent(activity)));
    }

    /**
     * A signed-in user with a phone resets the password of that phone; anyone else finds the
     * account by the phone they enter.
     */
    @ServiceMethod(value = "goResetPwd")
    public void goResetPwd(@Parameter(value = "activity") Activity activity) {
        // A signed-in user with an empty stored mobile gets null or empty here and a false flag,
        // so they enter a phone like a signed-out user.
        String mobile = UserPrefs.getUserId() > 0 ? UserPrefs.getMobile() : null;
        ForgetPwdActivity.start(activity, mobile, !TextUtils.isEmpty(mobile));
    }

    @ServiceMethod(value = "goLogout")
    public void goLogout(@Parameter(value = "serviceOpListener") final Callback serviceOpListener) {
        // onStart fires before the request. The repository's outcome then leads to onSuccess or
        // onFailure on the same callback.
        serviceOpListener.onStart();
        // The user name, the id as text and the auth token are all read from UserPrefs at the
        // moment of the call.
        LoginDataRepository.getInstance().logoutAccount(UserPrefs.getUserName(), String.valueOf(UserPrefs.getUserId()),
                UserPrefs.getAuthToken(), new LoginDataSource.Callback1<BindPhoneModel.LogoutBean, String>() {
                    @Override
                    public void onSuccess(BindPhoneModel.LogoutBean data, String message) {
                        // The listener is looked up when the answer arrives and may be null. The
                        // caller's callback is told either way, after the listener.
                        AccountManager.AccountListener listener = AccountManager.getInstance().getLogoutListener();
                        if (listener != null) {
                            listener.onLogout();
                        }
                        serviceOpListener.onSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AccountManager.AccountListener listener = AccountManager.getInstance().getLogoutListener();
                        if (listener != null) {
                            listener.onLogoutError(t);
                        }
                        serviceOpListener.onFailure();
                    }
                });
    }

    /**
     * Shared by goBindPhone and gonBindPhoneResult, so both open LoginActivity in the
     * bind-phone-back state.
     */
    private static Intent bindPhoneIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(LoginActivity.KEY_FRAGMENT_STATUS, LoginActivity.STATUS_BIND_PHONE_BACK);
        return intent;
    }

    /**
     * The page opens now, whether or not the caller subscribes; the result is kept for whoever
     * subscribes, and emitted only once a user is signed in.
     */
    private static Observable<Intent> signedIn(Observable<Intent> result) {
        // The user id is checked when the result arrives, not when the page opens. cache keeps the
        // filtered items and their end for every later subscriber.
        Observable<Intent> signedIn = result.filter(new Predicate<Intent>() {
            @Override
            public boolean test(Intent intent) {
                return UserPrefs.getUserId() > 0;
            }
        }).cache();
        // This subscription is what starts the page, since the source runs only once it is
        // subscribed. Through cache, a caller that subscribes after the page has closed still gets
        // the outcome. Errors seen here are passed to RxJavaPlugins.onError.
        signedIn.subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER);
        return signedIn;
    }
}

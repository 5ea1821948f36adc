/*
 * Holds back activity routes that need login while no user is logged in, then replays them once
 * login finishes. intercept reads the isneedlogin and ishalfscreenlogin flags from the raw URI
 * kept in the request extras. When either flag is "1" and the stored user id is not positive, it
 * returns true and starts a half-screen dialog or a full login guide through Router.callMethod.
 * Their Observables re-dispatch the original request with this interceptor skipped.
 */
package carmodel.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralvadex.libcommon.services.LoginModuleService;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.sudi.route.annotation.Interceptor;
import com.drarono.router.RouteInterceptor;
import com.drarono.router.RouteRequest;
import com.drarono.router.Router;

import io.reactivex.Observable;

/**
 * 登录拦截器
 */
@Interceptor("uri_login_interceptor")
public class LoginRouteInterceptor implements RouteInterceptor {

    /**
     * to=XXX&args={"isneedlogin":"1"}
     * to=XXX&args={"ishalfscreenlogin":"1"}
     */
    @Override
    public boolean intercept(Context context, RouteRequest request) {
        final boolean result;
        Bundle bundle = request.getExtras();
        // Only activity routes whose extras carry raw_open_way equal to 1 are checked; a missing
        // key reads as 0, so such routes pass.
        if (request.isRouteToActivity() && null != bundle && bundle.getInt("raw_open_way", 0) == 1) {
            final Uri oldUri;
            final String isNeedLogin;
            final String isHalfScreenLogin;
            // Without raw_uri both flags become empty strings, which never equal "1", so the route
            // passes.
            String raw_uri = bundle.getString("raw_uri");
            if (null != raw_uri) {
                oldUri = Uri.parse(raw_uri);
            } else {
                oldUri = null;
            }
            if (null != oldUri) {
                isNeedLogin = oldUri.getQueryParameter("isneedlogin");
                isHalfScreenLogin = oldUri.getQueryParameter("ishalfscreenlogin");
            } else {
                isNeedLogin = "";
                isHalfScreenLogin = "";
            }
            // Example: a raw URI ending in ?isneedlogin=1 with stored user id 0 gives true and a
            // full-screen guide; adding ishalfscreenlogin=1 picks the half-screen dialog instead.
            result = (!isLoggedIn() && (TextUtils.equals("1", isNeedLogin) || TextUtils.equals("1", isHalfScreenLogin)));
            if (result) {
                routeWithLoginPrompt(context, request, TextUtils.equals("1", isHalfScreenLogin));
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 路由到登录对话框
     */
    protected void routeWithLoginPrompt(Context from, RouteRequest target, boolean showHalfScreenDialog) {
        // With no login service registered, no prompt is shown and the original request is
        // dispatched again at once.
        LoginModuleService loginService = ModuleServiceManager.getLoginService();
        if (null != loginService) {
            if (showHalfScreenDialog) {
                // The dialog is posted to the main Looper, so it is shown on the UI thread even
                // when interception runs on another thread.
                new Handler(Looper.getMainLooper()).post(() -> showLoginDialog(from, target, loginService));
            } else {
                showLoginGuide(from, target, loginService);
            }
        } else if (null != target) {
            // skipInterceptors keeps the replayed request from being caught by this interceptor
            // again and prompting for login a second time.
            Router.buildWithUri(target.getUri())
                    .with(target.getExtras())
                    .skipInterceptors("uri_login_interceptor")
                    .go(from);
        }
    }

    /**
     * 展示登录对话框
     */
    @SuppressLint("CheckResult")
    private void showLoginDialog(Context from, RouteRequest target, LoginModuleService loginService) {
        // Asks the login service, by path and method name, for the dialog; the untyped result is
        // cast to Observable<Intent> and may be null, which the next line checks.
        Observable<Intent> loginResult =
                (Observable<Intent>)
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/login.core")
                                .setMethodValue("showGoLoginDialogResult")
                                .addMethodParams("activity", from)
                                .execute();
        if (null != loginResult) {
            // Each emitted Intent replays the original request with this interceptor skipped;
            // errors are ignored, and then no replay happens.
            loginResult.subscribe(
                    intent -> {
                        //登录完成后继续跳转目标页面
                        if (null != target) {
                            Router.buildWithUri(target.getUri())
                                    .with(target.getExtras())
                                    .skipInterceptors("uri_login_interceptor")
                                    .go(from);
                        }
                    }, e -> {
                    }
            );
        }
    }

    /**
     * 展示登录引导
     */
    @SuppressLint("CheckResult")
    private void showLoginGuide(Context from, RouteRequest target, LoginModuleService loginService) {
        // Same flow as showLoginDialog, but it asks for goLoginGuideResult and runs on the calling
        // thread.
        Observable<Intent> loginResult =
                (Observable<Intent>)
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/login.core")
                                .setMethodValue("goLoginGuideResult")
                                .addMethodParams("activity", from)
                                .execute();
        if (null != loginResult) {
            loginResult.subscribe(
                    intent -> {
                        if (null != target) {
                            Router.buildWithUri(target.getUri())
                                    .with(target.getExtras())
                                    .skipInterceptors("uri_login_interceptor")
                                    .go(from);
                        }
                    }, e -> {
                    });
        }
    }

    /**
     * A stored user id of 0 or below counts as logged out.
     */
    protected static boolean isLoggedIn() {
        return UserPrefs.getUserId() > 0;
    }
}

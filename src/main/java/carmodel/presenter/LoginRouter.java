/*
 * Static gateway to the login, account and car-model modules. Each method first checks through
 * ModuleServiceManager that the module is registered. It then invokes a named method on a router
 * service path with named parameters and casts the Object that comes back. Login methods show a
 * toast when their module is missing. Account getters quietly return -1 or an empty string, and
 * car-model methods quietly return null.
 */
package carmodel.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.libcommon.tools.Callback;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;

public class LoginRouter {
    public static boolean requireLogin(Activity mContext) {
        if (ModuleServiceManager.getLoginService() != null) {
            // The routed checkLogin result is cast and unboxed, so the login module must return a
            // Boolean. When the user is not logged in, the guide is opened through the result
            // variant, its Observable is discarded, and false is returned so the caller can stop.
            if ((boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute()) {
                return true;
            } else {
                Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                        .setMethodValue("goLoginGuideResult")
                        .addMethodParams("activity", mContext)
                        .execute();
            }
        } else {
            // A missing module gives only this toast, and the method reports not logged in.
            ToastUtils.show("未获取到LoginModuleService");
        }
        return false;
    }

    /**
     * 判断是否已经登录
     *
     * @return true if user is login, otherwise false
     */
    public static boolean isLoggedIn() {
        boolean isLogin = false;
        if (ModuleServiceManager.getLoginService() != null) {
            // Unlike requireLogin this only queries. A missing module reads as logged out, with no
            // toast.
            isLogin = (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
        }
        return isLogin;
    }


    /**
     * 去登录
     */
    public static void goLoginGuide(Context context) {
        if (ModuleServiceManager.getLoginService() != null) {
            // Takes any Context, while the dialog and result methods need an Activity.
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuide")
                    .addMethodParams("context", context)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * 弹出去登录弹窗
     */
    public static void showGoLoginDialog(Activity mContext) {
        if (ModuleServiceManager.getLoginService() != null) {
            // Shows the dialog without reporting the outcome; showGoLoginDialogForResult is the
            // result-returning counterpart.
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialog")
                    .addMethodParams("activity", mContext)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }


    /**
     * Returns null when the login module is missing, so callers must null-check before using the
     * Observable result.
     */
    public static Observable<Intent> showGoLoginDialogForResult(Activity mContext) {
        Observable<Intent> msg = null;
        if (ModuleServiceManager.getLoginService() != null) {
            // This is an unchecked cast, so the login module must return an Observable of Intent for
            // this method value.
            msg = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialogResult")
                    .addMethodParams("activity", mContext)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return msg;
    }

    /**
     * 登出
     */
    public static void goLogout(Callback serviceOpListener) {
        if (ModuleServiceManager.getLoginService() != null) {
            // The callback reaches the module under the name serviceOpListener. When the module is
            // missing, this method never invokes it.
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLogout")
                    .addMethodParams("serviceOpListener", serviceOpListener)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    public static Observable<Intent> goLoginGuideForResult(Activity mContext) {
        Observable<Intent> msg = null;
        if (ModuleServiceManager.getLoginService() != null) {
            // Routes to the same goLoginGuideResult method that requireLogin uses, but returns the
            // Observable. It is null after the toast when the module is missing.
            msg = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", mContext)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return msg;
    }

    public static Observable<Intent> goLoginGuideFragmentForResult(Fragment fragment) {
        Observable<Intent> msg = null;
        if (ModuleServiceManager.getLoginService() != null) {
            // Fragment variant routed to goLoginGuideResultFragment; the fragment itself is
            // passed, not its activity.
            msg = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResultFragment")
                    .addMethodParams("fragment", fragment)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return msg;
    }

    /**
     * 绑定手机号页面
     */
    public static void goBindPhone(Activity mContext) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goBindPhone")
                    .addMethodParams("activity", mContext)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * 找回密码
     */
    public static void goResetPwd(Activity mContext) {
        if (ModuleServiceManager.getLoginService() != null) {
            // Opens password recovery through goResetPwd with the activity; a missing module only
            // toasts.
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goResetPwd")
                    .addMethodParams("activity", mContext)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    public static int getUserId() {
        if (ModuleServiceManager.getAccountService() != null) {
            // Account getters use the login.account path and the account-service guard. -1 signals
            // a missing module, and the routed value must be an Integer for the cast.
            return (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        }
        return -1;
    }

    public static String getMobileNum() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getMobileNum")
                    .execute();
        }
        // The empty string returned for a missing module cannot be told apart from an empty
        // number.
        return "";
    }

    public static String getUserNickname() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
        }
        return "";
    }

    public static String getUserTitle() {
        if (ModuleServiceManager.getAccountService() != null) {
            // The surname is fetched first, and the gender call is made only for a non-empty
            // surname.
            String surname = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserSurname")
                    .execute();
            if (StringUtils.isEmpty(surname)) {
                return "";
            } else {
                // Gender 0 appends 女士 and any other value appends 先生. For example, surname "X"
                // with gender 0 gives "X女士", and with gender 1 gives "X先生".
                int gender = (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                        .setMethodValue("getUserGender")
                        .execute();
                if (gender == 0) {
                    return surname + "女士";
                } else {
                    return surname + "先生";
                }
            }
        }
        return "";
    }

    public static String getUserName() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        return "";
    }

    public static String getUserAvatar() {
        if (ModuleServiceManager.getAccountService() != null) {
            // Returns whatever the module gives for the avatar, or an empty string when the module
            // is missing.
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        }
        return "";
    }

    public static Observable<Intent> openCity(Activity context, String keyFrom, String keyParamKey, int keyType) {
        Observable<Intent> msg = null;
        if (ModuleServiceManager.getCarModelService() != null) {
            // Car-model calls use the automodel.core path. Unlike the login methods, a missing
            // module returns null with no toast, so callers must null-check the Observable.
            msg = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCity")
                    .addMethodParams("key_activity", context)
                    .addMethodParams("key_from", keyFrom)
                    .addMethodParams("key_paramKey", keyParamKey)
                    .addMethodParams("key_type", keyType)
                    .execute();
        }
        return msg;
    }


    public static Observable<Intent> openCityDefault(Activity context, String keyFrom, String keyParamKey) {
        Observable<Intent> msg = null;
        if (ModuleServiceManager.getCarModelService() != null) {
            // Identical to openCity with key_type fixed at 0.
            msg = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCity")
                    .addMethodParams("key_activity", context)
                    .addMethodParams("key_from", keyFrom)
                    .addMethodParams("key_paramKey", keyParamKey)
                    .addMethodParams("key_type", 0)
                    .execute();
        }
        return msg;
    }

    public static Observable<Intent> openSelectCarBySerialId(Activity context, String keySerialId, String keyFrom, String keyParamKey, String keySaleState, String source) {
        Observable<Intent> msg = null;
        if (ModuleServiceManager.getCarModelService() != null) {
            // All six arguments are forwarded under key_ names, with source sent as key_source.
            msg = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openSelectCarBySerialId")
                    .addMethodParams("key_activity", context)
                    .addMethodParams("key_serialId", keySerialId)
                    .addMethodParams("key_from", keyFrom)
                    .addMethodParams("key_paramKey", keyParamKey)
                    .addMethodParams("key_saleState", keySaleState)
                    .addMethodParams("key_source", source)
                    .execute();

        }
        return msg;
    }
}

/*
 * Static helpers that give other modules access to login, account, news and message-center
 * features. Most methods first ask ModuleServiceManager whether the matching service exists, then
 * call it through Router.callMethod with a service path, a method name and named parameters, and
 * cast the untyped result to the expected type. Only openChatGroup and openVendorChat call the
 * service object directly. When a service is missing, the actions show a toast, and the getters
 * fall back to -1, "", false or null. No state is kept, and the methods can be called in any
 * order.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.libcommon.services.MsgCenterModuleService;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.Callback;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;

public class ModelServiceUtil {

    /**
     * Checks "checkLogin" first. If the user is not logged in, it starts the result-returning
     * login guide for this activity and returns false at once. False therefore means "not logged
     * in now", not the outcome of the login flow.
     */
    public static boolean isLoginAndGoLogin(Activity activity) {
        Boolean isLogin = false;
        if (ModuleServiceManager.getLoginService() != null) {
            // The Router result is untyped and is cast to Boolean here before it is unboxed.
            isLogin = (Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("checkLogin").execute();
            if (isLogin.booleanValue()) {
                return true;
            } else {
                Observable observable2 = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResult").addMethodParams("activity", activity).execute();
                return false;
            }
        } else {
            ToastUtils.show("未获取到LoginModuleService");
            return false;
        }
    }

    /**
     * Same check as in isLoginAndGoLogin, but with no navigation and no toast. It returns false
     * when the login service is absent.
     */
    public static boolean isLogin() {
        return ModuleServiceManager.getLoginService() != null ? ((Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("checkLogin").execute()).booleanValue() : false;
    }

    /**
     * Fire-and-forget login guide that takes a Context. Unlike doLoginWithResult, it gives no
     * observable for the result.
     */
    public static void doLogin(Context context) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuide").addMethodParams("context", context).execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * The callback reaches "goLogout" under the parameter key "serviceOpListener". A missing login
     * service only shows a toast, and the callback is then never handed off.
     */
    public static void doLogout(Callback ServiceOpListener) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLogout").addMethodParams("serviceOpListener", ServiceOpListener).execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }

    }

    /**
     * Returns the Intent observable from the login guide. It returns null when the login service
     * is missing, so callers must null-check it before subscribing.
     */
    public static Observable<Intent> doLoginWithResult(Activity activity) {
        Observable<Intent> observable = null;
        if (ModuleServiceManager.getLoginService() != null) {
            observable = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResult").addMethodParams("activity", activity).execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return observable;
    }

    /**
     * Unlike the Fragment overload, a missing service shows no toast here and returns null
     * silently. This overload calls "showGoLoginDialogResult".
     */
    public static Observable<Intent> doLoginDialogWithResult(Activity activity) {
        return ModuleServiceManager.getLoginService() != null ? (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("showGoLoginDialogResult").addMethodParams("activity", activity).execute() : null;
    }

    /**
     * Calls "goLoginGuideResultFragment" rather than a dialog method. The fragment is passed under
     * the key "fragment".
     */
    public static Observable<Intent> doLoginDialogWithResult(Fragment fragment) {
        Observable<Intent> observable = null;
        if (ModuleServiceManager.getLoginService() != null) {
            observable = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResultFragment").addMethodParams("fragment", fragment).execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return observable;
    }

    /**
     * The activity is passed under the key "activity". A missing login service only shows a toast.
     */
    public static void doBindPhone(Activity activity) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goBindPhone").addMethodParams("activity", activity).execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * Same dispatch pattern as doBindPhone, but calls "goResetPwd".
     */
    public static void doResetPwd(Activity activity) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goResetPwd").addMethodParams("activity", activity).execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * Returns -1 when the account service is absent. Callers such as openPersonalHomepageActivity
     * reject it, because it is <= 0.
     */
    public static int getUserId() {
        return ModuleServiceManager.getAccountService() != null ? ((Integer) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserId").execute()).intValue() : -1;
    }

    /**
     * While the account service is absent, getUserId yields -1. isSelf returns false in that
     * state, so a caller holding -1 as "no user" gets no match.
     */
    public static boolean isSelf(int uid) {
        return ModuleServiceManager.getAccountService() != null && uid == getUserId();
    }

    /**
     * Returns null when the service is absent, while the nickname, name, avatar and bind-car
     * getters return "". Callers need a null check only here and in getUserBigV.
     */
    public static String getUserMobile() {
        return ModuleServiceManager.getAccountService() != null ? (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getMobileNum").execute() : null;
    }

    public static String getNickName() {
        return ModuleServiceManager.getAccountService() != null ? (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserNickname").execute() : "";
    }

    public static String getUserName() {
        return ModuleServiceManager.getAccountService() != null ? (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserName").execute() : "";
    }

    public static String getUserAvatar() {
        return ModuleServiceManager.getAccountService() != null ? (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserAvatar").execute() : "";
    }

    /**
     * Returns false when the account service is absent. Otherwise it unboxes the Boolean from
     * "isIdentification".
     */
    public static boolean getHasIdentification() {
        return ModuleServiceManager.getAccountService() != null ? ((Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("isIdentification").execute()).booleanValue() : false;
    }

    /**
     * Reads "getIdentificationMasterId" from the account path. It returns "" when the service is
     * absent.
     */
    public static String getBindCar() {
        return ModuleServiceManager.getAccountService() != null ? (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getIdentificationMasterId").execute() : "";
    }

    /**
     * Returns null when the account service is absent.
     */
    public static UserAccountService.BigVip getUserBigV() {
        return ModuleServiceManager.getAccountService() != null ? (UserAccountService.BigVip) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getBigV").execute() : null;
    }

    public static void openChatGroup(Activity activity, String groupId) {
        // groupId is checked before the service is looked up. A null or empty id shows a toast and
        // never reaches the message center.
        if (StringUtils.isEmpty(groupId)) {
            ToastUtils.show("groupId为空");
        } else {
            MsgCenterModuleService newsModuleService = ModuleServiceManager.getMsgCenterService();
            if (newsModuleService != null) {
                // Calls the service object directly instead of going through Router.
                newsModuleService.openChatGroup(activity, groupId);
            } else {
                ToastUtils.show("NewsModuleService为空");
            }

        }
    }

    public static void openPersonalHomepageActivity(Activity activity, int from, int userId) {
        // Rejects zero and negative ids, including the -1 that getUserId returns without an
        // account service.
        if (userId <= 0) {
            ToastUtils.show("userId为空");
        } else {
            if (ModuleServiceManager.getNewsModuleService() != null) {
                // Presence is checked with getNewsModuleService, but the call goes through Router
                // to "news.core". The activity is passed under the key "context".
                Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openPersonalHomepageActivity").addMethodParams("context", activity).addMethodParams("from", from).addMethodParams("userId", userId).execute();
            } else {
                ToastUtils.show("NewsModuleService为空");
            }

        }
    }

    public static void openVendorChat(Activity activity, String vendorId, String vendorName, String vendorCityId, String serialId, String carId, String subscribeUrl, String micLogo, String headIcon, String tuanType, String directSale, String vendorSource, String initMsg) {
        MsgCenterModuleService msgCenterModuleService = ModuleServiceManager.getMsgCenterService();
        if (msgCenterModuleService != null) {
            // All twelve strings are passed on unchanged. No argument is validated here.
            msgCenterModuleService.openVendorChat(activity, vendorId, vendorName, vendorCityId, serialId, carId, subscribeUrl, micLogo, headIcon, tuanType, directSale, vendorSource, initMsg);
        } else {
            ToastUtils.show("MsgCenterModuleService为空");
        }
    }
}

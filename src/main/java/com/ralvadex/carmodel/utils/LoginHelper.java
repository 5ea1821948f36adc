/*
 * Wraps the login routes of CarModuleRouter and adds a toast and an error log entry when no login
 * service is registered.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.util.Log;

import com.ralvadex.libcommon.services.LoginModuleService;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.libcommon.tools.ToastUtils;

public class LoginHelper {
    /**
     * 检查登录状态
     * @param context Activity
     * @return 是否已登录
     */
    public static boolean checkLoggedIn(Context context) {
        if (ModuleServiceManager.getLoginService() != null) {
            // Delegates to CarModuleRouter.isLoggedIn, which repeats the same service check before
            // routing "checkLogin".
            return CarModuleRouter.isLoggedIn();
        }
        ToastUtils.show("\u83b7\u53d6\u4e0d\u5230LoginService");
        Log.e("LoginHelper", "LoginModuleService is null! ");
        return false;
    }

    /**
     * 启动登录操作
     * @param context Activity
     */
    public static void guideLogin(Context context) {
        if (ModuleServiceManager.getLoginService() != null) {
            // Delegates to CarModuleRouter.goLoginGuide with the given context.
            CarModuleRouter.goLoginGuide(context);
        } else {
            ToastUtils.show("\u83b7\u53d6\u4e0d\u5230LoginService");
            Log.e("LoginHelper", "LoginModuleService is null! ");
        }
    }

    public static LoginModuleService getLoginService(Context context) {
        return ModuleServiceManager.getLoginService();
    }
}

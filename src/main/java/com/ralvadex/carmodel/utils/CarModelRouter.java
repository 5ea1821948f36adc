package com.ralvadex.carmodel.utils;

import android.app.Activity;

public class CarModelRouter {
    public static String getMobileNum() {
        return null;
    }

    public static String getUserHonorific() {
        return null;
    }

    public static void goLoginGuide(Activity activity) {
    }

    public static boolean isLoggedIn() {
        return false;
    }

    public static void openMsgCenter(Activity activity, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11) {
    }
}

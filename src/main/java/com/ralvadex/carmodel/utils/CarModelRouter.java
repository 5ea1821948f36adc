package com.ralvadex.carmodel.utils;

import android.app.Activity;

import carmodel.presenter.UserPrefs;

/**
 * The signed-in user as some car-model pages read it, and the sign-in guide.
 */
public class CarModelRouter {

    public static String getMobileNum() {
        return UserPrefs.getMobile();
    }

    /** How the pages address the user: the nickname, else the user name. */
    public static String getUserHonorific() {
        String nick = UserPrefs.getNickName();
        return nick == null || nick.isEmpty() ? UserPrefs.getUserName() : nick;
    }

    public static void goLoginGuide(Activity activity) {
        CarModuleRouter.goLoginGuide(activity);
    }

    public static boolean isLoggedIn() {
        return CarModuleRouter.isLoggedIn();
    }

    /** The message centre is not reached from the car-model pages in this app. */
    public static void openMsgCenter(Activity activity, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                                     String arg7, String arg8, String arg9, String arg10, String arg11) {
    }
}

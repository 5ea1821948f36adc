/*
 * Sign-in checks and user details for the car-model pages: checks and sign-in prompts go through
 * CarModuleRouter, while the mobile number, user id and user name come from UserPrefs. Callers
 * check with checkLogin or isLoggedIn before an action that needs an account. To act after
 * sign-in, they subscribe to login(Activity), which emits once a user has signed in.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;
import com.ralvadex.libcommon.BPBaseFragment;
import io.reactivex.Observable;

public class LoginUtils {
    public static Object callSeller(AskSellerDialogActivity askSellerDialogActivity, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
        return null;
    }

    /** Whether a user is signed in; if not, the sign-in guide opens. */
    public static boolean checkLogin(Activity activity) {
        return CarModuleRouter.checkLoginOrGuide(activity);
    }

    public static BPBaseFragment createEvaluationFragment(String arg0, String arg1) {
        return null;
    }

    public static BPBaseFragment createPlatformFragment(Integer arg0, boolean arg1, int arg2) {
        return null;
    }

    public static String getMobile() {
        return carmodel.presenter.UserPrefs.getMobile();
    }

    /** The signed-in user's id as a report's reference id ("" when no one is signed in). */
    public static String getRefId() {
        int userId = carmodel.presenter.UserPrefs.getUserId();
        // Only a positive id counts: 0 or -1 gives "", and 1024 gives "1024".
        return userId > 0 ? String.valueOf(userId) : "";
    }

    public static String getUserName() {
        return carmodel.presenter.UserPrefs.getUserName();
    }

    /**
     * isLoggedIn and isLogin give the same answer, and unlike checkLogin neither opens the sign-in
     * guide.
     */
    public static boolean isLoggedIn() {
        return CarModuleRouter.isLoggedIn();
    }

    public static boolean isLogin() {
        return CarModuleRouter.isLoggedIn();
    }

    /** Opens the sign-in guide; emits once a user has signed in. */
    public static Observable<Intent> login(Activity activity) {
        return CarModuleRouter.goLoginGuideForResult(activity);
    }

    /**
     * Opens the sign-in guide and returns null at once, so the caller gets nothing back;
     * login(Activity) is the overload that reports the sign-in.
     */
    public static Object login(AskSellerDialogActivity askSellerDialogActivity) {
        CarModuleRouter.goLoginGuide(askSellerDialogActivity);
        return null;
    }

    public static void login(Context context) {
        CarModuleRouter.goLoginGuide(context);
    }

    public static void notifyEvaluationFragment(BPBaseFragment bPBaseFragment) {
    }

    public static void notifyPlatformFragment(BPBaseFragment bPBaseFragment) {
    }

    public static void openChat(android.support.v4.app.FragmentActivity fragmentActivity, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
    }

    public static void openLiveRoom(Context context, String arg1) {
    }

    public static void openUserProfile(Activity activity, int arg1, int arg2) {
    }

    public static void openVideo(Context context, Object arg1) {
    }

    public static void refreshEvaluationFragment(BPBaseFragment bPBaseFragment) {
    }

    public static void refreshPlatformFragment(BPBaseFragment bPBaseFragment) {
    }

    /**
     * Same effect as login(Context), called with an activity: the guide opens and no result is
     * returned.
     */
    public static void requestLogin(Activity activity) {
        CarModuleRouter.goLoginGuide(activity);
    }

    /**
     * Shows a prompt dialog through CarModuleRouter rather than opening the guide directly.
     */
    public static void showGoLoginDialog(Activity activity) {
        CarModuleRouter.showGoLoginDialog(activity);
    }
}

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

    public static Object checkLogin(Activity activity) {
        return null;
    }

    public static BPBaseFragment createEvaluationFragment(String arg0, String arg1) {
        return null;
    }

    public static BPBaseFragment createPlatformFragment(Integer arg0, boolean arg1, int arg2) {
        return null;
    }

    public static String getMobile() {
        return null;
    }

    public static String getRefId() {
        return null;
    }

    public static String getUserName() {
        return null;
    }

    public static boolean isLoggedIn() {
        return false;
    }

    public static boolean isLogin() {
        return false;
    }

    public static Observable<Intent> login(Activity activity) {
        return null;
    }

    public static Object login(AskSellerDialogActivity askSellerDialogActivity) {
        return null;
    }

    public static Object login(Context context) {
        return null;
    }

    public static void notifyEvaluationFragment(BPBaseFragment bPBaseFragment) {
    }

    public static void notifyPlatformFragment(BPBaseFragment bPBaseFragment) {
    }

    public static void openChat(FragmentActivity fragmentActivity, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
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

    public static void requestLogin(Activity activity) {
    }

    public static void showGoLoginDialog(Activity activity) {
    }

    public static class FragmentActivity {
    }
}

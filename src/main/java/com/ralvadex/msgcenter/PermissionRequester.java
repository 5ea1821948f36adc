package com.ralvadex.msgcenter;

import android.app.Activity;
import android.content.Intent;

import com.drarono.router.Router;

import io.reactivex.Observable;

/**
 * Asks a signed-out user to sign in before the messages show: opens the login guide and emits its
 * result; null when there is no activity or no login module.
 */
public class PermissionRequester {

    @SuppressWarnings("unchecked")
    public static Observable<Intent> requestPermission(Activity activity) {
        if (activity == null) {
            return null;
        }
        return (Observable<Intent>) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("goLoginGuideResult")
                .addMethodParams("activity", activity)
                .execute();
    }
}

package com.drarono.autoeasy.module.login.router;

import android.net.Uri;

import com.drarono.autoeasy.module.login.LoginModule;
import com.drarono.router.Router;

/**
 * Hands the login module's message URIs (ycmsg://login/...) to the app's router.
 */
public class HRouter {

    public static void navigation(Uri uri) {
        if (LoginModule.getApplication() != null) {
            Router.buildWithUri(uri).go(LoginModule.getApplication());
        }
    }
}

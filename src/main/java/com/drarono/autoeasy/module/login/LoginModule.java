/*
 * Sets up the login module once per process and keeps the Application and debug flag in static
 * fields for the rest of the module. init brings up the common library, registers the module with
 * the router, and initializes the context, URL, resource and image loader helpers. getApplication
 * and getDisplayMetrics rely on init having run first.
 */
package com.drarono.autoeasy.module.login;

import carmodel.presenter.AppContext;
import carmodel.presenter.AppResources;
import carmodel.presenter.ImageLoader;
import carmodel.presenter.LoginInitializer;
import carmodel.presenter.LoginUrls;

import android.app.Application;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.ralvadex.libcommon.LibCommonInit;
import com.drarono.router.Router;

public class LoginModule {
    public static Application application;
    public static boolean debug;

    /**
     * Guards init so that setup runs on the first call only.
     */
    private static boolean initialized = false;

    /**
     * Synchronized so that concurrent callers cannot both see the flag unset. Later calls are
     * ignored even if they pass a different Application or debug value.
     */
    public synchronized static void init(Application application, boolean debug){
        if(!initialized){
            initialized = true;

            LibCommonInit.init(application, debug);
            Router.addModules("login");
            AppContext.init(application);
            LoginInitializer.init(application);

            LoginModule.application = application;
            LoginModule.debug = debug;

            LoginUrls.initUrls();
            AppResources.getInstance().init(application, debug);
            ImageLoader.getInstance().init(application, debug);
        }
    }

    public static Application getApplication(){
        return application;
    }

    /**
     * Before init, getApplication returns null, so calling this method then throws a
     * NullPointerException.
     */
    public static DisplayMetrics getDisplayMetrics() {
        return getApplication().getResources().getDisplayMetrics();
    }

    public static class UriHandler {
        /**
         * Empty handler: any URI passed in is ignored.
         */
        public static void handleUri(Uri uri){
        }
    }
}

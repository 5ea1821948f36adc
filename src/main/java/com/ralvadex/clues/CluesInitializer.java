/*
 * Sets the clues module up without the bundle framework: it writes the same debug flag and config
 * as CluesBundle.bind and also registers the "clues" module name with Router.
 */
package com.ralvadex.clues;

import android.app.Application;

import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.router.Router;

public class CluesInitializer {

    public static void init(Application application, boolean isDebug) {
        CluesBundle.mIsDebug = isDebug;
        CluesConfig.getInstance().init(application, isDebug);
        Router.addModules("clues");
    }

    public static void onAppEvent(AppEvent appEvent) {

    }

    public static void release() {

    }
}

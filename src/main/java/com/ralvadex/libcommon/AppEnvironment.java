package com.ralvadex.libcommon;

import android.app.Application;

/**
 * The running application, for code that has no context at hand.
 */
public class AppEnvironment {

    public static Application getApplication() {
        return LibCommonConfig.getApplication();
    }
}

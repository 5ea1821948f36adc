/*
 * Keeps the module's application and debug flag in one process-wide instance; getApplication
 * returns null until init has run.
 */
package com.ralvadex.clues;

import android.app.Application;

public class CluesConfig {

    private Application application;
    private boolean isDebug;

    private CluesConfig() {

    }

    public static CluesConfig getInstance() {
        return CluesConfig.InstanceHolder.instance;
    }

    public void init(Application application, boolean isDebug) {
        this.application = application;
        this.isDebug = isDebug;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Holder-class idiom: the JVM creates the instance on the first getInstance call, once and
     * thread-safely.
     */
    private static class InstanceHolder {
        private static final CluesConfig instance = new CluesConfig();
    }
}

/*
 * Singleton that keeps the Application and debug flag passed to init. Holder builds the instance
 * on the first getInstance call. getApplication returns null until init has run.
 */
package com.ralvadex.carmodel;

import android.app.Application;

public class CarModelHost {

    private Application application;
    private boolean debug;

    private CarModelHost() {

    }

    public static CarModelHost getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final CarModelHost INSTANCE = new CarModelHost();
    }

    /**
     * Description：初始化
     */
    public void init(Application application, boolean isDebug) {
        this.application = application;
        this.debug = isDebug;
    }


    public Application getApplication() {
        return application;
    }

}

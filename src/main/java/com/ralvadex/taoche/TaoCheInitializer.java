package com.ralvadex.taoche;

import android.app.Application;

/**
 * Readies the used-car module when its bundle binds; the module's routes and service come in with
 * the bundle's router module.
 */
public class TaoCheInitializer {

    private static final TaoCheInitializer INSTANCE = new TaoCheInitializer();

    private Application application;

    public static TaoCheInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean isDebug) {
        this.application = application;
    }
}

package com.drarono.router;

import android.app.Application;

/**
 * A module's service, reached by its service path through Router.callMethod(). The router creates
 * one instance per registered class and calls init with the application before first use.
 */
public interface IModuleService {

    void init(Application application);

    boolean isAvailiable();

    void release();
}

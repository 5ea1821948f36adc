/*
 * Keeps the Application and its display metrics in static fields, so code without a Context can
 * reach them.
 */
package carmodel.presenter;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * application上下文
 */
public class AppContext {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    private static DisplayMetrics displayMetrics;

    private static void initDisplayMetrics(Application application) {
        displayMetrics = new DisplayMetrics();
        displayMetrics = application.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    /**
     * Must run before either getter is used; until then both return null.
     */
    public static void init(Application app) {
        application = app;
        initDisplayMetrics(app);
    }
}

/*
 * Holds the Application in one static instance so code without a Context can look up drawables and
 * colors. init must run before any getter, since each getter reads application.
 */
package carmodel.presenter;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class AppResources {

    Application application;
    boolean debug;

    private static AppResources instance = new AppResources();

    public static AppResources getInstance() {
        return instance;
    }

    public void init(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }

    public Drawable getDrawable(int id) {
        return application.getResources().getDrawable(id);
    }

    public ColorStateList getColorStateList(int resid) {
        return application.getResources().getColorStateList(resid);
    }

    public int getColor(int resid) {
        return application.getResources().getColor(resid);
    }
}

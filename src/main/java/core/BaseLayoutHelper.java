package core;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** The short-video pages' base look: full screen, content under the status bar. */
public final class BaseLayoutHelper {
    private BaseLayoutHelper() {
    }

    public static void init(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }
}

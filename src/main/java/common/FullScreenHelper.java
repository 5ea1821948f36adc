package common;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The window of a page that plays a video full screen (the phone turned to landscape): enter
 * hides the status and navigation bars, exit shows them again.
 */
public final class FullScreenHelper {

    /**
     * Enter and exit use the same mask, so exit clears exactly the bits enter added.
     */
    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    private FullScreenHelper() {
    }

    public static void enterFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        // The flags are ORed into the current visibility, so bits set elsewhere are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | FULL_SCREEN_FLAGS);
    }

    public static void exitFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        // ANDing with the inverse mask removes only these five flags and leaves any other
        // visibility bits as they were.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~FULL_SCREEN_FLAGS);
    }

    /**
     * Checks only the window's FLAG_FULLSCREEN, not the system-UI bits. A null activity counts as
     * not full screen.
     */
    public static boolean isFullScreen(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}

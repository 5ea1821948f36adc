/*
 * Maps two screen flags to one of three mode constants.
 */
package player;

/** Screen modes the YC player reports to its page. */
public final class PlayerDisplayUtils {
    public static final int MODE_NORMAL = 1;
    public static final int MODE_FULL_SCREEN = 2;
    public static final int MODE_TINY = 3;

    private PlayerDisplayUtils() {
    }

    public static int getScreenMode(boolean fullScreen, boolean tinyScreen) {
        // Full screen wins when both flags are true; when neither is true the result is
        // MODE_NORMAL.
        if (fullScreen) {
            return MODE_FULL_SCREEN;
        }
        return tinyScreen ? MODE_TINY : MODE_NORMAL;
    }
}

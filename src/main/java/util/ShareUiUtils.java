package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Layout helpers of the share sheet.
 */
public class ShareUiUtils {

    /** The activity behind a (wrapped) context, or null. */
    public static Activity unwrapActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The width of each of gapCount equal gaps left when the items of one row (gapCount - 1 of
     * itemWidth) and the padding are taken from the screen width; never below 0.
     */
    public static int computeItemSpacing(int itemWidth, int screenWidth, int paddingLeft, int paddingRight, int gapCount) {
        int free = screenWidth - paddingLeft - paddingRight - itemWidth * (gapCount - 1);
        return Math.max(0, free / gapCount);
    }
}

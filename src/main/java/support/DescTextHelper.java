package support;

import android.text.Layout;
import android.widget.TextView;

/** A video's description under it: the text (an ad's marked as such), cut to the lines shown. */
public final class DescTextHelper {
    static final int MAX_LINES = 2;

    private DescTextHelper() {
    }

    /** Told once the text is set (its lines are known). */
    public interface DescCallback {
        void onDescReady();
    }

    public static void bindDesc(boolean isAd, String title, TextView view, DescCallback callback) {
        if (view == null) {
            return;
        }
        view.setMaxLines(MAX_LINES);
        view.setEllipsize(android.text.TextUtils.TruncateAt.END);
        view.setText(isAd ? "广告 · " + title : title);
        if (callback != null) {
            callback.onDescReady();
        }
    }

    /** Whether the view shows less than the whole text. */
    public static boolean isEllipsized(TextView view, String text) {
        if (view == null || text == null) {
            return false;
        }
        Layout layout = view.getLayout();
        if (layout == null) {
            return text.length() > 40;
        }
        int lines = layout.getLineCount();
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }
}

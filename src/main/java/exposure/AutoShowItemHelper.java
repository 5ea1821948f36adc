package exposure;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.news.analytics.AnalyticsTracker;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The exposure bookkeeping of list rows (views or view holders): a row is exposable while it is
 * on screen; each exposure at a new position is reported once.
 */
public final class AutoShowItemHelper {

    private static final Map<Object, Integer> LAST_POSITION = new WeakHashMap<>();

    private AutoShowItemHelper() {
    }

    /** The row came into view at this position; a new position is reported. */
    public static synchronized void onExpose(Object row, int position) {
        Integer last = LAST_POSITION.put(row, position);
        if (last == null || last != position) {
            AnalyticsTracker.create()
                    .setAction("show")
                    .setName(row.getClass().getSimpleName())
                    .setPosition(position + 1)
                    .sendExposure();
        }
    }

    /** Whether the row is attached and at least partly on screen. */
    public static boolean isExposable(Object row) {
        View view = row instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) row).itemView
                : row instanceof View ? (View) row : null;
        return view != null && view.isShown() && view.getLocalVisibleRect(new Rect());
    }
}

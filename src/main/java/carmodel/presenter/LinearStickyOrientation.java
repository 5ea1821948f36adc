/*
 * Reads orientation and reverse-layout from a RecyclerView's LinearLayoutManager for sticky-header
 * drawing, and both methods check the manager before casting.
 */
package carmodel.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LinearStickyOrientation implements StickyOrientation {
    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        checkLayoutManager(layoutManager);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // Returns LinearLayoutManager's orientation constant, which StickyHeaderDecoration
        // compares with RecyclerView.VERTICAL.
        return linearLayoutManager.getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        checkLayoutManager(layoutManager);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        return linearLayoutManager.getReverseLayout();
    }

    /**
     * Throws IllegalStateException for any other manager type, and also for a null manager because
     * instanceof is false on null.
     */
    private void checkLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                "StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }
}

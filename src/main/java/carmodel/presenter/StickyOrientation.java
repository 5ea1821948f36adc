/*
 * Supplies the orientation and reverse-layout flag of a RecyclerView's layout manager.
 */
package carmodel.presenter;

import android.support.v7.widget.RecyclerView;

public interface StickyOrientation {
    int getOrientation(RecyclerView recyclerView);
    boolean isReverseLayout(RecyclerView recyclerView);
}

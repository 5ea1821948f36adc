package carmodel.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * getHeaderView may return the same view for several positions; clearCache drops those reused
 * views.
 */
public interface StickyHeaderProvider {

    /**
     * Provides a view that represents the header of an item with the given adapter position.
     *
     * @param parent             the parent {@link RecyclerView} holding this header
     * @param adapterPosition    the item's adapter position for which the header view should be provided
     * @return the sticky header view
     */
    View getHeaderView(RecyclerView parent, int adapterPosition);

    /**
     * Provider clear cache
     */
    void clearCache();
}

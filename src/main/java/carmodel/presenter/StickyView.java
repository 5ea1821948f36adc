package carmodel.presenter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Element type of the header, footer and trailer sections of SectionedList.
 */
public interface StickyView {
    View createView(ViewGroup parent);

    void recycle();

    /** Fills the view for its row; a view filled in createView needs nothing more. */
    default void onBindView() {
    }
}

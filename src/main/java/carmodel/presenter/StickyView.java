package carmodel.presenter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Element type of the header, footer and trailer sections of SectionedList.
 */
public interface StickyView {
    View createView(ViewGroup parent);

    void recycle();
}

package listcore;

import android.view.View;
import android.view.ViewGroup;

/**
 * A header, footer or bottom row of a multi-type list: it makes its own view and binds itself.
 */
public interface ExtraItem {

    View createView(ViewGroup parent);

    void bind();
}

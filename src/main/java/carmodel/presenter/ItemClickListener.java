/*
 * Receives taps and long presses on an item, given its view and position.
 */
package carmodel.presenter;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, int position);

    boolean onItemLongClick(View view, int position);
}

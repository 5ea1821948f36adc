package listener;

import android.view.View;

/** A conversation row was pressed long: its position and view. */
public interface ItemLongClickListener {
    void onItemLongClick(int position, View view);
}

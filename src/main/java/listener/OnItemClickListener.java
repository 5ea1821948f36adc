package listener;

import android.view.View;

/** A row of a message-centre list was tapped: its view and position. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    /** A long press; true when handled. */
    default boolean onItemLongClick(View view, int position) {
        return false;
    }
}

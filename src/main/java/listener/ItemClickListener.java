package listener;

import android.view.View;

/** A conversation row was tapped: its position and view. */
public interface ItemClickListener {
    void onItemClick(int position, View view);
}

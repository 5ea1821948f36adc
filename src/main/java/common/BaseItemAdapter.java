/*
 * Holds the items an adapter shows; setData swaps the list and notifies, and each item's id is
 * just its position.
 */
package common;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list/grid adapter over a list of items; subclasses make the views. */
public abstract class BaseItemAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<>();

    /**
     * A null list is replaced by an empty one, so getCount and getItem never meet null.
     */
    public void setData(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

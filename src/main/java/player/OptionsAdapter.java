/*
 * Backs BaseAdapter's count, item and id queries with one list, which setItems can swap while
 * refreshing the attached views.
 */
package player;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over option items; subclasses make the row views. */
public abstract class OptionsAdapter<T> extends BaseAdapter {

    protected List<T> items;

    public OptionsAdapter(List<T> items) {
        // A null list becomes an empty one, so getCount never sees null.
        this.items = items != null ? items : new ArrayList<T>();
    }

    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the items change.
        return position;
    }
}

/*
 * Maps view types to ItemDelegates for a multi-type list. getItemViewType and convert both scan
 * the delegates and take the first whose isForViewType accepts the item. getLayoutId looks a
 * delegate up by its view type.
 */
package listcore;

import android.support.v4.util.SparseArrayCompat;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.ItemDelegate;

/**
 * The row kinds of a multi-type list: a kind's view type is the order it was added in (or the
 * index given); the first kind that claims an item renders it.
 */
public class ItemDelegateManager<T> {

    private final SparseArrayCompat<ItemDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getDelegateCount() {
        return delegates.size();
    }

    public ItemDelegateManager<T> addDelegate(ItemDelegate<T> delegate) {
        // Starts at the current count and steps past taken keys. Example: with keys 0 and 5 taken,
        // size is 2, so 2 is used.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemDelegateManager<T> addDelegate(int viewType, ItemDelegate<T> delegate) {
        // Registering twice on one view type throws instead of replacing the delegate.
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemDelegate is already registered for the viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T item, int position) {
        // SparseArrayCompat iterates by ascending key, so when two delegates accept the same item
        // the lower view type wins, here and in convert.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemDelegate matches the item at position " + position);
    }

    public void convert(RecycleViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemDelegate matches the item at position " + position);
    }

    public int getLayoutId(int viewType) {
        // An unregistered viewType gives a null delegate and so a NullPointerException.
        return delegates.get(viewType).getItemViewLayoutId();
    }
}

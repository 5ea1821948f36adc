/*
 * Gives each list item a view type by asking a list of delegates in order, and uses the index of
 * the first delegate that accepts the item as its type. getLayoutId and convert turn that index
 * back into a delegate. Delegates have to be registered before items are bound. Inserting a
 * delegate shifts the indices of those after it.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The row kinds of a MultiRecycleAdapter: an item's view type is the index of the first delegate
 * that takes it.
 */
public class ItemTypeRouter<T> {
    private final List<ItemDelegate<T>> delegates = new ArrayList<>();

    public void addDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
    }

    /**
     * Moves later delegates up one index, so a view type computed before the insert may now name a
     * different delegate.
     */
    public void insertDelegate(int index, ItemDelegate<T> delegate) {
        delegates.add(index, delegate);
    }

    public int getDelegateCount() {
        return delegates.size();
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts fails here; it gets no fallback type.
        throw new IllegalArgumentException("No ItemDelegate takes the item at " + position);
    }

    public int getLayoutId(int viewType) {
        return delegates.get(viewType).getLayoutId();
    }

    public void convert(RecycleViewHolder holder, T item, int position) {
        // Runs the type lookup again. With delegates [A, B] that both accept an item, A always
        // converts it.
        delegates.get(getItemViewType(item, position)).convert(holder, item, position);
    }
}

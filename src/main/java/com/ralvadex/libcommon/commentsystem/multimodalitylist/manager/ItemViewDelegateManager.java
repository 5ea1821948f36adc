/*
 * Keeps row delegates in a SparseArrayCompat keyed by view type. The adapter asks getItemViewType
 * for a type, builds the row with getItemViewLayoutId or getItemView for that type, and binds it
 * with convert. Both matching loops walk the keys in ascending order, as SparseArrayCompat keeps
 * them sorted. So when two delegates claim the same item, the one with the lower view type always
 * wins.
 */
package com.ralvadex.libcommon.commentsystem.multimodalitylist.manager;

import android.support.v4.util.SparseArrayCompat;
import android.view.View;

import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;

/**
 * 按行类型管理列表行:类型即登记的顺序(或指定的值),认领数据的第一个行决定类型
 */
public class ItemViewDelegateManager<T> {

    private final SparseArrayCompat<IRecycleItemView<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(IRecycleItemView<T> delegate) {
        // Starts from the current count and steps past keys already taken. For example, after
        // addDelegate(1, a), calling addDelegate(b) tries key 1, finds it used, and stores b at 2.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, IRecycleItemView<T> delegate) {
        // An explicit type that is already used throws instead of replacing the earlier delegate.
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An IRecycleItemView is already registered for the viewType = " + viewType);
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // An item that no delegate claims throws here, so every item the list holds must be
        // claimed by at least one registered delegate.
        throw new IllegalArgumentException("No IRecycleItemView matches the item at position " + position);
    }

    public void convert(RecycleViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            IRecycleItemView<T> delegate = delegates.valueAt(i);
            // convert repeats the scan instead of reusing the stored view type. isForViewType must
            // give the same answer for an item and position on both calls, or the row is bound by
            // a different delegate than the one that built it.
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No IRecycleItemView matches the item at position " + position);
    }

    public int getItemViewLayoutId(int viewType) {
        // For a view type that was never registered, get returns null and the call throws a
        // NullPointerException.
        return delegates.get(viewType).getItemViewLayoutId();
    }

    /**
     * Delegates that use a layout return null here, as IRecycleItemView states.
     */
    public View getItemView(int viewType) {
        return delegates.get(viewType).getItemView();
    }
}

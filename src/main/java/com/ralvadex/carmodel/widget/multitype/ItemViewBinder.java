package com.ralvadex.carmodel.widget.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Makes and binds the rows of one item type of a MultiTypeAdapter.
 *
 * @param <T>  the item type
 * @param <VH> the row's ViewHolder
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    /** The adapter this binder is registered with (set by MultiTypeAdapter.register). */
    MultiTypeAdapter adapter;

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    /** With payloads: a partial bind; by default a full one. */
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    /** The row's position in the adapter. */
    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @NonNull
    protected final MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException("ItemViewBinder " + this + " is not registered with an adapter");
        }
        return adapter;
    }

    protected long getItemId(@NonNull T item) {
        return RecyclerView.NO_ID;
    }

    protected void onViewRecycled(@NonNull VH holder) {
    }

    protected boolean onFailedToRecycleView(@NonNull VH holder) {
        return false;
    }

    protected void onViewAttachedToWindow(@NonNull VH holder) {
    }

    protected void onViewDetachedFromWindow(@NonNull VH holder) {
    }
}

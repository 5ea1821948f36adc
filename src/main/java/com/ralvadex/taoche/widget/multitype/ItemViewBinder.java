package com.ralvadex.taoche.widget.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A class that knows how to create and bind {@link android.support.v7.widget.RecyclerView.ViewHolder}
 * for a specific type.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Set while the binder is registered with a MultiTypeAdapter; getAdapter() throws as long as
     * it is still null.
     */
    MultiTypeAdapter adapter;

    /**
     * Provides a new ViewHolder of this type.
     *
     * @param inflater The inflater used to inflate resources
     * @param parent   The ViewGroup into which the new View will be added after it is bound to an adapter position
     * @return A new ViewHolder that holds a View of the given view type
     */
    @NonNull
    protected abstract VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    /**
     * Binds the given Object to the given ViewHolder.
     * <p>
     * This method should update the contents of the
     * {@link android.support.v7.widget.RecyclerView.ViewHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     *               item at the given position in the data set.
     * @param item   The item which exists in the data set;
     */
    protected abstract void bindViewHolder(@NonNull VH holder, @NonNull T item);

    /**
     * Called when ViewHolder is recycled.
     *
     * @param holder The ViewHolder which has been recycled
     */
    protected void onViewRecycled(@NonNull VH holder) {
    }

    /**
     * Called when ViewHolder fails to recycle.
     *
     * @param holder The ViewHolder which failed to be recycled
     * @return <code>False</code> by default.
     */
    protected boolean onFailedToRecycleView(@NonNull VH holder) {
        // Returning false lets RecyclerView discard a holder it could not recycle. Return true
        // only if the holder is safe to reuse despite its transient state.
        return false;
    }

    /**
     * Called when ViewHolder is attached to window.
     *
     * @param holder The ViewHolder attached to window
     */
    protected void onViewAttachedToWindow(@NonNull VH holder) {
    }

    /**
     * Called when ViewHolder detached from window.
     *
     * @param holder The ViewHolder detached from window
     */
    protected void onViewDetachedFromWindow(@NonNull VH holder) {
    }

    /**
     * Similar to {@link #bindViewHolder(RecyclerView.ViewHolder, Object)}, but also receives payloads.
     * By default it ignores the payloads and delegates to {@link #bindViewHolder(RecyclerView.ViewHolder, Object)}.
     *
     * @param item     The item which exists in the data set;
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param payloads A non-null list of merged payloads.
     */
    protected void bindViewHolderWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // The default ignores payloads and does a full rebind, so partial updates behave like a
        // normal bind.
        bindViewHolder(holder, item);
    }

    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        // This can be RecyclerView.NO_POSITION (-1) while the holder is unbound or an adapter
        // change is still pending. Check for it before indexing data.
        return holder.getAdapterPosition();
    }

    @NonNull
    protected final MultiTypeAdapter getAdapter() {
        // Fails fast instead of returning null when called before registration.
        if (adapter == null) {
            throw new IllegalStateException(
                    "ItemViewBinder " + this + " not attached to MultiTypeAdapter. "
                            + "You should not call the method before registering the binder."
            );
        }
        return adapter;
    }

    /**
     * Return the stable ID for the given item.
     *
     * @param item The item to query
     * @return The stable ID of the item, {@link android.support.v7.widget.RecyclerView#NO_ID} by default.
     */
    protected long getItemId(@NonNull T item) {
        // The default NO_ID only matters when the adapter uses stable IDs. Override it for every
        // type if stable IDs are enabled.
        return RecyclerView.NO_ID;
    }
}

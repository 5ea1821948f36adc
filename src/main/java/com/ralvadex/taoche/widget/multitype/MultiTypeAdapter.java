/*
 * Adapts a list of arbitrary objects to a RecyclerView by looking up each item's class in a type
 * pool. getItemViewType turns an item into the pool index of its class registration, plus the
 * offset that registration's linker returns. onCreateViewHolder, onBindViewHolder and the recycle
 * and attach callbacks then use that view type directly as a pool index to reach the binder.
 * register pairs a class with one binder and a linker that returns 0, so for those registrations
 * the view type is exactly the registration index.
 */
package com.ralvadex.taoche.widget.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter for lists of mixed item classes: each class is registered in a
 * {@link TypePool} with the binder that shows it; the view type of a row is the index of the
 * registration its item's class (or nearest registered supertype) has.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. Nothing here notifies RecyclerView, so after setItems or a
     * change to the list the caller must call the notify methods.
     */
    @NonNull
    private List<?> items;
    @NonNull
    private final TypePool typePool;

    public MultiTypeAdapter() {
        // Starts with an immutable empty list, so real items have to be supplied through setItems.
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this(items, new MultiTypePool());
    }

    public MultiTypeAdapter(@NonNull List<?> items, @NonNull TypePool pool) {
        this.items = Preconditions.checkNotNull(items);
        this.typePool = Preconditions.checkNotNull(pool);
    }

    /** Registers the binder of a class; a class registered again gets the new binder. */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        // Dropping the class's earlier entry before adding means a repeated register does not
        // leave the old binder in the pool.
        typePool.unregister(clazz);
        typePool.register(clazz, binder, new ItemLinker<T>() {
            @Override
            public int index(int position, @NonNull T item) {
                // Adds no offset, so the view type equals this registration's index.
                return 0;
            }
        });
        // The binder keeps a back reference to the adapter it was registered with.
        binder.adapter = this;
    }

    public void setItems(@NonNull List<?> items) {
        this.items = Preconditions.checkNotNull(items);
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @NonNull
    public TypePool getTypePool() {
        return typePool;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        // Example: if the item's class was the third registration, indexOf gives 2 and the view
        // type is 2 + 0 = 2.
        Object item = items.get(position);
        int index = typePool.indexOf(item.getClass());
        // An item whose class is not registered fails here, before any holder is created for it.
        if (index == -1) {
            throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass().getName());
        }
        ItemLinker<Object> linker = (ItemLinker<Object>) typePool.getLinker(index);
        // The sum must itself be a valid pool index, because every other callback looks up the
        // binder by view type alone.
        return index + linker.index(position, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewBinder<?, ?> binder = typePool.getBinder(viewType);
        return binder.createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty payload list asks the binder for a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The holder's view type is the pool index that getItemViewType produced, so it leads back
        // to the same binder.
        ItemViewBinder binder = typePool.getBinder(holder.getItemViewType());
        binder.bindViewHolderWithPayloads(holder, items.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public long getItemId(int position) {
        // Recomputes the view type from the item, because no holder is at hand here.
        ItemViewBinder binder = typePool.getBinder(getItemViewType(position));
        return binder.getItemId(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) typePool.getBinder(holder.getItemViewType())).onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return ((ItemViewBinder) typePool.getBinder(holder.getItemViewType())).onFailedToRecycleView(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) typePool.getBinder(holder.getItemViewType())).onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) typePool.getBinder(holder.getItemViewType())).onViewDetachedFromWindow(holder);
    }
}

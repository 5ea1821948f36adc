/*
 * Lays out items of mixed classes in one RecyclerView list. Registrations live in three parallel
 * lists (class, binder, selector), and their shared index is the view type: getItemViewType maps
 * an item to an index, and onCreateViewHolder and onBindViewHolder use that index to reach the
 * binder. Registrations must be made before the list is shown, because removing one shifts the
 * indices of every registration after it.
 */
package com.ralvadex.search.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.search.multitypeview.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.search.multitypeview.MultiTypeItemBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter for lists of mixed item classes: each class is registered with the
 * binder that shows it, or (registerOneToMany(clazz).to(...).withLinker(...)) with several binders
 * of which an {@link ItemTypeSelector} picks one per item. The view type of a row is the index of
 * its (class, binder) registration.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items;
    /**
     * classes, binders and selectors always grow and shrink together, so one index names one
     * registration; selectors holds null for a plain register().
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<MultiTypeItemBinder<?, ?>> binders = new ArrayList<>();
    private final List<ItemTypeSelector<?>> selectors = new ArrayList<>();

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    /** Registers the binder of a class; a class registered again gets the new binder. */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull MultiTypeItemBinder<T, ?> binder) {
        // Drops any earlier entries of the class first, so an index lookup finds only the new
        // binder.
        unregister(clazz);
        add(clazz, binder, null);
    }

    /** Starts a one-to-many registration: registerOneToMany(clazz).to(binders...).withLinker(selector). */
    @NonNull
    public <T> OneToMany<T> registerOneToMany(@NonNull Class<? extends T> clazz) {
        // The class's old entries are removed at once. Until withLinker is called on the returned
        // object, the class has no registration and its items make getItemViewType throw.
        unregister(clazz);
        return new OneToMany<>(clazz);
    }

    private void add(Class<?> clazz, MultiTypeItemBinder<?, ?> binder, ItemTypeSelector<?> selector) {
        classes.add(clazz);
        binders.add(binder);
        selectors.add(selector);
    }

    private void unregister(Class<?> clazz) {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked.
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i).equals(clazz)) {
                classes.remove(i);
                binders.remove(i);
                selectors.remove(i);
            }
        }
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    @NonNull
    public List<?> getItems() {
        return items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Items whose class has no registration and no registered supertype throw.
        int first = firstIndexOf(item.getClass());
        if (first < 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        ItemTypeSelector<Object> selector = (ItemTypeSelector<Object>) selectors.get(first);
        // A null selector means a one-to-one registration, so the class's first entry is its view
        // type.
        if (selector == null) {
            return first;
        }
        // The one-to-many entries of a class sit next to each other, starting at first. The search
        // returns the entry whose binder has exactly the class the selector named; e.g. entries 3
        // and 4 for one class with binders A and B, and the selector answering B, give view type
        // 4.
        Class<?> binderClass = selector.index(position, item);
        for (int i = first; i < classes.size(); i++) {
            if (classes.get(i).equals(classes.get(first)) && binders.get(i).getClass().equals(binderClass)) {
                return i;
            }
        }
        throw new IllegalStateException(binderClass + " is not registered for " + item.getClass().getName());
    }

    /** The registration of the item's class, or of its nearest registered supertype. */
    private int firstIndexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        int best = -1;
        for (int i = 0; i < classes.size(); i++) {
            Class<?> candidate = classes.get(i);
            // A candidate replaces the best so far only when it is a subclass of it, so the most
            // specific registered supertype wins: with Object at 0 and Bean at 1, an item of a
            // Bean subclass ends at 1. Equal classes never replace one another, which keeps the
            // first entry of a one-to-many group.
            if (candidate.isAssignableFrom(clazz) && (best < 0
                    || (!candidate.equals(classes.get(best)) && classes.get(best).isAssignableFrom(candidate)))) {
                best = i;
            }
        }
        return best;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index returned by getItemViewType, so it names an existing registration.
        return binders.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The holder's own view type picks the binder that created it.
        MultiTypeItemBinder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder((BaseWrapperMultiTypeViewHolder) holder, items.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** The binders of a class registered one-to-many, waiting for the selector that picks one. */
    public class OneToMany<T> {
        private final Class<? extends T> clazz;
        /**
         * Null until to() is called; withLinker iterates it, so to() must come first.
         */
        private MultiTypeItemBinder<T, ?>[] choices;

        OneToMany(Class<? extends T> clazz) {
            this.clazz = clazz;
        }

        @SafeVarargs
        @NonNull
        public final OneToMany<T> to(@NonNull MultiTypeItemBinder<T, ?>... binders) {
            this.choices = binders;
            return this;
        }

        public void withLinker(@NonNull ItemTypeSelector<T> selector) {
            for (MultiTypeItemBinder<T, ?> binder : choices) {
                // Each binder gets its own entry with the same class and selector, in the order
                // given to to().
                add(clazz, binder, selector);
            }
        }
    }
}

/*
 * Rows flow through parallel registration lists: getItemViewType maps an item to the index of its
 * (class, binder) registration, then onCreateViewHolder and the bind and lifecycle calls use that
 * index to reach the binder. Classes must be registered before rows are laid out, or
 * getItemViewType throws.
 */
package com.ralvadex.carmodel.widget.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter for lists of mixed item classes: each class is registered with the
 * binder that shows it (or, with register(clazz).to(...).withClassLinker(...), with several
 * binders of which a ClassLinker picks one per item). The view type of a row is the index of its
 * (class, binder) registration.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given, not copied; setItems only swaps the reference, so the caller must notify the
     * adapter.
     */
    private List<?> items;
    /**
     * classes, binders and linkers stay the same length, and index i in each is one registration,
     * whose index is also the row's view type.
     */
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    /** For each registration, the linker of its class when it was registered one-to-many. */
    private final List<ClassLinker<?>> linkers = new ArrayList<>();

    public MultiTypeAdapter() {
        // An immutable empty list, so items must be replaced with setItems rather than added to.
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    /** Registers the binder of a class; a class registered again gets the new binder. */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        // Dropping the old entries first keeps one registration per class, so re-registering
        // replaces the binder.
        unregister(clazz);
        add(clazz, binder, null);
    }

    /** Starts a one-to-many registration: register(clazz).to(binders...).withClassLinker(linker). */
    @NonNull
    public <T> OneToMany<T> register(@NonNull Class<? extends T> clazz) {
        // The class is unregistered at once, so until withClassLinker runs it has no binder.
        unregister(clazz);
        return new OneToMany<>(clazz);
    }

    private void add(Class<?> clazz, ItemViewBinder<?, ?> binder, ClassLinker<?> linker) {
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
        // Lets the binder's getAdapter return this adapter instead of throwing.
        binder.adapter = this;
    }

    private void unregister(Class<?> clazz) {
        // Walks backwards so a removal does not skip the next entry; later registrations shift
        // down, so view types change whenever registrations do.
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i).equals(clazz)) {
                classes.remove(i);
                binders.remove(i);
                linkers.remove(i);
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
        // Exact class first, else its nearest registered supertype.
        int first = firstIndexOf(item.getClass());
        if (first < 0) {
            throw new IllegalStateException("No ItemViewBinder registered for " + item.getClass().getName());
        }
        // Every binder of a one-to-many class carries the same linker, so the first entry's linker
        // is enough.
        ClassLinker<Object> linker = (ClassLinker<Object>) linkers.get(first);
        if (linker == null) {
            return first;
        }
        Class<?> binderClass = linker.index(position, item);
        // Searches from the class's first entry for the binder class the linker chose. Example:
        // class A with binders B1 at 2 and B2 at 3; the linker returns B2.class, so the view type
        // is 3.
        for (int i = first; i < classes.size(); i++) {
            if (classes.get(i).equals(classes.get(first)) && binders.get(i).getClass().equals(binderClass)) {
                return i;
            }
        }
        // Thrown when the linker names a binder class that was not registered with this class.
        throw new IllegalStateException(binderClass + " is not registered for " + item.getClass().getName());
    }

    /** The registration of the item's class, or of its nearest registered superclass. */
    private int firstIndexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        // Keeps the most specific registered supertype. Example: Object at 0 and CharSequence at
        // 1, item a String: Object is chosen first, then CharSequence replaces it because Object
        // is assignable from CharSequence, giving 1.
        int best = -1;
        for (int i = 0; i < classes.size(); i++) {
            Class<?> candidate = classes.get(i);
            // The equals check keeps the first index of a class registered one-to-many, which
            // getItemViewType needs.
            if (candidate.isAssignableFrom(clazz) && (best < 0
                    || (!candidate.equals(classes.get(best)) && classes.get(best).isAssignableFrom(candidate)))) {
                best = i;
            }
        }
        // -1 when no registered class or interface matches.
        return best;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the registration index, so it selects the binder directly.
        ItemViewBinder<?, ?> binder = binders.get(viewType);
        return binder.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty payloads make the binder's default do a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Uses the holder's stored view type rather than running the linker again.
        ItemViewBinder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public long getItemId(int position) {
        // Recomputes the view type, so a linker runs again here.
        ItemViewBinder binder = binders.get(getItemViewType(position));
        return binder.getItemId(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return ((ItemViewBinder) binders.get(holder.getItemViewType())).onFailedToRecycleView(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ItemViewBinder) binders.get(holder.getItemViewType())).onViewDetachedFromWindow(holder);
    }

    /** The binders of a class registered one-to-many, waiting for the linker that picks one. */
    public class OneToMany<T> {
        private final Class<? extends T> clazz;
        private ItemViewBinder<T, ?>[] choices;

        OneToMany(Class<? extends T> clazz) {
            this.clazz = clazz;
        }

        @SafeVarargs
        @NonNull
        public final OneToMany<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
            // Keeps the varargs array itself; to must be called before withClassLinker.
            this.choices = binders;
            return this;
        }

        public void withClassLinker(@NonNull ClassLinker<T> linker) {
            // Adds the binders in order at consecutive indexes, all sharing one linker.
            for (ItemViewBinder<T, ?> binder : choices) {
                add(clazz, binder, linker);
            }
        }
    }
}

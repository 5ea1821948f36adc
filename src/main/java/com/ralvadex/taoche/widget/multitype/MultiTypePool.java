/*
 * Keeps item-type registrations as three parallel lists: index i in the class, binder and linker
 * lists together forms one registration. register appends to all three, and unregister removes
 * from all three at the same index, so the lists stay the same length. The index from indexOf is
 * the key for getItemClass, getBinder and getLinker. Duplicate classes are allowed.
 */
package com.ralvadex.taoche.widget.multitype;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The base implementation of {@link TypePool}.
 */
public class MultiTypePool implements TypePool {

    @NonNull
    private final List<Class<?>> classes;
    @NonNull
    private final List<ItemViewBinder<?, ?>> binders;
    @NonNull
    private final List<ItemLinker<?>> linkers;

    public MultiTypePool() {
        this.classes = new ArrayList<>();
        this.binders = new ArrayList<>();
        this.linkers = new ArrayList<>();
    }

    public MultiTypePool(int capacity) {
        this.classes = new ArrayList<>(capacity);
        this.binders = new ArrayList<>(capacity);
        this.linkers = new ArrayList<>(capacity);
    }

    /**
     * Stores the given lists themselves, not copies, so they must start with equal sizes, and
     * later changes made outside the pool show up in it.
     */
    public MultiTypePool(@NonNull List<Class<?>> classes, @NonNull List<ItemViewBinder<?, ?>> binders, @NonNull List<ItemLinker<?>> linkers) {
        Preconditions.checkNotNull(classes);
        Preconditions.checkNotNull(binders);
        Preconditions.checkNotNull(linkers);
        this.classes = classes;
        this.binders = binders;
        this.linkers = linkers;
    }

    @Override
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder, @NonNull ItemLinker<T> linker) {
        Preconditions.checkNotNull(clazz);
        Preconditions.checkNotNull(binder);
        Preconditions.checkNotNull(linker);
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
    }

    @Override
    public boolean unregister(@NonNull Class<?> clazz) {
        Preconditions.checkNotNull(clazz);
        int index;
        boolean result = false;
        // Loops because the same class may be registered more than once; every matching entry is
        // removed, and true is returned if at least one was.
        while ((index = classes.indexOf(clazz)) != -1) {
            classes.remove(index);
            binders.remove(index);
            linkers.remove(index);
            result = true;
        }
        return result;
    }

    @Override
    public int size() {
        return classes.size();
    }

    @Override
    public int indexOf(@NonNull Class<?> clazz) {
        Preconditions.checkNotNull(clazz);
        int index = classes.indexOf(clazz);
        if (index == -1) {
            // Without an exact match, returns the first registration in order whose class is a
            // supertype of clazz, or -1. With [CharSequence, String], String gives 1 by exact
            // match and StringBuilder gives 0.
            for (int i = 0; i < classes.size(); i++) {
                if (classes.get(i).isAssignableFrom(clazz)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @NonNull
    @Override
    public Class<?> getItemClass(int index) {
        return classes.get(index);
    }

    @NonNull
    @Override
    public ItemViewBinder<?, ?> getBinder(int index) {
        return binders.get(index);
    }

    @NonNull
    @Override
    public ItemLinker<?> getLinker(int index) {
        return linkers.get(index);
    }

}

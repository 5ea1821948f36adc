package com.ralvadex.search.multitype;

import android.support.annotation.NonNull;

import com.ralvadex.search.multitypeview.MultiTypeItemBinder;

/**
 * Picks, for an item whose class is registered with several binders, the class of the binder
 * that shows it.
 */
public interface ItemTypeSelector<T> {
    @NonNull
    Class<? extends MultiTypeItemBinder<T, ?>> index(int position, @NonNull T t);
}

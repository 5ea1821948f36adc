package com.ralvadex.taoche.widget.multitype;

import android.support.annotation.NonNull;

/**
 * Picks, for an item whose class has several binders, the index of the binder to use.
 */
public interface ItemLinker<T> {
    int index(int position, @NonNull T item);
}

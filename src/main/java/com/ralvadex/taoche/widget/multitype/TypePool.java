package com.ralvadex.taoche.widget.multitype;

import android.support.annotation.NonNull;

/**
 * Registrations of item classes with their binders and linkers, looked up by index.
 */
public interface TypePool {

    <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder, @NonNull ItemLinker<T> linker);

    boolean unregister(@NonNull Class<?> clazz);

    int size();

    int indexOf(@NonNull Class<?> clazz);

    @NonNull
    Class<?> getItemClass(int index);

    @NonNull
    ItemViewBinder<?, ?> getBinder(int index);

    @NonNull
    ItemLinker<?> getLinker(int index);
}

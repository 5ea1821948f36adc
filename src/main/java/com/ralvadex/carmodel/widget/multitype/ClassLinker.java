package com.ralvadex.carmodel.widget.multitype;

import android.support.annotation.NonNull;

/**
 * Chooses, for one item of a class registered with several binders, the class of the binder
 * that shows it.
 */
public interface ClassLinker<T> {

    @NonNull
    Class<? extends ItemViewBinder<T, ?>> index(int position, @NonNull T t);
}

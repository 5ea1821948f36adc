package com.ralvadex.personalcenter.widgets.supperadapter;

/**
 * Several row layouts in one {@link SuperAdapter}: the view type of a row and the layout of a
 * view type. Implementations name the type method either getItemViewType or getViewType.
 */
public interface ItemTypeSupport<T> {

    int getLayoutId(int viewType);

    default int getViewTypeCount() {
        return 1;
    }

    default int getItemViewType(int position, T item) {
        return getViewType(position, item);
    }

    default int getViewType(int position, T item) {
        return 0;
    }
}

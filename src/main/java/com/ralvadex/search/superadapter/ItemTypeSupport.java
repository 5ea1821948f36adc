package com.ralvadex.search.superadapter;

/**
 * Several row layouts in one {@link SuperAdapter}: the view type of a row and the layout of a
 * view type.
 */
public interface ItemTypeSupport<T> {

    int getLayoutId(int viewType);

    int getItemViewType(int position, T item);

    default int getViewTypeCount() {
        return 1;
    }

    /** Columns a row may span in a grid. */
    default int getSpanCount() {
        return 1;
    }
}

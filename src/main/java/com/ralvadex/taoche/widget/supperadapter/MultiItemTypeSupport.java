package com.ralvadex.taoche.widget.supperadapter;

/**
 * Several row layouts in one {@link SuperAdapter}: how many view types there are, the view type
 * of a row and the layout of a view type.
 */
public interface MultiItemTypeSupport<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T item);

    int getLayoutId(int viewType);
}

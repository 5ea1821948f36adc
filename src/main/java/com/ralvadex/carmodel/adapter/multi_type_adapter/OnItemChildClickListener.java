/*
 * Callback for clicks on a view inside a list item, with the item's position, data, clicked view
 * and view id.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.view.View;

public interface OnItemChildClickListener<T> {
    void onItemChildClick(int position, T item, View view, int viewId);
}

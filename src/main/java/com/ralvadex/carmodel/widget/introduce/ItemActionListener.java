/*
 * Generic callback for a list item click with its bean and child view, plus keyed actions reported
 * by position.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.view.View;

public interface ItemActionListener<T> {

    void onItemClick(int position, T bean, View childView, int type);

    void onAction(int position, String key);

    void onActionWithType(int position, String key, int type);
}

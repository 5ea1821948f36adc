package com.ralvadex.taoche.adapter;

import android.view.View;

/**
 * Row action of the brand and serial lists: clickId tells the action, data the row's bean.
 */
public interface ItemActionListener {
    void onItemAction(int clickId, Object data, View view, int position);
}

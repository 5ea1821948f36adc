package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.view.View;

/**
 * A tap on a seller or dealer row's parts (call, chat, the row): the row listener of the seller
 * binders, heard under onAction.
 */
public abstract class OnSellerActionListener implements OnItemChildClickListener<Object> {

    public abstract void onAction(int type, Object item, View view, int position);

    @Override
    public void onItemChildClick(int type, Object item, View view, int position) {
        onAction(type, item, view, position);
    }
}

package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;

/** A seller row (the seller binder of the dealer pages) heard through an OnSellerActionListener. */
public class SellerItemBinder extends CarSellerAdapter {
    public SellerItemBinder(Context context, OnSellerActionListener listener) {
        super(context, listener);
    }
}

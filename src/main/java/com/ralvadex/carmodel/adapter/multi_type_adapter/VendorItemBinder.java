package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;

/** A dealer row of the sellers sheet (the dealer pages' vendor binder) heard through an OnSellerActionListener. */
public class VendorItemBinder extends CarSellerVendorAdapter {
    public VendorItemBinder(Context context, OnSellerActionListener listener) {
        super(context, listener);
    }
}

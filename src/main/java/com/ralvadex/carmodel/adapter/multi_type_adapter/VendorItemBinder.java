package com.ralvadex.carmodel.adapter.multi_type_adapter;

import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;

public class VendorItemBinder {
    public VendorItemBinder(AskSellerDialogActivity askSellerDialogActivity, OnSellerActionListener onSellerActionListener) {
    }
}

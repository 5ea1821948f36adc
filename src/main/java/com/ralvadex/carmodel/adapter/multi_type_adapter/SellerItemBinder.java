package com.ralvadex.carmodel.adapter.multi_type_adapter;

import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;

public class SellerItemBinder {
    public SellerItemBinder(AskSellerDialogActivity askSellerDialogActivity, OnSellerActionListener onSellerActionListener) {
    }
}

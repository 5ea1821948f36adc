package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.view.View;

public class OnSellerActionListener {
    public void onAction(int arg0, Object arg1, View view, int arg3) {
    }
}

package com.ralvadex.carmodel.widget;

import android.support.v7.widget.RecyclerView;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class InvoicePriceRefreshBottomView {
    public BPRefreshLayout findViewById(int value) {
        return null;
    }
}

package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;

/**
 * The invoice price list with pull-to-refresh and load-more: a refresh layout
 * (carmodel_refresh_layout) around the list (carmodel_invoice_list_rlv); the page wires both.
 */
public class InvoicePriceRefreshBottomView extends FrameLayout {

    public InvoicePriceRefreshBottomView(@NonNull Context context) {
        this(context, null);
    }

    public InvoicePriceRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoicePriceRefreshBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.carmodel_view_invoice_refresh_bottom_view, this);
    }
}

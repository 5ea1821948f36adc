/*
 * Supplies the trade-detail header layout as one raw-typed adapter item; convert binds no item
 * data onto it, so the header shows only what the layout itself defines.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.taoche.R;

public class TradeDetailHeaderAdapter extends
        BaseWrapperMultiTypeAdapter {
    public TradeDetailHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_trade_detail_header;
    }

    @Override
    protected void convert(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
    }
}

/*
 * Binds each fans row by re-reading the item at its layout position from the adapter's data list.
 * It hands that item to the row's ItemFansView with the constant 0 and the position.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.personalcenter.view.ItemFansView;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

public class MyFansAdapter extends SuperAdapter<FansAndFollow> {

    public MyFansAdapter(Context ctx) {
        super(ctx, R.layout.personcenter_adapter_fans);
    }

    @Override
    public void convert(SuperViewHolder holder, final int viewType, final int layoutPosition, FansAndFollow item) {
        // The item argument is replaced with data.get(layoutPosition), so the bound entry is
        // whatever data holds at that position.
        item = data.get(layoutPosition);
        ((ItemFansView) holder.getView(R.id.fan_layout)).bind(0, item, layoutPosition);
    }
}

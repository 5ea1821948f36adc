/*
 * Binds each follow row. The item is re-read from data at the layout position, stored as the row's
 * tag and passed to the row's ItemFollowView with the constant 1 and the position.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.personalcenter.view.ItemFollowView;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

public class MyFollowAdapter extends SuperAdapter<FansAndFollow> {

    public MyFollowAdapter(Context ctx) {
        super(ctx, R.layout.personcenter_adapter_follow);
    }

    @Override
    public void convert(SuperViewHolder holder, final int viewType, final int layoutPosition, FansAndFollow item) {
        item = data.get(layoutPosition);
        // The tag lets code holding only the row view get back the entry that row shows.
        holder.itemView.setTag(item);
        ((ItemFollowView) holder.getView(R.id.fan_layout)).bindData(1, item, layoutPosition);
    }
}

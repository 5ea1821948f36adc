/*
 * Renders list items of state type 15 with the car group layout and sets a CarInfo's group name
 * into its text view.
 */
package com.ralvadex.carmodel.delegate;

import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * The summary price list's group header (state type 15): the name of the group of cars below it.
 */
public class ReducePriceDelegate implements ItemDelegate<IBaseBean> {
    public ReducePriceDelegate(SummarizeActivity summarizeActivity) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_summarize_car_group;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Matches on state type alone, so every item of type 15 must be a CarInfo; convert casts
        // without a check and would throw ClassCastException otherwise.
        return item.getStateType() == 15;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        ((TextView) holder.getView(R.id.tv_group_name)).setText(((CarInfo) item).groupName);
    }
}

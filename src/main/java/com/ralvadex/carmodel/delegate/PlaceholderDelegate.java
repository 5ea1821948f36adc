/*
 * Shows a fixed layout for items of state type 11. Nothing is bound from the item.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;

import com.ralvadex.carmodel.R;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class PlaceholderDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public PlaceholderDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as SpacerDelegate. Only the state type differs.
        return R.layout.carmodel_summarize_header_viewt;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 11;
    }

    /**
     * Left empty because the layout has no data to fill.
     */
    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
    }

}

/*
 * Renders list items of state type 7 with the divider layout and puts a TitleInfo's title into its
 * text view.
 */
package com.ralvadex.carmodel.delegate;

import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TitleInfo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * State type 7 of the simple parameters: the title of a group's later sub-group.
 */
public class ParamDividerDelegate implements ItemDelegate<IBaseBean> {

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_divider;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        // The state type alone decides the match; the item's class is checked only later, in
        // bindView.
        return item.getStateType() == 7;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // An item of type 7 that is not a TitleInfo leaves the view untouched, so a reused holder
        // may still show an earlier title. A null title becomes empty text.
        if (item instanceof TitleInfo) {
            String title = ((TitleInfo) item).title;
            ((TextView) holder.getView(R.id.tv_simple_param_divider)).setText(title == null ? "" : title);
        }
    }
}

/*
 * Renders list items of state type 5 with the header layout and puts a TitleInfo's title into its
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
 * State type 5 of the simple parameters: a parameter group's title.
 */
public class ParamHeaderDelegate implements ItemDelegate<IBaseBean> {

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_header;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        // The state type alone decides the match; the item's class is checked only later, in
        // bindView.
        return item.getStateType() == 5;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // An item of type 5 that is not a TitleInfo leaves the view as it was, so a reused holder
        // may keep an older title. A null title shows as empty text.
        if (item instanceof TitleInfo) {
            String title = ((TitleInfo) item).title;
            ((TextView) holder.getView(R.id.tv_simple_param_header)).setText(title == null ? "" : title);
        }
    }
}

/*
 * Supplies the layout for items of the summary page's multi-type list whose state type is 18; it
 * only matches items and inflates that layout.
 */
package com.ralvadex.carmodel.delegate;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;

/**
 * The blank row closing the summary list (state type 18); nothing is bound.
 */
public class SummarizeMoreDelegate implements ItemDelegate<IBaseBean> {
    public SummarizeMoreDelegate(SummarizeActivity summarizeActivity) {
    }

    @Override
    public int getLayoutId() {
        // Reuses the carmodel_summarize_header_viewt layout resource for this row.
        return R.layout.carmodel_summarize_header_viewt;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Position plays no part, so every item with state type 18 gets this layout wherever it
        // sits in the list.
        return item.getStateType() == 18;
    }
}

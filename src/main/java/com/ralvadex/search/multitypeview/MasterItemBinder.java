/*
 * Shows a SearchMasterBean as a SearchMasterCardView built in code, handing it the bean with the
 * "quanbu" source.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.ralvadex.search.bean.SearchMasterBean;
import com.ralvadex.search.view.SearchMasterCardView;

/**
 * The brand card of the fast search's "all" results.
 */
public class MasterItemBinder extends MultiTypeItemBinder<SearchMasterBean, BaseWrapperMultiTypeViewHolder> {

    public MasterItemBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // This layout id goes unused: onCreateViewHolder is overridden and creates the view
        // itself, so the base class never inflates it.
        return 0;
    }

    @NonNull
    @Override
    public BaseWrapperMultiTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new BaseWrapperMultiTypeViewHolder(getContext(), new SearchMasterCardView(getContext()));
    }

    /**
     * Each bind passes the whole bean to the card, with fixed source names.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchMasterBean item) {
        ((SearchMasterCardView) holder.itemView).setData(item, "quanbu", "search");
    }
}

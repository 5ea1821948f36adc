/*
 * Shows a SearchCarListBean's series list as one row, drawn by a SearchFastCarView that is built
 * in code.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.view.SearchFastCarView;

/**
 * A group of series rows in the fast search's "all" results.
 */
public class CarListItemBinder extends MultiTypeItemBinder<SearchCarListBean, BaseWrapperMultiTypeViewHolder> {

    public CarListItemBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // No layout is inflated: onCreateViewHolder is overridden, so the base class never reads
        // this id.
        return 0;
    }

    @NonNull
    @Override
    public BaseWrapperMultiTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new BaseWrapperMultiTypeViewHolder(getContext(), new SearchFastCarView(getContext()));
    }

    /**
     * The keyword is read from SearchKeyword at bind time, so a search must have set it before
     * rows are bound. "quanbu" is the source name of the ALL tab.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchCarListBean item) {
        ((SearchFastCarView) holder.itemView).setData(item.list, "search", "quanbu",
                new String[]{SearchKeyword.getInstance().getKeyword()});
    }
}

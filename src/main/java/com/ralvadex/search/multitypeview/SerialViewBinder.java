/*
 * Shows a series' properties in a three-column grid inside the row. The grid's adapter is created
 * on a holder's first bind and reused afterwards; later binds only replace its items.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchConfigureAdapter;
import com.ralvadex.search.bean.SearchSerialBean;

/**
 * The "配置" tab of a series card: the series' configuration lines in a grid.
 */
public class SerialViewBinder extends MultiTypeItemBinder<SearchSerialBean, BaseWrapperMultiTypeViewHolder> {

    public SerialViewBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_binder_configure;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchSerialBean item) {
        RecyclerView list = holder.findView(R.id.search_configure_list);
        SearchConfigureAdapter adapter = (SearchConfigureAdapter) list.getAdapter();
        // A null adapter means the holder has not been set up. The layout manager,
        // nested-scrolling flag and adapter are installed once here, so a recycled holder only
        // swaps items.
        if (adapter == null) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // With nested scrolling off, this inner grid does not scroll on its own inside the
            // outer list.
            list.setNestedScrollingEnabled(false);
            adapter = new SearchConfigureAdapter(getContext());
            list.setAdapter(adapter);
        }
        adapter.setItems(item.properties);
    }
}

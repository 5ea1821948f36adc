/*
 * Shows the home-header filter labels as a five-column grid nested inside one outer item. convert
 * hands the item's labels list to a new TaoCheSelectCarAdapter on the inner RecyclerView, or hides
 * that view when there are no labels.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderFilterBean;

public class HomeHeaderFilterAdapter extends
        BaseWrapperMultiTypeAdapter<TaoCheHomeHeaderFilterBean, BaseWrapperMultiTypeViewHolder> {
    public HomeHeaderFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_home_header_filter;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder,
            @NonNull TaoCheHomeHeaderFilterBean item) {
        RecyclerView rlv = (RecyclerView) holder.findView(R.id.taoche_rlv);
        // A null or empty labels list takes the else branch and sets the grid GONE. VISIBLE is set
        // again explicitly here because the holder may have been hidden by an earlier item.
        if (item.getLabelsList() != null && item.getLabelsList().size() > 0) {
            rlv.setVisibility(View.VISIBLE);
            // Both scroll directions are switched off, so the grid lays out all of its rows inside
            // the outer list rather than scrolling by itself. With 5 columns, for example, 12
            // labels fill 3 rows.
            rlv.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rlv.setNestedScrollingEnabled(false);
            rlv.setHasFixedSize(true);
            rlv.setAdapter(new TaoCheSelectCarAdapter(getContext(), item.getLabelsList()));
        } else {
            rlv.setVisibility(View.GONE);
        }
    }
}

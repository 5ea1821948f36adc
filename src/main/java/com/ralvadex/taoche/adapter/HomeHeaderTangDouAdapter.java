/*
 * Lays out the home-header tag shortcuts as a fixed five-column grid inside one outer item.
 * convert gives the item's tags list to a new TaoCheHeaderTangDouAdapter on the inner
 * RecyclerView, or hides that view when the tags are missing.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderTangDouBean;

public class HomeHeaderTangDouAdapter extends
        BaseWrapperMultiTypeAdapter<TaoCheHomeHeaderTangDouBean, BaseWrapperMultiTypeViewHolder> {
    public HomeHeaderTangDouAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_home_header_tangdou;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheHomeHeaderTangDouBean item) {
        RecyclerView rlv = (RecyclerView) holder.findView(R.id.taoche_rlv);
        // When the tags list is null or empty the grid becomes GONE. This branch restores VISIBLE
        // because the holder may have been hidden for a previous item.
        if (item.getTagsList() != null && item.getTagsList().size() > 0) {
            rlv.setVisibility(View.VISIBLE);
            // The grid never scrolls and nested scrolling is off, so the outer list scrolls past
            // every tag row. For example, 7 tags with 5 columns show as one full row and one row
            // of 2.
            rlv.setLayoutManager(new GridLayoutManager(getContext(), 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rlv.setNestedScrollingEnabled(false);
            rlv.setHasFixedSize(true);
            rlv.setAdapter(new TaoCheHeaderTangDouAdapter(getContext(), item.getTagsList()));
        } else {
            rlv.setVisibility(View.GONE);
        }
    }
}

/*
 * Adds two public adapter slots to the base holder, a plain RecyclerView adapter and a
 * CommonRecycleViewAdapter, which callers can attach to the holder; the constructor only passes
 * the item view up.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

/**
 * 通用RecyclerViewHolder
 */

public class FCommonRecyclerViewHolder extends CommonRecyclerViewHolder {

    public RecyclerView.Adapter recyclerAdapter;
    public CommonRecycleViewAdapter commonAdapter;

    public FCommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

}

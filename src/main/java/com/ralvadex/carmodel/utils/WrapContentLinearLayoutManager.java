/*
 * Both constructors pass straight to LinearLayoutManager; only the layout pass is wrapped.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 数据在布局过程中被换掉时,RecyclerView 会抛出下标越界;这里吞掉该异常,下一次布局再按新数据排列
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught, and it is logged with its stack trace. That
        // layout pass is left unfinished, and any other exception still propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentLinearLayout", "inconsistent adapter data", e);
        }
    }
}

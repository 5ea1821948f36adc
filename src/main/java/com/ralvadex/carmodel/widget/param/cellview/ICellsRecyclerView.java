/*
 * RecyclerView that implements ScrollableCellsView by asking its LinearLayoutManager to jump to a
 * position with a pixel offset.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ICellsRecyclerView extends RecyclerView implements ScrollableCellsView {

    private LinearLayoutManager layoutManager;

    public ICellsRecyclerView(Context context) {
        super(context);
    }

    public ICellsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ICellsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void scrollToCellWithOffset(int offset, int targetIndex) {
        if (getLayoutManager() != null) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(targetIndex, offset);
        }
    }

    @Override
    public void scrollToCell(int targetIndex, int offset) {
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager) getLayoutManager();
        }
        layoutManager.scrollToPositionWithOffset(targetIndex, offset);
    }
}

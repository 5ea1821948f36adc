/*
 * A row list that follows another list's scroll through ScrollSync. It jumps to an adapter
 * position with a pixel offset using its LinearLayoutManager.
 */
package com.ralvadex.carmodel.params.row;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RowRecyclerView extends RecyclerView implements ScrollSync{

    /**
     * Cached by the first syncScroll call. Until then, syncReverse does nothing.
     */
    private LinearLayoutManager layoutManager;

    public RowRecyclerView(Context context) {
        super(context);
    }

    public RowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void syncReverse(int dx, int dy) {
        if(layoutManager != null){
            ((LinearLayoutManager)getLayoutManager()).scrollToPositionWithOffset(dy,dx);
        }
    }

    @Override
    public void syncScroll(int dx, int dy) {
        if(layoutManager == null){
            layoutManager = (LinearLayoutManager) getLayoutManager();
        }
        // dx is used as the adapter position and dy as the pixel offset. The cast requires a
        // LinearLayoutManager to be set.
        layoutManager.scrollToPositionWithOffset(dx, dy);
    }
}

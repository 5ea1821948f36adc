/*
 * Gives every item in a RecyclerView with an adapter equal top and bottom insets of half the
 * spacing.
 */
package com.ralvadex.personalcenter.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration{

    /** item间隔 */
    private int spacing;

    public VerticalItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if(parent != null && parent.getAdapter() != null){
            // Spacing 10 gives 5 above and 5 below, so neighbours sit 10 apart; spacing 7 rounds
            // down to 3, a gap of 6.
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }

    }
}

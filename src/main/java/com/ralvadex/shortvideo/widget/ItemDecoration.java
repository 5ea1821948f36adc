/*
 * Gives each item half the horizontal space on its left and right and half the vertical space
 * above and below, so neighbours end up a full space apart. For example, 20 gives 10 per side; an
 * odd 15 gives 7 per side, 14 between items.
 */
package com.ralvadex.shortvideo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceHorizontal;
    private int spaceVertical;
    public ItemDecoration(int space) {
        this(space,space);
    }

    public ItemDecoration(int spaceHorizontal, int spaceVertical) {
        this.spaceHorizontal = spaceHorizontal;
        this.spaceVertical = spaceVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With no adapter, the offsets stay as the base class set them.
        if (parent==null||parent.getAdapter() == null) {
            return;
        }
        outRect.left = spaceHorizontal / 2;
        outRect.right = spaceHorizontal / 2;
        outRect.top = spaceVertical / 2;
        outRect.bottom = spaceVertical / 2;
    }
}

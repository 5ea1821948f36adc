package com.ralvadex.carmodel.widget.util.rlvItemDecoration;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import carmodel.presenter.StickyHeaderView;
import carmodel.presenter.StickyOrientation;

/**
 * Draws the header of the first visible row's group pinned at the top of the list; the headers
 * come from a HeaderProvider (rows of one group share a header id).
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** Headers of a list: the group id of each position and the view showing it. */
    public interface HeaderProvider<VH extends RecyclerView.ViewHolder> {
        long getHeaderId(int position);

        VH createHeaderViewHolder(ViewGroup parent);

        void bindHeaderViewHolder(VH holder, int position);
    }

    private final StickyHeaderView headers;

    public StickHeaderItemDecoration(HeaderProvider provider) {
        headers = new StickyHeaderView(provider, new StickyOrientation() {
            @Override
            public int getOrientation(RecyclerView recyclerView) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).getOrientation() : RecyclerView.VERTICAL;
            }

            @Override
            public boolean isReverseLayout(RecyclerView recyclerView) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getReverseLayout();
            }
        });
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View header = headers.getHeaderView(parent, position);
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop());
        header.draw(c);
        c.restore();
    }
}

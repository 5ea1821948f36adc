/*
 * Limits ItemTouchHelper drags to movable rows of a NewTabSortAdapter and carries out each drop by
 * shifting the held tabs list, then reporting the move to the adapter. Positions arrive as adapter
 * positions and are turned into list indexes with NewTabSortAdapter.myTabIndex, so the code relies
 * on the given list being indexed like the adapter's own tabs. A dragged row is scaled up while
 * held, and clearView restores it and tells the adapter the drag is over.
 */
package com.ralvadex.news.adapter.sort;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.ralvadex.news.model.TabBean;

import java.util.Collections;
import java.util.List;

/**
 * Drags the user's own tabs of the tab-sort page into another order (the tabs list is changed in
 * place). Only own tabs move, not the fixed first tab, and only among the own tabs.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    private final List<TabBean> tabs;

    public ItemDragHelperCallback(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows that must not move get neither drag nor swipe flags, so the helper never picks them
        // up.
        if (!isMovable(recyclerView, viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        // All four directions, so a tab can move across rows as well as along them; swipe flags
        // stay 0, so onSwiped is never reached.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    private boolean isMovable(RecyclerView recyclerView, int adapterPosition) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter, or a holder with no position, counts as not movable.
        if (!(adapter instanceof NewTabSortAdapter) || adapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        NewTabSortAdapter sortAdapter = (NewTabSortAdapter) adapter;
        // Position 1 maps to index 0, which isFixed rejects when that tab has id 0.
        return sortAdapter.getItemViewType(adapterPosition) == NewTabSortAdapter.TYPE_MY_TAB
                && !sortAdapter.isFixed(NewTabSortAdapter.myTabIndex(adapterPosition));
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Both ends must be movable, so a tab can't be dropped on a header, a more tab or the
        // fixed tab.
        if (!isMovable(recyclerView, from) || !isMovable(recyclerView, to)) {
            return false;
        }
        int fromIndex = NewTabSortAdapter.myTabIndex(from);
        int toIndex = NewTabSortAdapter.myTabIndex(to);
        // Adjacent swaps shift one tab and keep the rest in order: from index 1 to 3 swaps (1,2)
        // then (2,3), so the tab lands at 3 and the tabs at 2 and 3 move up to 1 and 2.
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(tabs, i, i + 1);
            }
        } else {
            for (int i = fromIndex; i > toIndex; i--) {
                Collections.swap(tabs, i, i - 1);
            }
        }
        // Adapter positions are reported, not list indexes, since the rows sit one after the
        // header.
        recyclerView.getAdapter().notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // the adapter starts a drag itself (a long press, or a touch in edit mode)
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The helper calls this with a null holder when the selection ends, hence the check.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            viewHolder.itemView.setScaleX(1.1f);
            viewHolder.itemView.setScaleY(1.1f);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Holders are reused, so the drag scale must be undone here or a recycled row would stay
        // enlarged.
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
        if (recyclerView.getAdapter() instanceof NewTabSortAdapter) {
            ((NewTabSortAdapter) recyclerView.getAdapter()).onDragFinished();
        }
    }
}

/*
 * Shows a list of Cell objects in a RecyclerView, choosing a custom cell view for each row from
 * that cell's getCellType value. getItemViewType reads the type, and onCreateViewHolder builds a
 * holder from it: types 1, 2 and 0 get a PriceCellView, ColorCellView or DefaultCellView made in
 * code, and any other type gets an inflated empty layout. onBindViewHolder sets the row width from
 * the portrait flag, then hands the cell to the holder's typed bind. setPortraitLayout only
 * changes the width used by later binds, while setCities swaps the list and refreshes every row.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.widget.param.cellview.ColorCellView;
import com.ralvadex.carmodel.widget.param.cellview.DefaultCellView;
import com.ralvadex.carmodel.widget.param.cellview.PriceCellView;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CellsAdapter extends RecyclerView.Adapter {
    private Context       context;
    private List<Cell>    cells;
    /**
     * Picks the width dimension that onBindViewHolder applies; setPortraitLayout does not notify,
     * so only rows bound after a change pick up the new width.
     */
    private boolean       portraitLayout = true;//是否是竖屏布局 默认竖屏

    /**
     * Common base so onBindViewHolder can pass any cell through one raw-typed bind call; each
     * subclass fixes the Cell subtype it accepts.
     */
    private static abstract class BaseCellViewHolder<T extends Cell> extends RecyclerView.ViewHolder {


        public BaseCellViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position, T cell);

    }

    private static class PriceViewHolder extends BaseCellViewHolder<Cell.PriceCell> {
        PriceCellView cellView;

        public PriceViewHolder(View itemView) {
            super(itemView);
            // The item view is the cell view itself, so this cast holds only for views built in
            // onCreateViewHolder's type 1 branch.
            this.cellView = (PriceCellView) itemView;
        }

        @Override
        public void bind(int position, Cell.PriceCell cell) {
            cellView.bind(cell);
        }
    }

    private static class ColorViewHolder extends BaseCellViewHolder<Cell.ColorCell> {
        private ColorCellView cellView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.cellView = (ColorCellView) itemView;
        }

        @Override
        public void bind(int position, Cell.ColorCell cell) {
            cellView.bind(cell);
        }
    }

    private static class DefaultViewHolder extends BaseCellViewHolder<Cell.DefaultCell> {
        private DefaultCellView cellView;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            this.cellView = (DefaultCellView) itemView;
        }

        @Override
        public void bind(int position, Cell.DefaultCell cell) {
            cellView.bind(cell);
        }
    }

    /**
     * Used for any view type with no cell view; bind does nothing, so the inflated empty layout
     * shows as it is.
     */
    private static class EmptyViewHolder extends BaseCellViewHolder<Cell> {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, Cell cell) {
        }
    }


    /**
     * Starts with an empty list, so getItemCount returns 0 until setCities is called.
     */
    public CellsAdapter(Context context) {
        this.context = context;
        this.cells = new ArrayList<>();
    }

    public void setPortraitLayout(boolean portraitLayout) {
        this.portraitLayout = portraitLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            PriceCellView priceCellView = new PriceCellView(context);
            holder = new PriceViewHolder(priceCellView);
        } else if (viewType == 2) {
            ColorCellView colorCellView = new ColorCellView(context);
            holder = new ColorViewHolder(colorCellView);
        } else if (viewType == 0) {
            DefaultCellView defaultCellView = new DefaultCellView(context);
            holder = new DefaultViewHolder(defaultCellView);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_cell_empty, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseCellViewHolder) {
            if (portraitLayout) {
                // The width is changed only when the view already has layout params; a view
                // without them keeps its own width for this bind.
                if (holder.itemView.getLayoutParams() != null) {
                    holder.itemView.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width);
                    holder.itemView.invalidate();
                }
            } else {
                if (holder.itemView.getLayoutParams() != null) {
                    // Both branches overwrite the width on every bind, so a recycled row takes the
                    // current orientation's width; the landscape branch reads its resources
                    // through CommonUtils rather than the adapter's context.
                    holder.itemView.getLayoutParams().width = CommonUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
                    holder.itemView.invalidate();
                }
            }
            ((BaseCellViewHolder) holder).bind(position, cells.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to RecyclerView's default type 0 when the list is empty.
        return !ListUtils.isEmpty(cells) ? cells.get(position).getCellType() : super.getItemViewType(position);
    }

    /**
     * Keeps the caller's list itself, not a copy; a null argument clears whichever list is held,
     * which can be a list a caller passed earlier.
     */
    public void setCells(List<Cell> cells) {
        if (cells != null) {
            this.cells = cells;
        } else {
            this.cells.clear();
        }
        // The new list may differ in size from the old one, so the whole set is reported as
        // changed; after a null input that takes the shown rows away.
        notifyDataSetChanged();
    }
}

/*
 * Base holder for a parameter line. The constructor finds the title, corner mark, fixed-column and
 * merged-cell views, and connects the horizontal cell list to a CellsAdapter that belongs to this
 * holder. bindRow passes the row's cells to that adapter, sizes the fixed column for the current
 * orientation and calls applyRowStyle last. Subclasses therefore style the row once the shared
 * data is in place, then apply their own visibility rules.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CellsAdapter;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.widget.param.cellview.CellColorView;
import com.ralvadex.carmodel.widget.param.cellview.ICellsRecyclerView;
import com.ralvadex.carmodel.widget.param.cellview.ItemDecoration;
import com.ralvadex.libcommon.tools.CommonUtils;

public abstract class LineViewHolder<T extends CarParamRow> extends RecyclerView.ViewHolder {

    Context context;
    int backgroundColor;
    public ImageView cornerMark;
    public TextView titleView;
    TextView cellContentText;
    RelativeLayout cellContentLayout;
    CellColorView cellColorView;

    TextView fixedContentText;
    CellColorView fixedColorView;
    RelativeLayout fixedContentLayout;
    TextView fixedEnquiryText;

    public ICellsRecyclerView cellsRecycler;
    CellsAdapter cellsAdapter;

    LineViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        titleView = itemView.findViewById(R.id.line_textview_title);
        cellsRecycler = itemView.findViewById(R.id.line_recyclerview_cells);
        cellContentText = itemView.findViewById(R.id.tv_cell_content);
        cellContentLayout = itemView.findViewById(R.id.rl_cell_content);
        cellColorView = itemView.findViewById(R.id.cv_cell_content);
        cornerMark = itemView.findViewById(R.id.iv_config_corner_mark);

        fixedContentText = itemView.findViewById(R.id.tv_fixed_content);
        fixedColorView = itemView.findViewById(R.id.cv_fixed_content);
        fixedContentLayout = itemView.findViewById(R.id.rl_fixed_content);
        fixedEnquiryText = itemView.findViewById(R.id.tv_fixed_enquiry);
        // Cells run in one horizontal line. Each holder has its own adapter, so rebinding only
        // swaps that adapter's cells.
        cellsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        cellsAdapter = new CellsAdapter(context);
        cellsRecycler.setAdapter(cellsAdapter);
        cellsRecycler.addItemDecoration(new ItemDecoration(1));
        // backgroundColor is read here once for each holder and used later by subclasses in
        // applyRowStyle.
        backgroundColor = CommonUtils.getColorValue(R.color.carmodel_c_FFFFFF);
    }

    public void bindRow(int position, T row, boolean isFixedColumn, boolean isPortraitLayout) {
        cellsAdapter.setPortraitLayout(isPortraitLayout);
        titleView.setText(row.mTitle);
        cellsAdapter.setCells(row.getCells());

        // Portrait and landscape read different dimension resources for the fixed column's width.
        if (isPortraitLayout) {
            fixedContentLayout.getLayoutParams().width = CommonUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_item_dic_width);
        } else {
            fixedContentLayout.getLayoutParams().width = CommonUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
        }

        applyRowStyle(row);
    }

    /**
     * Called at the end of bindRow with the same row; subclasses set backgrounds or minimum
     * heights here, or leave it empty.
     */
    protected abstract void applyRowStyle(T row);
}

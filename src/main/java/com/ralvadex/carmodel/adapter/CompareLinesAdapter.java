/*
 * Builds the vertical list for a car parameter comparison. bindData takes the flat parameter rows,
 * inserts a header row wherever groupId changes, adds one trailing bottom row, and records each
 * header's adapter position in groupTitles so callers can jump to a group. Each row's rowType
 * picks one of four holders. The choose-package and parameter holders share BaseLineViewHolder,
 * which owns a horizontal inner list of cells fed by a CellsAdapter and hands that list to the
 * CellsChangeListener when the holder is created. A parameter row flagged as same data, with
 * enough cells, collapses into a single text or color view instead of showing per-car cells.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowGroup;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.widget.param.cellview.CellColorView;
import com.ralvadex.carmodel.widget.param.cellview.CellsChangeListener;
import com.ralvadex.carmodel.widget.param.cellview.ICellsRecyclerView;
import com.ralvadex.carmodel.widget.param.cellview.ItemDecoration;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CompareLinesAdapter extends RecyclerView.Adapter {

    private static final String TAG = "ParamLinesAdapter";
    private static final int TYPE_COMPARE_PARAMS = 0;
    private static final int TYPE_CHOOSE_PAC = 1;
    private List<CarParamRow> rows = new ArrayList<>();
    private Context context;
    /**
     * Maps the adapter position of each header row to its group name. SparseArray keeps keys
     * ascending, so keyAt(n) is the position of the nth group.
     */
    private SparseArray<String> groupTitles;
    private CellsChangeListener listener;
    /**
     * Read only when a parameter holder is created, so a change affects holders created
     * afterwards, not ones already built or waiting in the pool.
     */
    private boolean compareMode;

    /**
     * listener must not be null, because onCreateViewHolder calls it for every choose-package and
     * parameter holder.
     */
    public CompareLinesAdapter(Context context, CellsChangeListener listener) {
        this.context = context;
        this.groupTitles = new SparseArray<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // row types: 1 choose package, 2 group header, 3 bottom, others compare params
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_choose_pac, parent, false);
            holder = new ChoosePacViewHolder(context, itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_pinned_header_listview_header, parent, false);
            holder = new HeaderViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_params_bottom, parent, false);
            holder = new BottomViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_compare_params, parent, false);
            // compareMode is copied into the holder here and stays fixed for the holder's
            // lifetime.
            holder = new ParamsViewHolder(context, itemView, compareMode);
        }

        // Only the BaseLineViewHolder types have an inner cells list, so header and bottom holders
        // are not reported to the listener.
        if (holder instanceof BaseLineViewHolder) {
            listener.onCellsRecyclerCreated(((BaseLineViewHolder) holder).cellsRecycler);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bottom rows match neither check and are never bound.
        if (holder instanceof BaseLineViewHolder) {
            ((BaseLineViewHolder)holder).bind(position, rows.get(position));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).bind(position, rows.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 0, so the fallback type from super is not used for real
        // rows.
        return !ListUtils.isEmpty(rows) ? rows.get(position).rowType : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Replaces all content. A null list leaves the adapter empty with no bottom row. Otherwise the
     * result is the input plus one header per run of equal groupId plus one bottom row; groups A,
     * A, B become header A, A, A, header B, B, bottom, which is 6 rows.
     */
    public void bindData(List<CarParamRow> rows) {
        this.rows.clear();
        if (rows != null) {
            insertGroupHeaders(rows);
        }
        Log.d("carmodel", "ParamLinesAdapterbindData: "+this.rows.size());
        notifyDataSetChanged();
    }

    private void insertGroupHeaders(List<CarParamRow> rows) {
        groupTitles.clear();
        // -1 makes the first row open a group unless its own groupId is -1.
        int preGroupId = -1;
        for (int i = 0; i < rows.size(); i++) {
            CarParamRow row = rows.get(i);
            // Only a change from the previous row counts, so a groupId that appears again after
            // another group gets a second header.
            if (preGroupId != row.groupId) {
                // The first argument 2 is the same value onCreateViewHolder treats as a header
                // type.
                CarParamRowGroup group = new CarParamRowGroup(2, "", row.groupId, row.groupName);
                this.rows.add(group);
                // groupTitles.size() equals the number of headers already inserted, so size()+i is
                // this header's position in this.rows. For A, A, B: at i=0 with size 0 the key is
                // 0, and at i=2 with size 1 the key is 3, because header B follows header A and
                // two rows.
                groupTitles.put(groupTitles.size()+i, row.groupName);
                preGroupId = row.groupId;
            }

            this.rows.add(row);
        }
        // Created with 3, the bottom view type; it gets no entry in groupTitles.
        this.rows.add(new CarParamRowGroup(3, "", 0, ""));
    }

    /**
     * Rebuilds groupTitles from this.rows as they stand, keying the first row of each groupId run
     * at its own position instead of offsetting by inserted headers.
     */
    private void updateGroupTitles() {
        int preGroupId = -1;
        groupTitles.clear();
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            CarParamRow row = rows.get(i);
            if (preGroupId != row.groupId) {
                groupTitles.put(i, row.groupName);
                preGroupId = row.groupId;
            }
        }
    }

    /**
     * Returns the live map, not a copy; each bindData clears and refills it.
     */
    public SparseArray<String> getGroupTitles() {
        return groupTitles;
    }

    /**
     * groupIndex must lie between 0 and the group count minus one. In the A, A, B example, index 1
     * gives position 3.
     */
    public int getGroupPosition(int groupIndex) {
        return groupTitles.keyAt(groupIndex);
    }

    public void setCompareMode(boolean compareMode) {
        this.compareMode = compareMode;
    }

    /**
     * Adds nothing beyond the base binding of title and cells.
     */
    private static class ChoosePacViewHolder extends BaseLineViewHolder<CarParamRowChoosePac> {

        public ChoosePacViewHolder(Context context, View itemView) {
            super(context,itemView);
        }

        @Override
        public void bind(int position, CarParamRowChoosePac carParamRow) {
            super.bind(position, carParamRow);
        }

        @Override
        protected void bindExtra(CarParamRowChoosePac carParamRow) {

        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView headerImage;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.header_text);
            headerImage = (ImageView) itemView.findViewById(R.id.carmodel_header_image);
        }

        public void bind(int position, CarParamRow carParamRow) {
            titleView.setText(carParamRow.groupName);
            // INVISIBLE keeps the image's layout space. Only the group whose name equals this
            // literal hides it.
            headerImage.setVisibility(TextUtils.equals(carParamRow.groupName, "基本信息") ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private static class ParamsViewHolder extends BaseLineViewHolder<CarParamRowParams> {

        private boolean threeCellMode;

        public ParamsViewHolder(Context context, View itemView, boolean threeCellMode) {
            super(context, itemView);
            this.threeCellMode = threeCellMode;
        }

        /**
         * Runs the base binding first (title, cells, then bindExtra's background and minimum
         * height), and only then picks between the cells and a merged view. A row collapses only
         * when isSameData is true and it has at least 3 cells in three-cell mode, or at least 2
         * otherwise.
         */
        @Override
        public void bind(int position, CarParamRowParams carParamRow) {
            super.bind(position, carParamRow);
            if (carParamRow.isSameData()) {
                if (threeCellMode ? carParamRow.getCells().size() >= 3 : carParamRow.getCells().size() >= 2) {
                    cellsRecycler.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    colorView.setVisibility(View.GONE);
                    Cell cell = carParamRow.getCells().get(0);
                    // A type 0 cell is joined into text, a type 2 cell is shown as a color view,
                    // and any other type keeps the cells list.
                    if (cell.getCellType() == 0) {
                        Cell.DefaultCell defaultCell = (Cell.DefaultCell) cell;
                        // Each front goes on a new line and each price on a new line indented five
                        // spaces. Items (front "A", price "10") and (front "B") give "A\n
                        // 10\nB". Separators are added only when the builder is not empty, and
                        // null items are skipped.
                        StringBuilder sb = new StringBuilder();
                        int size = defaultCell.mCellItems.size();
                        for (int i = 0; i < size; i++) {
                            Cell.CellItem item = defaultCell.mCellItems.get(i);
                            if (item != null) {
                                if (!TextUtils.isEmpty(item.mFront)) {
                                    if (sb.toString().length() != 0) {
                                        sb.append("\n");
                                    }
                                    sb.append(item.mFront);
                                }
                                if (!TextUtils.isEmpty(item.mPrice)) {
                                    if (sb.toString().length() != 0) {
                                        sb.append("\n     ");
                                    }
                                    sb.append(item.mPrice);
                                }
                            }
                        }
                        contentView.setText(sb.toString().trim());
                        // Overrides the minimum height that bindExtra just set, using the larger
                        // of the content view's current measured height and CELL_MIN_HEIGHT.
                        itemView.setMinimumHeight(contentView.getMeasuredHeight() > CarParamRowParams.CELL_MIN_HEIGHT ? contentView.getMeasuredHeight() : CarParamRowParams.CELL_MIN_HEIGHT);
                    } else if (cell.getCellType() == 2) {
                        cellsRecycler.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.GONE);
                        colorView.setVisibility(View.VISIBLE);
                        Cell.ColorCell colorCell = (Cell.ColorCell) cell;
                        colorView.setColorCell(colorCell);
                        itemView.setMinimumHeight(colorView.getMeasuredHeight() > CarParamRowParams.CELL_MIN_HEIGHT ? colorView.getMeasuredHeight() : CarParamRowParams.CELL_MIN_HEIGHT);
                    } else {
                        // Holders are recycled, so every branch sets visibility explicitly;
                        // otherwise a collapsed layout from an earlier row could remain on a row
                        // that should show cells.
                        cellsRecycler.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    cellsRecycler.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            } else {
                cellsRecycler.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        }

        @Override
        protected void bindExtra(CarParamRowParams carParamRow) {
            // Rows whose data differs get defaultColor behind the cells. Same-data rows get 0,
            // which is a fully transparent color.
            cellsRecycler.setBackgroundColor(!carParamRow.isSameData() ? this.defaultColor : 0);
            itemView.setMinimumHeight(carParamRow.minHeight);
        }
    }

    private static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position, CarParamRow carParamRow) {
        }
    }

    /**
     * Both the choose-package and the compare-params layouts must contain the cells list id,
     * because the constructor uses cellsRecycler unconditionally and bind uses titleView.
     */
    private static abstract class BaseLineViewHolder<T extends CarParamRow> extends RecyclerView.ViewHolder {
        protected Context context;
        protected TextView titleView;
        protected ICellsRecyclerView cellsRecycler;
        protected CellsAdapter cellsAdapter;
        protected TextView contentView;
        protected RelativeLayout contentLayout;
        protected CellColorView colorView;
        protected int defaultColor;

        public BaseLineViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            titleView = (TextView) itemView.findViewById(R.id.line_textview_title);
            cellsRecycler = (ICellsRecyclerView) itemView.findViewById(R.id.line_recyclerview_cells);
            contentView = (TextView) itemView.findViewById(R.id.tv_cell_content);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_cell_content);
            colorView = (CellColorView) itemView.findViewById(R.id.cv_cell_content);
            // 0: horizontal orientation
            cellsRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            // One CellsAdapter per holder, reused and refilled on every bind.
            cellsAdapter = new CellsAdapter(this.context);
            cellsRecycler.setAdapter(cellsAdapter);
            cellsRecycler.addItemDecoration(new ItemDecoration(1));
            defaultColor = CommonUtils.getColorValue(R.color.carmodel_c_FFFFFF);
        }

        /**
         * Order is title, then cells, then the subclass hook. A subclass that overrides bind calls
         * super first, so its own changes win over bindExtra.
         */
        public void bind(int position, T carParamRow) {
            titleView.setText(carParamRow.mTitle);
            cellsAdapter.setCells(carParamRow.getCells());
            bindExtra(carParamRow);
        }

        protected abstract void bindExtra(T carParamRow);
    }
}

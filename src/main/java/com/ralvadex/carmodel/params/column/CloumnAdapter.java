/*
 * Feeds a RecyclerView of parameter rows, turning each ParamRow's row type into one of four
 * holders: content rows, same-content tip rows, same-color rows and section titles. It keeps the
 * full rows list plus visibleRows, a filtered copy without CONTENT_SAME and CONTENT_SAME_COLOR
 * rows. useFullList picks which of the two getItemCount, getItemViewType and onBindViewHolder
 * read, so all three stay in step. Content rows hold a horizontal RowRecyclerView that is handed
 * to rowManager when the holder is built, so setRowManager must come before holders are created.
 * Clicks leave through CellClickListener: onCellClick for a filterable content row, onTipClick for
 * a row that has a label.
 */
package com.ralvadex.carmodel.params.column;

import carmodel.presenter.RowManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.bean.ParamRow;
import com.ralvadex.carmodel.params.decoration.DividerDecoration;
import com.ralvadex.carmodel.params.holder.ColorCellHolder;
import com.ralvadex.carmodel.params.row.RowAdapter;
import com.ralvadex.carmodel.params.row.RowRecyclerView;
import com.ralvadex.carmodel.params.row.RowType;
import com.ralvadex.carmodel.params.widget.ScrollLayoutManager;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块
 */
public class CloumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built and later cleared in place by filterRows, so after the first build it stays the same
     * list object.
     */
    private List<ParamRow> visibleRows;
    /**
     * Kept as passed in, not copied; changes made by the caller show up at the next bind.
     */
    private List<ParamRow> rows;
    private Context context;
    /**
     * 初始值是全部矩阵，但是有时候会填充只有矩阵可见的数据
     */
    private boolean useFullList = true;

    /**
     * Read inside the click lambdas at click time, so a listener set after binding still receives
     * clicks.
     */
    private CellClickListener clickListener;

    /**
     * Only read in the TableRowHolder constructor; holders built while this is null are never
     * handed over.
     */
    private RowManager rowManager;

    /**
     * Filters at once; with null rows visibleRows stays null and getItemCount falls back to 0.
     */
    public CloumnAdapter(Context context, List<ParamRow> rows) {
        this.context = context;
        this.rows = rows;
        filterRows(rows);
    }

    /**
     * Returns the list the adapter is currently counting and binding from.
     */
    public List<ParamRow> getDisplayRows() {
        return useFullList ? rows : visibleRows;
    }

    /**
     * Does not notify; positions differ between the two lists, so the caller must refresh the view
     * after switching.
     */
    public void setUseFullList(boolean useFullList) {
        this.useFullList = useFullList;
    }

    public void setRowManager(RowManager rowManager) {
        this.rowManager = rowManager;
    }

    /**
     * Also does not notify; with null rows filterRows returns early and visibleRows keeps its
     * previous contents.
     */
    public void setRows(List<ParamRow> rows) {
        this.rows = rows;
        filterRows(rows);
    }

    /**
     * Example: rows [TITLE, CONTENT, CONTENT_SAME, CONTENT_SAME_COLOR, CONTENT] give visibleRows
     * [TITLE, CONTENT, CONTENT], so position 2 means a different row in each list.
     */
    private void filterRows(List<ParamRow> rows) {
        if (rows == null) {
            return;
        }
        if (visibleRows == null) {
            visibleRows = new ArrayList<>();
        } else {
            visibleRows.clear();
        }
        for (ParamRow row : rows) {
            //去掉数据相同的行
            if (row.getRowType() == RowType.CONTENT_SAME || row.getRowType() == RowType.CONTENT_SAME_COLOR) {
                continue;
            }

            visibleRows.add(row);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is reported as CONTENT, so it gets a TableRowHolder and bindTableRow
        // returns early for it.
        ParamRow row = useFullList ? rows.get(position) : visibleRows.get(position);
        return row == null ? RowType.CONTENT.getIndex() : row.getRowType().getIndex();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type ints are RowType index values; a type matching none of the four branches
        // yields null.
        if (viewType == RowType.CONTENT.getIndex()) {
            return new TableRowHolder(LayoutInflater.from(context)
                    .inflate(R.layout.carmodel_item_table_row_content, parent, false));
        } else if (viewType == (RowType.CONTENT_SAME.getIndex())) {
            return new TipCellHolder(LayoutInflater.from(context)
                    .inflate(R.layout.carmodel_item_table_row_content_same, parent, false));
        } else if (viewType == (RowType.CONTENT_SAME_COLOR.getIndex())) {
            return new ColorHolder(LayoutInflater.from(context)
                    .inflate(R.layout.carmodel_item_table_row_content_same_color, parent, false));
        } else if (viewType == RowType.TITLE.getIndex()) {
            return new HeaderHolder(LayoutInflater.from(context)
                    .inflate(R.layout.carmodel_item_table_row_title, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Covers the null that onCreateViewHolder returns for an unknown view type.
        if (holder == null) {
            return;
        }
        // Same list choice as getItemViewType, so the holder class always matches this row's type.
        ParamRow row = useFullList ? rows.get(position) : visibleRows.get(position);
        if (holder instanceof TableRowHolder) {
            bindTableRow((TableRowHolder) holder, row);
        } else if (holder instanceof TipCellHolder) {
            bindTipCell((TipCellHolder) holder, row);
        } else if (holder instanceof HeaderHolder) {
            bindHeader((HeaderHolder) holder, row);
        } else if (holder instanceof ColorHolder) {
            bindColor((ColorHolder) holder, row);
        }
    }

    /**
     * Uses only the first CellInfo; only a negative count stops it, so a count of 0 with values
     * still fills the tags, unlike bindTipCell.
     */
    private void bindColor(ColorHolder holder, ParamRow row) {
        if (row == null) {
            return;
        }
        List<ParamRow.CellInfo> cells = row.getCells();
        if (cells == null || cells.size() == 0) {
            return;
        }
        ParamRow.CellInfo cellInfo = cells.get(0);
        if (cellInfo == null || cellInfo.getCount() < 0) {
            return;
        }
        List<ParamRow.CellValue> cellValues = cellInfo.getValues();
        if (cellValues == null || cellValues.size() == 0) {
            return;
        }
        // A new tag adapter is built on every bind rather than refreshing the old one.
        TagAdapter2<ParamRow.CellValue> adapter = ColorCellHolder.createColorAdapter(context, cellValues);
        holder.cellText.setText(row.getCode());
        holder.tagLayout.setAdapter(adapter);
    }

    private void bindHeader(HeaderHolder holder, ParamRow row) {
        if (row == null) {
            return;
        }
        // Both branches set visibility so a recycled holder never keeps the previous row's header
        // image state; only position 1 hides it.
        if (row.getPosition() == 1) {
            holder.headerImage.setVisibility(View.GONE);
        } else {
            holder.headerImage.setVisibility(View.VISIBLE);
        }
        holder.subtitle.setText(row.getCode());
    }

    private void bindTipCell(TipCellHolder tipHolder, ParamRow row) {
        if (row == null) {
            return;
        }
        // Cleared first because holders are recycled; bindTip adds a listener back only when the
        // row has a label.
        tipHolder.tipContent.setClickable(false);
        tipHolder.tipContent.setOnClickListener(null);

        if (row.isVisible()) {
            tipHolder.cellText.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
        } else {
            tipHolder.cellText.setTextColor(context.getResources().getColor(R.color.carmodel_c_494949));
        }

        List<ParamRow.CellInfo> cells = row.getCells();
        if (cells == null || cells.size() == 0) {
            return;
        }
        ParamRow.CellInfo cellInfo = cells.get(0);
        if (cellInfo == null) {
            return;
        }
        // With no count or no values the cell's own text and the plain title are shown and bindTip
        // is skipped, so no tip link appears.
        if (cellInfo.getCount() <= 0) {
            tipHolder.tableRowText.setText(cellInfo.getText());
            tipHolder.cellText.setText(row.getTitle());
            return;
        }
        List<ParamRow.CellValue> cellValues = cellInfo.getValues();
        if (cellValues == null || cellValues.size() == 0) {
            tipHolder.tableRowText.setText(cellInfo.getText());
            tipHolder.cellText.setText(row.getTitle());
            return;
        }
        // Example: values (middle A, head x, tail empty) and (B, y, z) give "A x\nB y\n   z"; null
        // values are skipped and add no separator.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cellValues.size(); i++) {
            ParamRow.CellValue value = cellValues.get(i);
            if (value == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(value.getMiddle()).append(" ").append(value.getHead())
                    .append(StringUtils.isEmpty(value.getTail()) ? "" : "\n   " + value.getTail());
        }
        tipHolder.tableRowText.setText(builder);
        bindTip(row, tipHolder.cellText, tipHolder.tipContent);
    }

    private void bindTableRow(TableRowHolder holder, ParamRow row) {
        if (row == null) {
            return;
        }
        List<ParamRow.CellInfo> list = row.getCells();
        // A recycled holder keeps its RowAdapter and only gets new cells; the first bind creates
        // it.
        RowAdapter adapter = (RowAdapter) holder.rowList.getAdapter();
        if (adapter == null) {
            RowAdapter rowAdapter = new RowAdapter(context, list);
            holder.rowList.setAdapter(rowAdapter);
        } else {
            adapter.setRows(list);
            adapter.notifyDataSetChanged();
        }

        // Arrow and cell click appear only for span 2 with at least one filter and more than one
        // cell; e.g. span 2, one filter, three cells shows the arrow and clicks call onCellClick
        // with cellText.
        if (row.getSpan() != 2 || row.getFilters() == null || row.getFilters().size() == 0 || list.size() <= 1) {
            holder.tipContent.setClickable(false);
            holder.tipContent.setOnClickListener(null);
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.tipContent.setClickable(true);
            holder.tipContent.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onCellClick(holder.cellText, row);
                }
            });
        }

        // The arrow image is swapped even when the arrow is hidden, so it is already right if it
        // becomes visible.
        if (row.isVisible()) {
            holder.arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_press));
            holder.cellText.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
        } else {
            holder.arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_normal));
            holder.cellText.setTextColor(context.getResources().getColor(R.color.carmodel_c_494949));
        }

        // Runs last: with a label it replaces the onCellClick listener set above with the
        // onTipClick one; with no label the earlier listener stays.
        bindTip(row, holder.cellText, holder.tipContent);
    }

    /**
     * Shared by content and tip rows; puts the title, plus a colored suffix when a label exists,
     * into cellText.
     */
    private void bindTip(ParamRow row, TextView cellText, FrameLayout tipContent) {
        String tip = row.getLabel();
        String rowTitle = row.getTitle();
        // With an empty label the title is shown plain and tipContent keeps the cleared listener
        // that bindTipCell set.
        if (TextUtils.isEmpty(tip)) {
            cellText.setText(rowTitle);
        } else {
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(rowTitle);
            // start marks where the suffix begins so only the suffix is colored; a 4-char title
            // and 2-char suffix color range 4 to 6.
            int start = spannableString.length();
            spannableString.append("\u67e5\u770b");
            // EXCLUSIVE_EXCLUSIVE keeps text added at either edge of the suffix from taking the
            // color.
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.carmodel_c_4785FF)),
                    start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cellText.setText(spannableString);
            tipContent.setClickable(true);
            tipContent.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onTipClick(tipContent, row);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe for whichever list is active, so an adapter built with null rows shows
        // nothing.
        return useFullList ? (rows == null ? 0 : rows.size()) : (visibleRows == null ? 0 : visibleRows.size());
    }

    public void setCellClickListener(CellClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Holder for CONTENT rows; its inner horizontal list shows the row's cells.
     */
    class TableRowHolder extends RecyclerView.ViewHolder {
        private TextView cellText;
        private RowRecyclerView rowList;
        private ImageView arrow;
        private FrameLayout tipContent;

        TableRowHolder(View itemView) {
            super(itemView);
            cellText = (TextView) itemView.findViewById(R.id.carmodel_table_cell_text);
            rowList = (RowRecyclerView) itemView.findViewById(R.id.carmodel_rlv_table_row);
            arrow = (ImageView) itemView.findViewById(R.id.carmodel_tv_arrow);
            tipContent = (FrameLayout) itemView.findViewById(R.id.carmodel_fl_tip_content);
            // Layout manager and divider are set once per holder, not per bind, so rebinding does
            // not stack decorations.
            rowList.setLayoutManager(new ScrollLayoutManager(context, RecyclerView.HORIZONTAL, false));
            rowList.addItemDecoration(new DividerDecoration(context, 0));
            if (rowManager != null) {
                rowManager.addRow(rowList);
            }
        }
    }

    /**
     * Holder for CONTENT_SAME rows, whose cell values are joined into one text block.
     */
    class TipCellHolder extends RecyclerView.ViewHolder {
        private FrameLayout tipContent;
        private TextView cellText;
        private TextView tableRowText;

        TipCellHolder(View itemView) {
            super(itemView);
            tipContent = (FrameLayout) itemView.findViewById(R.id.carmodel_fl_tip_content);
            cellText = (TextView) itemView.findViewById(R.id.carmodel_table_cell_text);
            tableRowText = (TextView) itemView.findViewById(R.id.carmodel_tv_table_row);
        }
    }

    /**
     * Holder for CONTENT_SAME_COLOR rows, whose values are shown as tags in a flow layout.
     */
    class ColorHolder extends RecyclerView.ViewHolder {
        private TextView cellText;
        private TagFlowLayout tagLayout;

        ColorHolder(View itemView) {
            super(itemView);
            cellText = (TextView) itemView.findViewById(R.id.carmodel_table_cell_text);
            tagLayout = (TagFlowLayout) itemView.findViewById(R.id.carmodel_flowlayout_color_content);
        }
    }

    /**
     * Holder for TITLE rows showing the row's code as a subtitle.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView subtitle;
        private ImageView headerImage;

        HeaderHolder(View itemView) {
            super(itemView);
            subtitle = (TextView) itemView.findViewById(R.id.carmodel_tv_param_subtitle);
            headerImage = (ImageView) itemView.findViewById(R.id.carmodel_header_image);
        }
    }

    /**
     * onTipClick gets the tip container, onCellClick gets the title text view, each with the bound
     * row.
     */
    public interface CellClickListener {
        void onTipClick(View view, ParamRow row);

        void onCellClick(View view, ParamRow row);
    }
}

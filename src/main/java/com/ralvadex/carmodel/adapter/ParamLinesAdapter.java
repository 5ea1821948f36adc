/*
 * Turns a list of parameter rows into the flat row list a RecyclerView shows, and binds each row
 * to a view holder chosen by its rowType. buildRows inserts a group header row (type 2) each time
 * the group id changes and ends the list with one footer row (type 3); rows are kept twice, in
 * allRows for rebuilding and in displayRows for display. When filterSameData is on,
 * rebuildDisplayRows drops rows marked as same data. removeEmptyGroups then drops rows with an
 * empty cell list and re-indexes header positions into groupTitles. Clicks on a row title are
 * turned back into a row through the view's tag and passed to RowClickListener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowGroup;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.widget.param.cellview.CellsChangeListener;
import com.ralvadex.carmodel.widget.param.viewholder.LineChoosePacViewHolder;
import com.ralvadex.carmodel.widget.param.viewholder.LineParamsViewHolder;
import com.ralvadex.carmodel.widget.param.viewholder.LineViewHolder;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ParamLinesAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private static final String TAG = "ParamLinesAdapter";
    private Context context;
    /**
     * Holds headers, data rows and one footer at the end; positions in it are the adapter
     * positions.
     */
    private List<CarParamRow> displayRows;
    /**
     * Holds headers and data rows but never the footer, so rebuildDisplayRows adds a footer itself
     * after copying from it.
     */
    private List<CarParamRow> allRows;
    private CellsChangeListener cellCallback;

    // <GroupStartIndexInDataList,GroupName>
    private SparseArray<String> groupTitles;

    private RowClickListener rowClickListener;

    /**
     * Becomes true in setRefreshRows and is passed to every later bindRow call.
     */
    private boolean isRefresh = false;

    /**
     * When true, rows whose isSameData() is true are left out of displayRows but kept in allRows.
     */
    private boolean filterSameData = false;

    /**
     * Selects the footer text: a loading message until setLoadComplete is called, then the bottom
     * description string.
     */
    private boolean isLoadComplete = false;

    private boolean expandable = true;

    public ParamLinesAdapter(Context context, CellsChangeListener cellCallback) {
        displayRows = new ArrayList<>();
        allRows = new ArrayList<>();
        this.context = context;
        this.groupTitles = new SparseArray<>();
        this.cellCallback = cellCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // View types match CarParamRow.rowType: 1 is a choose-pac line, 2 a group header, 3 the
        // footer, and anything else (0 for params rows) a params line.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_choose_pac, parent, false);
            viewHolder = new LineChoosePacViewHolder(context, itemView);

            View titleView = ((LineChoosePacViewHolder) viewHolder).titleView;
            titleView.setOnClickListener(this);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_pinned_header_listview_header, parent, false);

            viewHolder = new HeaderViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_params_bottom, parent, false);

            viewHolder = new FooterViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_item_line_params, parent, false);
            viewHolder = new LineParamsViewHolder(context, itemView);

            TextView titleView = ((LineParamsViewHolder) viewHolder).titleView;
            titleView.setOnClickListener(this);
            titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_494949));

            ((LineParamsViewHolder) viewHolder).cornerMark.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_normal));
        }

        // Only line holders have a cell RecyclerView, and each one is handed to cellCallback as it
        // is created.
        if(viewHolder instanceof LineViewHolder){
            cellCallback.registerCellsView(((LineViewHolder) viewHolder).cellsRecycler);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LineViewHolder) {
            ((LineViewHolder) holder).bindRow(position, displayRows.get(position), isRefresh, expandable);

        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader(displayRows.get(position));

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own rowType is the view type; the empty-list branch is not reached while
        // getItemCount is 0.
        return !ListUtils.isEmpty(displayRows) ? displayRows.get(position).rowType : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return displayRows.size();
    }


    /**
     * Rebuilds both lists from scratch; a null list still leaves displayRows empty and notifies
     * the view.
     */
    public void setRows(List<CarParamRow> rows) {
        displayRows.clear();
        allRows.clear();

        if (rows != null) {
            buildRows(rows);
        }

        // The filter works on allRows, so it replaces the displayRows that buildRows just filled,
        // footer included.
        if (filterSameData) {
            rebuildDisplayRows();
        }

        removeEmptyGroups();

        notifyDataSetChanged();
    }

    private void removeEmptyGroups() {
        for (int i = 0; i < displayRows.size(); i++) {
            CarParamRow row = displayRows.get(i);
            // A row with a null cell list is kept; only a non-null, empty list removes the row.
            // Decrementing i keeps the row that slides into slot i from being skipped.
            if (row.getCells() != null && row.getCells().size() == 0) {
                displayRows.remove(i);
                i--;
            }
        }
        // Removals shift positions, so header indexes are recomputed from the final displayRows.
        indexGroupTitles();
    }

    private void indexGroupTitles() {
        groupTitles.clear();
        for (int i = 0; i < displayRows.size(); i++) {
            CarParamRow row = displayRows.get(i);
            // SparseArray keeps keys sorted, so the i-th key is the i-th header in list order.
            if (row.rowType == 2) {
                groupTitles.put(i, row.groupName);
            }
        }
    }

    public void setRowClickListener(RowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    /**
     * Works like setRows, but also sets isRefresh so later binds get the refresh flag.
     */
    public void setRefreshRows(List<CarParamRow> rows) {

        isRefresh = true;
        displayRows.clear();
        allRows.clear();

        if (rows != null) {
            buildRows(rows);
        }

        if (filterSameData) {
            rebuildDisplayRows();
        }

        removeEmptyGroups();

        notifyDataSetChanged();
    }

    /**
     * 设置同类相同是否显示
     */
    public ParamLinesAdapter withFilterSameData(boolean filterSameData) {
        this.filterSameData = filterSameData;
        return this;
    }

    /**
     * Unlike withFilterSameData, this rebuilds displayRows at once, with no need for another
     * setRows call.
     */
    public void setFilterSameData(boolean filterSameData) {
        this.filterSameData = filterSameData;
        rebuildDisplayRows();
    }

    private void rebuildDisplayRows() {
        if (filterSameData) {
            displayRows.clear();
            for (CarParamRow row : allRows) {
                if (!row.isSameData()) {
                    displayRows.add(row);
                }
            }
            // The footer is added again because allRows never holds it.
            displayRows.add(new CarParamRowGroup(3, "", 0, ""));
        } else {
            displayRows.clear();
            displayRows.addAll(allRows);
            displayRows.add(new CarParamRowGroup(3, "", 0, ""));
        }

        removeEmptyGroups();

        notifyDataSetChanged();
    }

    private void buildRows(List<CarParamRow> rows) {

        this.groupTitles.clear();
        int groupId = -1;
        final int rowsCount = rows.size();
        for (int i = 0; i < rowsCount; i++) {
            CarParamRow row = rows.get(i);
            // groupId starts at -1, so the first row gets a header unless its own groupId is -1. A
            // group id that comes back after another group gets a second header.
            if (groupId != row.groupId) {
                CarParamRowGroup group = new CarParamRowGroup(2, "", row.groupId, row.groupName);
                displayRows.add(group);
                allRows.add(group);

                // Each earlier header shifts this row by one place, so the key is i plus the
                // headers so far. Example: groups A,A,B give keys 0 and 2+1=3, and displayRows is
                // [hA, A, A, hB].
                groupTitles.put(groupTitles.size() + i, row.groupName);
                groupId = row.groupId;
            }
            displayRows.add(row);
            allRows.add(row);
        }

        displayRows.add(new CarParamRowGroup(3, "", 0, ""));
    }

    public SparseArray<String> getGroupTitles() {
        return groupTitles;
    }

    /**
     * position is the group's ordinal. The result is that group's header index in displayRows.
     */
    public int getGroupPosition(int position) {
        // keyAt takes the ordinal in ascending key order; an ordinal at or past the header count
        // is out of range.
        return groupTitles.keyAt(position);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        int index = 0;

        if (tag != null) {
            try {
                // The title view's tag is read as a decimal row index into displayRows; with no
                // tag or a non-numeric one the index stays 0.
                index = Integer.parseInt(tag.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (rowClickListener != null) {
            CarParamRow row = displayRows.get(index);
            // rowType 0 and 1 are cast to their row classes; other types send no callback.
            if (row.rowType == 0) {
                rowClickListener.onParamsClick(v, (CarParamRowParams) row);
            }

            if (row.rowType == 1) {
                rowClickListener.onChoosePacClick(v, (CarParamRowChoosePac) row);
            }

        }
    }

    public void setLoadComplete() {
        isLoadComplete = true;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public interface RowClickListener {
        void onParamsClick(View v, CarParamRowParams row);

        void onChoosePacClick(View v, CarParamRowChoosePac row);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText;
        private ImageView headerImage;


        HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.header_text);
            headerImage = (ImageView) itemView.findViewById(R.id.carmodel_header_image);
        }

        void bindHeader(CarParamRow rowGroup) {
            headerText.setText(rowGroup.groupName);
            // The header for the group named 基本信息 hides its image but keeps its space with
            // INVISIBLE; every other header shows the image again, since holders are reused.
            if (TextUtils.equals(rowGroup.groupName, "基本信息")) {
                headerImage.setVisibility(View.INVISIBLE);
            } else {
                headerImage.setVisibility(View.VISIBLE);
            }
        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }

        void bindFooter() {
            // The text is set on every bind, so a footer bound again after setLoadComplete changes
            // to the final description.
            if (!isLoadComplete) {
                ((TextView) itemView).setText("加载中...");
            } else {
                ((TextView) itemView).setText(R.string.carmodel_s_params_bottom_desc);
            }
        }
    }
}

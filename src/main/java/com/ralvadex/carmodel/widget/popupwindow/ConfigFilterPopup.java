/*
 * Shows a bottom popup for filtering by one configuration row: either a single "only cars with
 * this option" toggle or a grid of the row's distinct option values, each labelled with how many
 * car models carry it. bindParams must run first; it records the row, the caller's set of active
 * filters and a display-name map, then renders by the row's paramType. Both the toggle and the
 * grid cells report the previous and newly chosen item through FilterListener.onFilterChanged and
 * then dismiss. mSelectedItem and mTitleWithCount are shared between rendering and the click
 * handlers and are reset on each bind.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ConfigFilterAdapter;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.widget.NoScrollGridView;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ConfigFilterPopup extends PopupWindow {

    @BindView(R2.id.tv_config_title)
    TextView mTvConfigTitle;
    @BindView(R2.id.gv_config_filter)
    NoScrollGridView mGvConfigFilter;
    @BindView(R2.id.tv_config_only)
    TextView mTvConfigOnly;
    @BindView(R2.id.tv_config_close)
    TextView mTvConfigClose;

    /**
     * Row currently shown; replaced on every bindParams call.
     */
    private CarParamRowParams mRowParams;
    private FilterListener mListener;
    private String mTitleWithCount = "";
    private Context mContext;
    /**
     * Item from the caller's set that matches this row, passed as the old item to onFilterChanged;
     * null when none matched.
     */
    private ConfigItemBean mSelectedItem;
    /**
     * Caller-owned set of active filters, only read here to work out which item starts selected.
     */
    private LinkedHashSet<ConfigItemBean> mSelectedItems;
    private String mFilterTitle;
    private String mShortName;
    /**
     * An item counts as present for a car model only when its icon equals this mark exactly.
     */
    public static final String SELECTED_MARK = "\u25CF";
    private HashMap<String, String> mNameMap;
    private String mLastItemTitle;

    public ConfigFilterPopup(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_param_config_filter, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gives the window a background drawable so that, together with outside touch, tapping
        // outside can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
        // Dismissing by any route, including after a filter click, ends up here, so
        // onPopupDismissed follows each onFilterChanged.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onPopupDismissed();
                }
            }
        });

        mGvConfigFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConfigItemBean item = (ConfigItemBean) parent.getItemAtPosition(position);
                // The cell's selected state decides whether the click clears or sets the filter.
                View filterText = view.findViewById(R.id.tv_config_filter);
                onFilterItemClick(item, filterText.isSelected());
            }
        });
    }

    /**
     * A click on an already selected item sends (old, null) to clear this row's filter; otherwise
     * it sends (old, clicked) to switch it. The popup dismisses even when no listener is set.
     */
    private void onFilterItemClick(ConfigItemBean selectedItem, boolean isSelected) {
        if (mListener != null) {
            if (isSelected) {
                mListener.onFilterChanged(mSelectedItem, null);
            } else {
                mListener.onFilterChanged(mSelectedItem, selectedItem);
            }
        }
        dismiss();
    }

    public void bindParams(CarParamRowParams rowParams, LinkedHashSet<ConfigItemBean> selectedSet,
            HashMap<String, String> nameMap) {
        mRowParams = rowParams;
        mSelectedItems = selectedSet;
        mFilterTitle = rowParams.keyTitle;
        mNameMap = nameMap;
        if (mFilterTitle == null) {
            mFilterTitle = "";
        }
        mShortName = rowParams.shortName;
        if (mShortName == null) {
            mShortName = "";
        }
        // Uses the raw keyTitle, while mFilterTitle has null replaced by an empty string for
        // building item names.
        mTvConfigTitle.setText(rowParams.keyTitle);
        mTitleWithCount = "";
        mSelectedItem = null;
        renderByType(mRowParams);
    }

    public ConfigFilterPopup setListener(FilterListener listener) {
        this.mListener = listener;
        return this;
    }

    private void renderByType(CarParamRowParams rowParams) {
        // Any paramType other than 1, 2 or 3 renders nothing and leaves both views in their
        // earlier visibility.
        switch (rowParams.paramType) {
            case 1://只看有此配置项的车款,构建一个选中
                mTvConfigOnly.setVisibility(View.VISIBLE);
                mGvConfigFilter.setVisibility(View.GONE);
                renderOnlyOption(rowParams);
                break;
            case 2:
            case 3:
                mTvConfigOnly.setVisibility(View.GONE);
                mGvConfigFilter.setVisibility(View.VISIBLE);
                //配置项去重合并
                buildList(rowParams);
                break;
        }
    }

    /**
     * Merges equal items across all cells and counts how many cells show them with the mark. For
     * example, cells holding "A" with the mark, "A" with the mark and "A" without it give one
     * entry counted 2, whose pop name becomes "A(2款)" when a selected set was given.
     */
    private void buildList(CarParamRowParams rowParams) {
        List<Cell> cells = rowParams.getCells();
        if (ListUtils.isEmpty(cells)) {
            showGridItems(new ArrayList<ConfigItemBean>(), mTitleWithCount);
            return;
        }
        ArrayList<ConfigItemBean> allItems = new ArrayList<>();
        // Insertion order is kept, so the grid lists values in the order they first appear.
        LinkedHashMap<ConfigItemBean, Integer> itemCounta = new LinkedHashMap<>();
        for (Cell cell : cells) {
            // Only cells of type 0 are read, and each is cast to DefaultCell.
            if (cell.getCellType() == 0) {
                Cell.DefaultCell defaultCell = (Cell.DefaultCell) cell;
                List<Cell.CellItem> items = defaultCell.mCellItems;
                if (!ListUtils.isEmpty(items)) {
                    for (Cell.CellItem item : items) {
                        if (item.title == null) {
                            item.title = "";
                        }
                        mLastItemTitle = item.title;
                        ConfigItemBean itemBean = new ConfigItemBean().setFilterName(mFilterTitle + item.title)
                                .setShowName(resolveName(mFilterTitle + item.title))
                                .setPopName(item.title)
                                .setTitleName(item.title);
                        // Finding a duplicate depends on ConfigItemBean equality, since every item
                        // is a fresh instance.
                        if (itemCounta.containsKey(itemBean)) {//重复项,计数
                            if (TextUtils.equals(SELECTED_MARK, item.icon)) {
                                itemCounta.put(itemBean, itemCounta.get(itemBean) + 1);
                            }
                        } else if (!TextUtils.isEmpty(item.title)) {
                            if (TextUtils.equals(SELECTED_MARK, item.icon)) {
                                itemCounta.put(itemBean, 1);
                            } else {
                                itemCounta.put(itemBean, 0);
                            }
                        }
                    }
                }
            }
        }
        //记录已选项，并在弹出名称后追加车款数
        for (Map.Entry<ConfigItemBean, Integer> entry : itemCounta.entrySet()) {
            // The count suffix is appended only when a selected set was passed; with null, the pop
            // names stay bare.
            if (mSelectedItems != null) {
                if (mSelectedItems.contains(entry.getKey())) {
                    mSelectedItem = entry.getKey();
                    // Stored before the suffix is added to popName, so it reads like "A(2款)", not
                    // twice suffixed.
                    mTitleWithCount = entry.getKey().popName + String.format("(%d款)", entry.getValue());
                }
                entry.getKey()
                        .setPopName(entry.getKey().popName + String.format("(%d款)", entry.getValue()));
            }
            // Values no car model has are left out of the grid, even though they were counted.
            if (entry.getValue() != 0) {
                allItems.add(entry.getKey());
            }
        }
        showGridItems(allItems, mTitleWithCount);
    }

    /**
     * A new adapter is built on every bind; selectTitle lets it tell which entry is the selected
     * one.
     */
    private void showGridItems(ArrayList<ConfigItemBean> list, String selectTitle) {
        ConfigFilterAdapter adapter = new ConfigFilterAdapter(mContext);
        adapter.updateItems(list, selectTitle);
        mGvConfigFilter.setAdapter(adapter);
    }

    /**
     * Looks up the combined filter title in the name map and falls back to that title when there
     * is no map, no entry or an empty entry.
     */
    private String resolveName(String configTitle) {
        String name = configTitle;
        if (mNameMap != null) {
            String newName = mNameMap.get(configTitle);
            if (!TextUtils.isEmpty(newName)) {
                name = newName;
            }
        }
        return name;
    }

    /**
     * Counts the marked items across all type-0 cells and shows that total on the toggle. With no
     * cells it returns early and leaves the toggle's text and selected state unchanged.
     */
    private void renderOnlyOption(CarParamRowParams rowParams) {
        List<Cell> cells = rowParams.getCells();
        if (ListUtils.isEmpty(cells)) {
            return;
        }
        int total = 0;
        for (Cell cell : cells) {
            if (cell.getCellType() == 0) {
                Cell.DefaultCell defaultCell = (Cell.DefaultCell) cell;
                List<Cell.CellItem> items = defaultCell.mCellItems;
                if (!ListUtils.isEmpty(items)) {
                    for (Cell.CellItem item : items) {
                        if (TextUtils.equals(SELECTED_MARK, item.icon)) {
                            total++;
                        }
                    }
                }
            }
        }
        mTvConfigOnly.setSelected(false);
        if (!ListUtils.isEmpty(mSelectedItems)) {
            // Built the same way as in onViewClicked, so a filter set by that click is found here
            // on the next bind.
            ConfigItemBean confitItem = new ConfigItemBean(mFilterTitle, mFilterTitle);
            confitItem.setTitleName(mFilterTitle);
            if (mSelectedItems.contains(confitItem)) {
                mSelectedItem = confitItem;
                mTvConfigOnly.setSelected(true);
            } else {
                mSelectedItem = null;
                mTvConfigOnly.setSelected(false);
            }
        }
        mTvConfigOnly.setText(String.format("只看有此配置项的车款(%d款)", total));
    }

    @OnClick(R2.id.tv_config_only)
    public void onViewClicked() {
        if (mListener != null) {
            // Selected means this row's filter is active, so a tap clears it; otherwise it sets a
            // new item named after the row title.
            if (mTvConfigOnly.isSelected()) {
                mListener.onFilterChanged(mSelectedItem, null);
            } else {
                ConfigItemBean confitItem = new ConfigItemBean(mFilterTitle, mFilterTitle);
                mListener.onFilterChanged(mSelectedItem, confitItem.setTitleName(mFilterTitle));
            }
        }
        dismiss();
    }

    @OnClick(R2.id.tv_config_close)
    public void onCloseClicked() {
        dismiss();
    }

    /**
     * Opens at the bottom centre of the window that holds the anchor view and reports onShown, or
     * dismisses if already showing.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (mListener != null) {
                mListener.onShown();
            }
        } else {
            dismiss();
        }
    }

    public interface FilterListener {

        public void onPopupDismissed();

        public void onFilterChanged(ConfigItemBean oldItem, ConfigItemBean newItem);

        public void onShown();
    }
}

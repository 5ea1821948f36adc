/*
 * Shows a full-screen popup whose dimmed root holds a white grid of options at its top; tapping
 * the dim closes it. Builder.build creates the window for one filter type, fills the adapter and
 * marks the starting selection. A row tap goes through select, which marks that row, passes its
 * id, name and the window's filterType to the listener and dismisses. The filter type picks both
 * the grid's column count and every row's layout, and it stays fixed for the window's life.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchPriceAdapter;
import com.ralvadex.search.superadapter.ItemTypeSupport;

import java.util.List;

/**
 * A grid of filter options (price 1, level 2, fuel 3, forum 4) under a result tab's filter bar;
 * choosing one tells the listener (with the filter type) and closes it.
 */
public class FiltratePricePopupWindow extends PopupWindow {

    private final SearchPriceAdapter adapter;
    private OnFilterSelectListener listener;
    /**
     * Fixed at construction and also reported as the view type of every row, so one window shows
     * only one kind of row.
     */
    private final int filterType;

    private FiltratePricePopupWindow(Context context, final int filterType) {
        super(context);
        this.filterType = filterType;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        root.setOnClickListener(view -> dismiss());
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        // Level options (type 2) sit four to a row; every other type, including the builder's
        // default 0, sits three to a row.
        list.setLayoutManager(new GridLayoutManager(context, filterType == 2 ? 4 : 3));
        adapter = new SearchPriceAdapter(context, filterType, new ItemTypeSupport<SearchPriceAdapter.PriceOption>() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public int getItemViewType(int position, SearchPriceAdapter.PriceOption option) {
                // All rows share one view type, the filter type, so getLayoutId below resolves to
                // the same layout for the whole window.
                return filterType;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Type 2 uses the level layout, 4 the forum layout, and anything else (1, 3 or an
                // unset 0) the price layout.
                if (viewType == 2) {
                    return R.layout.search_item_filter_level;
                }
                return viewType == 4 ? R.layout.search_item_filter_forum : R.layout.search_item_filter_price;
            }
        });
        adapter.setOnItemClickListener((view, viewType, position) -> select(position));
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void select(int position) {
        List<SearchPriceAdapter.PriceOption> items = adapter.getData();
        // Ignores a click position that no longer matches the data, for example after setPriceList
        // swapped in a shorter list.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        // The adapter's mark moves to this row before the listener hears of it and the window
        // closes.
        adapter.setSelectedPosition(position);
        SearchPriceAdapter.PriceOption option = items.get(position);
        if (listener != null) {
            listener.onOptionSelected(option.getId(), option.getName(), filterType);
        }
        dismiss();
    }

    public void setPriceList(List<SearchPriceAdapter.PriceOption> options) {
        adapter.setData(options);
    }

    public void setSelectedIndex(int index) {
        adapter.setSelectedPosition(index);
    }

    public void clearSelection() {
        // Index 0, the first option, which is also where a window built without setSelectedIndex
        // starts.
        adapter.setSelectedPosition(0);
    }

    public interface OnFilterSelectListener {
        void onOptionSelected(String id, String name, int filterType);
    }

    public static class Builder {
        private final Context context;
        private int filterType;
        private List<SearchPriceAdapter.PriceOption> options;
        /**
         * Defaults to 0, so build marks the first option unless told otherwise.
         */
        private int selectedIndex;
        private OnFilterSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFilterType(int filterType) {
            this.filterType = filterType;
            return this;
        }

        public Builder setPriceList(List<SearchPriceAdapter.PriceOption> options) {
            this.options = options;
            return this;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public Builder setFilterListener(OnFilterSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public FiltratePricePopupWindow build() {
            FiltratePricePopupWindow popup = new FiltratePricePopupWindow(context, filterType);
            // Data goes in before the selection so the selected index refers to the supplied list.
            popup.adapter.setData(options);
            popup.adapter.setSelectedPosition(selectedIndex);
            popup.listener = listener;
            return popup;
        }
    }
}

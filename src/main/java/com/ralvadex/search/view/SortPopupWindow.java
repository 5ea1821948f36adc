/*
 * Shows a full-screen popup: a dimmed root holding a white vertical list at its top. Builder.build
 * fills the adapter and stores the listener and filter type. A row tap goes through select, which
 * marks that row in the adapter, passes its id and name with the filter type to the listener and
 * dismisses.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ralvadex.search.adapter.SearchSortAdapter;

import java.util.List;

/**
 * A drop-down list of sort options under a result tab's filter bar; choosing one tells the
 * listener (with the popup's filter type) and closes it. The dimmed space below closes it too.
 */
public class SortPopupWindow extends PopupWindow {

    private final SearchSortAdapter adapter;
    private FilterSelectListener listener;
    /**
     * Not used by the list itself; it is only passed back to the listener with each selection.
     */
    private int filterType;

    private SortPopupWindow(Context context) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        // Taps on the dimmed area below the list reach the root and close the window without
        // telling the listener.
        root.setOnClickListener(view -> dismiss());
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchSortAdapter(context);
        adapter.setOnItemClickListener((view, viewType, position) -> select(position));
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Transparent, so only the root's dim colour shows around the list.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // A focusable popup takes key input, so the back key closes it.
        setFocusable(true);
    }

    private void select(int position) {
        List<SearchSortAdapter.SortOption> items = adapter.getData();
        // Ignores a position that no longer fits the data, for example a late click after the list
        // changed.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        adapter.setSelectedPosition(position);
        SearchSortAdapter.SortOption option = items.get(position);
        if (listener != null) {
            // The listener runs before dismiss, while the popup is still showing.
            listener.onFilterSelected(option.getId(), option.getName(), filterType);
        }
        dismiss();
    }

    /**
     * Back to the first option.
     */
    public void clearSelection() {
        // Only moves the adapter's mark; the listener is not told.
        adapter.setSelectedPosition(0);
    }

    public interface FilterSelectListener {
        void onFilterSelected(String id, String name, int filterType);
    }

    public static class Builder {
        private final Context context;
        private List<SearchSortAdapter.SortOption> items;
        private FilterSelectListener listener;
        private int filterType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(List<SearchSortAdapter.SortOption> items) {
            this.items = items;
            return this;
        }

        public Builder setFilterType(int filterType) {
            this.filterType = filterType;
            return this;
        }

        public Builder setListener(FilterSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public SortPopupWindow build() {
            SortPopupWindow popup = new SortPopupWindow(context);
            // Items may be null; select then ignores every click.
            popup.adapter.setData(items);
            popup.listener = listener;
            popup.filterType = filterType;
            return popup;
        }
    }
}

/*
 * Backs a single-choice list of report reasons, one CheckedTextView row per string. The item at a
 * position is the reason itself, and its id is the position.
 */
package com.ralvadex.rongyun.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/** The reasons of the report dialog, one choice. */
public class ReportOptionAdapter extends BaseAdapter {
    private List<String> options = new ArrayList<>();

    public void setOptions(List<String> options) {
        // Null becomes an empty list, so getCount returns 0. The given list is kept as passed, and
        // a refresh needs notifyDataSetChanged.
        this.options = options == null ? new ArrayList<String>() : options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public String getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. The platform layout's root is a CheckedTextView, and its check
        // mark follows the list's choice state.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(getItem(position));
        return view;
    }
}

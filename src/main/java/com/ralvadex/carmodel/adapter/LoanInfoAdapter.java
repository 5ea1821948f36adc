/*
 * Shows a list of strings as single-label rows and marks the row at selectedIndex as selected.
 * Recycled rows reuse a tag-stored holder and get a new label and selected state on each bind.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

import java.util.List;

public class LoanInfoAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first row is selected until setSelectedIndex is called. The setter does
     * not refresh, so notifyDataSetChanged must follow it for visible rows to change.
     */
    private int selectedIndex;

    public LoanInfoAdapter(Context context,
                           List<String> items) {
        this.items = items;
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoanInfoViewHolder viewHolder = null;
        if (null == convertView) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.carmodel_calculator_loan_info_item, parent, false);
            viewHolder = new LoanInfoViewHolder();
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.carmodel_tv_item_load);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LoanInfoViewHolder) convertView.getTag();
        }
        // The selected flag is written for every row, not only the matching one, because views
        // move between positions when recycled.
        if (selectedIndex == position) {
            viewHolder.label.setSelected(true);
        } else {
            viewHolder.label.setSelected(false);
        }
        viewHolder.label.setText(items.get(position));
        return convertView;
    }

    class LoanInfoViewHolder {
        TextView label;
    }
}

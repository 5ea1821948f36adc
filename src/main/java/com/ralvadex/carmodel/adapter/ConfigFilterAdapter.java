/*
 * Lists config filter options by their popName and marks as selected each row whose popName equals
 * the remembered selected name. updateItems swaps in new options and the new selection together,
 * then refreshes the list.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;

import java.util.ArrayList;

public class ConfigFilterAdapter extends BaseListAdapter<ConfigItemBean> {

    private Context context;
    private String selectedName;

    public ConfigFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Assigns the given list itself to the inherited items field instead of copying it.
     */
    public void updateItems(ArrayList<ConfigItemBean> items, String selectedName) {
        this.items = items;
        this.selectedName = selectedName;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfigFilterViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ConfigFilterViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.carmodel_item_param_config_filter, null);
            viewHolder.label = (TextView) convertView.findViewById(R.id.tv_config_filter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ConfigFilterViewHolder) convertView.getTag();
        }
        ConfigItemBean configItemBean = getItem(position);
        // TextUtils.equals treats two nulls as equal, so a null selected name marks the rows whose
        // popName is also null.
        if (TextUtils.equals(configItemBean.popName, selectedName)) {
            // Both branches set the flag because a recycled label keeps its earlier selected
            // state.
            viewHolder.label.setSelected(true);
        } else {
            viewHolder.label.setSelected(false);
        }
        viewHolder.label.setText(configItemBean.popName);
        return convertView;
    }

    static class ConfigFilterViewHolder {
        TextView label;
    }
}

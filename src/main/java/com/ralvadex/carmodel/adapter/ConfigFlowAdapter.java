/*
 * Tag adapter for a FlowLayout that shows each ConfigItemBean's showName in a freshly inflated
 * carmodel_item_filter_top view, with no view reuse.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;

import java.util.List;

public class ConfigFlowAdapter extends TagAdapter2<ConfigItemBean> {
    private Context context;

    public ConfigFlowAdapter(Context context, List<ConfigItemBean> d) {
        super(d);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ConfigItemBean item) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_filter_top, null);
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText(item.showName);
        return view;
    }

    /**
     * Removes from the list returned by getData and refreshes the layout with notifyDataChanged;
     * the position goes straight to List.remove, which throws when it is out of range.
     */
    public void removeItem(int position) {
        getData().remove(position);
        notifyDataChanged();
    }
}

/*
 * Category list adapter that shows string titles taken from a SparseArray and marks one selected
 * row with a visible icon and a highlight colour. setItems flattens the array into a String[] for
 * the BaseListAdapter parent, and getView reads each title back through getItem.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * 参配详情分类Adapter
 */

public class ParamCategoryAdapter extends BaseListAdapter<String> {
    private Context context;
    /**
     * -1 means no row is selected; setSelectedPosition only stores the value, so the list shows
     * the change at its next getView pass.
     */
    private int selectedPosition = -1;

    public ParamCategoryAdapter(Activity act) {
        super(act);
        this.context = act;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setItems(SparseArray<String> itemArray) {
        super.setItemArray(toArray(itemArray));
    }

    private String[] toArray(SparseArray<String> itemArray) {
        // Values are copied in index order, which SparseArray keeps sorted by key, and the keys
        // are dropped: {5:"b", 2:"a"} becomes ["a", "b"].
        int size = itemArray.size();
        String[] back = new String[size];
        for (int i = 0; i < size; i++) {
            back[i] = itemArray.get(itemArray.keyAt(i));
        }
        return back;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.carmodel_item_param_category, parent,
                            false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_category);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.iv_category);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title = getItem(position);
        holder.titleView.setText(title);

        // Both branches set the icon visibility and the text colour, so a recycled row never keeps
        // the look of the row it showed before.
        if (selectedPosition != -1 && selectedPosition == position) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_shap_ff4b3b));
        } else {
            holder.iconView.setVisibility(View.GONE);
            holder.titleView.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_222222));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        ImageView iconView;
    }
}

/*
 * Binds each filter condition to a tag view in the flow layout and labels it with its second key,
 * or with its third key when the second is empty, and lets a tag be removed by position.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.bean.ParamRow;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;

import java.util.List;

public class FilterTagAdapter extends TagAdapter2<ParamRow.FiltrateCondition> {
    private Context context;

    public FilterTagAdapter(Context context, List<ParamRow.FiltrateCondition> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ParamRow.FiltrateCondition config) {
        // A new view is inflated for every position.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_filter_top, null);
        TextView textView = view.findViewById(R.id.tv_filter);
        String title = config.getSecondKey();
        // TextUtils.isEmpty treats null the same as an empty string, so a missing second key also
        // falls back to the third key.
        textView.setText(TextUtils.isEmpty(title) ? config.getThirdKey() : title);
        return view;
    }

    public void removeItem(int position) {
        // Removes the entry from the list returned by getDatas, then tells the flow layout to
        // rebuild its tags.
        getDatas().remove(position);
        notifyDataChanged();//刷新
    }
}

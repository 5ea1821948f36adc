/*
 * Fills up to four icon-and-label slots from a shared layout resource inflated into this
 * LinearLayout. One constructor fills all four slots from four explicit beans. The other walks a
 * list and fills slots in list order, inflating the layout when it reaches the first item. Labels
 * fall back to an empty string when a bean's data is null, and icons are loaded by URL through
 * ImageLoader3.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.ImageLoader3;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;

import java.util.List;

public class CircleParamLayout extends LinearLayout {

    public CircleParamLayout(Context context, List<BaseInfoBeen> infoBeans) {
        super(context);
        bindList(infoBeans);
    }

    public CircleParamLayout(Context context, BaseInfoBeen param1, BaseInfoBeen param2, BaseInfoBeen param3, BaseInfoBeen param4) {
        super(context);
        bindFour(param1, param2, param3, param4);

    }


    /**
     * Every bean must be non-null, since data and icon are read from each without a check. The
     * layout is inflated once, and all eight views are forced visible before being filled.
     */
    private void bindFour(BaseInfoBeen param1, BaseInfoBeen param2, BaseInfoBeen param3, BaseInfoBeen param4) {
        // With this layout passed as root, the inflated views are attached here and the returned
        // view is this layout itself, so the lookups below search it.
        View view = View.inflate(getContext(), R.layout.carmodel_simple_param_common_list_circle_item_view, this);

        ImageView iconView1 = view.findViewById(R.id.iv_icon1);
        ImageView iconView2 = view.findViewById(R.id.iv_icon2);
        ImageView iconView3 = view.findViewById(R.id.iv_icon3);
        ImageView iconView4 = view.findViewById(R.id.iv_icon4);

        TextView textView1 = view.findViewById(R.id.tv_name1);
        TextView textView2 = view.findViewById(R.id.tv_name2);
        TextView textView3 = view.findViewById(R.id.tv_name3);
        TextView textView4 = view.findViewById(R.id.tv_name4);

        iconView1.setVisibility(VISIBLE);
        iconView2.setVisibility(VISIBLE);
        iconView3.setVisibility(VISIBLE);
        iconView4.setVisibility(VISIBLE);

        textView1.setVisibility(VISIBLE);
        textView2.setVisibility(VISIBLE);
        textView3.setVisibility(VISIBLE);
        textView4.setVisibility(VISIBLE);

        textView1.setText(param1.data == null ? "" : param1.data);
        textView2.setText(param2.data == null ? "" : param2.data);
        textView3.setText(param3.data == null ? "" : param3.data);
        textView4.setText(param4.data == null ? "" : param4.data);

        ImageLoader3.load(param1.icon).into(iconView1);
        ImageLoader3.load(param2.icon).into(iconView2);
        ImageLoader3.load(param3.icon).into(iconView3);
        ImageLoader3.load(param4.icon).into(iconView4);
    }


    private void bindList(List<BaseInfoBeen> paramGroup) {
        // An empty list, as CollectionUtils judges it, returns before any inflation, so the view
        // stays without children.
        if (CollectionUtils.isEmpty(paramGroup)) {
            return;
        }
        // Positions are 1-based to match the slot ids. Items go in list order, so item 1 triggers
        // the inflation that later positions rely on.
        for (int i = 1; i <= paramGroup.size(); i++) {
            bindItem(i, paramGroup.get(i - 1).data, paramGroup.get(i - 1).icon);
        }
    }

    /**
     * Only position 1 inflates; positions 2 to 4 search this layout, so they find their views only
     * after position 1 has run. Positions above 4 match no branch and are dropped: a six-item list
     * fills slots 1 to 4 and ignores the last two. Slots not reached keep whatever visibility the
     * layout gives them.
     */
    private void bindItem(int position, String text, String url) {
        View view = position == 1 ? View.inflate(getContext(), R.layout.carmodel_simple_param_common_list_circle_item_view, this) : this;

        if (1 == (position)) {
            ImageView iconView1 = view.findViewById(R.id.iv_icon1);
            ImageLoader3.load(url).into(iconView1);
            TextView textView1 = view.findViewById(R.id.tv_name1);
            iconView1.setVisibility(VISIBLE);
            textView1.setVisibility(VISIBLE);
            textView1.setText(text == null ? "" : text);
        }

        if (2 == (position)) {
            ImageView iconView2 = view.findViewById(R.id.iv_icon2);
            ImageLoader3.load(url).into(iconView2);
            TextView textView2 = view.findViewById(R.id.tv_name2);
            iconView2.setVisibility(VISIBLE);
            textView2.setVisibility(VISIBLE);
            textView2.setText(text == null ? "" : text);
        }
        if (3 == position) {
            ImageView iconView3 = view.findViewById(R.id.iv_icon3);
            ImageLoader3.load(url).into(iconView3);
            TextView textView3 = view.findViewById(R.id.tv_name3);
            iconView3.setVisibility(VISIBLE);
            textView3.setVisibility(VISIBLE);
            textView3.setText(text == null ? "" : text);
        }
        if (4 == position) {
            ImageView iconView4 = view.findViewById(R.id.iv_icon4);
            ImageLoader3.load(url).into(iconView4);
            TextView textView4 = view.findViewById(R.id.tv_name4);
            iconView4.setVisibility(VISIBLE);
            textView4.setVisibility(VISIBLE);
            textView4.setText(text == null ? "" : text);
        }
    }
}

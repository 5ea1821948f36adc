/*
 * Builds a horizontal row in code from two info entries. Each entry is a 20dp icon followed by
 * 13sp text, and each takes an equal share of the row's width. Either entry may be null; its slot
 * is still added, but it stays empty.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.ImageLoader3;

import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.utils.CarModelUtils;

/**
 * One row of the simple parameters' base-info card: two entries side by side, each its icon and
 * its figure.
 */
public class SimpleCardItemView extends LinearLayout {
    public SimpleCardItemView(Context context, BaseInfoBeen baseInfoBeen1, BaseInfoBeen baseInfoBeen2) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = CarModelUtils.dipToPx(8);
        setPadding(padding, padding, padding, padding);
        addEntry(context, baseInfoBeen1);
        addEntry(context, baseInfoBeen2);
    }

    /**
     * Each call appends one entry to this row, so the constructor's order decides which info is on
     * the left.
     */
    private void addEntry(Context context, BaseInfoBeen info) {
        LinearLayout entry = new LinearLayout(context);
        entry.setOrientation(HORIZONTAL);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(context);
        int size = CarModelUtils.dipToPx(20);
        entry.addView(icon, new LayoutParams(size, size));
        TextView data = new TextView(context);
        data.setPadding(CarModelUtils.dipToPx(6), 0, 0, 0);
        data.setTextSize(13);
        data.setTextColor(0xff222222);
        entry.addView(data);
        // A null info still adds the empty entry, keeping the other entry at half width.
        if (info != null) {
            // The icon is loaded only when a URL is present; otherwise the ImageView stays blank.
            if (!TextUtils.isEmpty(info.icon)) {
                ImageLoader3.load(info.icon).into(icon);
            }
            data.setText(info.data == null ? "" : info.data);
        }
        // Zero width with weight 1 lets the two entries split the row evenly, whatever their text
        // lengths.
        addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}

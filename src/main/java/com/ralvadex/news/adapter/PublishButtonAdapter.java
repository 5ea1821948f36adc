/*
 * Builds each publish-menu cell in code as a vertical LinearLayout holding the icon and the title,
 * and refills it from the PublishBtnBean at that position. setData replaces the buttons and treats
 * null as an empty list.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.PublishBtnBean;

import java.util.ArrayList;
import java.util.List;

/** The buttons of the publish menu: an icon (the app's drawable or an image URL) over its title. */
public class PublishButtonAdapter extends BaseAdapter {

    private final List<PublishBtnBean> buttons = new ArrayList<>();

    public void setData(List<PublishBtnBean> data) {
        buttons.clear();
        if (data != null) {
            buttons.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return buttons.size();
    }

    @Override
    public PublishBtnBean getItem(int position) {
        return buttons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell;
        ImageView icon;
        TextView title;
        // A recycled cell is taken apart by index, which relies on the build below adding the icon
        // first and the title second.
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
            icon = (ImageView) cell.getChildAt(0);
            title = (TextView) cell.getChildAt(1);
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
            icon = new ImageView(context);
            // 56dp scaled by screen density, so at density 2 the icon is 112px square.
            int size = (int) (56 * density);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            title = new TextView(context);
            title.setTextColor(Color.parseColor("#222222"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            title.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = (int) (8 * density);
            cell.addView(title, titleParams);
        }
        PublishBtnBean button = getItem(position);
        title.setText(button.title);
        // A resource id of 0 names no resource, so such a button falls back to its image URL even
        // when isDrawable is set; for example, isDrawable true with drawableRes 0 loads
        // drawableImg.
        if (button.isDrawable && button.drawableRes != 0) {
            icon.setImageResource(button.drawableRes);
        } else {
            // Both branches set the icon on every bind, so a recycled cell is given the current
            // button's picture either way.
            ImageLoader.loadImage(button.drawableImg, icon);
        }
        return cell;
    }
}

package com.ralvadex.news.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TangDouBean;

import java.util.ArrayList;
import java.util.List;

/** The cells of the shortcut grid: icon over name, the name in the colour set (white over a picture). */
public class TangDouAdapter extends BaseAdapter {

    /**
     * The adapter's own list: setData copies the given items in, so the caller changing its list
     * afterwards does not change what the grid shows.
     */
    private final List<TangDouBean> items = new ArrayList<>();
    private int colorRes = R.color.news_comm_color_222222;

    public void setData(List<TangDouBean> data) {
        items.clear();
        // A null list leaves the grid empty instead of failing.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TangDouBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not follow an item across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell;
        // A recycled LinearLayout is taken to have the two children built below; any other view
        // gets a fresh cell.
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, (int) (10 * density), 0, (int) (6 * density));
            // Sizes are dp times density; at density 3 the icon is 108 by 108 pixels.
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
            TextView name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setSingleLine(true);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = (int) (6 * density);
            cell.addView(name, nameParams);
        }
        TangDouBean item = getItem(position);
        // Binding reads children by index, so the icon must stay child 0 and the label child 1.
        ImageLoader.loadImage(item.getImage(), (ImageView) cell.getChildAt(0));
        TextView name = (TextView) cell.getChildAt(1);
        name.setText(item.getButton());
        // The colour is set on every bind so that a setColorRes change also reaches recycled
        // cells.
        name.setTextColor(context.getResources().getColor(colorRes));
        return cell;
    }
}

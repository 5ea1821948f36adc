/*
 * Builds each shortcut cell in code as a vertical LinearLayout, with the icon at child 0 and the
 * name at child 1, and fills it from a NewsToolsModel. An entry with an adBean shows the ad's
 * picture, title and link instead of its own, and taps on it are reported as ad clicks. Every tap
 * is also sent to analytics with a one-based position.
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
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.NewsToolsModel;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.item.NewsItemListener;

import java.util.ArrayList;
import java.util.List;

import exposure.AdReporter;

/** A grid of shortcut entries (icon over name); a tap opens the entry's page. */
public class ColumnGridAdapter extends BaseAdapter {

    private final List<NewsToolsModel> items = new ArrayList<>();
    private NewsItemListener listener;

    public void setListener(NewsItemListener listener) {
        this.listener = listener;
    }

    public void setItems(List<? extends NewsToolsModel> data) {
        items.clear();
        // A null list empties the grid instead of failing.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NewsToolsModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // Sizes are given in dp and scaled here; at density 3 the 40dp icon becomes 120px square
        // and the 8dp padding becomes 24px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell;
        // A recycled cell already has both children, so only new cells build them; the binding
        // below reads them back by index 0 and 1.
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(icon, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
            TextView name = new TextView(context);
            name.setTextColor(Color.parseColor("#222222"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setSingleLine(true);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = (int) (6 * density);
            cell.addView(name, nameParams);
        }
        final NewsToolsModel item = getItem(position);
        // The ad's first picture is used only when the ad has a non-empty picture array; otherwise
        // the entry's own image is loaded, even for an ad entry.
        ImageLoader.loadImage(item.adBean != null && item.adBean.getPicUrls() != null && item.adBean.getPicUrls().length > 0
                ? item.adBean.getPicUrls()[0] : item.image, (ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(item.adBean != null ? item.adBean.getTitle() : item.name);
        // A new listener is set on each bind, so a recycled cell opens the entry now at this
        // position and not the one it showed before.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = item.adBean != null ? item.adBean.getUrl() : item.url;
                LoginHelper.openUrl(url, v.getContext());
                if (item.adBean != null) {
                    AdReporter.getInstance().reportClick(item.adBean);
                }
                // The position is one-based, so the third cell reports 3; without a listener the
                // type sent is 0.
                AnalyticsTracker.create().setEvent("gongju").setContentId(item.id).setPosition(position + 1)
                        .setType(listener == null ? 0 : listener.getType()).send();
            }
        });
        return cell;
    }
}

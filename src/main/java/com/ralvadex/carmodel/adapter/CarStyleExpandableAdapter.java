/*
 * Feeds an expandable list with model-year groups, each of which expands into its style entries. A
 * group header shows the year with 款 appended and an arrow that follows the expanded state. A
 * child row shows the style name prefixed by the year, the getTranAndGearNum text, and the guide
 * price in 万, with background, colour and opacity chosen from the entry's item status. The data
 * lives in an internal list that setGroups replaces wholesale and that getGroups exposes directly.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarImageFilterOfYearBean;
import com.ralvadex.carmodel.bean.CarImageFilterOfYearGroupBean;

import java.util.ArrayList;
import java.util.List;

public class CarStyleExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Owned by the adapter: setGroups copies the caller's entries into it instead of keeping the
     * caller's list, so later changes to that list are not seen.
     */
    private List<CarImageFilterOfYearGroupBean> groups = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    /**
     * Clears before adding, so each call replaces the groups instead of appending to them.
     */
    public void setGroups(List<CarImageFilterOfYearGroupBean> datas) {
        this.groups.clear();
        this.groups.addAll(datas);
        notifyDataSetChanged();
    }

    public CarStyleExpandableAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's style list must be non-null; the count comes straight from its size.
        return groups.get(groupPosition).getStyleList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getStyleList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs restart at 0 in every group, so they only identify a child together with its
        // group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        StyleGroupViewHolder holder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.carmodel_item_car_pick_style_title, parent, false);
            holder = new StyleGroupViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.tip_icon);
            convertView.setTag(holder);
        } else {
            holder = (StyleGroupViewHolder) convertView.getTag();
        }
        holder.titleView.setText(groups.get(groupPosition).getCarYear() + "款");
        // The arrow is set from isExpanded on every bind, so a recycled header never keeps the
        // previous group's arrow.
        holder.arrowView.setImageResource(isExpanded ? R.drawable.carmodel_common_black_up_arrow_icon
                : R.drawable.carmodel_common_black_down_arrow_icon);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CarImageFilterOfYearGroupBean gb = groups.get(groupPosition);
        // Year 0 stands for a missing group and makes the title drop the year prefix; for year
        // 2021 and style S the title reads "2021款 S".
        int year = 0;
        if (gb != null) {
            year = gb.getCarYear();
        }
        CarImageFilterOfYearBean b = groups.get(groupPosition).getStyleList().get(childPosition);
        StyleChildViewHolder holder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.carmodel_item_car_pick_style_common, parent, false);
            holder = new StyleChildViewHolder();
            holder.descView = (TextView) convertView.findViewById(R.id.carmodel_desc);
            holder.titleView = (TextView) convertView.findViewById(R.id.carmodel_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.carmodel_price);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.carmodel_children_content);
            convertView.setTag(holder);
        } else {
            holder = (StyleChildViewHolder) convertView.getTag();
        }
        holder.titleView.setText((year == 0 ? "" : (year + "款 ")) + b.getStyleName());
        holder.descView.setText(b.getTranAndGearNum());
        // The price text is the raw getNowMsrp value between the 指导价: label and the 万 unit, with
        // no formatting.
        holder.priceView.setText("指导价:" + b.getNowMsrp() + "万");
        // Status -1 draws the neutral background at 30% opacity, 0 draws the same background fully
        // opaque, and any other value draws the highlighted background and title colour. Every
        // branch sets the background, title colour and alpha, since recycled rows keep whatever
        // the last bind left.
        int itemStatus = b.getItemStatus();
        if (itemStatus == -1) {
            holder.container.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            holder.container.setAlpha(0.3f);
        } else if (itemStatus == 0) {
            holder.container.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            holder.container.setAlpha(1f);
        } else {
            holder.container.setBackgroundResource(R.drawable.carmodel_shape_c_19ff4b3b_round_7);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
            holder.container.setAlpha(1f);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class StyleGroupViewHolder {
        TextView titleView;
        ImageView arrowView;
    }

    /**
     * Returns the live internal list, not a copy; changes made through it show only after
     * notifyDataSetChanged.
     */
    public List<CarImageFilterOfYearGroupBean> getGroups() {
        return this.groups;
    }


    class StyleChildViewHolder {
        TextView titleView;
        TextView descView;
        TextView priceView;
        RelativeLayout container;
    }
}

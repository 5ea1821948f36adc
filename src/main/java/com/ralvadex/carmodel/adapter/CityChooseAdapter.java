/*
 * Drives a city picker list in which position 0 is a header and every later position is one city
 * from the main list. The header shows current, nearby and recently viewed cities as tag flows,
 * plus a reset button and a view with id cv_search_content. The set methods fill the four lists
 * and notify, and bindHeader rebuilds the three tag adapters on each header bind. City rows and
 * tags report taps through the ItemClickListener, with the tapped CommonCityBean stored as the
 * view's tag. The reset button and the cv_search_content view go to the View.OnClickListener given
 * at construction.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener, TagFlowLayout.OnTagClickListener {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM   = 1;
    /**
     * The current, nearby and recent lists are owned copies, cleared and refilled by their
     * setters, whereas cities holds the caller's list directly and stays null until setCities gets
     * a non-null list.
     */
    private List<CommonCityBean> currentCities = new ArrayList<>();
    private List<CommonCityBean> aroundCities  = new ArrayList<>();
    private List<CommonCityBean> cities;
    private List<CommonCityBean> recentCities  = new ArrayList<>();
    /**
     * True until the first header bind, which fires the reset button once.
     */
    private boolean needAutoClick = true;
    private CityChooseHeaderViewHolder cachedHeaderHolder;
    private CityChooseHeaderViewHolder headerHolder;
    private CitySearchAdapter.ItemClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private Context context;
    private final LayoutInflater inflater;

    public CityChooseAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * A null argument keeps the previous list but still refreshes; a non-null list is held without
     * copying.
     */
    public void setCities(List<CommonCityBean> cities) {
        if (null != cities) {
            this.cities = cities;
        }

        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored and the previous cities stay shown; otherwise the contents
     * are copied in and everything is refreshed.
     */
    public void setCurrentCities(List<CommonCityBean> currentCities) {
        if (null != currentCities && currentCities.size() > 0) {
            this.currentCities.clear();
            this.currentCities.addAll(currentCities);
            notifyDataSetChanged();
        }
    }

    /**
     * Same rules as setCurrentCities, so once filled the recent section cannot be emptied and
     * hidden again through this method.
     */
    public void setRecentCities(List<CommonCityBean> recentCities) {
        if (null != recentCities && recentCities.size() > 0) {
            this.recentCities.clear();
            this.recentCities.addAll(recentCities);
            notifyDataSetChanged();
        }
    }

    /**
     * Same rules as setCurrentCities; the nearby section shows only after a non-empty list arrives
     * here.
     */
    public void setAroundCities(List<CommonCityBean> aroundCities) {
        if (null != aroundCities && aroundCities.size() > 0) {
            this.aroundCities.clear();
            this.aroundCities.addAll(aroundCities);
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(CitySearchAdapter.ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every type other than TYPE_ITEM builds a header, and getItemViewType returns TYPE_HEADER
        // only for position 0.
        if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.carmodel_view_item_city_choose_stick_listview_item,
                    parent, false);
            holder = new WordViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.carmodel_view_item_city_choose_header, parent, false);
            headerHolder = new CityChooseHeaderViewHolder(itemView);
            holder = headerHolder;
            // Both fields point at the most recently created header holder.
            cachedHeaderHolder = headerHolder;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header, so the header shows even without a city list;
        // 10 cities give 11 rows.
        if (cities == null) {
            return 1;
        } else {
            return cities.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // Subtracts one because the header takes position 0, so position 1 shows cities index
            // 0.
            CommonCityBean city = cities.get(position - 1);
            ((WordViewHolder) holder).wordView.setText(city.getShortName());
            holder.itemView.setTag(city);
            // The adapter itself handles the tap, and onClick forwards this row view, whose tag
            // carries the city.
            holder.itemView.setOnClickListener(this);
        } else {
            bindHeader((CityChooseHeaderViewHolder) holder);
        }
    }

    /**
     * Runs on every header bind and replaces all three tag adapters each time. The current-city
     * section is always visible, even when its list is empty, while the nearby and recent sections
     * are hidden while their lists are empty.
     */
    private void bindHeader(CityChooseHeaderViewHolder holder) {
        holder.currentCityLayout.setVisibility(View.VISIBLE);
        holder.currentCityFlow.setAdapter(createTagAdapter(currentCities));
        holder.currentCityFlow.setOnTagClickListener(this);
        if (aroundCities.size() == 0) {
            holder.aroundCityLayout.setVisibility(View.GONE);
        } else {
            holder.aroundCityLayout.setVisibility(View.VISIBLE);
            holder.aroundCityFlow.setAdapter(createTagAdapter(aroundCities));
            holder.aroundCityFlow.setOnTagClickListener(this);
        }

        if (recentCities.size() == 0) {
            holder.recentViewedLayout.setVisibility(View.GONE);
        } else {
            holder.recentViewedLayout.setVisibility(View.VISIBLE);
            holder.recentViewedFlow.setAdapter(createTagAdapter(recentCities));
            holder.recentViewedFlow.setOnTagClickListener(this);
        }

        holder.resetCityButton.setOnClickListener(clickListener);
        // The refresh icon is handed over as the button's tag, so the click listener can read it
        // from the clicked view.
        holder.resetCityButton.setTag(holder.refreshIcon);
        // performClick runs the construction-time listener on the first header bind only; later
        // binds, even of a newly created header holder, skip it.
        if (needAutoClick) {
            holder.resetCityButton.performClick();
            needAutoClick = false;
        }

    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(v);
        }
    }

    /**
     * 查找指定首字母的item位置
     */
    public int positionOfLetter(char c) {
        // Compares the upper-cased first pinyin letter with c as given, so c must be upper case to
        // match. The first match wins, and the +1 turns a list index into an adapter position past
        // the header: a first 'B' city at index 3 gives 4.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityPinyin().toUpperCase().charAt(0) == c) {
                return i + 1;
            }
        }

        return -1;// 没找到
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        @SuppressWarnings("unchecked")
        CommonCityBean city = ((List<CommonCityBean>) parent.getTag()).get(position);
        // The city is put on the tapped view so the listener receives it the same way as from a
        // city row.
        view.setTag(city);
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(view);
        }
        return false;
    }


    /**
     * 创建tagAdapter
     */
    private TagAdapter2<CommonCityBean> createTagAdapter(final List<CommonCityBean> list) {
        // getView also stores the whole list on the parent flow, which onTagClick reads back; each
        // section builds its own adapter, so each flow carries its own list.
        return new TagAdapter2<CommonCityBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CommonCityBean city) {
                View item = inflater
                        .inflate(R.layout.carmodel_view_item_city_choose_flowlayout_item, parent, false);
                TextView carCity = (TextView) item.findViewById(R.id.tv_car_city_item);
                carCity.setText(city.getShortName());
                item.setTag(city);
                parent.setTag(list);
                return item;
            }
        };
    }

    /**
     * Holds one header view whose three sections reuse a single layout, so each section's widgets
     * are looked up inside that section's root.
     */
    public class CityChooseHeaderViewHolder extends RecyclerView.ViewHolder {
         View currentCityLayout;
         View recentViewedLayout;
         View aroundCityLayout;
         TagFlowLayout currentCityFlow;
         TagFlowLayout recentViewedFlow;
         TagFlowLayout aroundCityFlow;
        public ImageView refreshIcon;
        public TextView resetCityButton;

        public CityChooseHeaderViewHolder(View itemView) {
            super(itemView);
            currentCityLayout = itemView.findViewById(R.id.carmodel_current_city_layout);
            recentViewedLayout = itemView.findViewById(R.id.carmodel_recent_viewed_layout);
            aroundCityLayout = itemView.findViewById(R.id.carmodel_around_city_layout);
            // The same id exists in each section, so searching within each section's root gives
            // each its own flow.
            currentCityFlow = (TagFlowLayout) currentCityLayout.findViewById(R.id.tfl_carmodel_city);
            recentViewedFlow = (TagFlowLayout) recentViewedLayout.findViewById(R.id.tfl_carmodel_city);
            aroundCityFlow = (TagFlowLayout) aroundCityLayout.findViewById(R.id.tfl_carmodel_city);
            refreshIcon = (ImageView) currentCityLayout.findViewById(R.id.iv_carmodel_refresh_icon);
            resetCityButton = (TextView) currentCityLayout.findViewById(R.id.tv_carmodel_reset_city);
            // bindHeader sets this same listener on the button again at every bind.
            resetCityButton.setOnClickListener(clickListener);
            itemView.findViewById(R.id.cv_search_content).setOnClickListener(clickListener);

            ((TextView)recentViewedLayout.findViewById(R.id.tv_carmodel_city_title_type)).setText("最近浏览");
            ((TextView)aroundCityLayout.findViewById(R.id.tv_carmodel_city_title_type)).setText("周边城市");
        }
    }

    /**
     * Holder for one city row; onBindViewHolder fills its text with the city's short name.
     */
    class WordViewHolder extends RecyclerView.ViewHolder {
        TextView wordView;

        public WordViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.tv_car_city_choose_item_word);
        }
    }
}

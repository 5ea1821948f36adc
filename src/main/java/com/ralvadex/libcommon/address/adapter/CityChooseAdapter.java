/*
 * Feeds a RecyclerView city picker whose position 0 is a single header and whose later positions
 * list the cities, shifted by one. The header shows flow layouts of current, nearby and recently
 * viewed cities; each setter copies its list into one owned here and refreshes the whole adapter.
 * Taps on list rows and on flow tags both reach the shared CitySearchAdapter.OnItemClickListener,
 * with the chosen CommonCityBean set as the clicked view's tag. The header's re-locate and search
 * views go to the click listener passed to the constructor, and the first header bind fires one
 * re-locate click by itself.
 */
package com.ralvadex.libcommon.address.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CityChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, TagFlowLayout.OnTagClickListener {

    /**
     * View types from getItemViewType: only position 0 is the header, every other position is a
     * city row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private CityChooseHeaderViewHolder headerHolder;
    private Context context;

    private final LayoutInflater inflater;
    private List<CommonCityBean> cities;

    private List<CommonCityBean> currentCities = new ArrayList<>();
    private List<CommonCityBean> recentCities = new ArrayList<>();
    private List<CommonCityBean> nearbyCities = new ArrayList<>();

    /**
     * Stays true until the header is first bound; bindHeader then clicks re-locate once and clears
     * it, so later rebinds do not trigger it again.
     */
    private boolean autoSelectPending = true;

    private CitySearchAdapter.OnItemClickListener itemClickListener;
    private View.OnClickListener clickListener;

    private CityChooseHeaderViewHolder lastHeaderHolder;

    public CityChooseAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * A null list keeps the previous cities but still refreshes; an empty list replaces them,
     * leaving only the header.
     */
    public void setCities(List<CommonCityBean> cities) {
        if (cities != null) {
            this.cities = cities;
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, so once filled these lists cannot be emptied through the
     * setters.
     */
    public void setCurrentCities(List<CommonCityBean> currentCities) {
        if (currentCities != null && currentCities.size() > 0) {
            this.currentCities.clear();
            this.currentCities.addAll(currentCities);
            notifyDataSetChanged();
        }
    }

    public void setRecentCities(List<CommonCityBean> recentCities) {
        if (recentCities != null && recentCities.size() > 0) {
            this.recentCities.clear();
            this.recentCities.addAll(recentCities);
            notifyDataSetChanged();
        }
    }

    public void setNearbyCities(List<CommonCityBean> nearbyCities) {
        if (nearbyCities != null && nearbyCities.size() > 0) {
            this.nearbyCities.clear();
            this.nearbyCities.addAll(nearbyCities);
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(CitySearchAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.component_view_item_city_choose_stick_listview_item, parent, false);
            return new LetterViewHolder(itemView);
        } else {
            View headerView = inflater.inflate(R.layout.component_view_item_city_choose_header, parent, false);
            // Each header creation overwrites headerHolder and lastHeaderHolder with the newest
            // holder.
            headerHolder = new CityChooseHeaderViewHolder(headerView);
            lastHeaderHolder = headerHolder;
            return headerHolder;
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the header; with no cities set the count is 1, so the header
        // still shows.
        return cities != null ? cities.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // Position 0 is the header, so position p shows cities[p - 1]; e.g. position 3 shows
            // the city at index 2.
            CommonCityBean city = cities.get(position - 1);
            ((LetterViewHolder) holder).wordView.setText(city.getShortName());
            // The city rides on the view tag so the shared onClick can hand it on with the clicked
            // view.
            holder.itemView.setTag(city);
            holder.itemView.setOnClickListener(this);
        } else {
            bindHeader((CityChooseHeaderViewHolder) holder);
        }
    }


    private void bindHeader(CityChooseHeaderViewHolder holder) {
        // The current-city section stays visible even when currentCities is empty, while nearby
        // and recent are hidden when their lists are empty.
        holder.currentCityLayout.setVisibility(View.VISIBLE);
        // Each bind builds fresh flow adapters over the lists as they are now.
        holder.currentCityFlow.setAdapter(createFlowAdapter(currentCities));
        holder.currentCityFlow.setOnTagClickListener(this);
        //周边城市
        if (nearbyCities.size() == 0) {
            holder.aroundCityLayout.setVisibility(View.GONE);
        } else {
            holder.aroundCityLayout.setVisibility(View.VISIBLE);
            holder.aroundCityFlow.setAdapter(createFlowAdapter(nearbyCities));
            holder.aroundCityFlow.setOnTagClickListener(this);
        }
        //最近浏览
        if (recentCities.size() == 0) {
            holder.recentViewedLayout.setVisibility(View.GONE);
        } else {
            holder.recentViewedLayout.setVisibility(View.VISIBLE);
            holder.recentCityFlow.setAdapter(createFlowAdapter(recentCities));
            holder.recentCityFlow.setOnTagClickListener(this);
        }
        //重新定位
        holder.resetCityView.setOnClickListener(clickListener);
        //刷新图标作为tag交给点击监听
        holder.resetCityView.setTag(holder.refreshIcon);

        //首次绑定时自动触发一次重新定位
        if (autoSelectPending) {
            // Dispatches to clickListener exactly as a user tap on re-locate would.
            holder.resetCityView.performClick();
            autoSelectPending = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(v);
        }
    }

    /**
     * Scans from the start and returns the adapter position, list index + 1 for the header, of the
     * first city whose upper-cased pinyin begins with letter; e.g. a first match at index 4
     * returns 5, and no match returns -1. Needs setCities to have been given a non-null list
     * first, and letter must be upper case to match.
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < cities.size(); i++) {
            CommonCityBean city = cities.get(i);
            if (city.getCityPinyin().toUpperCase().charAt(0) == letter) {
                return i + 1;
            }
        }
        return -1;
    }


    /**
     * 当前、最近浏览和周边城市 流布局条目的点击事件
     *
     * @param view     当前Item
     * @param position
     * @param parent   流布局
     * @return false
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The flow layout's tag holds the list it shows, stored by the flow adapter's getView, so
        // position indexes the right one of the current, nearby and recent lists.
        List cities = (List) parent.getTag();
        CommonCityBean city = (CommonCityBean) cities.get(position);
        // Matches list rows: the listener reads the chosen city from the view tag.
        view.setTag(city);
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(view);
        }
        return false;
    }

    /**
     * 城市流布局的适配器
     *
     * @param cities 数据
     * @return 适配器
     */
    private com.ralvadex.libcommon.widgets.flowlayout.TagAdapter<CommonCityBean> createFlowAdapter(List<CommonCityBean> cities) {
        return new com.ralvadex.libcommon.widgets.flowlayout.TagAdapter<CommonCityBean>(cities) {
            @Override
            public View getView(FlowLayout parent, int position, CommonCityBean city) {
                // Inflated against the flow parent without attaching; the flow layout adds the
                // returned view itself.
                View flowItemView = CityChooseAdapter.this.inflater.inflate(R.layout.component_view_item_city_choose_flowlayout_item, parent, false);
                TextView cityView = (TextView) flowItemView.findViewById(R.id.tv_car_city_item);
                cityView.setText(city.getShortName());
                flowItemView.setTag(city);
                // Runs for every item, storing the backing list on the parent flow layout for
                // onTagClick to look up.
                parent.setTag(cities);
                return flowItemView;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * The three sections share one inner layout, so each flow is found by the same id inside its
     * own section view.
     */
    public class CityChooseHeaderViewHolder extends RecyclerView.ViewHolder {
        View currentCityLayout;
        //最近浏览
        View recentViewedLayout;
        //周边城市
        View aroundCityLayout;
        TagFlowLayout currentCityFlow;
        TagFlowLayout recentCityFlow;
        TagFlowLayout aroundCityFlow;

        public TextView resetCityView;
        public ImageView refreshIcon;

        public CityChooseHeaderViewHolder(View headerView) {
            super(headerView);
            currentCityLayout = headerView.findViewById(R.id.carmodel_current_city_layout);
            recentViewedLayout = headerView.findViewById(R.id.carmodel_recent_viewed_layout);
            aroundCityLayout = headerView.findViewById(R.id.carmodel_around_city_layout);

            currentCityFlow = (TagFlowLayout) currentCityLayout.findViewById(R.id.tfl_carmodel_city);
            recentCityFlow = (TagFlowLayout) recentViewedLayout.findViewById(R.id.tfl_carmodel_city);
            aroundCityFlow = (TagFlowLayout) aroundCityLayout.findViewById(R.id.tfl_carmodel_city);

            refreshIcon = (ImageView) currentCityLayout.findViewById(R.id.iv_carmodel_refresh_icon);
            resetCityView = (TextView) currentCityLayout.findViewById(R.id.tv_carmodel_reset_city);
            // bindHeader sets this listener again; the search box also routes to the same outer
            // listener.
            resetCityView.setOnClickListener(clickListener);
            headerView.findViewById(R.id.cv_search_content).setOnClickListener(clickListener);

            ((TextView)recentViewedLayout.findViewById(R.id.tv_carmodel_city_title_type)).setText("最近浏览");
            ((TextView)aroundCityLayout.findViewById(R.id.tv_carmodel_city_title_type)).setText("周边城市");
        }
    }

    class LetterViewHolder extends RecyclerView.ViewHolder {
        TextView wordView;

        public LetterViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.tv_car_city_choose_item_word);
        }
    }
}

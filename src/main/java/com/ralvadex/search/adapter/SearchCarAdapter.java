/*
 * Binds car search results to rows of one layout, each drawn by a SearchCarTypeView with the tag
 * names from setTrackInfo. Tapping a row sends a click statistic built from the tracking values
 * and then calls the OnCarClickListener. The list is filled with setCars or addCars. It is also
 * returned as the exposure list, so exposure tracking sees the same items the rows show.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.ExposureAdapter;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.view.SearchCarTypeView;

import java.util.ArrayList;
import java.util.List;

public class SearchCarAdapter extends ExposureAdapter {

    private Context context;
    private List<SearchCarBean> cars = new ArrayList<>();
    private String[] tagNames;
    private OnCarClickListener clickListener;
    private String eventTag = "";
    private String pageName = "";
    private String sourceName;

    public interface OnCarClickListener {
        void onCarClick(SearchCarBean bean);
    }

    public SearchCarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.search_item_car_favorite_list, parent, false);
        return new CarViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        CarViewHolder holder = (CarViewHolder) viewHolder;
        final SearchCarBean bean = cars.get(pos);
        // A null entry leaves the recycled holder with its old binding and its old click listener.
        if(bean == null) {
            return;
        }
        // clickListener is used without a null check, so setClickListener has to be called before
        // any row can be tapped.
        holder.view.setOnClickListener(view -> {
            SearchStatistics.trackCarClick(bean.getSerialId(), DTypeEnum.getValueByKey(10002), pageName, pos, eventTag);
            clickListener.onCarClick(bean);
        });
        holder.carTypeView.bindData(bean, tagNames);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(cars) ? 0 : cars.size();
    }

    /**
     * A null list is ignored. Otherwise the items are appended to the current list and the whole
     * list is redrawn.
     */
    public void addCars(List<SearchCarBean> cars) {
        if (cars != null) {
            this.cars.addAll(cars);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the passed list itself rather than a copy. Later addCars calls append into that same
     * caller-owned list.
     */
    public void setCars(List<SearchCarBean> cars) {
        this.cars = cars;
        notifyDataSetChanged();
    }

    /**
     * sourceName is given the same value as pageName.
     */
    public void setTrackInfo(String eventTag, String pageName, String[] tagNames) {
        this.eventTag = eventTag;
        this.pageName = pageName;
        this.sourceName = pageName;
        this.tagNames = tagNames;
    }

    public int getCarCount() {
        return cars != null ? cars.size() : 0;
    }

    @Override
    public List<SearchCarBean> getExposureItems() {
        return cars;
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        private SearchCarTypeView carTypeView;
        View view;

        private CarViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            carTypeView = (SearchCarTypeView) itemView.findViewById(R.id.view_car_type);
        }
    }

    public void setClickListener(OnCarClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

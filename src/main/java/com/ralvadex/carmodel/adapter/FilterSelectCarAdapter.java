/*
 * Shows a list of car items in a RecyclerView, wrapping the news entries that carry ad data inside
 * an ad container view. getItemViewType picks type 1 or 0, onCreateViewHolder builds the matching
 * view, and onBindViewHolder fills the inner car view with the bean, its position and the shared
 * click listener. The list is held by reference and can be swapped with setBeans.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.widget.FilterCarItemView;
import com.ralvadex.carmodel.widget.home.FiltrateCarItemAdView;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectCarAdapter extends   RecyclerView.Adapter<FilterSelectCarAdapter.FilterSelectViewHolder> {

    private List<CarItemBean> beans = new ArrayList<>();

    private Context context;

    private CarItemListener itemClickListener;

    public FilterSelectCarAdapter(Context context, List<CarItemBean> carItemBeen) {
        this.context = context;
        this.beans = carItemBeen;
    }

    public void setItemClickListener(CarItemListener listener){
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 needs both isNews and a non-null adBean; a news item without ad data is shown as
        // a plain row (type 0).
        return beans.get(position).isNews && null != beans.get(position).adBean? 1: 0;
    }

    @Override
    public FilterSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same car item layout. For type 1 that layout becomes a child of
        // the ad view, so the holder's ButterKnife binding still finds the car item view inside
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_filter_car_item, parent, false);
        if(viewType == 1){
            FiltrateCarItemAdView adView = new FiltrateCarItemAdView(context);
            adView.addView(view);
            return new FilterSelectViewHolder(adView);
        }else{
            return new FilterSelectViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(FilterSelectViewHolder holder, int position) {
        CarItemBean bean = beans.get(position);
        // Only ad wrappers receive the ad bean; the instanceof check keeps the cast from failing
        // when the holder's root is a plain row.
        if(getItemViewType(position) == 1 && holder.rootView != null && holder.rootView instanceof FiltrateCarItemAdView){
            ((FiltrateCarItemAdView)holder.rootView).setAdBean(bean.adBean);
        }
        holder.mCarView.setData(bean);
        holder.mCarView.setPostion(position);
        holder.mCarView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return beans == null ? 0 : beans.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller has to trigger a
     * refresh.
     */
    public void setBeans(List<CarItemBean> carItemBeen) {
        beans = carItemBeen;
    }

    class FilterSelectViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.carmodel_filter_car_item)
        FilterCarItemView mCarView;

        public FilterSelectViewHolder(View itemView) {
            super(itemView);
            // Binds views found under itemView, which for ad rows is the wrapper rather than the
            // inflated layout.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}

/*
 * Shows recommended used cars, one row per TaoCheRelationCity, with name, price, year and mileage,
 * and a rounded image. The list comes from the constructor or from setCities. The single-argument
 * constructor leaves it null, so nothing shows until setCities is called. The framework callbacks
 * delegate to onCreateItemViewHolder and onBindItemViewHolder, and tapping a row sends a click
 * event and then opens the trade detail screen for that car.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean.TaoCheRelationCity;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.utils.ValueUtils;

import java.util.List;

public class TaoCheUsedCarRecommendAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null; getItemCount treats null as zero rows.
     */
    private List<TaoCheRelationCity> recommendCities;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        onBindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public TaoCheUsedCarRecommendAdapter(Context context, List<TaoCheRelationCity> recommendCities) {
        this.context = context;
        this.recommendCities = recommendCities;
    }

    public TaoCheUsedCarRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<TaoCheRelationCity> cities) {
        this.recommendCities = cities;
        notifyDataSetChanged();
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_recommend_item, parent, false);
        return new ViewHolder(rootView);
    }

    public void onBindItemViewHolder(ViewHolder holder, final int position) {
        holder.nameView.setText(recommendCities.get(position).carFullName);
        // Price gets a 万 suffix, e.g. a displayPrice of 12.5 shows as "12.5万"; the info line below
        // joins the purchase year and the mileage as year年/mileage.
        holder.priceView.setText(recommendCities.get(position).displayPrice + "万");
        holder.infoView.setText(recommendCities.get(position).buyCarYear + "年/" + recommendCities.get(position).drivingMileage);
        // The 8dp corner radius is converted to pixels for the current screen before the image is
        // loaded.
        ImageLoader3.load(recommendCities.get(position).picLink).setCornerRadius(CommonUtils.dpToPx(8.0F)).into(holder.imageView);

        // Captured as final so the click listener reports this row's car; a rebind of the recycled
        // holder replaces the listener.
        final TaoCheRelationCity city = recommendCities.get(position);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is reported 1-based, so the first row is sent as "1"; ucarId is turned
                // into text by concatenation.
                new EventorUtils2.Builder().setEventType(Eventor.Type.CLICK).setCarId(city.ucarId + "").setRegion("remen").setDataType("second").setPosition((position + 1) + "").build().send();
                // Requires the adapter's context to be an Activity; any other Context makes this
                // cast throw ClassCastException.
                TaoCheNavigator.openTradeDetail((Activity) context, city.ucarId + "", ValueUtils.orEmpty(city.picLink), ValueUtils.orEmpty(city.carName), ValueUtils.orEmpty(city.displayPrice));
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendCities == null ? 0 : recommendCities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, priceView, infoView, label;
        ImageView imageView;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            nameView = itemView.findViewById(R.id.taoche_name);
            priceView = itemView.findViewById(R.id.taoche_price);
            infoView = itemView.findViewById(R.id.taoche_info);
            imageView = itemView.findViewById(R.id.taoche_image);
        }
    }
}

/*
 * Lists related car series from a list of RelevantCarModel.CarModel entries, each row showing an
 * image, the series name, a price and an optional price-cut label. setCarModels replaces the list
 * and refreshes every row, and setNewsDetail supplies the article whose id and type go into the
 * click tracking event. Binding stores each row's position as the item view's tag. onClick reads
 * that tag back to find the car, opens its series page through LoginHelper and sends one
 * AnalyticsTracker event. The adapter itself is the click listener for every row.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.RelevantCarModel;
import com.ralvadex.news.model.itemmodel.NewsDetialMoreCar;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class ItemRelevantCarAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts empty, so getItemCount is 0 before setCarModels is called; setCarModels replaces it
     * by reference rather than copying it.
     */
    private List<RelevantCarModel.CarModel> carModels = new ArrayList<>();
    /**
     * Optional: while null, the tracking event gets an empty news id and an empty content type.
     */
    private NewsDetialMoreCar newsDetail;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCar((ItemRelevantCarAdapter.CarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemRelevantCarAdapter.CarViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detial_item_relevantcar, parent, false);
        return new ItemRelevantCarAdapter.CarViewHolder(itemView);
    }

    /**
     * Any exception while binding is printed and swallowed, so views after the failing step keep
     * whatever the recycled holder showed before.
     */
    public void bindCar(ItemRelevantCarAdapter.CarViewHolder holder, int position) {
        try {
            RelevantCarModel.CarModel carModel = carModels.get(position);
            ImageLoader.display(NewsTools.compressImageUrl(carModel.imageUrl, 240), ResourceUtils.dp(8.0F), holder.image);
            holder.name.setText(carModel.serialName);
            // The nationwide reference range is shown only when localMinPrice is empty; otherwise
            // the local lowest price wins.
            if (StringUtils.isEmpty(carModel.localMinPrice)) {
                // 全国经销商报价
                holder.price.setText(carModel.referPriceRange);
            } else {
                // 当地经销商最低报价
                holder.price.setText(carModel.localMinPrice);
            }
            //车系经销商的降价信息
            if (StringUtils.isEmpty(carModel.reducePrice)) {
                // GONE removes the label's space, so a row without a price cut collapses it
                // instead of leaving a blank area.
                holder.reducePrice.setVisibility(View.GONE);
            } else {
                holder.reducePrice.setVisibility(View.VISIBLE);
                holder.reducePrice.setText(carModel.reducePrice);
            }
            holder.itemView.setOnClickListener(this);
            // The tag holds the bound position, and onClick casts it back to int, so nothing else
            // may be stored as this view's tag.
            holder.itemView.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return carModels.size();
    }

    public void setCarModels(List<RelevantCarModel.CarModel> carModels) {
        this.carModels = carModels;
        this.notifyDataSetChanged();
    }


    public void setNewsDetail(NewsDetialMoreCar newsDetail) {
        this.newsDetail = newsDetail;
    }

    public List<RelevantCarModel.CarModel> getCarModels() {
        return carModels;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        int position = (int) tag;
        // Guards against a tag that no longer fits the list, for example after setCarModels swaps
        // in a shorter one: with 3 cars, a tag of 3 returns here.
        if (CollectionUtils.isEmpty(carModels) || position < 0 || position >= carModels.size()) {
            return;
        }

        RelevantCarModel.CarModel carId = carModels.get(position);
        if (carId != null) {
            // serialId becomes a string by concatenating it with an empty string.
            LoginHelper.openCarSeries(v.getContext(), carId.serialId + "", carId.serialName);
        }

        // The event is sent even for a null entry, which then gets an empty serial id. The
        // position is 1-based, so the first card reports 1.
        AnalyticsTracker.create()
                .setSerialId(carId == null ? "" : Integer.valueOf(carId.serialId))
                .setPosition(position + 1)
                .setModule("jingpinchexi")
                .setTarget("car_model")
                .setNewsId(newsDetail == null ? "" : newsDetail.newsId)
                .setContentType(newsDetail == null ? "" : ContentTypeMapper.getTypeName(newsDetail.type))
                .send();
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView price;
        private TextView reducePrice;

        CarViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.itemCarModelCardIv);
            name = (TextView) itemView.findViewById(R.id.itemCarModelCardNameTv);
            price = (TextView) itemView.findViewById(R.id.itemCarModelCardPriceTv);
            reducePrice = (TextView) itemView.findViewById(R.id.itemCarModelCardReductionPriceTv);
        }
    }
}

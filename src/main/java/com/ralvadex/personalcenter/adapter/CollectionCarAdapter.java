/*
 * Fills a collected-car row with the reference price, the series name and the car image, and shows
 * a light placeholder while the image loads.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.CarItemBean;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

public class CollectionCarAdapter extends SuperAdapter<CarItemBean> {
    public CollectionCarAdapter(Context context) {
        // Every item uses this single row layout, so each bind fills the same three views.
        super(context, R.layout.personcenter_adapter_my_collection_car);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, CarItemBean item) {
        holder.setText(R.id.tv_car_price, item.getReferPrice());
        holder.setText(R.id.tv_car_name, item.getSerialName());
        ImageLoader.load(item.getImageUrl())
                .placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into((ImageView) holder.getView(R.id.iv_car_image));
    }
}

package com.ralvadex.carmodel.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;

/**
 * The price list's type header row (item type 2): shows the item's name.
 */
public class CarPriceTypeViewHolder extends BaseCarViewHolder {
    private final TextView typeText;

    public CarPriceTypeViewHolder(View itemView) {
        super(itemView);
        typeText = itemView.findViewById(R.id.tv_car_price_type);
    }

    @Override
    public void bind(CarInfo carInfo) {
        typeText.setText(carInfo == null ? "" : carInfo.name);
    }
}

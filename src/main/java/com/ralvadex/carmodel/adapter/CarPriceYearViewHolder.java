package com.ralvadex.carmodel.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;

/**
 * The price list's year header row (item type 1): shows the item's year.
 */
public class CarPriceYearViewHolder extends BaseCarViewHolder {
    private final TextView yearText;

    public CarPriceYearViewHolder(View itemView) {
        super(itemView);
        yearText = itemView.findViewById(R.id.tv_car_price_year);
    }

    @Override
    public void bind(CarInfo carInfo) {
        yearText.setText(carInfo == null ? "" : carInfo.year);
    }
}

package com.ralvadex.carmodel.adapter;

import android.view.View;
import com.ralvadex.carmodel.bean.CarInfo;

public class BaseCarViewHolder {
    public BaseCarViewHolder(View view) {
    }

    public void bind(CarInfo carInfo) {
    }
}

package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.ralvadex.carmodel.bean.CarInfo;

/**
 * A row of the price list (year header, type header or car); bind shows the row's item.
 */
public abstract class BaseCarViewHolder extends RecyclerView.ViewHolder {
    public BaseCarViewHolder(View view) {
        super(view);
    }

    public abstract void bind(CarInfo carInfo);
}

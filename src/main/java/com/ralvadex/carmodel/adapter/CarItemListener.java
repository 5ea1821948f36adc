/*
 * Callback for a car item click and for a change of serial type or price filter.
 */
package com.ralvadex.carmodel.adapter;

import android.view.View;

import com.ralvadex.carmodel.bean.CarItemBean;

public interface CarItemListener {
    void onItemClick(View view, int position, CarItemBean clickedData);

    void onFilterChanged(String serialType, String price);
}

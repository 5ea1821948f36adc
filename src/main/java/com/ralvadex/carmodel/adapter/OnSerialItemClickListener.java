/*
 * Click callback for series rows; onClick does nothing unless overridden.
 */
package com.ralvadex.carmodel.adapter;

import android.view.View;
import com.ralvadex.carmodel.bean.CarItemBean;

public class OnSerialItemClickListener {
    public void onClick(View view, int position, CarItemBean carItemBean) {
    }
}

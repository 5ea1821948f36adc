/*
 * Callback for a tap on a used car, passing the tapped view and that car's bean.
 */
package com.ralvadex.taoche.adapter;

import android.view.View;

import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;

public interface OnUsedCarClickListener {
    void onUsedCarClick(View view, TaoCheUsedCarListBean bean);
}

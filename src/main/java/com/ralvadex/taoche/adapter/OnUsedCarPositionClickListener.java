/*
 * Callback for a tap on a used car, passing the list position and that car's bean.
 */
package com.ralvadex.taoche.adapter;

import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;

public interface OnUsedCarPositionClickListener {
    void onUsedCarPositionClick(int position, TaoCheUsedCarListBean bean);
}

/*
 * Accepts the big-photo parameters activity at construction and exposes show(). Neither body keeps
 * any state or does any work.
 */
package com.ralvadex.carmodel.widget;

import com.ralvadex.carmodel.view.activity.CarImageParamsBigPhotoActivity;

public class CarBigImageParamsTipDialog {
    public CarBigImageParamsTipDialog(CarImageParamsBigPhotoActivity carImageParamsBigPhotoActivity) {
    }

    public void show() {
    }
}

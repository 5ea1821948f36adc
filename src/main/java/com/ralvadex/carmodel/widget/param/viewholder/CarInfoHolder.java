package com.ralvadex.carmodel.widget.param.viewholder;

import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;

public class CarInfoHolder {
    public CarInfoHolder(CarCompareTitleItemView carCompareTitleItemView) {
    }
}

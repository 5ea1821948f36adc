package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;

public class MultiTypeCarListDetailItemBean {
    public CarDescriptionDetailResponseBean descriptionDetailResponseBean;
}

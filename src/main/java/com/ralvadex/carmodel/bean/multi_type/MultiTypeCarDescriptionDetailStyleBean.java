package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;

public class MultiTypeCarDescriptionDetailStyleBean {
    public CarModelCommonStyleBean carInfo;
}

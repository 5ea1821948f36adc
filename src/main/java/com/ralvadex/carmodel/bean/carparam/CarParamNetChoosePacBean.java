package com.ralvadex.carmodel.bean.carparam;

import android.support.annotation.Keep;

import java.util.List;

/**
 * A series' optional packages (name, price, description, the cars that offer them).
 */
@Keep
public class CarParamNetChoosePacBean {
    public List<CarParamsChooseBagBean> result;
}

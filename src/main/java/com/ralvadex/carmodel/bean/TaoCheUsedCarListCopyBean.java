package com.ralvadex.carmodel.bean;

import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

/**
 * A recommended used car of the summary page: the used-car list's car, with its detail link.
 */
public class TaoCheUsedCarListCopyBean extends TaoCheUsedCarListBean {
    public String detailSchema;
    public String ucarID;
}

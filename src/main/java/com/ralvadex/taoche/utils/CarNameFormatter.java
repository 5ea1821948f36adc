/*
 * Joins a listing's brand and car names with one space, using an empty string for either when it
 * is empty, so the space is always present.
 */
package com.ralvadex.taoche.utils;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;

public class CarNameFormatter {
    public static String formatBrandAndCar(TaoCheUsedCarListBean entity){
        String brandName = StringUtils.isEmpty(entity.brandName) ? "" :  entity.brandName;
        String carName = StringUtils.isEmpty(entity.carName) ? "" : entity.carName;
        return brandName +" "+carName;
    }
}

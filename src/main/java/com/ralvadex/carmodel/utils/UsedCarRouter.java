package com.ralvadex.carmodel.utils;

import android.app.Activity;

/**
 * Opens the used-car listings filtered by one parameter (for example a series id under "brandid").
 */
public class UsedCarRouter {

    public static void navigate(Activity activity, String paramKey, Object paramValue, String name) {
        CarModuleRouter.openTaoCheTradeFilter(activity, paramKey, paramValue == null ? "" : String.valueOf(paramValue), name);
    }
}

/*
 * Thin static wrappers that open trade screens through CarModuleRouter, handing the caller's
 * activity and identifiers straight to the router without any checks.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;

public class NavigationUtils {

    public static void navigate(Activity activity, String type, String brandId, String serialId) {
        CarModuleRouter.openTaoCheTradeFilter(activity, type, brandId, serialId);
    }

    public static void navigateWithExtra(Activity activity, String type, String brandId, String serialId, String from) {
        CarModuleRouter.openTaoCheTradeDetail(activity, type, serialId, from);
    }
}

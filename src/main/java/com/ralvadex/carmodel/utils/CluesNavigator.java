/*
 * Each method passes its arguments unchanged to the target page's own intent factory, so callers
 * still start the returned Intent themselves; nothing here starts an activity.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;

/**
 * The leads pages a car-style row opens: the price-cut alert (降价通知) and the price-ask page.
 */
public final class CluesNavigator {

    private CluesNavigator() {
    }

    /**
     * Fixed label text, not read from resources.
     */
    public static String getDownPriceText() {
        return "降价通知";
    }

    /**
     * The price-cut alert needs an Activity, while the price-ask intent below accepts any Context.
     */
    public static Intent createDownPriceIntent(Activity activity, String serialId, String carId, String carTitle, String priceTitle,
                                               String region) {
        return PriceReducedAlertActivity.newIntent(activity, serialId, carId, carTitle, priceTitle, region);
    }

    public static Intent createAskPriceIntent(Context context, String serialId, String carId, String carTitle, String priceTitle,
                                              String region) {
        return AskPriceNavigator.createIntent(context, serialId, carId, carTitle, priceTitle, region);
    }
}

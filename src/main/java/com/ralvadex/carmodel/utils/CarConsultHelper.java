package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;

/**
 * "Ask the price" from the dealer and invoice pages (the leads module's price-ask page through
 * AskPriceNavigator), and the city picker those pages open.
 */
public class CarConsultHelper {

    /** A car's price in the current city (cityId is the page's; the price-ask page takes its own). */
    public static void consult(Context context, String carId, String cityId, String carTitle, String priceTitle, String region) {
        if (context != null) {
            context.startActivity(AskPriceNavigator.createIntent(context, "", carId, carTitle, priceTitle, region));
        }
    }

    /** A car of a series offered by one dealer. */
    public static void startConsult(Context context, String serialId, String carId, String dealerId, String carTitle, String priceTitle,
                                    String region) {
        if (context != null) {
            context.startActivity(AskPriceNavigator.createIntent(context, carId, "", dealerId, carTitle, priceTitle, region)
                    .putExtra("serialId", serialId));
        }
    }

    /** A series (and car, may be empty). */
    public static void startConsult(Activity activity, String serialId, String carId, String carTitle, String priceTitle, String region) {
        if (activity != null) {
            activity.startActivity(AskPriceNavigator.createIntent(activity, serialId, carId, carTitle, priceTitle, region));
        }
    }

    /** The city picker; the chosen city comes back under key. */
    public static Intent createIntent(Activity activity, String from, String key, int type) {
        return CarCityChooseActivity.createIntentWithType(activity, from, key, type);
    }

    public static Intent getCitySelectIntent(Activity activity, String from, String key, int type) {
        return CarCityChooseActivity.createIntentWithType(activity, from, key, type);
    }
}

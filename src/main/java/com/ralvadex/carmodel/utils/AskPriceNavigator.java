package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.content.Intent;

import com.ralvadex.clues.view.activity.PriceAskActivity;

/**
 * The "ask for the lowest price" entry of the car-model pages: its label and the price-ask page of
 * the leads module (PriceAskActivity) for a series and/or car, with the tracking titles (ctitle,
 * ptitle, region) the page reports. The several names are the ones the car-model pages call.
 */
public final class AskPriceNavigator {

    public static final String ASK_PRICE_TEXT = "询底价";

    private AskPriceNavigator() {
    }

    public static String askPriceText() {
        return ASK_PRICE_TEXT;
    }

    public static String getAskPriceText() {
        return ASK_PRICE_TEXT;
    }

    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** Series (may be empty), car (may be empty), tracking titles. */
    public static Intent createIntent(Context context, String serialId, String carId, String carTitle, String priceTitle, String region) {
        return PriceAskActivity.buildIntent(context, str(serialId), str(carId), str(carTitle), str(priceTitle), str(region));
    }

    /** A car offered by one dealer: the price-ask page fixed to that dealer. */
    public static Intent createIntent(Context context, String carId, String cityId, String dealerId, String carTitle, String priceTitle, String region) {
        return PriceAskActivity.buildIntent(context, "", str(carId), str(dealerId), str(carTitle), str(priceTitle), str(region));
    }

    public static Intent createAskPriceIntent(Context context, String serialId, String carId, String carTitle, String priceTitle, String region) {
        return createIntent(context, serialId, carId, carTitle, priceTitle, region);
    }

    /** The mode (how the page opens) is not told apart by the price-ask page. */
    public static Intent createAskPriceIntentWithMode(Context context, String serialId, String carId, String carTitle, String priceTitle, String region, int mode) {
        return createIntent(context, serialId, carId, carTitle, priceTitle, region);
    }

    /** A car (first) and its series (second, may be empty). */
    public static Intent getAskPriceIntent(Context context, String carId, String serialId, String carTitle, String priceTitle, String region) {
        return createIntent(context, serialId, carId, carTitle, priceTitle, region);
    }

    /** Series and car with the reference total price the caller knows (not shown by the page). */
    public static Intent buildIntent(Context context, Object serialId, Object carId, String carTitle, String priceTitle, String region, Object referTotalPrice) {
        return createIntent(context, str(serialId), str(carId), carTitle, priceTitle, region);
    }

    public static Intent createInvoiceIntent(Context context, String serialId, String carId, String carTitle, String priceTitle, String region) {
        return createIntent(context, serialId, carId, carTitle, priceTitle, region);
    }

    public static Intent createTransactionIntent(Context context, Object serialId, Object carId, String carTitle, String priceTitle, String region, Object referTotalPrice) {
        return createIntent(context, str(serialId), str(carId), carTitle, priceTitle, region);
    }
}

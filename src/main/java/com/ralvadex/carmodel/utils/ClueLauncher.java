/*
 * Starts the activity described by the Intent that PriceAskIntents builds from the car model id,
 * name, price range and cover image, using the given context. The longer overload also passes
 * clueFrom to the extended builder.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;

import com.ralvadex.clues.common.PriceAskIntents;

public class ClueLauncher {
    public static void startClueActivity(Context mContext, String carModelId, String carModelName, String minPrice, String maxPrice, String coverImg) {
        mContext.startActivity(PriceAskIntents.createPriceAskIntent(mContext, carModelId, carModelName, minPrice, maxPrice, coverImg));
    }

    public static void startClueActivity(Context mContext, String clueFrom, String carModelId, String carModelName, String minPrice, String maxPrice, String coverImg) {
        mContext.startActivity(PriceAskIntents.createPriceAskIntentExtended(mContext, clueFrom, carModelId, carModelName, minPrice, maxPrice, coverImg));
    }
}

/*
 * Builds intents for the price-ask and follow-up screens, picking the target activity from two
 * process-wide static flags that callers set beforehand. useDialog chooses between the
 * dialog-style and the full-screen price-ask activity. type chooses between OrderDriverActivity
 * and PriceReducedAlertActivity, and getTypeTitle follows the same test, so a title and an intent
 * built under one value of type agree.
 */
package com.ralvadex.clues.common;

import carmodel.presenter.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;

public class PriceAskIntents {
    /**
     * Static and mutable, so a value set by one caller stays in effect for every later intent
     * until it is changed.
     */
    public static boolean useDialog = false;

    public static int type = 0;

    public static Intent createPriceAskIntent(Context context, String carId, String cityId, String serialId,
                                              String dealerId, String businessLineType) {
        if (useDialog) {
            return PriceAskDialogActivity.createIntent(context, carId, cityId, serialId, dealerId, businessLineType);
        } else {
            return PriceAskActivity.buildIntent(context, carId, cityId, serialId, dealerId, businessLineType);
        }
    }

    public static Intent createPriceAskIntentExtended(Context context, String carName, String carId, String cityId,
                                                      String serialId, String dealerId, String businessLineType) {
        if (useDialog) {
            return PriceAskDialogActivity.createIntent(context, carName, carId, cityId, serialId, dealerId, businessLineType);
        } else {
            return PriceAskActivity.buildIntent(context, carName, carId, cityId, serialId, dealerId, businessLineType);
        }
    }

    /*降价提醒或者预约试驾*/
    public static Intent createOrderOrAlertIntent(Activity activity, String title, String carId, String cityId, String serialId, String dealerId) {
        Intent i;
        // Only type 1 selects OrderDriverActivity; 0, 2 or any other value gives
        // PriceReducedAlertActivity. The click event is tracked here, when the intent is built,
        // whether or not it is then started.
        if (PriceAskIntents.type == 1) {
            EventTracker.trackClickWithRegionAndRefId("yuyueshijia", "difu", title);
            i = OrderDriverActivity.newIntent(activity, title, carId, cityId, serialId, dealerId);
        } else {
            EventTracker.trackClickWithRegionAndRefId("jiangjiatixing", "difu", title);
            i = PriceReducedAlertActivity.newIntent(activity, title, carId, cityId, serialId, dealerId);
        }
        return i;
    }

    public static String getTypeTitle() {
        if (PriceAskIntents.type == 1) {
            return "预约试驾";
        } else {
            return "降价提醒";
        }
    }
}

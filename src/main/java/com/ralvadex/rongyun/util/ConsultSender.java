package com.ralvadex.rongyun.util;

import android.app.Activity;

import com.drarono.router.Router;
import com.ralvadex.data.Eventor;

/**
 * The chat's ways to a dealer: a call to the sales adviser (the leads module's call dialog) and,
 * from a car group, the price ask of the group's car model (the car-model module).
 */
public final class ConsultSender {

    private ConsultSender() {
    }

    /** type 2: call the sales adviser salerId of dealer vendorId (phone offered when none is found). */
    public static void send(Activity activity, String serialId, String carId, int type, String vendorId, String salerId,
                            String phone, String ptitle, String crgn, String pfrom) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("callPhone")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", nonNull(serialId))
                .addMethodParams("key_carId", nonNull(carId))
                .addMethodParams("key_type", type)
                .addMethodParams("key_id", nonNull(vendorId))
                .addMethodParams("key_salerId", nonNull(salerId))
                .addMethodParams("key_phone", nonNull(phone))
                .addMethodParams("key_ptitle", nonNull(ptitle))
                .addMethodParams("key_crgn", nonNull(crgn))
                .addMethodParams("key_pfrom", nonNull(pfrom))
                .execute();
    }

    /** The price ask of a car model, without a dealer. */
    public static void sendConsult(Activity activity, String modelId, String modelName) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core")
                .setMethodValue("openPriceAskActivityNoDealear")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", nonNull(modelId))
                .addMethodParams("key_carId", "")
                .addMethodParams("key_ctitle", nonNull(modelName))
                .addMethodParams("key_ptitle", nonNull(Eventor.getPageId()))
                .addMethodParams("key_crgn", "")
                .execute();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}

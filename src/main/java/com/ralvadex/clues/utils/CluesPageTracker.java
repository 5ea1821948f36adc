package com.ralvadex.clues.utils;

import carmodel.presenter.LoanEventTracker;

import android.text.TextUtils;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

/**
 * Page parameters of the clue sheets: the series (car_model) or, without one, the car (car_style)
 * the page is about, and the region the page was opened from.
 */
public class CluesPageTracker {

    public static void trackPage(String serialId, String carId) {
        LoanEventTracker.trackCarView(serialId, carId);
    }

    public static void track(String serialId, String carId, String region) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(serialId)) {
            map.put("refid", serialId);
            map.put("reftype", "car_model");
        } else {
            map.put("refid", carId);
            map.put("reftype", "car_style");
        }
        if (!TextUtils.isEmpty(region)) {
            map.put("crgn", region);
        }
        Eventor.setPageParams(map);
    }

    public static void trackPageView(String serialId, String carId, String region) {
        track(serialId, carId, region);
    }
}

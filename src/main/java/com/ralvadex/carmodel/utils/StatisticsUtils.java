package com.ralvadex.carmodel.utils;

/**
 * Click reports of the summary page's car-style rows: a title in a region, with the car's id.
 */
public class StatisticsUtils {

    public static void click(String title, String region) {
        EventorUtils2.trackClickWithRegion(title, region);
    }

    public static void clickWithId(String title, String region, Object refId) {
        EventorUtils2.trackClickWithRegionRef(title, region, refId == null ? "" : String.valueOf(refId));
    }
}

package com.ralvadex.news.untils;

import com.drarono.ssp.ad.bean.AdBean;

import java.lang.reflect.Field;

/**
 * Fields of the ad SDK's AdBean that it has no getter for (the app package an ad offers), read
 * from the bean itself; null when unset.
 */
public final class AdFields {

    private AdFields() {
    }

    public static String getPackUrl(AdBean ad) {
        return read(ad, "packUrl");
    }

    /** When the ad shows (a video ad's time text). */
    public static String getShowTime(AdBean ad) {
        return read(ad, "showTime");
    }

    public static String getPackName(AdBean ad) {
        return read(ad, "packName");
    }

    private static String read(AdBean ad, String name) {
        if (ad == null) {
            return null;
        }
        try {
            Field field = AdBean.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(ad);
            return value == null ? null : value.toString();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}

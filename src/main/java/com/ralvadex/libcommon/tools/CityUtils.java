package com.ralvadex.libcommon.tools;

import android.content.Context;

/**
 * The chosen city as the request parameters take it.
 */
public final class CityUtils {

    private CityUtils() {
    }

    /** The chosen city's id as text; Beijing (201) when none is chosen. */
    public static String getCityId(Context context) {
        return String.valueOf(CityUtil.getCityId(context));
    }
}

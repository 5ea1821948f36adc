/*
 * Reads the city id text from LocationHelper, trims it and parses it. Empty or unparsable text,
 * such as "abc", gives 201.
 */
package com.ralvadex.libcommon.tools;

import android.content.Context;
import android.text.TextUtils;

import location.LocationHelper;

/**
 * 用户选定的城市
 */
public class CityUtil {

    /** 选定城市的 id;没有时为北京(201) */
    public static int getCityId(Context context) {
        String cityId = LocationHelper.getCityId();
        try {
            return TextUtils.isEmpty(cityId) ? 201 : Integer.parseInt(cityId.trim());
        } catch (NumberFormatException e) {
            return 201;
        }
    }
}

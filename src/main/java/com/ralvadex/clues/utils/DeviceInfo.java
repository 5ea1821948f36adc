/*
 * Supplies the city and device ids that inquiry requests carry. The city id and name come from
 * LocationHelper, and the device ids come from the common library's DeviceInfo, which is named in
 * full because this class has the same simple name.
 */
package com.ralvadex.clues.utils;

import android.content.Context;

import location.LocationHelper;

/**
 * 询价请求带的设备与城市信息
 */
public class DeviceInfo {

    /** 用户选定的城市 id */
    public static String getCityId() {
        return LocationHelper.getCityId();
    }

    public static String getCityName() {
        return LocationHelper.getCityName();
    }

    /** 降价提示前的城市名,如"北京" */
    public static String getPricePrefix() {
        return getCityName();
    }

    public static String getDeviceId() {
        return com.ralvadex.libcommon.tools.DeviceInfo.getInstance().getUniqueDeviceId();
    }

    public static String getDvid(Context context) {
        return com.ralvadex.libcommon.tools.DeviceInfo.getCachedDeviceId(context);
    }
}

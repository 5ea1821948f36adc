/*
 * A device snapshot filled by init from DeviceInfo and the location helper. init returns this so
 * it can be chained after construction.
 */
package com.ralvadex.personalcenter.model;

import core.LocationHelper2;

import com.ralvadex.libcommon.tools.DeviceInfo;

public class MobileInfo {

    public String serialNo;
    public String deviceId;
    public String os;
    public int sp;
    public String network;
    public String appVer;
    public String city;

    public String dns;

    public MobileInfo init() {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        this.serialNo = deviceInfo.getSerialSafe();
        this.deviceId = deviceInfo.getDeviceIdSafe();
        this.os = deviceInfo.getOsVersion();
        // Only network type 3 maps to "wifi"; every other value is reported as "4g".
        this.network = DeviceInfo.getNetworkType() == 3 ? "wifi" : "4g";
        // The app version is a fixed string, not read from the installed package.
        this.appVer = "10.1.0";
        this.city = LocationHelper2.getCityName();
        // dns is always set to an empty string.
        this.dns = "";
        this.sp = deviceInfo.getCarrierType();
        return this;
    }
}

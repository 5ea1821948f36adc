// Stand-in for Baidu Location SDK: what a LocationClient is asked for.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    boolean needAddress;

    /** Coordinates come as the device reports them (WGS-84), whatever system is asked for. */
    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    /** The device's last known fix of any provider is used. */
    public void setOpenGps(boolean open) {
    }

    public void setLocationMode(LocationMode mode) {
    }
}

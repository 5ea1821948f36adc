/*
 * Holds one discovered LelinkServiceInfo device and gives its name to callers.
 * DraroNoLinkPlayerInfo unwraps it to pick the target device. Parceling writes the device, then a
 * name string, and the Parcel constructor reads them in the same order.
 */
package com.ralvadex.lib.player.lelink;

import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.Serializable;

public class DraroNoLinkServiceInfo implements Parcelable, Serializable {
    private LelinkServiceInfo deviceData;
    private String deviceName;

    public LelinkServiceInfo getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(LelinkServiceInfo deviceData) {
        this.deviceData = deviceData;
    }

    /**
     * Takes the name from the device data, not from the deviceName field. It returns an empty
     * string instead of null when no device is set.
     */
    public String getDeviceName() {
        if(getDeviceData() == null) {
            return "";
        }
        return getDeviceData().getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, device then name, must match the read order in the Parcel constructor,
        // or the fields come back swapped or corrupted.
        dest.writeParcelable(this.deviceData, flags);
        dest.writeString(this.deviceName);
    }

    protected DraroNoLinkServiceInfo(Parcel in) {
        this.deviceData = in.readParcelable(LelinkServiceInfo.class.getClassLoader());
        this.deviceName = in.readString();
    }

    public static final Creator<DraroNoLinkServiceInfo> CREATOR = new Creator<DraroNoLinkServiceInfo>() {
        @Override
        public DraroNoLinkServiceInfo createFromParcel(Parcel source) {
            return new DraroNoLinkServiceInfo(source);
        }

        @Override
        public DraroNoLinkServiceInfo[] newArray(int size) {
            return new DraroNoLinkServiceInfo[size];
        }
    };

    /**
     * Leaves deviceData null until setDeviceData is called, so getDeviceName returns an empty
     * string until then.
     */
    public DraroNoLinkServiceInfo() {

    }
}

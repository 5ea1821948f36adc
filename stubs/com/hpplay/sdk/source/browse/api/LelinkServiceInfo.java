// Stand-in for the Lebo cast SDK's LelinkServiceInfo: one cast receiver (TV) by id and name.
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LelinkServiceInfo implements Parcelable {
    private final String uid;
    private final String name;

    public LelinkServiceInfo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    protected LelinkServiceInfo(Parcel in) {
        uid = in.readString();
        name = in.readString();
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LelinkServiceInfo && uid != null && uid.equals(((LelinkServiceInfo) o).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
    }

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel source) {
            return new LelinkServiceInfo(source);
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };
}

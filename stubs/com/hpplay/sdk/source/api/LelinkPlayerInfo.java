// Stand-in for the Lebo cast SDK's LelinkPlayerInfo: what to cast (type, URL, key, start) and to which receiver.
package com.hpplay.sdk.source.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo implements Parcelable {
    private int type;
    private String url;
    private String aesKey;
    private int startPosition;
    private LelinkServiceInfo lelinkServiceInfo;

    public LelinkPlayerInfo() {
    }

    protected LelinkPlayerInfo(Parcel in) {
        type = in.readInt();
        url = in.readString();
        aesKey = in.readString();
        startPosition = in.readInt();
        lelinkServiceInfo = in.readParcelable(LelinkServiceInfo.class.getClassLoader());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public int getStartPosition() {
        return startPosition;
    }

    /** Seconds. */
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo info) {
        lelinkServiceInfo = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(aesKey);
        dest.writeInt(startPosition);
        dest.writeParcelable(lelinkServiceInfo, flags);
    }

    public static final Creator<LelinkPlayerInfo> CREATOR = new Creator<LelinkPlayerInfo>() {
        @Override
        public LelinkPlayerInfo createFromParcel(Parcel source) {
            return new LelinkPlayerInfo(source);
        }

        @Override
        public LelinkPlayerInfo[] newArray(int size) {
            return new LelinkPlayerInfo[size];
        }
    };
}

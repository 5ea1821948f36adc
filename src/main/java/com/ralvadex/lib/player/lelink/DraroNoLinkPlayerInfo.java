/*
 * Wraps a LelinkPlayerInfo so callers set its type, URL, key, start position and target device
 * through one object that is never empty. getPlayerInfo creates the inner object on demand, and
 * each setter goes through it. Parceling writes and reads only that inner object.
 */
package com.ralvadex.lib.player.lelink;

import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import java.io.Serializable;

public class DraroNoLinkPlayerInfo implements Parcelable, Serializable {
    private LelinkPlayerInfo playerInfo;

    /**
     * Type codes callers can pass to setType, which forwards the int to LelinkPlayerInfo
     * unchanged.
     */
    public static int MEDIA_TYPE_IMAGE = 103;
    public static int MEDIA_TYPE_VIDEO = 102;
    public static int MEDIA_TYPE_AUDIO = 101;

    /**
     * Creates the inner object on demand, so it is never null here, even if a parcel read left the
     * field null.
     */
    public LelinkPlayerInfo getPlayerInfo() {
        if(playerInfo == null) {
            playerInfo = new LelinkPlayerInfo();
        }

        return playerInfo;
    }

    public DraroNoLinkPlayerInfo() {
        if(playerInfo == null) {
            playerInfo = new LelinkPlayerInfo();
        }
    }

    public void setType(int type) {
        getPlayerInfo().setType(type);
    }

    public void setUrl(String url) {
        getPlayerInfo().setUrl(url);
    }

    public void setAesKey(String aesKey) {
        getPlayerInfo().setAesKey(aesKey);
    }

    public void setStartPosition(int startPosition) {
        getPlayerInfo().setStartPosition(startPosition);
    }

    public void setLelinkServiceInfo(DraroNoLinkServiceInfo lelinkServiceInfo) {
        // A null argument is ignored, so any device set earlier stays in place.
        if(lelinkServiceInfo == null) {
            return;
        }

        getPlayerInfo().setLelinkServiceInfo(lelinkServiceInfo.getDeviceData());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the wrapped player info is written. The Parcel constructor must read it back as the
        // single value.
        dest.writeParcelable(this.playerInfo, flags);
    }

    protected DraroNoLinkPlayerInfo(Parcel in) {
        // Uses the SDK type's class loader so the nested Parcelable can be resolved when it is
        // unmarshalled.
        this.playerInfo = in.readParcelable(LelinkPlayerInfo.class.getClassLoader());
    }

    public static final Creator<DraroNoLinkPlayerInfo> CREATOR = new Creator<DraroNoLinkPlayerInfo>() {
        @Override
        public DraroNoLinkPlayerInfo createFromParcel(Parcel source) {
            return new DraroNoLinkPlayerInfo(source);
        }

        @Override
        public DraroNoLinkPlayerInfo[] newArray(int size) {
            return new DraroNoLinkPlayerInfo[size];
        }
    };
}

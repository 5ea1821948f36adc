/*
 * Carries a user's certified car details together with a certification status, and can be
 * parcelled or serialized. status starts at -1, so an object from the no-argument constructor
 * reports not certified until 2 is assigned. isIdentityed is the one check for that value. Parcel
 * reading mirrors writeToParcel field by field, starting with status.
 */
package com.ralvadex.libcommon.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Identification implements Parcelable, Serializable {
    public int status = -1;// 2-已认证
    public int serialId;
    public int masterId;
    public String masterName;
    public String serialName;
    public int carId;
    public String carName;
    public String plateCode;

    public static final Creator<Identification> CREATOR = new Creator<Identification>() {
        @Override
        public Identification createFromParcel(Parcel in) {
            return new Identification(in);
        }

        @Override
        public Identification[] newArray(int size) {
            return new Identification[size];
        }
    };

    public Identification() {

    }

    protected Identification(Parcel in) {
        status = in.readInt();
        serialId = in.readInt();
        masterId = in.readInt();
        masterName = in.readString();
        serialName = in.readString();
        carId = in.readInt();
        carName = in.readString();
        plateCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(serialId);
        dest.writeInt(masterId);
        dest.writeString(masterName);
        dest.writeString(serialName);
        dest.writeInt(carId);
        dest.writeString(carName);
        dest.writeString(plateCode);
    }

    /**
     * Only exactly 2 counts; -1, 0, 1 or any other value gives false. UserMsg.hasIdentification
     * builds on this.
     */
    public boolean isIdentityed() {
        return status == 2;
    }
}

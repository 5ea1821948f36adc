/*
 * Holds a user's bound car series as public fields and carries it between components through
 * Android Parcel or Java serialization. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so a new field must go into both at the same position. The
 * four-argument constructor fills only the series and master ids and names, leaving car id and
 * name, plate, cover and contact at their defaults.
 */
package com.ralvadex.libcommon.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户绑定车系
 *
 */
public class BindCar implements Parcelable, Serializable {
    public BindCar() {
    }

    public int serialId;
    public String serialName;
    public int masterId;
    public String masterName;
    public int carId;
    public String carName;
    public String plateCode;
    public String coverImg;
    public String contactmobile;

    public BindCar(int serialId, String serialName, int masterId, String masterName) {
        this.serialId = serialId;
        this.serialName = serialName;
        this.masterId = masterId;
        this.masterName = masterName;
    }

    /**
     * Android finds this CREATOR by name to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<BindCar> CREATOR = new Creator<BindCar>() {
        @Override
        public BindCar createFromParcel(Parcel in) {
            return new BindCar(in);
        }

        @Override
        public BindCar[] newArray(int size) {
            return new BindCar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serialId);
        dest.writeString(serialName);
        dest.writeInt(masterId);
        dest.writeString(masterName);
        dest.writeInt(carId);
        dest.writeString(carName);
        dest.writeString(plateCode);
        dest.writeString(coverImg);
        dest.writeString(contactmobile);
    }

    /**
     * Reads ints and strings in the same sequence as writeToParcel; one step out of order would
     * shift every later field.
     */
    protected BindCar(Parcel in) {
        serialId = in.readInt();
        serialName = in.readString();
        masterId = in.readInt();
        masterName = in.readString();
        carId = in.readInt();
        carName = in.readString();
        plateCode = in.readString();
        coverImg = in.readString();
        contactmobile = in.readString();
    }
}

/*
 * Parcelable holder for one demand question: a type, a car name and id, a default selection and an
 * array of option strings. An item is filled either through obtain or by reading a Parcel, and
 * writeToParcel writes it back in the same order. @Keep stops code shrinking from stripping or
 * renaming the class.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import io.rong.common.ParcelUtils;

@Keep
public class AskDemandItem implements Parcelable {

    private String type;
    private String carName;
    private String carId;
    private String defaultselect;
    private String[] item;

    public AskDemandItem() {
    }

    /**
     * Builds an item through the setters. The first argument is defaultselect, not type.
     */
    public static AskDemandItem obtain(String defaultselect, String type, String carName, String carId, String[] item) {
        AskDemandItem askDemandItem = new AskDemandItem();
        askDemandItem.setType(type);
        askDemandItem.setCarName(carName);
        askDemandItem.setCarId(carId);
        askDemandItem.setDefaultselect(defaultselect);
        askDemandItem.setItem(item);
        return askDemandItem;
    }

    /**
     * Reads type, car name, car id and default selection in the order writeToParcel writes them,
     * then reads the item array. A null array written by writeStringArray comes back as null.
     */
    public AskDemandItem(Parcel in) {
        this.setType(ParcelUtils.readFromParcel(in));
        this.setCarName(ParcelUtils.readFromParcel(in));
        this.setCarId(ParcelUtils.readFromParcel(in));
        this.setDefaultselect(ParcelUtils.readFromParcel(in));
        this.setItem(in.createStringArray());
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDefaultselect(String defaultselect) {
        this.defaultselect = defaultselect;
    }

    public String getDefaultselect() {
        return defaultselect;
    }

    public void setItem(String[] item) {
        this.item = item;
    }

    public String[] getItem() {
        return item;
    }

    /**
     * Used by Android to rebuild items from a Parcel and to size arrays of them.
     */
    public static final Creator<AskDemandItem> CREATOR = new Creator<AskDemandItem>() {

        @Override
        public AskDemandItem createFromParcel(Parcel source) {
            return new AskDemandItem(source);
        }

        @Override
        public AskDemandItem[] newArray(int size) {
            return new AskDemandItem[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must stay in step with the Parcel constructor, with the array
     * written last.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getType());
        dest.writeString(this.getCarName());
        dest.writeString(this.getCarId());
        dest.writeString(this.getDefaultselect());

        try {
            dest.writeStringArray(this.getItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

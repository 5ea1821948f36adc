/*
 * Carries one car image entry (two image paths, a name, two price strings, a phone number and
 * three ids) across Android Parcels. writeToParcel writes the nine strings in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Adding,
 * removing or reordering a field therefore means changing both methods together.
 */
package com.ralvadex.carmodel.bean.taoche;

import android.os.Parcel;
import android.os.Parcelable;

public class TaoCheImageBean implements Parcelable {
    public String imgPath;
    public String bigImagePath;
    public String carName;
    public String refePrice;
    public String disPrice;
    public String phoneNum;
    public String pId;
    public String brandId;
    public String trandId;

    public TaoCheImageBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; one mismatch would shift every later string
     * into the wrong field.
     */
    public TaoCheImageBean(Parcel in) {
        imgPath = in.readString();
        bigImagePath = in.readString();
        carName = in.readString();
        refePrice = in.readString();
        disPrice = in.readString();
        phoneNum = in.readString();
        pId = in.readString();
        brandId = in.readString();
        trandId = in.readString();
    }

    /**
     * Lets the platform rebuild single instances and arrays of this type when unparcelling.
     */
    public static final Creator<TaoCheImageBean> CREATOR = new Creator<TaoCheImageBean>() {
        @Override
        public TaoCheImageBean createFromParcel(Parcel in) {
            return new TaoCheImageBean(in);
        }

        @Override
        public TaoCheImageBean[] newArray(int size) {
            return new TaoCheImageBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Only strings are written, and no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
        dest.writeString(bigImagePath);
        dest.writeString(carName);
        dest.writeString(refePrice);
        dest.writeString(disPrice);
        dest.writeString(phoneNum);
        dest.writeString(pId);
        dest.writeString(brandId);
        dest.writeString(trandId);
    }
}

/*
 * Carries ten string fields describing one car image entry and moves them across Android Parcels.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, and CREATOR
 * hands the constructor to the framework.
 */
package com.ralvadex.taoche.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaoCheImageBean implements Parcelable {
    /**
     * 首页banner图url
     */
    public String imgPath;
    /**
     * 首页banner跳转之后横屏显示图
     */
    public String bigImagePath;
    /**
     * 车名
     */
    public String carName;
    /**
     * 参考价
     */
    public String refePrice;
    /**
     * 优惠价
     */
    public String disPrice;
    /**
     * 分销电话
     */
    public String phoneNum;
    /**
     * 车源Id
     */
    public String pId;
    /**
     * 品牌ID
     */
    public String brandId;
    /**
     * 车系ID
     */
    public String trandId;
    /**
     *分期
     */
    public String financialPrice;

    public TaoCheImageBean() {
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them; adding, removing or reordering
     * a field in only one of the two methods shifts every later value into the wrong field.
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
        financialPrice = in.readString();

    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the Parcel constructor; a null field is written as null and read
        // back as null.
        parcel.writeString(imgPath);
        parcel.writeString(bigImagePath);
        parcel.writeString(carName);
        parcel.writeString(refePrice);
        parcel.writeString(disPrice);
        parcel.writeString(phoneNum);
        parcel.writeString(pId);
        parcel.writeString(brandId);
        parcel.writeString(trandId);
        parcel.writeString(financialPrice);
    }

    /**
     * Static field the Android framework looks up to rebuild instances from a Parcel; newArray
     * builds an empty array of the requested size for typed array reads.
     */
    public static final Creator<TaoCheImageBean> CREATOR = new Creator<TaoCheImageBean>() {
        @Override
        public TaoCheImageBean createFromParcel(Parcel parcel) {
            return new TaoCheImageBean(parcel);
        }

        @Override
        public TaoCheImageBean[] newArray(int i) {
            return new TaoCheImageBean[i];
        }
    };

}

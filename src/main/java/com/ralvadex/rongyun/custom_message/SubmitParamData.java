/*
 * Carries a car id and a car name that pass between Android components as a Parcelable. obtain
 * sets both values. The Parcel constructor reads them in the order writeToParcel writes them, id
 * first.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class SubmitParamData implements Parcelable {

    private String carid;
    private String carname;

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    /**
     * Both values are plain strings, so reading them in any other order than writeToParcel would
     * silently swap id and name.
     */
    protected SubmitParamData(Parcel in) {
        carid = in.readString();
        carname = in.readString();
    }

    public SubmitParamData(){

    }

    public static SubmitParamData obtain(String carid,String carname){
        SubmitParamData  submitParamData = new SubmitParamData();
        submitParamData.setCarid(carid);
        submitParamData.setCarname(carname);
        return submitParamData;
    }
    public static final Creator<SubmitParamData> CREATOR = new Creator<SubmitParamData>() {
        @Override
        public SubmitParamData createFromParcel(Parcel in) {
            return new SubmitParamData(in);
        }

        @Override
        public SubmitParamData[] newArray(int size) {
            return new SubmitParamData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carid);
        dest.writeString(carname);
    }
}

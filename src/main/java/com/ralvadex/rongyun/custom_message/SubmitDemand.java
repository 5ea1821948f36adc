/*
 * Holds an action type, a display string and a nested SubmitParamData, and passes them between
 * Android components as a Parcelable. obtain sets all three fields in one call. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class SubmitDemand implements Parcelable {

    private String type;
    private String displayed;
    private SubmitParamData parmdata;

    public SubmitDemand() {
    }

    protected SubmitDemand(Parcel in) {
        type = in.readString();
        displayed = in.readString();
        // Passing SubmitParamData's class loader lets readParcelable find the nested CREATOR. A
        // null parmdata written by writeParcelable reads back as null.
        parmdata = in.readParcelable(SubmitParamData.class.getClassLoader());
    }

    /**
     * The actionName argument is stored as the type field.
     */
    public static SubmitDemand obtain(String actionName, String displayed, SubmitParamData data){
        SubmitDemand submitDemand = new SubmitDemand();
        submitDemand.setType(actionName);
        submitDemand.setDisplayed(displayed);
        submitDemand.setSubmitParamData(data);
        return submitDemand;
    }

    public static final Creator<SubmitDemand> CREATOR = new Creator<SubmitDemand>() {
        @Override
        public SubmitDemand createFromParcel(Parcel in) {
            return new SubmitDemand(in);
        }

        @Override
        public SubmitDemand[] newArray(int size) {
            return new SubmitDemand[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayed() {
        return displayed;
    }

    public void setDisplayed(String displayed) {
        this.displayed = displayed;
    }

    public SubmitParamData getSubmitParamData() {
        return parmdata;
    }

    public void setSubmitParamData(SubmitParamData parmdata) {
        this.parmdata = parmdata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(displayed);
        dest.writeParcelable(parmdata, flags);
    }

}

/*
 * Holds whether a user is verified and the text to show for it. realVip compares isVip with
 * VIP_TYPE_YES, so only 1 counts; any other value, including the default 0, reads as not verified.
 * The Parcel form is isVip, then summary. UserMsg.hasIdentityed relies on realVip.
 */
package com.ralvadex.libcommon.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户的认证信息
 *
 */

public class UserVIP implements Parcelable, Serializable {
    public static final int VIP_TYPE_NO = 0;//未认证
    public static final int VIP_TYPE_YES = 1;//认证
    public int isVip;//是否认证 0 未认证 1 认证
    public String summary;//认证信息展示文案 [认证公司/社会团体]新华社
    public UserVIP() {
    }

    public boolean realVip() {
        return isVip == VIP_TYPE_YES;
    }

    public static final Creator<UserVIP> CREATOR = new Creator<UserVIP>() {
        @Override
        public UserVIP createFromParcel(Parcel in) {
            return new UserVIP(in);
        }

        @Override
        public UserVIP[] newArray(int size) {
            return new UserVIP[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isVip);
        dest.writeString(summary);
    }

    /**
     * Must read int, then string, to match writeToParcel.
     */
    protected UserVIP(Parcel in) {
        isVip = in.readInt();
        summary = in.readString();
    }

    @Override
    public String toString() {
        return "UserVIP{" +
                "isVip=" + isVip +
                ", summary='" + summary + '\'' +
                '}';
    }
}

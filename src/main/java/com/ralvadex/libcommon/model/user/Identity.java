/*
 * Describes a user's certification kind, text and review state, with the allowed values named by
 * the IDENTITY_TYPE_* and IDENTITY_STATUS_* constants. Nothing here checks type or status against
 * those constants, so any int is stored and parcelled as is. The Parcel form is type, description,
 * status, written and read in that order.
 */
package com.ralvadex.libcommon.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Identity implements Parcelable, Serializable {


    /**
     * 默认类型
     */
    public static final int IDENTITY_TYPE_DEFAULT = 0;
    /**
     * 个人认证类型
     */
    public static final int IDENTITY_TYPE_PERSON = 1;
    /**
     * 机构认证类型
     */
    public static final int IDENTITY_TYPE_AGENCY = 2;

    /**
     * 未提交认证、驳回状态
     */
    public static final int IDENTITY_STATUS_UNCOMMIT = 0;
    /**
     * 未审核、审核中
     */
    public static final int IDENTITY_STATUS_UNCHECK = 1;
    /**
     * 审核通过
     */
    public static final int IDENTITY_STATUS_PASS = 2;
    /**
     * 审核未通过
     */
    public static final int IDENTITY_STATUS_UNPASS = 3;

    public int type;// 认证类型0默认1个人2机构
    public String description;//认证描述
    public int status;// 0-未提交认证、驳回，1-未审核、审核中，2-审核通过，3-审核未通过

    /**
     * Stores the three values as given. The no-argument constructor leaves type and status at 0,
     * which equal IDENTITY_TYPE_DEFAULT and IDENTITY_STATUS_UNCOMMIT.
     */
    public Identity(int type, String description, int status) {
        this.type = type;
        this.description = description;
        this.status = status;
    }

    public Identity() {
    }

    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel in) {
            return new Identity(in);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(description);
        dest.writeInt(status);
    }

    /**
     * Must read int, string, int in the order writeToParcel wrote them.
     */
    protected Identity(Parcel in) {
        type = in.readInt();
        description = in.readString();
        status = in.readInt();
    }
}

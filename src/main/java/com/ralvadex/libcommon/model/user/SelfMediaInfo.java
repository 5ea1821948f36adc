/*
 * Holds a user's self-media account data and can be parcelled or serialized. Only id, summary and
 * name pass through writeToParcel and the Parcel constructor. memberCount, authStatus, newsCount,
 * spell and isOrgMedia travel only through Java serialization or direct assignment, so after a
 * Parcel round trip they are back at 0, null or false.
 */
package com.ralvadex.libcommon.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 用户的自媒体信息
 *
 */

public class SelfMediaInfo implements Parcelable, Serializable {

    public int id;// 自媒体账号ID
    public String summary;// 自媒体账号描述
    public String name;// 自媒体账号名称
    public int memberCount;
    public int authStatus; // -1为未认证，0为正在审核,1为已认证
    public int newsCount; // 发帖数
    public String spell;
    /**
     * Read by UserMsg.checkIsOrgMedia; not part of the Parcel form.
     */
    public boolean isOrgMedia;

    public SelfMediaInfo(){

    }

    /**
     * Fills only the three parcelled fields; the others keep their defaults.
     */
    public SelfMediaInfo(int id, String summary, String name) {
        this.id = id;
        this.summary = summary;
        this.name = name;
    }

    public static final Creator<SelfMediaInfo> CREATOR = new Creator<SelfMediaInfo>() {
        @Override
        public SelfMediaInfo createFromParcel(Parcel in) {
            return new SelfMediaInfo(in);
        }

        @Override
        public SelfMediaInfo[] newArray(int size) {
            return new SelfMediaInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(summary);
        dest.writeString(name);
    }

    protected SelfMediaInfo(Parcel in) {
        id = in.readInt();
        summary = in.readString();
        name = in.readString();
    }
}

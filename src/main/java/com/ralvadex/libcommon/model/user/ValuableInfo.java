/*
 * Holds a user's forum id and two 0/1 flags, and can be parcelled or serialized. UserMsg.hasBigV
 * treats any non-null instance as present, whatever the flags hold. getBigVForumId returns forumId
 * only when isAnchor is 1.
 */
package com.ralvadex.libcommon.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 优秀主播信息
 *
 */

public class ValuableInfo implements Parcelable, Serializable {

    public int forumId;     // 论坛ID
    public int isAnchor;    // 是否为主播，1为是优秀主播，0为否
    public int isValuable;  // 是否为认证用户，1为是，0为否

    public ValuableInfo() {

    }

    /**
     * Leaves isValuable at 0; UserMsg.setValuableInfo builds through this constructor.
     */
    public ValuableInfo(int forumId, int isAnchor) {
        this.forumId = forumId;
        this.isAnchor = isAnchor;
    }

    public static final Creator<ValuableInfo> CREATOR = new Creator<ValuableInfo>() {
        @Override
        public ValuableInfo createFromParcel(Parcel in) {
            return new ValuableInfo(in);
        }

        @Override
        public ValuableInfo[] newArray(int size) {
            return new ValuableInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order forumId, isAnchor, then isValuable must
        // match the Parcel constructor.
        dest.writeInt(forumId);
        dest.writeInt(isAnchor);
        dest.writeInt(isValuable);
    }

    /**
     * Example: forumId 12, isAnchor 1, isValuable 0 written as three ints is restored as the same
     * triple.
     */
    protected ValuableInfo(Parcel in) {
        forumId = in.readInt();
        isAnchor = in.readInt();
        isValuable = in.readInt();
    }
}

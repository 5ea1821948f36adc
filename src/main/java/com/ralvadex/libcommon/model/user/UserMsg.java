/*
 * Central user record: profile names and avatar, follow and block state, counters, and nested
 * objects for bound car, self-media, valuable info, certification and identity. Chained setters
 * return this, so a caller can build one in a single expression. Static helpers accept a possibly
 * null UserMsg and return -1, null or false instead of throwing. Several getters choose between
 * nested objects, preferring certified car data over the bound car. Only part of the fields cross
 * a Parcel, and writeToParcel and the Parcel constructor must keep the same order.
 */
package com.ralvadex.libcommon.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户数据实体
 *
 */

public class UserMsg implements Parcelable, Serializable {

    public int uid;
    public String uname;
    public String mobile;

    /**
     * These are the identifiers the helpers and the Parcel form use; getNickName falls back to
     * userName.
     */
    public int userId;
    public String userName;
    public String userAvatar;

    public String realName;

    public int followType;//关注状态（1 自己也关注 2 关注 3其他）
    public int defriendType;//拉黑状态（0 正常 1黑名单 3自己拉黑）
    public Contact contact;

    public String nickName;
    public String spell;

    /**
     * Kept apart from followType; hasFocus reads followType, not this flag.
     */
    public boolean following = false;//标识是否已经关注

    public int topicCount;
    public int fansCount;
    public int forumCount;
    public int followCount;
    public BindCar bindCar;
    public SelfMediaInfo selfMedia;
    /**
     * Not parcelled; hasIdentityed reads it.
     */
    public UserVIP vip;
    public ValuableInfo valuableInfo;
    public Identification identification;
    public Identity identity;
    public int isVideoAnchor; //是否是视频主播
    public Organization orgMedia;
    public boolean isAliasChangeable; // 标记用户是否可修改昵称

    public UserMsg() {

    }

    /**
     * Reads what writeToParcel writes, in the same order: ten scalar values, then five nested
     * Parcelables. uid, uname, mobile, realName, contact, spell, following, vip, isVideoAnchor,
     * orgMedia and isAliasChangeable are not in this form and stay at their defaults after
     * unparcelling.
     */
    protected UserMsg(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        userAvatar = in.readString();
        nickName = in.readString();
        followType = in.readInt();
        defriendType = in.readInt();
        topicCount = in.readInt();
        fansCount = in.readInt();
        forumCount = in.readInt();
        followCount = in.readInt();
        // Each nested read uses its own class's loader so the framework can find the matching
        // CREATOR; a nested object written as null reads back as null.
        bindCar = in.readParcelable(BindCar.class.getClassLoader());
        selfMedia = in.readParcelable(SelfMediaInfo.class.getClassLoader());
        valuableInfo = in.readParcelable(ValuableInfo.class.getClassLoader());
        identification = in.readParcelable(Identification.class.getClassLoader());
        identity = in.readParcelable(Identity.class.getClassLoader());
    }

    /**
     * defriendType
     *
     * @param defriendType 0 正常 1黑名单 3自己拉黑
     */
    public UserMsg setDefriendType(int defriendType) {
        this.defriendType = defriendType;
        return this;
    }

    /**
     * followType
     *
     * @param followType 1 自己也关注 2 关注 3其他
     */
    public UserMsg setFollowType(int followType) {
        this.followType = followType;
        return this;
    }

    /**
     * Replaces any existing bindCar, so carId, carName, plateCode and the other fields of the
     * previous object are dropped.
     */
    public UserMsg setBindCar(int serialId, String serialName, int masterId, String masterName) {
        this.bindCar = new BindCar(serialId, serialName, masterId, masterName);
        return this;
    }

    public UserMsg setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserMsg setForumCount(int forumCount) {
        this.forumCount = forumCount;
        return this;
    }

    public UserMsg setTopicCount(int topicCount) {
        this.topicCount = topicCount;
        return this;
    }

    public UserMsg setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public UserMsg setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public UserMsg setFollowCount(int followCount) {
        this.followCount = followCount;
        return this;
    }

    public UserMsg setFansCount(int fansCount) {
        this.fansCount = fansCount;
        return this;
    }

    public UserMsg setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
        return this;
    }

    /**
     * The new ValuableInfo has isValuable 0; from then on hasBigV returns true whatever values are
     * passed.
     */
    public UserMsg setValuableInfo(int forumId, int isAnchor) {
        this.valuableInfo = new ValuableInfo(forumId, isAnchor);
        return this;
    }

    /**
     * The new SelfMediaInfo has isOrgMedia false and spell null, which checkIsOrgMedia and
     * getGroupName then see.
     */
    public UserMsg setSelfMedia(int id, String summary, String name) {
        this.selfMedia = new SelfMediaInfo(id, summary, name);
        return this;
    }

    public UserMsg setIdentification(Identification identification) {
        this.identification = identification;
        return this;
    }

    public UserMsg setIdentity(Identity identity) {
        this.identity = identity;
        return this;
    }

    // -----------------------------getter & setter----------------------------------------

    public String getNickName() {
        // Example: nickName null or "" with userName "abc" gives "abc"; if both are empty, the
        // result is userName, which may be null or empty.
        return (!TextUtils.isEmpty(nickName)) ? nickName : userName;
    }


    /**
     * Only defriendType 1 counts; 0 or 3 (blocked by self) give false.
     */
    public boolean isLahei() {
        return defriendType == 1;
    }

    /**
     * 用于判断用户是否认证大V
     */
    public boolean hasBigV() {
        // Presence alone decides; isAnchor and isValuable are not checked.
        return valuableInfo != null;
    }

    /**
     * 用于判断用户是否有自媒体信息
     */
    public boolean hasSelfMedia() {
        return selfMedia != null;
    }

    public boolean hasIdentification() {
        // Needs both an identification object and a status of 2.
        return identification != null && identification.isIdentityed();
    }

    public static boolean isIdentificationed(UserMsg responseItem) {
        // A null user gives false rather than throwing.
        return responseItem == null? false: responseItem.hasIdentification();
    }


    /**
     * 获取用户的车系名称，优先展示已认证的车系名称
     */
    public String getUserfulSerialName() {
        // Certified data wins over bindCar. With neither, the result is null; with only bindCar,
        // it is bindCar.serialName.
        if (hasIdentification()) {
            return identification.serialName;
        }
        return bindCar == null ? null : bindCar.serialName;
    }

    /***
     * 获取我的masterID
     */
    public int getUserfulMasterID() {
        // With neither source, -1 is returned. A certified record returns its masterId even when
        // that is 0.
        if (hasIdentification()) {
            return identification.masterId;
        }
        return bindCar == null ? -1 : bindCar.masterId;
    }

    /**
     * Does nothing when bindCar is null, unlike the static setBindMasterId, which creates one. A
     * certified identification still takes priority in getUserfulMasterID, so this change may not
     * show there.
     */
    public void setMasterID(int id) {
        if (bindCar != null) {
            bindCar.masterId = id;
        }
    }


    /**
     * 大V的认证论坛ID
     */
    public int getBigVForumId() {
        // Returns forumId only when valuableInfo exists and isAnchor is 1; in every other case it
        // returns -9870.
        return valuableInfo != null && valuableInfo.isAnchor == 1 ? valuableInfo.forumId : -9870;
    }

    public boolean hasFocus() {
        // followType 1 and 2 both count as following; 3 or the default 0 do not.
        return followType == 1 || followType == 2;
    }


    /**
     * 判断用户是否为自媒体或者机构账号
     *
     * @return true = 自媒体或者机构
     */
    public boolean checkIsOrgMedia() {
        // False when selfMedia is null; after parcelling, isOrgMedia is always false because it is
        // not in SelfMediaInfo's Parcel form.
        return selfMedia != null && selfMedia.isOrgMedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; changing one side means changing
        // the other.
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(nickName);
        dest.writeInt(followType);
        dest.writeInt(defriendType);
        dest.writeInt(topicCount);
        dest.writeInt(fansCount);
        dest.writeInt(forumCount);
        dest.writeInt(followCount);
        // writeParcelable records the class name before each payload, so a null nested object is
        // written as null and reads back as null.
        dest.writeParcelable(bindCar, 0);
        dest.writeParcelable(selfMedia, 0);
        dest.writeParcelable(valuableInfo, 0);
        dest.writeParcelable(identification, 0);
        dest.writeParcelable(identity, 0);
    }

    /**
     * 优先判断是否认证大V用户的spell，达人/认证的spell
     *
     * @return spell.
     */
    public String getGroupName() {
        // Example: with valuableInfo present, this.spell is returned even when selfMedia.spell is
        // set. Without it, a non-empty selfMedia.spell wins, otherwise this.spell.
        if (hasBigV()) {
            return this.spell;
        }
        return (this.selfMedia == null || TextUtils.isEmpty(this.selfMedia.spell)) ? this.spell : this.selfMedia.spell;
    }

    public static final Creator<UserMsg> CREATOR = new Creator<UserMsg>() {
        @Override
        public UserMsg createFromParcel(Parcel in) {
            return new UserMsg(in);
        }

        @Override
        public UserMsg[] newArray(int size) {
            return new UserMsg[size];
        }
    };

    @Override
    public String toString() {
        // Includes bindCar through its default toString; the other nested objects, uid and vip are
        // left out.
        return "UserMsg{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", forumType=" + followType +
                ", defriendType=" + defriendType +
                ", topicCount=" + topicCount +
                ", fansCount=" + fansCount +
                ", forumCount=" + forumCount +
                ", followCount=" + followCount +
                ", bindCar=" + bindCar +
                ", spell='" + spell + '\'' +
                ", following=" + following +
                '}';
    }

    /**
     * 设置 UserMsg 头像字段
     *
     */
    public static void setUserAvatar(UserMsg msg, String userAvatar) {
        if (msg != null) {
            msg.userAvatar = userAvatar;
        }
    }

    /**
     * 设置 UserMsg 车系
     *
     */
    public static void setBindMasterId(UserMsg msg, int masterId) {
        // Creates an empty BindCar when none exists, so getUserfulMasterID then returns masterId
        // unless a certified identification overrides it.
        if (msg != null) {
            if (msg.bindCar == null) {
                msg.bindCar = new BindCar();
            }
            msg.bindCar.masterId = masterId;
        }
    }

    /**
     * 获取 UserMsg userId
     *
     */
    public static int getUserID(UserMsg msg) {
        // -1 is the null fallback, so a null msg and a user whose id is -1 look the same to
        // callers.
        return msg == null ? -1 : msg.userId;
    }

    /**
     * 获取 UserMsg nickname
     *
     */
    public static String getNickName(UserMsg msg) {
        return msg == null ? null : msg.getNickName();
    }

    /**
     * 设置 UserMsg userId
     *
     */
    public static void setUserID(UserMsg msg, int userID) {
        if (msg != null) {
            msg.userId = userID;
        }
    }

    /**
     * 获取 UserMsg 头像
     *
     */
    public static String getUserAvatar(UserMsg msg) {
        return msg == null? null : msg.userAvatar;
    }

    /**
     * 获取 UserMsg userName
     *
     */
    public static String getUserName(UserMsg msg) {
        return msg == null? null : msg.userName;
    }

    /**
     * 设置 UserMsg userName
     *
     */
    public static void setUserName(UserMsg msg, String userName) {
        if (msg != null) {
            msg.userName = userName;
        }
    }

    /**
     * 获取 UserMsg masterId
     */
    public static int getUserFulMasterID(UserMsg msg) {
        // A null msg gives -1, the same value getUserfulMasterID uses when no car data exists.
        return msg == null? -1 : msg.getUserfulMasterID();
    }

    /**
     * 设置 UserMsg 别名
     *
     */
    public static void setNickName(UserMsg msg, String nickName) {
        if (msg != null) {
            msg.nickName = nickName;
        }
    }

    /**
     * 获取用户认证信息
     *
     */
    public static Identity getIndentify(UserMsg msg) {
        return msg == null ? null : msg.identity;
    }

    public boolean hasIdentityed() {
        // Reads only vip; identity and identification play no part. True only when vip exists and
        // isVip is 1.
        return vip != null && vip.realVip();
    }
}

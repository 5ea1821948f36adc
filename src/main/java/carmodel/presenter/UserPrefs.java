/*
 * Static store for the logged-in user's profile, car, auth and login-type data, kept in
 * PreferenceUtils under the fixed keys at the end of the class. saveUserInfo merges a server
 * profile into what is already stored, while saveUserModel overwrites the login fields. Both
 * finish with commitPrefs, which calls PreferenceUtils.init. Cookies, identity, self-media,
 * valuable-info and VIP objects are stored as JSON through AccountManager's parser, and their
 * getters return null when the text is empty or cannot be parsed. getUserMsg, getBindCar and
 * getIdentification rebuild composite models from the stored fields. clearUserData removes every
 * profile key except the last login input name and the device-token key, then clears the
 * RequestManager session.
 */
package carmodel.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.libcommon.model.user.BindCar;
import com.ralvadex.libcommon.model.user.Identification;
import com.ralvadex.libcommon.model.user.Identity;
import com.ralvadex.libcommon.model.user.SelfMediaInfo;
import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.model.user.UserVIP;
import com.ralvadex.libcommon.model.user.ValuableInfo;
import com.drarono.autoeasy.module.login.data.UserInfo;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.DraronoCookie;

import java.util.List;

/**
 * 保存用户的个人/车辆资料, key统一管理
 */
public final class UserPrefs {

    /**
     * Merges rather than replaces: each string field is written only when the incoming value is
     * non-empty, so a partial profile never blanks stored data. Gender is always overwritten. Does
     * nothing when userInfo is null.
     */
    public static void saveUserInfo(UserInfo userInfo, int loginType) {
        if (userInfo != null) {
            // A uid of 0 re-saves the stored id. With nothing stored, getUserId returns -1, so the
            // string "-1" is written.
            setUserId(String.valueOf(userInfo.uid == 0 ? getUserId() : userInfo.uid));

            String avatar = TextUtils.isEmpty(userInfo.avatarpath) ? getAvatar() : userInfo.avatarpath;
            setAvatar(avatar);

            String nickName = TextUtils.isEmpty(userInfo.showname) ? getNickName() : userInfo.showname;
            setNickName(nickName);

            String realName = TextUtils.isEmpty(userInfo.realname) ? getSurname() : userInfo.realname;
            setSurname(realName);

            setGender(userInfo.gender);

            String mobile = TextUtils.isEmpty(userInfo.mobile) ? getMobile() : userInfo.mobile;
            setMobile(mobile);

            // Without roles, the authentication state, master brand, big-V level and gold-VIP flag
            // all keep their previous values.
            if (null != userInfo.roles) {
                UserInfo.Roles roles = userInfo.roles;
                if (roles.caridentification != null) {
                    // This state is what getIdentification later compares with IDENTIFIED_STATUS
                    // (2).
                    setUserAuthentication(userInfo.roles.caridentification.state);
                    if (roles.caridentification.defaultcar != null) {
                        setCarMasterId(String.valueOf(roles.caridentification.defaultcar.masterbrandid));
                    }
                }

                // The first matching branch sets the level: 3 for yicheauthor, 2 for either
                // organization role, 1 for any of the remaining roles, and 0 otherwise. For
                // example, organization plus yicheaccount gives 2.
                if (null != roles.yicheauthor) {
                    setUserBigV(3);
                } else if (null != roles.organization || null != roles.yicheorganization) {
                    setUserBigV(2);
                } else if (null != roles.yicheaccount ||
                        null != roles.organizationauthor ||
                        null != roles.chanjingauthor ||
                        null != roles.yicheauthor ||
                        null != roles.appauthentication) {
                    setUserBigV(1);
                } else {
                    setUserBigV(0);
                }

                if (null != userInfo.roles.vip) {
                    // Only vip type 1 stores true; any other type stores false, and a missing vip
                    // keeps the old flag.
                    setGoldVip(userInfo.roles.vip.type == 1);
                }
            }

            commitPrefs();
        }
    }

    /**
     * Unlike saveUserInfo, this overwrites every field unconditionally from the login response.
     * UserValidator.validateUserId runs before anything is written. Does nothing when userModel is
     * null.
     */
    public static void saveUserModel(UserModel userModel, int loginType) {
        if (userModel != null) {
            UserValidator.validateUserId(userModel);

            setLoginType(loginType);
            setAuthCookieName(userModel.AuthCookieName);
            setUserId(String.valueOf(userModel.UserId));
            setUserName(userModel.UserName);
            setNickName(userModel.NickName);
            setMobile(userModel.Mobile);
            setAvatar(userModel.UserAvatar);
            // The UID key holds the model's Token field, not its UserId.
            setUid(userModel.Token);
            setAuthToken(userModel.AuthToken);
            // saveCookies skips null or empty lists, so the previously stored cookies survive a
            // response without cookies.
            saveCookies(userModel.Cookies);
            setMobile(userModel.Mobile);
            // The avatar is also kept under the last-avatar key, which saveUserInfo never updates.
            setLastAvatar(userModel.UserAvatar);

            commitPrefs();
        }

    }


    /**
     * Removes the keys one by one; a new key added to the class is left behind after logout unless
     * it is also removed here. The remove order does not matter, but init and clearSession run
     * after all removals.
     */
    public static void clearUserData() {
        PreferenceUtils.remove(USER_ID_KEY);
        PreferenceUtils.remove(AVATAR_KEY);
        PreferenceUtils.remove(USER_NAME_KEY);
        PreferenceUtils.remove(NICK_NAME_KEY);
        PreferenceUtils.remove(CAR_SERIAL_ID_KEY);
        PreferenceUtils.remove(CAR_SERIAL_NAME_KEY);
        PreferenceUtils.remove(CAR_MASTER_ID_KEY);
        PreferenceUtils.remove(CAR_MASTER_NAME_KEY);
        PreferenceUtils.remove(MOBILE_KEY);
        PreferenceUtils.remove(UID_KEY);

        PreferenceUtils.remove(LOGIN_TYPE_KEY);
        PreferenceUtils.remove(AUTH_COOKIE_NAME_KEY);
        PreferenceUtils.remove(AUTH_TOKEN_KEY);
        PreferenceUtils.remove(USER_VIP_KEY);
        PreferenceUtils.remove(COOKIES_KEY);
        PreferenceUtils.remove(USER_AUTHENTICATION_KEY);
        PreferenceUtils.remove(IDENTITY_KEY);
        PreferenceUtils.remove(SELF_MEDIA_INFO_KEY);
        PreferenceUtils.remove(VALUABLE_INFO_KEY);
        PreferenceUtils.remove(LAST_AVATAR_KEY);
        PreferenceUtils.remove(SCORE_KEY);
        PreferenceUtils.remove(ALIAS_CHANGEABLE_KEY);
        PreferenceUtils.remove(IS_USER_INFO_FETCHED_KEY);

        //REMOVE IDENTIFY INFOS
        PreferenceUtils.remove(IDENTIFY_INPUT_KEY);
        PreferenceUtils.remove(PERSON_IDENTIFY_INPUT_KEY);
        PreferenceUtils.remove(ORGANIZATION_IDENTIFY_INPUT_KEY);
        PreferenceUtils.remove(REAL_NAME_KEY);

        PreferenceUtils.remove(CAR_TYPE_ID_KEY);
        PreferenceUtils.remove(CAR_TYPE_NAME_KEY);
        PreferenceUtils.remove(PLATE_CODE_KEY);
        PreferenceUtils.remove(CONTACT_ADDRESS_KEY);
        PreferenceUtils.remove(USER_CAR_OWNER_KEY);
        PreferenceUtils.remove(CAR_OWNER_QUERY_CONFIG_KEY);
        PreferenceUtils.remove(GOLD_VIP_KEY);
        PreferenceUtils.remove(USER_BIG_V_KEY);
        PreferenceUtils.remove(SURNAME_KEY);
        PreferenceUtils.remove(GENDER_KEY);
        // Same PreferenceUtils.init call that commitPrefs makes after batched writes.
        PreferenceUtils.init();
        RequestManager.clearSession();
    }


    public static void setLoginType(int loginType) {
        PreferenceUtils.putInt(LOGIN_TYPE_KEY, loginType);
    }

    public static int getLoginType() {
        // Returns the NO_LOGIN value when no login type has been stored.
        return PreferenceUtils.getInt(LOGIN_TYPE_KEY, UserModel.LoginType.NO_LOGIN.getValue());
    }

    public static void setAuthCookieName(@NonNull String authCookieName) {
        PreferenceUtils.putString(AUTH_COOKIE_NAME_KEY, authCookieName);
    }

    public static String getAuthCookieName() {
        return PreferenceUtils.getString(AUTH_COOKIE_NAME_KEY);
    }

    public static void setUserId(@NonNull String userId) {
        try {
            PreferenceUtils.putString(USER_ID_KEY, userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when the id is missing or empty. If the stored text does not parse, for example
     * "abc", the key is reset to "" and re-initialised, and the method returns -1. Callers such as
     * getUserMsg treat values ≤ 0 as logged out.
     */
    public static int getUserId() {
        int i = -1;
        try {
            String userid = PreferenceUtils.getString(USER_ID_KEY);
            if (!TextUtils.isEmpty(userid)) {
                i = Integer.parseInt(userid);
            }
        } catch (Exception e) {
            PreferenceUtils.putString(USER_ID_KEY, "");
            PreferenceUtils.init();
            e.printStackTrace();
        }
        return i;
    }

    public static void setUserName(@NonNull String userName) {
        PreferenceUtils.putString(USER_NAME_KEY, userName);
    }

    public static String getUserName() {
        return PreferenceUtils.getString(USER_NAME_KEY);
    }

    public static void setNickName(@NonNull String nickName) {
        PreferenceUtils.putString(NICK_NAME_KEY, nickName);
    }


    /**
     * Falls back to the stored user name when the nickname is empty, so callers get a display name
     * for accounts without one.
     */
    public static String getNickName() {
        String nickName = PreferenceUtils.getString(NICK_NAME_KEY);
        if (TextUtils.isEmpty(nickName)) {
            nickName = PreferenceUtils.getString(USER_NAME_KEY);
        }
        return nickName;
    }

    public static void setMobile(@NonNull String mobile) {
        PreferenceUtils.putString(MOBILE_KEY, mobile);
    }

    public static String getMobile() {
        return PreferenceUtils.getString(MOBILE_KEY);
    }

    public static void setAvatar(@NonNull String avatar) {
        PreferenceUtils.putString(AVATAR_KEY, avatar);
    }


    public static String getAvatar() {
        return PreferenceUtils.getString(AVATAR_KEY);
    }


    public static void setCarSerialId(@NonNull String carSerialId) {
        PreferenceUtils.putString(CAR_SERIAL_ID_KEY, carSerialId);
    }


    public static String getCarSerialId() {
        return PreferenceUtils.getString(CAR_SERIAL_ID_KEY);
    }


    public static void setCarSerialName(@NonNull String carSerialName) {
        PreferenceUtils.putString(CAR_SERIAL_NAME_KEY, carSerialName);
    }


    public static String getCarSerialName() {
        return PreferenceUtils.getString(CAR_SERIAL_NAME_KEY);
    }


    public static void setCarMasterId(@NonNull String carMasterId) {
        PreferenceUtils.putString(CAR_MASTER_ID_KEY, carMasterId);
    }


    public static String getCarMasterId() {
        return PreferenceUtils.getString(CAR_MASTER_ID_KEY);
    }


    public static void setCarMasterName(@NonNull String carMasterName) {
        PreferenceUtils.putString(CAR_MASTER_NAME_KEY, carMasterName);
    }


    public static String getCarMasterName() {
        return PreferenceUtils.getString(CAR_MASTER_NAME_KEY);
    }


    public static void setCarTypeId(@NonNull String carTypeId) {
        PreferenceUtils.putString(CAR_TYPE_ID_KEY, carTypeId);
    }

    public static String getCarTypeId() {
        return PreferenceUtils.getString(CAR_TYPE_ID_KEY);
    }


    public static void setCarTypeName(@NonNull String carTypeName) {
        PreferenceUtils.putString(CAR_TYPE_NAME_KEY, carTypeName);
    }


    public static String getCarTypeName() {
        return PreferenceUtils.getString(CAR_TYPE_NAME_KEY);
    }


    public static void setUid(@NonNull String uid) {
        PreferenceUtils.putString(UID_KEY, uid);
    }

    public static String getUid() {
        return PreferenceUtils.getString(UID_KEY);
    }


    public static void setAuthToken(@NonNull String oAuthToken) {
        PreferenceUtils.putString(AUTH_TOKEN_KEY, oAuthToken);
    }

    public static String getAuthToken() {
        return PreferenceUtils.getString(AUTH_TOKEN_KEY);
    }

    /**
     * A null or empty list is ignored, not cleared. Serialization errors are printed and
     * swallowed, leaving the old JSON in place.
     */
    public static void saveCookies(List<DraronoCookie> cookies) {
        if (cookies != null && !cookies.isEmpty()) {
            try {
                String json = AccountManager.getInstance().getJsonParser().toJson(cookies);
                PreferenceUtils.putString(COOKIES_KEY, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when nothing is stored and when the JSON fails to parse, so callers cannot
     * tell the two apart.
     */
    @Nullable
    public static List<DraronoCookie> getCookies() {
        List<DraronoCookie> cookies = null;
        String json = PreferenceUtils.getString(COOKIES_KEY);
        if (!TextUtils.isEmpty(json)) {
            try {
                cookies = AccountManager.getInstance().getJsonParser().fromJsonList(json, DraronoCookie.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cookies;
    }

    public static void setUserAuthentication(int authentication) {
        PreferenceUtils.putInt(USER_AUTHENTICATION_KEY, authentication);//代表用户认证状态
    }

    public static int getUserAuthentication() {
        return PreferenceUtils.getInt(USER_AUTHENTICATION_KEY, 0);//代表用户认证状态
    }

    /**
     * Same JSON pattern as saveCookies; a failure leaves the previous identity stored.
     */
    public static void saveIdentity(@NonNull Identity identity) {
        try {
            String json = AccountManager.getInstance().getJsonParser().toJson(identity);
            PreferenceUtils.putString(IDENTITY_KEY, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Identity getIdentity() {
        Identity identity = null;
        String json = PreferenceUtils.getString(IDENTITY_KEY);
        if (!TextUtils.isEmpty(json)) {
            try {
                identity = AccountManager.getInstance().getJsonParser().fromJson(json, Identity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return identity;
    }

    /**
     * Also used by setSelfMediaAuthStatus to write back the updated object.
     */
    public static void saveSelfMediaInfo(@NonNull SelfMediaInfo info) {
        try {
            String json = AccountManager.getInstance().getJsonParser().toJson(info);
            PreferenceUtils.putString(SELF_MEDIA_INFO_KEY, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SelfMediaInfo getSelfMediaInfo() {
        SelfMediaInfo info = null;
        String json = PreferenceUtils.getString(SELF_MEDIA_INFO_KEY);
        if (!TextUtils.isEmpty(json)) {
            try {
                info = AccountManager.getInstance().getJsonParser().fromJson(json, SelfMediaInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public static void setUserBigV(int userBigV) {
        PreferenceUtils.putInt(USER_BIG_V_KEY, userBigV);//保存用户大V状态
    }

    /**
     * Defaults to 0, the level saveUserInfo assigns when no role matches.
     */
    public static int getUserBigV() {
        return PreferenceUtils.getInt(USER_BIG_V_KEY, 0);
    }

    public static void saveValuableInfo(@NonNull ValuableInfo valuableInfo) {
        try {
            String json = AccountManager.getInstance().getJsonParser().toJson(valuableInfo);
            PreferenceUtils.putString(VALUABLE_INFO_KEY, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ValuableInfo getValuableInfo() {
        ValuableInfo info = null;
        String json = PreferenceUtils.getString(VALUABLE_INFO_KEY);
        if (!TextUtils.isEmpty(json)) {
            try {
                info = AccountManager.getInstance().getJsonParser().fromJson(json, ValuableInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public static void saveUserVip(@NonNull UserVIP userVIP) {
        try {
            String json = AccountManager.getInstance().getJsonParser().toJson(userVIP);
            PreferenceUtils.putString(USER_VIP_KEY, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UserVIP getUserVip() {
        UserVIP info = null;
        String json = PreferenceUtils.getString(USER_VIP_KEY);
        if (!TextUtils.isEmpty(json)) {
            try {
                info = AccountManager.getInstance().getJsonParser().fromJson(json, UserVIP.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Calls init right away instead of waiting for commitPrefs, as setDraronoLoginInputName also
     * does.
     */
    public static void setGoldVip(boolean isGoldVip) {
        PreferenceUtils.putBoolean(GOLD_VIP_KEY, isGoldVip);
        PreferenceUtils.init();
    }

    public static boolean isGoldVip() {
        return PreferenceUtils.getBoolean(GOLD_VIP_KEY, false);
    }

    public static void setLastAvatar(@NonNull String lastAvatar) {
        PreferenceUtils.putString(LAST_AVATAR_KEY, lastAvatar);
    }

    public static String getLastAvatar() {
        return PreferenceUtils.getString(LAST_AVATAR_KEY);
    }

    /**
     * This key is not removed by clearUserData, so the last typed login name survives logout.
     */
    public static void setDraronoLoginInputName(String userName) {
        PreferenceUtils.putString(DRARONO_LOGIN_INPUT_NAME_KEY, userName);
        PreferenceUtils.init();
    }

    /**
     * 上一次登陆填充的用户名
     */
    public static String getDraronoLoginInputName() {
        return PreferenceUtils.getString(DRARONO_LOGIN_INPUT_NAME_KEY);
    }

    public static void setRealName(@NonNull String realName) {
        PreferenceUtils.putString(REAL_NAME_KEY, realName);
    }

    public static String getRealName() {
        return PreferenceUtils.getString(REAL_NAME_KEY);
    }

    public static void setSurname(@NonNull String surname) {
        PreferenceUtils.putString(SURNAME_KEY, surname);
    }

    public static String getSurname() {
        return PreferenceUtils.getString(SURNAME_KEY);
    }

    public static void setGender(int gender) {
        PreferenceUtils.putInt(GENDER_KEY, gender);
    }

    public static int getGender() {
        // Gender defaults to 1 when nothing has been stored.
        return PreferenceUtils.getInt(GENDER_KEY, 1);
    }

    /**
     * Batch writers call a run of setters and then this once at the end.
     */
    public static void commitPrefs() {
        PreferenceUtils.init();
    }

    /**
     * Returns null for any id ≤ 0, including the -1 of a missing or corrupt id. The nested
     * identity, car, identification, self-media and valuable-info fields may each be null on their
     * own.
     */
    public static UserMsg getUserMsg() {
        int userId = getUserId();
        if (userId <= 0) {
            return null;
        }
        UserMsg msg = new UserMsg();
        msg.userId = userId;
        msg.userName = getUserName();
        msg.nickName = getNickName();
        msg.userAvatar = getAvatar();

        msg.identity = getIdentity();
        msg.bindCar = getBindCar();

        msg.identification = getIdentification();
        msg.selfMedia = getSelfMediaInfo();

        msg.valuableInfo = getValuableInfo();

        return msg;
    }

    public static BindCar getBindCar() {
        BindCar bindCar;
        String carId = getCarSerialId();
        // Only a stored serial id of exactly "0" yields null. Any other value, including a missing
        // or empty one, builds a BindCar, whose numeric ids then fall back to 0.
        if (!TextUtils.equals(carId, "0")) {
            bindCar = new BindCar();
            bindCar.serialId = getSerialIdInt();
            bindCar.serialName = getCarSerialName();
            bindCar.masterId = getCarMasterIdInt();
            bindCar.masterName = getCarMasterName();
            bindCar.carId = getCarTypeIdInt();
            bindCar.carName = getCarTypeName();
        } else {
            bindCar = null;
        }
        return bindCar;
    }

    /**
     * Returns 0 for an empty or non-numeric value ("abc" gives 0). Unlike getUserId, the bad value
     * is left stored.
     */
    public static int getSerialIdInt() {
        int serialId = 0;
        try {
            if (!TextUtils.isEmpty(getCarSerialId())) {
                serialId = Integer.parseInt(getCarSerialId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialId;
    }

    public static int getCarTypeIdInt() {
        int carId = 0;
        try {
            if (!TextUtils.isEmpty(getCarTypeId())) {
                carId = Integer.parseInt(getCarTypeId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return carId;
    }

    public static Identification getIdentification() {
        Identification identification;
        int identified = getUserAuthentication();
        // Built only when the stored authentication state equals IDENTIFIED_STATUS (2); any other
        // state, including the default 0, gives null.
        if (identified == IDENTIFIED_STATUS) {
            identification = new Identification();
            identification.status = IDENTIFIED_STATUS;
            identification.serialId = getSerialIdInt();
            identification.serialName = getCarSerialName();
            identification.masterId = getCarMasterIdInt();
            identification.masterName = getCarMasterName();
        } else {
            identification = null;
        }
        return identification;
    }

    /**
     * Same parse-or-0 rule as getSerialIdInt, applied to the master id that saveUserInfo writes
     * from the default car's masterbrandid.
     */
    public static int getCarMasterIdInt() {
        int masterId = 0;
        try {
            if (!TextUtils.isEmpty(getCarMasterId())) {
                masterId = Integer.parseInt(getCarMasterId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return masterId;
    }

    public static void setContactAddress(String address) {
        PreferenceUtils.putString(CONTACT_ADDRESS_KEY, address);
    }

    public static String getContactAddress() {
        return PreferenceUtils.getString(CONTACT_ADDRESS_KEY);
    }

    /**
     * Read-modify-write: the other stored self-media fields are kept, and a fresh object is
     * created when none can be read, including when the stored JSON is unparsable.
     */
    public static void setSelfMediaAuthStatus(int authStatus) {
        SelfMediaInfo info = getSelfMediaInfo();
        if (info == null) {
            info = new SelfMediaInfo();
        }
        info.authStatus = authStatus;
        saveSelfMediaInfo(info);
    }

    public static final int FLAG_VALUE_TWO = 2;

    /**
     * These strings are the stored preference names; changing one orphans data already saved under
     * the old name.
     */
    private static final String USER_ID_KEY = "userid";
    private static final String AUTH_COOKIE_NAME_KEY = "AuthCookieName";
    private static final String USER_NAME_KEY = "username";
    private static final String NICK_NAME_KEY = "nickname_v63";
    private static final String MOBILE_KEY = "Mobile";
    private static final String AVATAR_KEY = "avatar";
    private static final String CAR_SERIAL_ID_KEY = "CarSerialId";
    private static final String ZERO_STRING = "0";
    private static final String CAR_SERIAL_NAME_KEY = "CarSerialName";
    private static final String CAR_MASTER_ID_KEY = "CarMasterId";
    private static final String AUTH_TOKEN_KEY = "AuthToken";
    private static final String CAR_TYPE_ID_KEY = "CarTypeId";
    private static final String CAR_MASTER_NAME_KEY = "CarMasterName";
    private static final String CAR_TYPE_NAME_KEY = "CarTypeName";
    public static final String UMENG_DEVICE_TOKEN_KEY = "umeng_device_token";
    private static final String UID_KEY = "uid";

    /**
     * Authentication state that marks a user as identified; getIdentification compares the stored
     * state with it.
     */
    private static final int IDENTIFIED_STATUS = 2;

    private static final String COOKIES_KEY = "cookies";
    private static final String USER_AUTHENTICATION_KEY = "user_authentication";
    private static final String IDENTITY_KEY = "user_person_or_organization_authentication";
    private static final String VALUABLE_INFO_KEY = "user_valuable_info";
    private static final String SELF_MEDIA_INFO_KEY = "user_selfmedia_info";
    private static final String USER_BIG_V_KEY = "user_big_v";
    private static final String USER_VIP_KEY = "user_vip";
    private static final String LOGIN_TYPE_KEY = "logintype";
    private static final String DRARONO_LOGIN_INPUT_NAME_KEY = "user_drarono_login_input_name";
    private static final String REAL_NAME_KEY = "user_realname";
    private static final String ALIAS_CHANGEABLE_KEY = "isAliasChangeable";
    private static final String GENDER_KEY = "user_gender";
    private static final String SCORE_KEY = "user_score";
    private static final String IS_USER_INFO_FETCHED_KEY = "user_is_get_userinfo";
    private static final String PLATE_CODE_KEY = "plateCode";
    private static final String USER_CAR_OWNER_KEY = "UserCarOwner";
    private static final String CONTACT_ADDRESS_KEY = "user_contact_address";
    private static final String PERSON_IDENTIFY_INPUT_KEY = "user_person_indentify_input";
    private static final String ORGANIZATION_IDENTIFY_INPUT_KEY = "user_organization_indentify_input";
    private static final String IDENTIFY_INPUT_KEY = "user_indentify_input";
    private static final String CAR_OWNER_QUERY_CONFIG_KEY = "usercarowner_queryconfig";

    private static final String SURNAME_KEY = "user_surname";
    private static final String GOLD_VIP_KEY = "gold_vip";
    private static final String LAST_AVATAR_KEY = "user_last_avatar";
}

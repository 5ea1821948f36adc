/*
 * Exposes the signed-in user's account data to other modules as a routed service. Every value is
 * read and written through the UserPrefs store. Getters return stored values either directly or
 * after a conversion, such as cookies serialized to JSON or a numeric level mapped onto BigVip.
 * Several setters write a value and then call commitPrefs to persist it, while updateUserMsg
 * replaces or clears the whole stored user from one JSON message.
 */
package com.drarono.autoeasy.module.login;

import carmodel.presenter.JsonUtil;
import carmodel.presenter.UserPrefs;

import android.app.Application;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.autoeasy.module.login.data.UserInfo;

/**
 * The route string is the address callers use to find this service, and each ServiceMethod value
 * names the method they invoke on it.
 */
@ModuleService(value = "ralvadex://draronoApp/login.account")
public class LoginAccountService implements UserAccountService {
    /**
     * Needs no setup because all state lives in UserPrefs. For the same reason, isAvailiable
     * reports true unconditionally.
     */
    @Override
    public void init(Application application) {
    }

    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
    }

    @ServiceMethod(value = "getUserId")
    public int getUserId() {
        return UserPrefs.getUserId();
    }

    @ServiceMethod(value = "getUserName")
    public String getUserName() {
        return UserPrefs.getUserName();
    }

    @ServiceMethod(value = "getUserNickname")
    public String getUserNickname() {
        return UserPrefs.getNickName();
    }

    @ServiceMethod(value = "getUserAvatar")
    public String getUserAvatar() {
        return UserPrefs.getAvatar();
    }

    /**
     * The cookie collection is returned as a JSON string, so callers must parse it back
     * themselves.
     */
    @ServiceMethod(value = "getUserCookies")
    public String getUserCookies() {
        return JsonUtil.toJson(UserPrefs.getCookies());
    }

    @ServiceMethod(value = "putUserAvatar")
    public void putUserAvatar(@Parameter(value = "avatar") String avatar) {
        // A null or empty avatar is stored as an empty string, so later reads never return null
        // from this path.
        UserPrefs.setAvatar(TextUtils.isEmpty(avatar) ? "" : avatar);
        UserPrefs.commitPrefs();
    }

    @ServiceMethod(value = "putNickName")
    public void putNickName(@Parameter(value = "nickname") @NonNull String nickname) {
        // A blank nickname is ignored entirely: nothing is written and nothing is committed, so
        // the previous nickname stays.
        if(!CommonUtils.isBlank(nickname)) {
            UserPrefs.setNickName(nickname);
            UserPrefs.commitPrefs();
        }
    }

    @ServiceMethod(value = "getMobileNum")
    public String getMobileNum() {
        return UserPrefs.getMobile();
    }

    @ServiceMethod(value = "getBigV")
    public UserAccountService.BigVip getBigV() {
        // Maps the stored level as 3 to AUTHOR, 2 to BLUE and 1 to GOLD. Any other value, for
        // example 0 or 5, gives NONE.
        return UserPrefs.getUserBigV() == 3 ? UserAccountService.BigVip.AUTHOR : (UserPrefs.getUserBigV() == 2 ? UserAccountService.BigVip.BLUE : (UserPrefs.getUserBigV() == 1 ? UserAccountService.BigVip.GOLD : UserAccountService.BigVip.NONE));
    }

    @ServiceMethod(value = "isIdentification")
    public boolean isIdentification() {
        // Only the stored value 1 counts as identified; every other value returns false.
        return UserPrefs.getUserAuthentication() == 1;
    }

    @ServiceMethod(value = "getIdentificationMasterId")
    public String getIdentificationMasterId() {
        return UserPrefs.getCarMasterId();
    }

    @ServiceMethod(value = "updateUserMsg")
    public void updateUserMsg(@Parameter(value = "userMsg") String userMsg) {
        // A non-empty message is parsed into UserInfo and saved under the login type already
        // stored, so the type is kept across updates.
        if(!TextUtils.isEmpty(userMsg)) {
            UserInfo userInfo = JsonUtil.fromJson(userMsg, UserInfo.class);
            UserPrefs.saveUserInfo(userInfo, UserPrefs.getLoginType());
        }
        else {
            // An empty message clears the stored user
            UserPrefs.clearUserData();
        }
    }

    @ServiceMethod(value = "setGoldVip")
    public void setGoldVip(@Parameter(value = "goldVip") UserAccountService.GoldVip goldVip) {
        // Only GOLD stores true. BlUE-like values, any other enum value, and null all store false.
        UserPrefs.setGoldVip(goldVip == UserAccountService.GoldVip.GOLD);
    }

    @ServiceMethod(value = "isGoldVip")
    public boolean isGoldVip() {
        return UserPrefs.isGoldVip();
    }

    @ServiceMethod(value = "setUserSurname")
    public void setUserSurname(@Parameter(value = "surname") @NonNull String surname) {
        // Unlike putNickName, the surname is written as given, with no blank check.
        UserPrefs.setSurname(surname);
        UserPrefs.commitPrefs();
    }

    @ServiceMethod(value = "getUserSurname")
    public String getUserSurname() {
        return UserPrefs.getSurname();
    }

    @ServiceMethod(value = "setUserGender")
    public void setUserGender(@Parameter(value = "gender") @IntRange(from = 0L, to = 1L) int gender) {
        UserPrefs.setGender(gender);
        UserPrefs.commitPrefs();
    }

    @ServiceMethod(value = "getUserGender")
    public int getUserGender() {
        return UserPrefs.getGender();
    }
}

/*
 * Declares the signed-in user's profile as the login module exposes it: id, names, avatar,
 * cookies, mobile, badges and gold-card state.
 */
package com.ralvadex.libcommon.services;

import com.drarono.router.IModuleService;

/**
 * 登录模块提供的账号信息服务(路径 ralvadex://draronoApp/login.account)
 */
public interface UserAccountService extends IModuleService, UserAccount {

    /** 大V身份 */
    enum BigVip {
        NONE, GOLD, BLUE, AUTHOR
    }

    /** 金卡会员 */
    enum GoldVip {
        NONE, GOLD
    }

    int getUserId();

    String getUserName();

    String getUserNickname();

    String getUserAvatar();

    String getUserCookies();

    /**
     * Each writer pairs with a getter: putUserAvatar with getUserAvatar, putNickName with
     * getUserNickname, and the same for gold card, surname and gender.
     */
    void putUserAvatar(String avatar);

    void putNickName(String nickname);

    String getMobileNum();

    BigVip getBigV();

    boolean isIdentification();

    String getIdentificationMasterId();

    void updateUserMsg(String userMsg);

    void setGoldVip(GoldVip goldVip);

    boolean isGoldVip();

    void setUserSurname(String surname);

    String getUserSurname();

    void setUserGender(int gender);

    int getUserGender();
}

/*
 * Reads the signed-in user's details from the account service that AccountServices returns. When
 * that service is null, each getter returns a fallback instead: 0, an empty string, BigVip.NONE or
 * false.
 */
package com.ralvadex.libcommon.commentsystem.util;

import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.UserAccountService;

/**
 * 当前登录用户的信息,取自登录模块的账号服务;未登录或模块不在时为 0、空串或"无"
 */
public class UserUtil {

    /**
     * The service is looked up on every call rather than cached, so a service that appears or
     * changes later is seen by the next getter.
     */
    private static UserAccountService account() {
        return AccountServices.getUserAccountService();
    }

    public static int getUserId() {
        UserAccountService account = account();
        return account == null ? 0 : account.getUserId();
    }

    public static String getUserName() {
        UserAccountService account = account();
        return account == null ? "" : account.getUserName();
    }

    public static String getNickName() {
        UserAccountService account = account();
        return account == null ? "" : account.getUserNickname();
    }

    public static String getUserAvatar() {
        UserAccountService account = account();
        return account == null ? "" : account.getUserAvatar();
    }

    public static UserAccountService.BigVip getUserBigV() {
        UserAccountService account = account();
        return account == null ? UserAccountService.BigVip.NONE : account.getBigV();
    }

    /** 是否已认证车主 */
    public static boolean getHasIdentification() {
        UserAccountService account = account();
        // Short-circuits to false when there is no service; otherwise it returns the service's own
        // answer.
        return account != null && account.isIdentification();
    }

    /** 认证车主的主品牌 id */
    public static String getBindCar() {
        UserAccountService account = account();
        return account == null ? "" : account.getIdentificationMasterId();
    }
}

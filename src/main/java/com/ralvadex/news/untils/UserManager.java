package com.ralvadex.news.untils;

import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.news.model.UserInfo;

/**
 * The signed-in user as the news pages see it, read from the login module's account service.
 * The user id is -1 (or 0) when nobody is signed in.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return ModelServiceUtil.isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public int getUserId() {
        return ModelServiceUtil.getUserId();
    }

    public int getUid() {
        return getUserId();
    }

    public boolean isCurrentUser(int uid) {
        return isLogin() && uid == getUserId();
    }

    public String getUserName() {
        return ModelServiceUtil.getUserName();
    }

    /** The name shown for the user: the nickname, else the user name. */
    public String getShowName() {
        String nickName = ModelServiceUtil.getNickName();
        return nickName == null || nickName.isEmpty() ? getUserName() : nickName;
    }

    public String getAvatar() {
        return ModelServiceUtil.getUserAvatar();
    }

    public String getAvatarUrl() {
        return getAvatar();
    }

    public String getUserAvatar() {
        return getAvatar();
    }

    public String getMobile() {
        return ModelServiceUtil.getUserMobile();
    }

    /** 0 none, 1 gold, 2 blue, 3 author (UserAccountService.BigVip's order). */
    public int getBigVType() {
        UserAccountService.BigVip bigV = ModelServiceUtil.getUserBigV();
        return bigV == null ? 0 : bigV.ordinal();
    }

    /** An author's big-V type from its roles: 3 author, 2 institution, 1 account, 0 none. */
    public int getBigVType(UserInfo user) {
        if (user == null || user.roles == null) {
            return 0;
        }
        if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
            return 3;
        }
        if (user.roles.organization != null && user.roles.organization.state == 1) {
            return 2;
        }
        return user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1 ? 1 : 0;
    }

    /** The signed-in user as a news author (null when nobody is signed in). */
    public UserInfo getUserInfo() {
        if (!isLogin()) {
            return null;
        }
        UserInfo info = new UserInfo();
        info.uid = getUserId();
        info.username = getUserName();
        info.showname = getShowName();
        info.avatarpath = getAvatar();
        return info;
    }
}

package com.ralvadex.personalcenter.database.model;

/**
 * The member card of the personal centre: the user it is for.
 */
public class UserInfoCard {
    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        public boolean liveAnchor;
        public boolean isLiveAnchor() {
            return liveAnchor;
        }
    }
}

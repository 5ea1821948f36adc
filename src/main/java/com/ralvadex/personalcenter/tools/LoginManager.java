package com.ralvadex.personalcenter.tools;

import org.greenrobot.eventbus.EventBus;

import module.UserInfoChangedEvent;

/**
 * The personal centre's side of the sign-in: the member card flag is dropped on sign-out, and a
 * profile refresh is told to the pages that show it.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    /** Whether the signed-in user holds the member card. */
    public boolean moVip;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
        moVip = false;
    }

    /** Signed out because the account signed in on another device: the same as signing out. */
    public void kickOut() {
        logout();
    }

    /** The signed-in user's profile (login module) is read again by the pages that show it. */
    public void refreshUserInfo() {
        EventBus.getDefault().post(new UserInfoChangedEvent());
    }
}

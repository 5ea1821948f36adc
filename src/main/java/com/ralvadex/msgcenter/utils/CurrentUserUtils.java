package com.ralvadex.msgcenter.utils;

import com.google.gson.Gson;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.UserAccountService;

/**
 * The signed-in user as the message centre sees it, from the login module's account service.
 */
public class CurrentUserUtils {

    private static final Gson GSON = new Gson();

    /** The user id, or -1 when nobody is signed in or the login module is absent. */
    public static int getUserId() {
        UserAccountService account = AccountServices.getUserAccountService();
        return account == null ? -1 : account.getUserId();
    }

    public static boolean isLoggedIn() {
        return getUserId() > 0;
    }

    /** Parses an app event's JSON message; null when it is not such JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

package com.drarono.autoeasy.module.login.data;

/**
 * Answer of the nickname check: UserNameStatus 0 taken (with a suggestion), 1 free.
 */
public class UserNameStatus {

    private int UserNameStatus;
    private String UserNameSuggest;

    public int getUserNameStatus() {
        return UserNameStatus;
    }

    public String getUserNameSuggest() {
        return UserNameSuggest;
    }
}

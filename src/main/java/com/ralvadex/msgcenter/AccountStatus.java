package com.ralvadex.msgcenter;

/**
 * The message of app event 1005: code 11 means the user's profile changed.
 */
public class AccountStatus {
    public int code;
}

package com.drarono.autoeasy.module.login.data;

/**
 * A failed login answer whose data still carries a user (status 202: the third-party account is
 * already bound).
 */
public class ErrorUser {

    public UserModel data;
}

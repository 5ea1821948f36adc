package com.drarono.autoeasy.module.login.data;

/**
 * Whether the signed-in account has a phone bound.
 */
public class BindPhoneStatus {

    public boolean bindStatus;
    public String mobile;
}

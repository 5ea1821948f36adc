package com.drarono.autoeasy.module.login.data;

/**
 * Answer of the verification-code requests: the tip to show and, once a code is checked, whether
 * the phone may retrieve its password and the access token that allows it.
 */
public class MsgCodeModel {

    /**
     * 1: the code is right and the phone belongs to an account, accessToken allows the new password.
     */
    public int retrieveStatus;
    public String accessToken;
    public String tipContent;
}

package com.drarono.autoeasy.module.login.data;

/**
 * Weibo's token info: the uid the access token belongs to.
 */
public class SinaCheckModel {

    public String uid;
}

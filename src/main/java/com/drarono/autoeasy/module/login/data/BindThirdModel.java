package com.drarono.autoeasy.module.login.data;

/**
 * Third-party accounts bound to the signed-in user.
 */
public class BindThirdModel {

    /**
     * One bound account; loginType as in UserModel.LoginType (6 WeChat, 2 QQ, 1 Weibo).
     */
    public static class BindModel {
        public int loginType;
    }

    /**
     * Answer of a bind request: status 1 bound.
     */
    public static class BindBackModel {
        public int status;
        public String message;
    }
}

/*
 * Holds two data carriers: LogoutBean, with three public string fields, and BindPhoneBean, an NRI
 * subclass whose user id, mobile number and mobile-validation flag are reached only through plain
 * getters and setters.
 */
package com.drarono.autoeasy.module.login.data;

import com.ralvadex.libcommon.net.model.NRI;

public class BindPhoneModel {

    public static class LogoutBean {
        public String PushToken; //推送token
        public String UserId; //用户id
        public String UserName;
    }

    public static class BindPhoneBean extends NRI{

        private int UserId;
        private String Mobile;
        private boolean EnableMobileValidate;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public boolean isEnableMobileValidate() {
            return EnableMobileValidate;
        }

        public void setEnableMobileValidate(boolean EnableMobileValidate) {
            this.EnableMobileValidate = EnableMobileValidate;
        }
    }

}

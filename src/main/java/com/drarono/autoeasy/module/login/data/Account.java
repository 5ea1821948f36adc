/*
 * Holds the fields of one user account and exposes display-ready getters: the avatar and name pass
 * through StringUtils.nullToEmpty and the coin count through NumberFormatter.formatCoin.
 */
package com.drarono.autoeasy.module.login.data;

import util.NumberFormatter;
import carmodel.presenter.StringUtils;

public class Account {

    public int accountType;
    public String showName;
    public String avatar;

    public int coinCount;
    public String registerTime;
    public int userId;


    public int getAccountId() {
        return userId;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAvatar() {
        return StringUtils.nullToEmpty(avatar);
    }

    public String getAccountName() {
        return StringUtils.nullToEmpty(showName);
    }

    public String getAccountCoin() {
        return NumberFormatter.formatCoin(coinCount);
    }


    public String getAccountTypeName() {
        // Only accountType 1 gets the first label; every other value, including 0, gets the
        // second.
        return accountType == 1 ? "手机账号" : "第三方账号";
    }
}

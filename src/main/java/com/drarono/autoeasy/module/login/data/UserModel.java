/*
 * Carries the user data returned by a login or registration call: ids, names, avatar, car choice,
 * cookies, identity and VIP details, plus private LoginStatus and RegisterStatus codes. The
 * is-style methods turn those codes into yes/no checks for the login and registration outcomes,
 * and LoginType maps each login channel to a numeric code and a display label. toString lists most
 * fields but prints the four credential fields as a fixed mask.
 */
package com.drarono.autoeasy.module.login.data;

import com.ralvadex.libcommon.model.user.Identification;
import com.ralvadex.libcommon.model.user.Identity;
import com.ralvadex.libcommon.model.user.SelfMediaInfo;
import com.ralvadex.libcommon.model.user.UserVIP;
import com.ralvadex.libcommon.model.user.ValuableInfo;
import com.ralvadex.libcommon.net.model.NRI;

import java.io.Serializable;
import java.util.List;

/**
 * 登录使用的用户信息实体类
 */
public class UserModel extends NRI implements Serializable {

    /**
     * Starts at -1 rather than 0 until an id is assigned.
     */
    public int UserId = -1; //用户Id
    public String UserName; //用户名
    public String NickName; //昵称
    public String UserAvatar; //用户头像地址
    public boolean EnableMobileValidate; //是否验证手机后登陆
    public boolean IsExsitNickname; //是否存在昵称
    public String Mobile; //账号绑定的手机号
    public String Token;//用户标识
    public String CarSerialId; //车系Id
    public String CarSerialName; //车系名称
    public String CarMasterId; //车品牌Id
    public String CarMasterName; //车品牌
    public String TipTitle; //提示弹窗标题
    public String TipContent; //提示弹窗内容
    public List<DraronoCookie> Cookies; //共享cookie
    public Identification identification;//用户认证身份
    public Identity identity;//身份标识
    public String AuthCookieName; // sso Cookie name
    public String AuthToken; //sso Cookie value
    public String CarId;
    public String CarName;
    public UserVIP vip;
    public SelfMediaInfo selfMedia; //自媒体信息
    public ValuableInfo valuableInfo; //用户价值评级信息
    public String RegisterTime; //注册时间
    public String showName;//用户显示名
    public List<String> imgs;
    /**
     * Separate from the capitalised Token field above; getToken and setToken read and write only
     * this one.
     */
    public String token;
    public String pwd;

    public int getLoginStatus() {
        return LoginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        LoginStatus = loginStatus;
    }

    private int LoginStatus; //返回登陆的状态(1,登陆成功;2,需要绑定手机;3,需要注册)

    /**
     * No method in this class assigns RegisterStatus; while it keeps its default 0, every
     * registration check below returns false.
     */
    private int RegisterStatus; //返回注册的状态(1-注册成功, 2-手机注册过,但未绑定; 3-手机已绑定其他账号; 4-用户名重复)

    public String ThirdName; //第三方登录用户名
    public String avatarPath;//用户头像地址

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Login channels with their numeric codes. DRARONO_LOGIN is -1 and NO_LOGIN is -1000, so the two
     * are told apart by value.
     */
    public enum LoginType {

        DRARONO_LOGIN(-1), //易车登陆

        XINLANG_LOGIN(1), //新浪登陆

        TECENT_LOGIN(2), //腾讯QQ登陆

        WEIXIN_lOGIN(6), //微信登陆

        DYNAMIC_LOGIN(100), //手机动态密码登陆

        NO_LOGIN(-1000);//未登陆

        private int mLoginType;

        private LoginType(int loginType) {
            this.mLoginType = loginType;
        }

        /**
         * Returns the code given to the constant, for example WEIXIN_lOGIN.getValue() is 6.
         */
        public int getValue() {
            return this.mLoginType;
        }

        /**
         * Picks the label by numeric code, not by constant, so the switch cases have to follow the
         * codes declared above.
         */
        public String getValueString() {
            // Starts empty, so any code without a case, NO_LOGIN's -1000 included, returns an
            // empty label.
            String mLoginTypeString = "";
            switch (this.mLoginType) {
                case -1://易车账号
                    mLoginTypeString = "易车";
                    break;
                case 1://微博登录
                    mLoginTypeString = "微博";
                    break;
                case 2://QQ登录
                    mLoginTypeString = "QQ";
                    break;
                case 6://微信登录
                    mLoginTypeString = "微信";
                    break;
                case 100://手机动态登录
                    mLoginTypeString = "手机动态登陆";
                    break;
                case -2:
                    mLoginTypeString = "";
                    break;
                default:
                    break;
            }
            return mLoginTypeString;
        }
    }

    /**
     * 获取用户登陆的状态
     */
    public boolean isLoginSucc() {
        // Any status other than 1, 2 or 3, including the default 0, makes isLoginSucc,
        // isNeedBindPhone and isNeedRegister all false.
        return this.LoginStatus == 1;
    }

    /**
     * 获取用户账号注册状态
     */
    public boolean isRegisSucc() {
        // Each registration check compares against a different value (1 to 4), so at most one of
        // them is true for a given status.
        return this.RegisterStatus == 1;
    }

    public boolean isNeedBindPhone() {
        return this.LoginStatus == 2;
    }

    public boolean isNeedRegister() {
        return this.LoginStatus == 3;
    }

    public boolean isDontRegister() {
        return this.RegisterStatus == 2;
    }

    public boolean isPhoneBindYc() {
        return this.RegisterStatus == 3;
    }

    public boolean duplicateUsername() {
        return this.RegisterStatus == 4;
    }

    public static final int LOGIN_ERROR = 3028;

    @Override
    public String toString() {
        // Token, AuthToken, token and pwd are written as '***' whatever their value, and TipTitle,
        // TipContent, showName, ThirdName, avatarPath and both status codes are left out.
        return "UserModel{" +
                "UserId=" + UserId +
                ", UserName='" + UserName + '\'' +
                ", NickName='" + NickName + '\'' +
                ", UserAvatar='" + UserAvatar + '\'' +
                ", EnableMobileValidate=" + EnableMobileValidate +
                ", IsExsitNickname=" + IsExsitNickname +
                ", Mobile='" + Mobile + '\'' +
                ", Token='***'" +
                ", CarSerialId='" + CarSerialId + '\'' +
                ", CarSerialName='" + CarSerialName + '\'' +
                ", CarMasterId='" + CarMasterId + '\'' +
                ", CarMasterName='" + CarMasterName + '\'' +
                ", Cookies=" + Cookies +
                ", identification=" + identification +
                ", identity=" + identity +
                ", AuthCookieName='" + AuthCookieName + '\'' +
                ", AuthToken='***'" +
                ", CarId='" + CarId + '\'' +
                ", CarName='" + CarName + '\'' +
                ", vip=" + vip +
                ", selfMedia=" + selfMedia +
                ", valuableInfo=" + valuableInfo +
                ", Imgs=" + imgs +
                ", RegisterTime='" + RegisterTime + '\'' +
                ", token='***'" +
                ", pwd='***'" +
                '}';
    }
}

package com.drarono.autoeasy.module.login.data.source;

import com.drarono.autoeasy.module.login.data.BindPhoneModel;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.BindPhoneStatus;
import com.drarono.autoeasy.module.login.data.BindThirdModel;
import com.drarono.autoeasy.module.login.data.LoginWelfare;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.UserNameStatus;

import java.util.List;

/**
 * Login and account operations. Results arrive through callbacks rather than return values.
 * saveBindPhone and setUserSurname take no callback, so callers learn nothing of their outcome.
 */
public interface LoginDataSource {

    /**
     * Shared failure path, so Callback and Callback1 have the same onFailure signature and a
     * CallbackBase reference can handle failure for either.
     */
    interface CallbackBase{
        /**
         * Receives any Throwable. LoginDataRepository turns a LoginFailureException with status
         * 202 carrying a UserModel into a success for bindMobileAccount and registerNewAccount.
         * For setNewPwd it reports a null user here as a NullPointerException.
         */
        void onFailure(Throwable t);
    }

    /**
     * Success callback for calls that yield a single result.
     */
    interface Callback<T> extends CallbackBase{
        void onSuccess (T data);
    }

    /**
     * Success carries a result plus an extra value. Every use in this interface sets E to String.
     */
    interface Callback1<T,E> extends CallbackBase{
        void onSuccess (T data,E extra);
    }


    /**
     * 获取登陆验证码
     *
     * @param mobile 手机号
     * @param callBack
     */
    void getLoginMsgCode(String mobile, Callback<MsgCodeModel>callBack);

    /**
     * 使用 手机号、验证码登陆
     * @param mobile
     * @param rawPassword
     * @param callBack
     */
    void loginByPhone(String mobile, String rawPassword, Callback<UserModel> callBack);

    /**
     * 使用 账号、密码登陆
     *
     * @param userName 用户名
     * @param rawPassword 密码
     */
    void loginByUserName(String userName, String rawPassword, Callback<UserModel> callBack);

    /**
     * 使用 第三方账号登陆
     *
     * @param openId    第三方用户唯一ID
     * @param userName  用户名，第一次登陆
     * @param avatarUrl 头像url
     */
    void loginByThird(String openId, String userName, String avatarUrl, UserModel.LoginType loginType, Callback<UserModel> callBack);

    /**
     * 查询新浪微博的token
     *
     * @param token 新浪微博的token
     * @param callBack
     */
    void checkWeibo(String token, Callback<SinaCheckModel>callBack);

    /**
     * 获取登陆验证码，和发送手机验证码不同
     *
     * @param mobile 手机号
     */
    void getMsgCode(String mobile, Callback1<MsgCodeModel,String> callBack);


    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    void getMsgAuthCode(String mobile, Callback<MsgCodeModel>callBack);

    /**
     * 校验验证码，获取Token
     *
     * @param mobile 手机号
     * @param authCode 验证码
     */
    void getPhoneToken(String mobile, String authCode, Callback<MsgCodeModel>callBack);

    /**
     * 设置新密码
     *
     * @param mobile 手机号
     * @param token 安全token
     * @param rawPassword 新密码
     */
    void setNewPwd(String mobile, String token, String rawPassword, Callback<UserModel> callBack);

    //获取绑定的手机验证码
    void getBindPhoneMsg(String mobile, Callback1<BindPhoneModel.BindPhoneBean,String> callBack);

    //绑定手机
    void bindPhone(String mobile, String code, Callback1<BindPhoneModel.BindPhoneBean,String> callBack);

    //获取新绑定的手机验证码
    void getNewBindPhoneMsg(String UserToken, String mobile, Callback1<BindPhoneMsg,String> callBack);

    //绑定新手机
    void bindNewPhone(String mobile, String UserToken, String Token, Callback1<UserModel,String> callBack);

    //登出账号
    void logoutAccount(String mobile, String UserToken, String LoginOutToken, Callback1<BindPhoneModel.LogoutBean,String> callBack);

    //保存绑定手机
    void saveBindPhone(String phone);

    /**
     * Takes no account argument, so which account's bindings are listed depends on the
     * implementation.
     */
    void getBindAccounts(Callback<List<BindThirdModel.BindModel>> callBack);

    /**
     * 绑定第三方账号登陆
     *
     * @param typeI 第三方类型
     * @param wxCode code
     */
    void bindThird(int typeI, String wxCode, Callback<BindThirdModel.BindBackModel> callBack);

    /**
     * 设置用户昵称
     *
     * @param nickName 昵称
     * @param authCode 验证码
     * @param token 安全token
     */
    void register(String nickName, String authCode, String token, int avatarPath, Callback<UserModel>  callBack);

    /**
     * 查询安卓一键登陆的验证码
     *
     * @param userMobile 手机号
     */
    void getVerificationCode(String userMobile, Callback1<UserModel,String> callBack);

    /**
     * 一键登陆 安卓 使用userMobile作为账号
     *
     * @param rawPassword 密码
     */
    void registerByMobileToken(String UserMobile, String code, String rawPassword, Callback<UserModel>  callBack);

    /**
     * 获取登陆验证码 用于修改绑定页面
     *
     * @param mobile 手机号
     */
    void getChangePhoneMsgCode(String mobile, Callback1<MsgCodeModel,String> callBack);


    /**
     * 修改绑定 校验验证码
     *
     * @param token 安全token
     */
    void checkChangePhoneMsgCode(String token, Callback<MsgCodeModel>callBack);

    /**
     * 设置身份证姓名
     *
     * @param realName 姓名
     */
    void setRealName(String realName, Callback<Object>callBack);

    /**
     * 修改昵称
     *
     * @param nickname 昵称
     */
    void setNickname(String nickname, Callback<Object>callBack);

    //绑定手机号码或者第三方账号
    void bindMobileAccount(String mobileNumber, UserModel.LoginType loginType, String mobileToken, String uniqueAccount, Callback<UserModel>  callBack);

    //注册新账号
    void registerNewAccount(String cipherName, String autoName, UserModel.LoginType loginType, String authType, String autoType, String authCode, String cipherMobileToken, Callback<UserModel>  callBack);

    //获取登录赠送红包金额
    void getLoginWelfare(String activityId, Callback<LoginWelfare>callBack);

    //获取绑定手机号的状态
    void getBindPhoneStatus(Callback<BindPhoneStatus>callBack);

    //第三方账号登录
    void newLoginByThird(String ThirdId, String AppId, String ThirdName, UserModel.LoginType apply, Callback<UserModel>  callBack);

    //设置用户姓名，性别
    void setUserSurname(String name, int sex);

    //校验用户昵称是否合法
    void checkUserName(String nickName, Callback<UserNameStatus>callBack);

    /*
    第三方注册新用户
     */
    void registerThird(String cipherName, String autoName, UserModel.LoginType loginType, String cipherMobileToken, String autoType, String authType, String cipherPassword, int registerType, Callback<UserModel>  callBack);

}

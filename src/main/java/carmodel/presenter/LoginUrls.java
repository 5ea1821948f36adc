/*
 * Holds the login and account endpoint URLs as mutable static strings that the rest of the login
 * module reads directly. Only the prefixes, the two gateway bases and uploadAvatarUrl have values
 * when the class loads; every other URL stays null until initUrls runs. initUrls picks the scheme
 * for the user API host from the module's debug flag and a stored preference, while the
 * gateway-based URLs are always https. Callers need to run initUrls before reading any URL, and
 * again after the preference changes.
 */
package carmodel.presenter;

public class LoginUrls {

    public static String  httpPrefix = "http://";
    public static String  httpsPrefix = "https://";
    /**
     * Holds only the scheme, either httpPrefix or httpsPrefix, once initUrls has run; the host and
     * path are added in userApiBase.
     */
    public static String  baseUrl = "";
    /**
     * Read once at class load to build uploadAvatarUrl, with its http scheme swapped for https.
     */
    public static String  apiGatewayHttpBase = "http://appapi-gw.example/";
    /**
     * Points at the v4 user path and feeds only thirdpartyRegisterUrl and improveUserInfoUrl,
     * while the other gateway calls use the unversioned userV1Base.
     */
    public static String  apiGatewayHttpsUserBase = "https://appapi-gw.example/app-biz-svc/user/v4/";

    /**
     * Null until initUrls assigns it, as are the fields below it that have no initializer.
     */
    public static String sendSmsAuthCodeUrl;
    public static String mobileLoginUrl;
    public static String sendSmsValCodeUrl;

    public static String userLoginUrl;
    public static String sendSmsCodeUrl;
    public static String externalMobileRegisterUrl;
    public static String externalMobileBindUrl;
    public static String externalMobileRegisterNewUrl;
    public static String verifyMobileValidateCodeUrl;
    public static String  logOutUrl;
    public static String  getMobileTokenUrl;
    public static String  mobileRegUrl;
    public static String  resetPasswordUrl;
    public static String  weiboTokenInfoUrl;
    public static String  getBoundAccountsUrl;
    public static String  bind3rdAccountUrl;
    public static String  setContactUrl;
    public static String  setRealNameUrl;
    public static String  userApiBase;
    public static String  userV1Base;
    public static String  userV2Base;
    public static String  userV3Base;

    /**
     * Built once when the class loads, from the gateway base with its scheme set to https. initUrls does not touch
     * it, so later changes to apiGatewayHttpBase or the http preference are not reflected here.
     */
    public static String uploadAvatarUrl = LoginUrls.apiGatewayHttpBase.replace(httpPrefix, httpsPrefix) + "app-biz-svc/user/uploadavatar";
    public static String changeUserTitleUrl;
    public static String changeAliasUrl;

    public static String checkUserNameUrl;

    public static String thirdPartyLoginUrl;
    public static String bindThirdpartyUrl;
    public static String thirdpartyRegisterUrl;
    public static String loginUrl;
    public static String mobileLoginApiUrl;
    public static String sendLoginSmsUrl;
    public static String bindMobileUrl;
    public static String sendThirdpartyBindSmsUrl;
    public static String improveUserInfoUrl;
    public static String retrievePwdUrl;
    public static String sendRetrievePwdSmsUrl;
    public static String resetPwdUrl;
    public static String sendThirdPartySmsUrl;


    /**
     * Reassigns every URL except uploadAvatarUrl on each call, so calling it again after the
     * "http" preference changes switches the scheme of the userApiBase-derived URLs only.
     */
    public static void initUrls() {
        // Plain http is only selectable in debug mode via the "http" preference
        baseUrl = com.drarono.autoeasy.module.login.LoginModule.debug
                ? PreferenceUtils.getBoolean("http", false) ? httpPrefix : httpsPrefix : httpsPrefix;
        userApiBase = baseUrl + "userapi.carapp.example/user";
        sendSmsAuthCodeUrl = userApiBase + "/SendSmsAuthCode";
        mobileLoginUrl = userApiBase + "/MobileLogin";
        userLoginUrl = userApiBase + "/userlogin";
        sendSmsValCodeUrl = userApiBase + "/sendsmsvalcode";
        // Some paths here end with a slash and some do not; each string is used exactly as built,
        // so adding or removing the slash changes the requested path.
        sendSmsCodeUrl = userApiBase + "/SendSmsCode/";
        externalMobileRegisterUrl = userApiBase + "/ExternalMobileRegister/";
        externalMobileBindUrl = userApiBase + "/ExternalMobileBind";
        externalMobileRegisterNewUrl = userApiBase + "/ExternalMobileRegisterNew";
        verifyMobileValidateCodeUrl = userApiBase + "/VerfiyMobileValidateCode";
        logOutUrl = userApiBase + "/LogOut";
        getMobileTokenUrl = userApiBase + "/GetMobileToken/";
        mobileRegUrl = userApiBase + "/MobileReg/";
        resetPasswordUrl = userApiBase + "/ResetPassword/";
        // Absolute address on an external host that ignores baseUrl and the debug setting.
        weiboTokenInfoUrl = "https://api.weibo.com/oauth2/get_token_info";
        getBoundAccountsUrl = userApiBase + "/GetBoundAccounts/";
        bind3rdAccountUrl = userApiBase + "/Bind3rdAccount/";
        setContactUrl = userApiBase + "/SetContact";
        setRealNameUrl = userApiBase + "/SetRealName";
        changeAliasUrl = userApiBase + "/ChangeAlias";
        // These versioned bases are fixed to https, whatever the debug flag or preference says;
        // only userV1Base is used below.
        userV1Base = "https://appapi-gw.example/app-biz-svc/user/";
        userV2Base = "https://appapi-gw.example/app-biz-svc/user/v2/";
        userV3Base = "https://appapi-gw.example/app-biz-svc/user/v3/";


        thirdPartyLoginUrl = userV1Base + "thirdPartyLogin";
        bindMobileUrl = userV1Base + "bindMobile";
        sendThirdpartyBindSmsUrl = userV1Base + "sendThirdpartyBindSMS";
        sendThirdPartySmsUrl = userV1Base + "sendThirdPartySMS";
        // Built from the v4 gateway base rather than userV1Base, so it resolves under
        // ".../user/v4/".
        thirdpartyRegisterUrl = apiGatewayHttpsUserBase + "thirdpartyRegister";
        bindThirdpartyUrl = userV1Base + "bindThirdparty";
        loginUrl = userV1Base + "login";
        mobileLoginApiUrl = userV1Base + "mobilelogin";
        sendLoginSmsUrl = userV1Base + "sendLoginSMS";
        improveUserInfoUrl = apiGatewayHttpsUserBase + "imporveUserInfo";
        sendRetrievePwdSmsUrl = userV1Base + "sendRetrievePwdSMS";
        retrievePwdUrl = userV1Base + "retrievepwd";
        resetPwdUrl = userV1Base + "resetpwd";
        changeUserTitleUrl = userV1Base + "changeusertitle";
        checkUserNameUrl = userV1Base + "checkusername";


    }
}

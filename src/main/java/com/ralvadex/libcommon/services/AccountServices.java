/*
 * Every getter except the last three looks up the one service at ACCOUNT_SERVICE through
 * getUserAccountService and returns that same object, whatever its name says. getAccount hands the
 * same object out typed as UserAccount.
 */
package com.ralvadex.libcommon.services;

import com.drarono.router.IModuleService;
import com.drarono.router.service.ServiceCenter2;

/**
 * 取登录模块的账号服务;模块未装入时为 null
 */
public class AccountServices {

    public static final String ACCOUNT_SERVICE = "ralvadex://draronoApp/login.account";

    public static UserAccountService getUserAccountService() {
        IModuleService service = ServiceCenter2.getModuleService(ACCOUNT_SERVICE);
        // Returns null when no service is registered at the path, and also when the one found does
        // not implement UserAccountService.
        return service instanceof UserAccountService ? (UserAccountService) service : null;
    }

    public static UserAccountService getAccountService() {
        return getUserAccountService();
    }

    public static UserAccountService getService() {
        return getUserAccountService();
    }

    public static UserAccountService getCurrentUser() {
        return getUserAccountService();
    }

    public static UserAccountService getUser() {
        return getUserAccountService();
    }

    public static UserAccountService getLoginUser() {
        return getUserAccountService();
    }

    public static UserAccountService getUserInfo() {
        return getUserAccountService();
    }

    /**
     * getUserToken and getUserId return the service object itself, not a token or an id.
     */
    public static UserAccountService getUserToken() {
        return getUserAccountService();
    }

    public static UserAccountService getUserId() {
        return getUserAccountService();
    }

    public static UserAccount getAccount() {
        return getUserAccountService();
    }

    /** 分享到聊天、转发为动态与发送到聊天:没有模块提供这些服务,调用方按"无服务"处理 */
    public static ChatShareService getChatShareService() {
        return null;
    }

    public static PostService getPostService() {
        return null;
    }

    public static ChatService getChatService() {
        return null;
    }
}

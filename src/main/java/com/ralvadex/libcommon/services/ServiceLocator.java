/*
 * Forwards to ModuleServiceManager and AccountServices; its three user-account getters do the same
 * lookup and return the same service, or null.
 */
package com.ralvadex.libcommon.services;

/**
 * 取登录模块的服务;模块未装入时为 null
 */
public class ServiceLocator {

    public static LoginModuleService getLoginService() {
        return ModuleServiceManager.getLoginService();
    }

    public static UserAccountService getUserAccountService() {
        return AccountServices.getUserAccountService();
    }

    public static UserAccountService getUserService() {
        return AccountServices.getUserAccountService();
    }

    public static UserAccountService getService() {
        return AccountServices.getUserAccountService();
    }
}

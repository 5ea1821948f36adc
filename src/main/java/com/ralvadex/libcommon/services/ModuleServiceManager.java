/*
 * Each getter asks the router's ServiceCenter2 for the service registered under a fixed path. Only
 * the login and message-centre getters check the type, returning null when the object found does
 * not implement their interface. The others return a plain IModuleService for the caller to cast.
 */
package com.ralvadex.libcommon.services;

import com.drarono.router.IModuleService;
import com.drarono.router.service.ServiceCenter2;

/**
 * The module services registered with the router, by the path each one serves; null while the
 * module is not there.
 */
public class ModuleServiceManager {

    public static final String LOGIN_SERVICE = "ralvadex://draronoApp/login.core";
    /**
     * Same path as AccountServices.ACCOUNT_SERVICE, so both lookups reach the same registered
     * service.
     */
    public static final String ACCOUNT_SERVICE = "ralvadex://draronoApp/login.account";
    public static final String CAR_MODEL_SERVICE = "ralvadex://draronoApp/automodel.core";
    public static final String NEWS_SERVICE = "ralvadex://draronoApp/news.core";

    public static LoginModuleService getLoginService() {
        IModuleService service = ServiceCenter2.getModuleService(LOGIN_SERVICE);
        return service instanceof LoginModuleService ? (LoginModuleService) service : null;
    }

    public static IModuleService getAccountService() {
        return ServiceCenter2.getModuleService(ACCOUNT_SERVICE);
    }

    public static IModuleService getCarModelService() {
        return ServiceCenter2.getModuleService(CAR_MODEL_SERVICE);
    }

    public static MsgCenterModuleService getMsgCenterService() {
        // The message-centre and personal-centre paths are written inline here, with no constant
        // to share.
        IModuleService service = ServiceCenter2.getModuleService("ralvadex://draronoApp/msgcenter.core");
        return service instanceof MsgCenterModuleService ? (MsgCenterModuleService) service : null;
    }

    public static IModuleService getPersonalService() {
        return ServiceCenter2.getModuleService("ralvadex://draronoApp/personal.core");
    }

    public static IModuleService getNewsModuleService() {
        return ServiceCenter2.getModuleService(NEWS_SERVICE);
    }
}

/*
 * Sends the login, account and car-model lookups on to ModuleServiceManager and reaches the search
 * service by its own path. The news and navigation services are found by type rather than by path,
 * through find.
 */
package com.ralvadex.libcommon.services;

import com.drarono.router.IModuleService;
import com.drarono.router.service.ServiceCenter2;

/**
 * The module services other modules reach, each null while no registered service serves it.
 */
public class ServiceHolder {

    private static final String SEARCH_SERVICE = "ralvadex://draronoApp/search.core";

    public static LoginModuleService getLoginService() {
        return ModuleServiceManager.getLoginService();
    }

    public static IModuleService getAccountService() {
        return ModuleServiceManager.getAccountService();
    }

    public static IModuleService getAutoModelService() {
        return ModuleServiceManager.getCarModelService();
    }

    public static IModuleService getSearchService() {
        return ServiceCenter2.getModuleService(SEARCH_SERVICE);
    }

    public static NewsService getNewsService() {
        return find(NewsService.class);
    }

    public static CommonNavService getNavService() {
        return find(CommonNavService.class);
    }

    /**
     * The first registered service that implements the given type.
     */
    private static <T> T find(Class<T> type) {
        // Scans the router's table of paths to service classes and returns the instance for the
        // first class assignable to the type. When several match, which one wins depends on the
        // table's iteration order.
        for (String path : ServiceCenter2.getServiceTable().keySet()) {
            if (type.isAssignableFrom(ServiceCenter2.getServiceTable().get(path))) {
                return type.cast(ServiceCenter2.getModuleService(path));
            }
        }
        return null;
    }
}

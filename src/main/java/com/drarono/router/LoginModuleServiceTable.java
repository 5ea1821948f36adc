/*
 * Registers the login module's two service classes in the shared service map under fixed paths,
 * and removes exactly those keys again. Router finds this class from the module name "login" via
 * its name-building rule.
 */
package com.drarono.router;

import com.drarono.autoeasy.module.login.LoginAccountService;
import com.drarono.autoeasy.module.login.LoginCoreService;

import java.util.Map;

/**
 * Registers the login module's services under the paths of their @ModuleService.
 */
public class LoginModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/login.core", LoginCoreService.class);
        map.put("ralvadex://draronoApp/login.account", LoginAccountService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        // Keys here must match the ones put in handle, or an uninstalled service path would stay
        // registered.
        map.remove("ralvadex://draronoApp/login.core");
        map.remove("ralvadex://draronoApp/login.account");
    }
}

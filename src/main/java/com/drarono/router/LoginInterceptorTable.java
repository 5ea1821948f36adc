/*
 * Maps the key uri_login_interceptor to LoginRouteInterceptor; LoginTargetInterceptors attaches
 * this same key to a screen.
 */
package com.drarono.router;

import carmodel.presenter.LoginRouteInterceptor;

import java.util.Map;

public class LoginInterceptorTable implements InterceptorTable {

    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> interceptorMap) {
        interceptorMap.put("uri_login_interceptor", LoginRouteInterceptor.class);
    }

}

package com.drarono.router;

import java.util.Map;

/**
 * A module's route interceptors by name (com.drarono.router.XxxInterceptorTable).
 */
public interface InterceptorTable {

    void handle(Map<String, Class<? extends RouteInterceptor>> map);
}

package com.drarono.router;

import java.util.Map;

/**
 * The interceptor names each target page of a module runs behind
 * (com.drarono.router.XxxTargetInterceptors).
 */
public interface TargetInterceptors {

    void handle(Map<Class<?>, String[]> map);
}

package com.drarono.router.service;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of a module service method: Router.callMethod().setServicePath(path)
 * .setMethodValue(name).addMethodParams(key, value).execute() invokes the method whose
 * {@code @ServiceMethod} value is name on the service registered for path, passing each value to
 * the parameter whose {@code @Parameter} value is its key. execute() returns the method's result,
 * or null when the service or the method is missing.
 */
public class ServiceCall {

    private String servicePath;
    private String methodValue;
    private final Map<String, Object> params = new HashMap<>();

    public ServiceCall setServicePath(String servicePath) {
        this.servicePath = servicePath;
        return this;
    }

    public ServiceCall setMethodValue(String methodValue) {
        this.methodValue = methodValue;
        return this;
    }

    public ServiceCall addMethodParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Object execute() {
        return ModuleCenter.getsInstance().callMethod(servicePath, methodValue, params);
    }
}

/*
 * Attaches the key uri_login_interceptor, which LoginInterceptorTable maps to a class, to
 * BindPhoneActivity as a one-element array.
 */
package com.drarono.router;

import com.drarono.autoeasy.module.login.activity.BindPhoneActivity;

import java.util.Map;

public class LoginTargetInterceptors implements TargetInterceptors {

    @Override
    public void handle(Map<Class<?>, String[]> targetInterceptorsMap) {
        targetInterceptorsMap.put(BindPhoneActivity.class,new String[]{"uri_login_interceptor"});
    }

}

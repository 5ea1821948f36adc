/*
 * Marks CarPublishAppraiseNewActivity, keyed by class, with the single interceptor name
 * uri_login_interceptor; put replaces any array already stored for it.
 */
package com.drarono.router;

import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;

import java.util.Map;

/**
 * carmodel模块页面的拦截器表
 */
public class CarmodelTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> map) {
        map.put(CarPublishAppraiseNewActivity.class
                , new String[]{"uri_login_interceptor"});
    }
}

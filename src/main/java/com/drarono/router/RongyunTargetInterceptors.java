package com.drarono.router;

import java.util.Map;

/** The group chat opens only for a signed-in user. */
public class RongyunTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> map) {
        map.put(com.ralvadex.rongyun.activity.ConversationGroupActivity.class, new String[]{"uri_login_interceptor"});
    }
}

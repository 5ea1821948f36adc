/*
 * Registers the two login-module activities in the route map and removes them again by the same
 * keys.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;
import com.drarono.autoeasy.module.login.activity.BindPhoneActivity;
import com.drarono.autoeasy.module.login.activity.LoginGuideActivity;

import java.util.Map;

public class LoginRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeInfoTable) {
        // These keys carry a suffix that the fourth argument lacks, so remove must use the
        // suffixed keys such as bindPhone_2, not the plain labels.
        routeInfoTable.put("登录_1",RouteInfo.build(LoginGuideActivity.class,"com.drarono.autoeasy.module.login.activity.LoginGuideActivity","ralvadex.yicheapp://drarono.app/user.login","登录"));
        routeInfoTable.put("bindPhone_2",RouteInfo.build(BindPhoneActivity.class,"com.drarono.autoeasy.module.login.activity.BindPhoneActivity","ralvadex.yicheapp://drarono.app/user.bindphone","bindPhone"));
    }

    /**
     * Both calls mirror the handle keys one for one.
     */
    @Override
    public void remove(Map<String, RouteInfo> routeInfoTable) {
        routeInfoTable.remove("登录_1");
        routeInfoTable.remove("bindPhone_2");
    }

}

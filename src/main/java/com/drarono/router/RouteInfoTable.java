package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * A module's page routes by route name (com.drarono.router.XxxRouteInfoTable).
 */
public interface RouteInfoTable {

    void handle(Map<String, RouteInfo> map);

    void remove(Map<String, RouteInfo> map);
}

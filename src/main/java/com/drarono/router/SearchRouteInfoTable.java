/*
 * Adds the search tab activity to the router's route map, keyed by its class name, and removes
 * that same key on uninstall. Router finds this class from the module name "search".
 */
package com.drarono.router;

import com.ralvadex.search.SearchTabActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * Registers the search page under the route of its @ActivityRouter (application.search).
 */
public class SearchRouteInfoTable implements RouteInfoTable {
    @Override
    public void handle(Map<String, RouteInfo> routeInfoTable) {
        routeInfoTable.put("com.ralvadex.search.SearchTabActivity", RouteInfo.build(SearchTabActivity.class, "com.ralvadex.search.SearchTabActivity", "ralvadex.yicheapp://drarono.app/application.search", ""));
    }

    @Override
    public void remove(Map<String, RouteInfo> routeInfoTable) {
        routeInfoTable.remove("com.ralvadex.search.SearchTabActivity");
    }
}

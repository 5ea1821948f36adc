/*
 * Registers three activities from the taoche package in the route map under label keys, and
 * removes the same three keys again. Each entry holds the class, its qualified name as a string, a
 * URI and a label equal to the key.
 */
package com.drarono.router;

import com.ralvadex.taoche.view.activity.TaoCheHomeActivity;
import com.ralvadex.taoche.view.activity.TaoCheScreenUsedCarActivity;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class TaocheRouteInfoTable implements RouteInfoTable {

    @Override
    public void handle(Map<String, RouteInfo> routeInfoTable) {
        // All three URIs share the draronoApp/taoche/ path prefix.
        routeInfoTable.put("筛选二手车",RouteInfo.build(TaoCheScreenUsedCarActivity.class,"com.ralvadex.taoche.view.activity.TaoCheScreenUsedCarActivity","ralvadex.yicheapp://draronoApp/taoche/selectCar","筛选二手车"));
        // A fourth screen needs its own distinct key here and a matching remove line, or it would
        // outlive remove.
        routeInfoTable.put("淘车主页",RouteInfo.build(TaoCheHomeActivity.class,"com.ralvadex.taoche.view.activity.TaoCheHomeActivity","ralvadex.yicheapp://draronoApp/taoche/homepage","淘车主页"));
        routeInfoTable.put("淘车详情页",RouteInfo.build(TaoCheTradeDetailActivity.class,"com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity","ralvadex.yicheapp://draronoApp/taoche/tradeDetail","淘车详情页"));
    }

    /**
     * Only these three keys are dropped, so entries under other keys stay in the shared map.
     */
    @Override
    public void remove(Map<String, RouteInfo> routeInfoTable) {
        routeInfoTable.remove("筛选二手车");
        routeInfoTable.remove("淘车主页");
        routeInfoTable.remove("淘车详情页");
    }

}

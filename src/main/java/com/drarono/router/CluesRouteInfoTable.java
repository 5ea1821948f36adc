/*
 * Registers nine activities from the clues package in a caller-owned route map, keyed by label
 * strings, and removes the same nine keys again. Each entry pairs an activity class with its fully
 * qualified name as a string, a deep-link URI and a label equal to its key. Both methods only
 * mutate the passed map. Calling handle and then remove leaves none of these keys behind,
 * including any entries that held those keys before handle replaced them.
 */
package com.drarono.router;

import com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity;
import com.ralvadex.clues.view.activity.DealerLoanActivity;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceAskAdvertiserActivity;
import com.ralvadex.clues.view.activity.PriceAskDialogActivity;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.clues.view.activity.PriceLoanDraroNoHuiActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class CluesRouteInfoTable implements RouteInfoTable {

    /**
     * Each put writes a separate key, so the order of these lines does not matter while keys stay
     * distinct; a repeated key would keep only the later entry.
     */
    @Override
    public void handle(Map<String, RouteInfo> routeInfoTable) {
        // Keys must match the strings in remove exactly, because put replaces any earlier entry
        // under the same key and remove drops only exact matches. URIs mix the draronoApp/xuanche/
        // and drarono.app/xuanche. forms, so keep each as written.
        routeInfoTable.put("询底价(商业广告)",RouteInfo.build(PriceAskAdvertiserActivity.class,"com.ralvadex.clues.view.activity.PriceAskAdvertiserActivity","ralvadex.yicheapp://draronoApp/xuanche/askPriceAd","询底价(商业广告)"));
        routeInfoTable.put("询价页面",RouteInfo.build(PriceAskActivity.class,"com.ralvadex.clues.view.activity.PriceAskActivity","ralvadex.yicheapp://drarono.app/xuanche.askprice","询价页面"));
        routeInfoTable.put("贷款页面",RouteInfo.build(PriceLoanActivity.class,"com.ralvadex.clues.view.activity.PriceLoanActivity","ralvadex.yicheapp://drarono.app/xuanche.applyforaloanchose","贷款页面"));
        // The orderTestDriveDialog route further down shares this URI's orderTestDrive prefix, but
        // it is a separate key and a separate URI, so neither entry replaces the other.
        routeInfoTable.put("预约试驾",RouteInfo.build(OrderDriverActivity.class,"com.ralvadex.clues.view.activity.OrderDriverActivity","ralvadex.yicheapp://draronoApp/xuanche/orderTestDrive","预约试驾"));
        routeInfoTable.put("询价弹窗页面",RouteInfo.build(PriceAskDialogActivity.class,"com.ralvadex.clues.view.activity.PriceAskDialogActivity","ralvadex.yicheapp://drarono.app/xuanche.askpricedialog","询价弹窗页面"));
        routeInfoTable.put("降价提醒",RouteInfo.build(PriceReducedAlertActivity.class,"com.ralvadex.clues.view.activity.PriceReducedAlertActivity","ralvadex.yicheapp://draronoApp/xuanche/reducePriceNotificationSubmmit","降价提醒"));
        routeInfoTable.put("经销商贷款页",RouteInfo.build(DealerLoanActivity.class,"com.ralvadex.clues.view.activity.DealerLoanActivity","ralvadex.yicheapp://draronoApp/xuanche/dealerLoan","经销商贷款页"));
        // Routed by their @ActivityRouter paths like the screens above.
        routeInfoTable.put("预约试驾半屏",RouteInfo.build(ComplexOrderDriverDialogActivity.class,"com.ralvadex.clues.view.activity.ComplexOrderDriverDialogActivity","ralvadex.yicheapp://draronoApp/xuanche/orderTestDriveDialog","预约试驾半屏"));
        // This is the last of the nine keys, and each of the nine has a matching remove call
        // below.
        routeInfoTable.put("易车惠贷款",RouteInfo.build(PriceLoanDraroNoHuiActivity.class,"com.ralvadex.clues.view.activity.PriceLoanDraroNoHuiActivity","ralvadex.yicheapp://draronoApp/xuanche/YCHLoan","易车惠贷款"));
    }

    /**
     * Under the Map contract, removing a key that handle never added, or that is already gone,
     * changes nothing. So remove may run before handle or twice without effect.
     */
    @Override
    public void remove(Map<String, RouteInfo> routeInfoTable) {
        // Drops exactly the keys put in handle, so a key added there needs a line here too.
        routeInfoTable.remove("询底价(商业广告)");
        routeInfoTable.remove("询价页面");
        routeInfoTable.remove("贷款页面");
        routeInfoTable.remove("预约试驾");
        routeInfoTable.remove("询价弹窗页面");
        routeInfoTable.remove("降价提醒");
        routeInfoTable.remove("经销商贷款页");
        routeInfoTable.remove("预约试驾半屏");
        routeInfoTable.remove("易车惠贷款");
    }

}

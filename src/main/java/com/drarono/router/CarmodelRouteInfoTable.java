/*
 * Registers the carmodel module's page routes into a shared map keyed by route name, and takes
 * them out again. handle adds 24 entries. Each entry is built by RouteInfo.build from four
 * arguments: the target class, that class's fully qualified name as a string, a route URI, and the
 * same name that is used as the key. remove deletes exactly those 24 keys, so the two methods must
 * be edited together. A key added in handle but not listed in remove stays in the map after the
 * module is unregistered.
 */
package com.drarono.router;

import com.ralvadex.carmodel.CarModelIndexFragment;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.view.activity.CarmodelGuidanceActivity;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;
import com.ralvadex.carmodel.view.activity.InvoiceHomeActivity;
import com.ralvadex.carmodel.view.activity.MarketCarActivity;
import com.ralvadex.carmodel.view.activity.NearDealersWithMapActivity;
import com.ralvadex.carmodel.view.activity.RankListActivity;
import com.ralvadex.carmodel.view.activity.TransactionPriceActivity;
import com.ralvadex.carmodel.view.activity.UsedCarListActivity;
import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * carmodel模块的页面路由表
 */
public class CarmodelRouteInfoTable implements RouteInfoTable {

    /**
     * Map.put replaces any value already stored under a key. If another table puts the same name
     * into this map, whichever handle call runs later wins.
     */
    @Override
    public void handle(Map<String, RouteInfo> map) {
        // The second argument repeats the first argument's class name as a literal string. If the
        // class is moved or renamed, the import follows but this string does not, so both must be
        // changed together.
        map.put("车型对比", RouteInfo.build(CarCompareActivity.class
                , "com.ralvadex.carmodel.view.activity.CarCompareActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.compare"
                , "车型对比"));
        map.put("车单列表", RouteInfo.build(CarDescriptionListActivity.class
                , "com.ralvadex.carmodel.view.activity.CarDescriptionListActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.cardescriptions"
                , "车单列表"));
        map.put("车单详情", RouteInfo.build(CarDescriptionListDetailActivity.class
                , "com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.cardescription.detail"
                , "车单详情"));
        // This is the only entry whose target is a fragment rather than an activity. Its key is
        // the class's simple name instead of a display name, and its URI is the bare host with a
        // trailing slash and no path.
        map.put("CarModelIndexFragment", RouteInfo.build(CarModelIndexFragment.class
                , "com.ralvadex.carmodel.CarModelIndexFragment"
                , "ralvadex.yicheapp://drarono.app/"
                , "CarModelIndexFragment"));
        map.put("车型图库", RouteInfo.build(CarImageVideoVrActivity.class
                , "com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.caralbum"
                , "车型图库"));
        map.put("二手车", RouteInfo.build(UsedCarListActivity.class
                , "com.ralvadex.carmodel.view.activity.UsedCarListActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.usedcar"
                , "二手车"));
        // This URI uses the selectcar host instead of drarono.app, as does the 三级选车 route below.
        map.put("选择城市组件", RouteInfo.build(CarCityChooseActivity.class
                , "com.ralvadex.carmodel.view.activity.CarCityChooseActivity"
                , "ralvadex.yicheapp://selectcar/province"
                , "选择城市组件"));
        // The class registered under this key is also listed in CarmodelTargetInterceptors, which
        // attaches a login interceptor name to it. That lookup is by class, so changing this key
        // or URI does not affect it.
        map.put("口碑", RouteInfo.build(CarPublishAppraiseNewActivity.class
                , "com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.publishrepulation"
                , "口碑"));
        map.put("车型详情页", RouteInfo.build(CarModelIntroduceActivity.class
                , "com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.zongshu"
                , "车型详情页"));
        map.put("车型排行榜", RouteInfo.build(RankListActivity.class
                , "com.ralvadex.carmodel.view.activity.RankListActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.carrank"
                , "车型排行榜"));
        map.put("车款详情页", RouteInfo.build(CarStyleDetailActivity.class
                , "com.ralvadex.carmodel.view.activity.CarStyleDetailActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.cardetail"
                , "车款详情页"));
        // Nothing links the URI to the key or the class: xuanche.fullparam and CarParamActivity
        // share no part. Each of the three values must therefore be changed on its own.
        map.put("完整参配页", RouteInfo.build(CarParamActivity.class
                , "com.ralvadex.carmodel.view.activity.CarParamActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.fullparam"
                , "完整参配页"));
        map.put("计算器", RouteInfo.build(CarCalculatorActivity.class
                , "com.ralvadex.carmodel.view.activity.CarCalculatorActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.calculator"
                , "计算器"));
        map.put("经销商详情", RouteInfo.build(CarDealerDetailActivity.class
                , "com.ralvadex.carmodel.view.activity.CarDealerDetailActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.dealerdetail"
                , "经销商详情"));
        map.put("口碑详情", RouteInfo.build(CarAppraiseDetailActivity.class
                , "com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.reputationdetail"
                , "口碑详情"));
        // From here some URIs use the draronoApp host with slash-separated paths instead of the
        // drarono.app/xuanche.name form, so callers must use the exact string.
        map.put("发票价首页", RouteInfo.build(InvoiceHomeActivity.class
                , "com.ralvadex.carmodel.view.activity.InvoiceHomeActivity"
                , "ralvadex.yicheapp://draronoApp/xuanche/invoiceHomePage"
                , "发票价首页"));
        map.put("新大图详情", RouteInfo.build(CarBigImageModeWithTabsActivity.class
                , "com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity"
                , "ralvadex.yicheapp://draronoApp/xuanche/galleryAggregate"
                , "新大图详情"));
        map.put("选车", RouteInfo.build(FiltrateSelectCarActivity.class
                , "com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.supercarselegate"
                , "选车"));
        // 三级选车 and 三级选车之只选择车款 are separate exact-string keys pointing at different activities on
        // different hosts. The first uses selectcar, and the second uses draronoApp with a slash
        // path.
        map.put("三级选车", RouteInfo.build(CarSelectorActivity.class
                , "com.ralvadex.carmodel.view.activity.CarSelectorActivity"
                , "ralvadex.yicheapp://selectcar/selectcarbybrand"
                , "三级选车"));
        map.put("上市新车", RouteInfo.build(MarketCarActivity.class
                , "com.ralvadex.carmodel.view.activity.MarketCarActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.newcaronmarket"
                , "上市新车"));
        map.put("三级选车之只选择车款", RouteInfo.build(CarSelectorDetailActivity.class
                , "com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity"
                , "ralvadex.yicheapp://draronoApp/xuanche/selectcarbyserial"
                , "三级选车之只选择车款"));
        map.put("车主成交价", RouteInfo.build(TransactionPriceActivity.class
                , "com.ralvadex.carmodel.view.activity.TransactionPriceActivity"
                , "ralvadex.yicheapp://drarono.app/xuanche.transactionprice"
                , "车主成交价"));
        // 车主成交价 just above still uses drarono.app while this entry uses draronoApp, so both URI
        // forms stay mixed down to the last entry.
        map.put("附近经销商页", RouteInfo.build(NearDealersWithMapActivity.class
                , "com.ralvadex.carmodel.view.activity.NearDealersWithMapActivity"
                , "ralvadex.yicheapp://draronoApp/xuanche/nearByDealers"
                , "附近经销商页"));
        map.put("选车引导页", RouteInfo.build(CarmodelGuidanceActivity.class
                , "com.ralvadex.carmodel.view.activity.CarmodelGuidanceActivity"
                , "ralvadex.yicheapp://draronoApp/xuanche/guidance"
                , "选车引导页"));
    }

    /**
     * Removes by key only, without checking the stored value, so an entry that another table has
     * since put under the same name is removed as well. Map.remove on an absent key has no effect,
     * so calling this before handle, or twice, changes nothing further.
     */
    @Override
    public void remove(Map<String, RouteInfo> map) {
        // These keys follow the same order as the puts in handle, which lets each of the 24
        // registrations be matched to its removal line by line.
        map.remove("车型对比");
        map.remove("车单列表");
        map.remove("车单详情");
        map.remove("CarModelIndexFragment");
        map.remove("车型图库");
        map.remove("二手车");
        map.remove("选择城市组件");
        map.remove("口碑");
        map.remove("车型详情页");
        map.remove("车型排行榜");
        map.remove("车款详情页");
        map.remove("完整参配页");
        map.remove("计算器");
        map.remove("经销商详情");
        map.remove("口碑详情");
        map.remove("发票价首页");
        map.remove("新大图详情");
        map.remove("选车");
        map.remove("三级选车");
        map.remove("上市新车");
        map.remove("三级选车之只选择车款");
        map.remove("车主成交价");
        map.remove("附近经销商页");
        map.remove("选车引导页");
    }
}

/*
 * Maps a fragment's simple class name to two analytics labels, held in two maps that the static
 * block fills once. Lookups never return null: a name that is not listed gives "".
 */
package com.ralvadex.news.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics names of the news home tabs, by fragment class (simple name): the page title a tab
 * reports (getValueByKey) and the key of a click on its tab (getTabValueByKey). Tabs not listed
 * have none ("").
 */
public final class NewsFragmentEvent {

    /**
     * Both maps share the same keys, and add writes to both, so they stay in step.
     */
    private static final Map<String, String> PAGES = new HashMap<>();
    private static final Map<String, String> TABS = new HashMap<>();

    static {
        add("TabRecommendFragment", "shouyetuijian", "tuijiantab");
        add("TabVideoFragment", "shouyeshipin", "shipintab");
        add("TabNewCarFragment", "shouyexinche", "xinchetab");
        add("TabOriginalFragment", "shouyeyuanchuang", "yuanchuangtab");
        add("TabDraroNoFragment", "shouyeyichehao", "yichehaotab");
        add("TabNewEnergyFragment", "shouyexinnengyuan", "xinnengyuantab");
        add("AutoShowFragment", "shouyechezhan", "chezhantab");
        add("TabCityFragment", "shouyetongcheng", "tongchengtab");
        add("TabFocusFragment", "shouyeguanzhu", "guanzhutab");
        add("TabBusinessFragment", "shouyemaiche", "maichetab");
        add("TabQualityArticleFragment", "shouyejingpin", "jingpintab");
        add("TabLiveFragment", "shouyezhibo", "zhibotab");
        // These three have a page label but an empty tab label. getTabValueByKey returns "" for
        // them, just as it does for a fragment that is not listed.
        add("TabNewListAutoShowFragment", "shouyexinchezhan", "");
        add("TabAutoShowFragment", "chexingchezhan", "");
        add("NewsWebViewFragment", "shouyeH5", "");
    }

    private NewsFragmentEvent() {
    }

    private static void add(String fragment, String page, String tab) {
        PAGES.put(fragment, page);
        TABS.put(fragment, tab);
    }

    /**
     * A null name finds nothing in the HashMap, so it also returns "".
     */
    public static String getValueByKey(String fragmentName) {
        String value = PAGES.get(fragmentName);
        return value == null ? "" : value;
    }

    public static String getTabValueByKey(String fragmentName) {
        String value = TABS.get(fragmentName);
        return value == null ? "" : value;
    }
}

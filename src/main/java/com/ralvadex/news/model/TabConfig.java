/*
 * Filters, compares, merges and caches the news home tab lists. Incoming HomeTabs pass through
 * processCity, which drops the tab whose id is 10 unless the located city is among the allowed
 * city ids, and drops every tab with an id above 18. mergeTabList, isTabEqualsWithProcessCity and
 * isTabOrderEqualsWithProcessCity all call it before they save or compare. filterData rebuilds the
 * two lists so the locally kept order and main/other split survive a refresh. Cached tabs, city
 * ids and the first-run flag are kept in ConfigManager, with Gson turning objects into JSON
 * strings and back.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import common.ConfigManager;
import core.LocationHelper2;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.ParseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TabConfig implements Serializable{

    private static final String SP_KEY_TAB_CACHE_LIST = "NEWS_SP_KEY_TAB_CACHE_LIST";

    private static final String SP_KEY_IS_CURRENT_VERSION_FIRST = "SP_KEY_IS_CURRENT_VERSION_FIRST";
    private static final String SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32 = "SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32";

    public HomeTabs newHometabs;

    /**
     * Filters both lists with the cached city ids, then saves the result as JSON. Any exception is
     * printed, and the save is skipped if it comes before setLocalCacheTab.
     */
    public static void mergeTabList(@NonNull HomeTabs newHomeTabs) {
        try {
            List<String> cacheCityIds = getCacheCityIds();
            processCity(newHomeTabs.tabs, cacheCityIds);
            processCity(newHomeTabs.otherTabs, cacheCityIds);
            setLocalCacheTab(newHomeTabs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits the given list in place through its iterator, so the caller's list loses entries. A
     * tab with id 10 can never also pass the id > 18 test, so iterator.remove is never called
     * twice for one element, which would throw IllegalStateException. Null entries are kept.
     */
    public static void processCity(List<TabBean> tabBeens, List<String> cityIds) {
        if (CollectionUtils.isEmpty(tabBeens)){
            return;
        }
        Iterator<TabBean> iterator = tabBeens.iterator();
        while (iterator.hasNext()) {
            TabBean tabBean = iterator.next();
            if (tabBean != null) {
                // the city tab only stays when the current location city is among the allowed city ids
                if (ParseUtils.parseInt(tabBean.id) == 10) {
                    String locationCityId = LocationHelper2.getCityId();
                    // An empty or null id list removes the city tab whatever the location is;
                    // getCacheCityIds returns an empty list when nothing is stored.
                    if (CollectionUtils.isEmpty(cityIds) || !cityIds.contains(locationCityId)) {
                        iterator.remove();
                    } else {
                        String cityName = LocationHelper2.getCityName();
                        tabBean.name = cityName;
                    }
                }
                if (ParseUtils.parseInt(tabBean.id) > 18) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sorts in place by TabBean's own compareTo ordering.
     */
    public static void sortWithWeight(List<TabBean> tabs) {
        Collections.sort(tabs);
    }

    /**
     * Copies the list by writing it through Java serialization and reading it back, so the result
     * holds new element objects that share no state with the source. Every element must itself be
     * Serializable for writeObject to succeed.
     */
    public static <T> List<T> deepCopy(List<T> source) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
        if (source instanceof Serializable) {
            objectOut.writeObject(source);
        }
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream objectIn = new ObjectInputStream(byteIn);
        return (List<T>) objectIn.readObject();
    }

    /**
     * Stores the whole HomeTabs as JSON under the versioned key that getLocalCacheTab reads.
     */
    public static void setLocalCacheTab(HomeTabs homeTabs) {
        ConfigManager.putString(SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32, new Gson().toJson(homeTabs));
    }

    /**
     * Reads true until setCurrentVersionFirst has stored false under the same key.
     */
    public static boolean isCurrentVersionFirst(Context context) {
        return ConfigManager.getBoolean(SP_KEY_IS_CURRENT_VERSION_FIRST, true);
    }


    public static void setCurrentVersionFirst(Context context) {
        ConfigManager.putBoolean(SP_KEY_IS_CURRENT_VERSION_FIRST, false);
    }

    /**
     * Returns whatever Gson builds from the stored string; Gson gives null for a null or empty
     * string, so callers must handle null.
     */
    public static HomeTabs getLocalCacheTab() {
        String listString = ConfigManager.getString(SP_KEY_TAB_LOCAL_CACHE_LIST_V_10_32);
        Gson gson = new Gson();
        return gson.fromJson(listString, new TypeToken<HomeTabs>() {
        }.getType());
    }

    /**
     * Never returns null for a missing value: an empty stored string gives a new empty list. A
     * stored JSON array such as ["1","2"] gives a list of those strings.
     */
    public static List<String> getCacheCityIds() {
        String string = ConfigManager.getString("news_index_cityids", "");
        List<String> cityids = null;
        if (StringUtils.isEmpty(string)) {
            cityids = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            cityids = gson.fromJson(string, new TypeToken<List<String>>() {
            }.getType());
        }
        return cityids;
    }

    /**
     * Removes from otherTabs every tab that mainTabs contains, using TabBean.equals. It does
     * nothing when either list is null or empty.
     */
    public static void removeDuplicates(List<TabBean> mainTabs, List<TabBean> otherTabs) {
        if (otherTabs != null && otherTabs.size() > 0 && mainTabs != null && mainTabs.size() > 0) {
            for (Iterator<TabBean> tabBeanIterator = otherTabs.iterator(); tabBeanIterator.hasNext(); ) {
                TabBean tabBean = tabBeanIterator.next();
                if (mainTabs.contains(tabBean)) {
                    tabBeanIterator.remove();
                }
            }
        }
    }

    /**
     * Compares without regard to order. The old tabs from both lists are gathered, and the new
     * tabs are filtered with newHomeTabs.cityIds; processCity removes entries from newHomeTabs'
     * own lists, so the argument is changed. The result is true only when the sizes match and each
     * new tab finds some old tab for which isAllEquals holds. For example, old [A, B] against new
     * [B, A] gives true.
     */
    public static boolean isTabEqualsWithProcessCity(List<TabBean> db1Tabs, List<TabBean> db2Tabs,
                                                     HomeTabs newHomeTabs) {
        List<TabBean> oldAllTabs = new ArrayList<>();
        oldAllTabs.addAll(NewsTools.checkEmpty(db1Tabs));
        oldAllTabs.addAll(NewsTools.checkEmpty(db2Tabs));
        List<TabBean> newAllTabs = new ArrayList<>();
        processCity(NewsTools.checkEmpty(newHomeTabs.tabs), newHomeTabs.cityIds);
        processCity(NewsTools.checkEmpty(newHomeTabs.otherTabs), newHomeTabs.cityIds);
        newAllTabs.addAll(NewsTools.checkEmpty(newHomeTabs.tabs));
        newAllTabs.addAll(NewsTools.checkEmpty(newHomeTabs.otherTabs));
        if (oldAllTabs != null) {
            if (newAllTabs.size() == oldAllTabs.size()) {
                Iterator<TabBean> iterator = newAllTabs.iterator();
                List<Boolean> isSame = new ArrayList<>();
                while (iterator.hasNext()) {
                    TabBean newBean = iterator.next();
                    for (TabBean oldBean : oldAllTabs) {
                        if (newBean.isAllEquals(oldBean)) {
                            isSame.add(true);
                            break;
                        }
                    }
                }
                if (isSame.size() == newAllTabs.size()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Overwrites seven fields of the old bean with the new bean's values, so the old object keeps
     * its identity. Nothing happens if either bean is null.
     */
    public static void convertTabBean(TabBean oldTabBean, TabBean newTabBean) {
        if (oldTabBean != null && newTabBean != null) {
            oldTabBean.name = newTabBean.name;
            oldTabBean.weight = newTabBean.weight;
            oldTabBean.abListTest = newTabBean.abListTest;
            oldTabBean.id = newTabBean.id;
            oldTabBean.value = newTabBean.value;
            oldTabBean.url = newTabBean.url;
            oldTabBean.tabImage = newTabBean.tabImage;
        }
    }

    /**
     * Passes the index of each id-10 tab to DensityUtils, with true for the first list and false
     * for the second.
     */
    public static void saveCityPos(List<TabBean> db1Tabs, List<TabBean> db2Tabs) {
        if (db1Tabs != null && db1Tabs.size() > 0) {
            for (int i = 0; i < db1Tabs.size(); i++) {
                if (10 == db1Tabs.get(i).getId()) {
                    DensityUtils.getInstance().setCityPosition(true, i);
                }
            }
        }
        if (db2Tabs != null && db2Tabs.size() > 0) {
            for (int i = 0; i < db2Tabs.size(); i++) {
                if (10 == db2Tabs.get(i).getId()) {
                    DensityUtils.getInstance().setCityPosition(false, i);
                }
            }
        }
    }

    /**
     * Works like isTabEqualsWithProcessCity, with the same change to newHomeTabs, but matches
     * position by position. Old [A, B] against new [B, A] gives false.
     */
    public static boolean isTabOrderEqualsWithProcessCity(List<TabBean> db1Tabs, List<TabBean> db2Tabs,
                                                          HomeTabs newHomeTabs) {
        List<TabBean> oldAllTabs = new ArrayList<>();
        oldAllTabs.addAll(NewsTools.checkEmpty(db1Tabs));
        oldAllTabs.addAll(NewsTools.checkEmpty(db2Tabs));
        List<TabBean> newAllTabs = new ArrayList<>();
        processCity(NewsTools.checkEmpty(newHomeTabs.tabs), newHomeTabs.cityIds);
        processCity(NewsTools.checkEmpty(newHomeTabs.otherTabs), newHomeTabs.cityIds);
        newAllTabs.addAll(NewsTools.checkEmpty(newHomeTabs.tabs));
        newAllTabs.addAll(NewsTools.checkEmpty(newHomeTabs.otherTabs));
        if (oldAllTabs.size() == newAllTabs.size()) {
            for (int i = 0; i < newAllTabs.size(); i++) {
                TabBean newBean = newAllTabs.get(i);
                TabBean oldBean = oldAllTabs.get(i);
                if (!oldBean.isAllEquals(newBean)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Merges the local layout with fresh network tabs. The network tabs serve as the lookup set,
     * and TabBean.equals finds matches.
     */
    public static HomeTabs filterData(List<TabBean> oldMainTabs, List<TabBean> oldOtherTabs,
                                      HomeTabs newHomeTabs) {
        List<TabBean> mainTabs = new ArrayList<>();
        List<TabBean> otherTabs = new ArrayList<>();
        List<TabBean> localMainList = NewsTools.checkEmpty(oldMainTabs);
        List<TabBean> localOtherList = NewsTools.checkEmpty(oldOtherTabs);
        List<TabBean> localTabList = new ArrayList<>();
        List<TabBean> netMainList = NewsTools.checkEmpty(newHomeTabs.tabs);
        List<TabBean> netOtherList = NewsTools.checkEmpty(newHomeTabs.otherTabs);
        localTabList.addAll(netMainList);
        localTabList.addAll(netOtherList);

        // For each local tab the network still sends, the network's own instance is taken, in
        // local order and in the same main or other list. Local tabs the network no longer sends
        // are dropped.
        for (TabBean tabBean : localMainList) {
            if (localTabList.contains(tabBean)) {
                int index = localTabList.indexOf(tabBean);
                TabBean netTabBean = localTabList.get(index);
                mainTabs.add(netTabBean);
            }
        }

        for (TabBean tabBean : localOtherList) {
            if (localTabList.contains(tabBean)) {
                int index = localTabList.indexOf(tabBean);
                TabBean netTabBean = localTabList.get(index);
                otherTabs.add(netTabBean);
            }
        }

        // Network tabs not yet placed go in at their network index when that index exists, or else
        // at the end. For example, old main [A, B], old other [C], network main [A, D] and network
        // other [C] give main [A] first. D at i=1 meets a size of 1, so it is appended, giving [A,
        // D]; B is dropped.
        for (int i = 0; i < netMainList.size(); i++) {
            TabBean tabBean = netMainList.get(i);
            if (!mainTabs.contains(tabBean) && !otherTabs.contains(tabBean)) {
                if (mainTabs.size() > i) {
                    mainTabs.add(i, tabBean);
                } else {
                    mainTabs.add(tabBean);
                }
            }
        }

        for (int i = 0; i < netOtherList.size(); i++) {
            TabBean tabBean = netOtherList.get(i);
            if (!mainTabs.contains(tabBean) && !otherTabs.contains(tabBean)) {
                if (otherTabs.size() > i) {
                    otherTabs.add(i, tabBean);
                } else {
                    otherTabs.add(tabBean);
                }
            }
        }

        // The result takes the city ids and cover from the network data, not from the local lists.
        return new HomeTabs(mainTabs, otherTabs, newHomeTabs.cityIds, newHomeTabs.cover);
    }

    /**
     * Overwrites all four colors of every entry with the same fixed resource colors, whatever each
     * entry held before.
     */
    public static void handleColor(Context context, List<TabColor> tabColorList) {
        for (int i = 0; i < tabColorList.size(); i++) {
            TabColor tabColor = tabColorList.get(i);
            tabColor.setDefaultBgColor(ContextCompat.getColor(context, R.color.news_color_3b3b3b));
            tabColor.setSearchDrawableColor(ContextCompat.getColor(context, R.color.news_color_19f8f8f8));
            tabColor.setTabIndictorColor(ContextCompat.getColor(context, R.color.news_color_f4d099));
            tabColor.setTabTextColor(ContextCompat.getColor(context, R.color.news_color_ffffff));
        }
    }
}

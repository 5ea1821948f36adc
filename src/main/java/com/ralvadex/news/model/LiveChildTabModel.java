/*
 * Holds the fixed set of live-stream child tabs and which one is selected. The constructor builds
 * one LiveChildTabBean per entry of the parallel TAB_NAMES and TAB_VALUE arrays, in array order.
 * Tabs matched by isTabRelevance also get a default serial id and name. Callers then read the
 * names for display, pick a tab by index or by value, and query per-tab flags and the getCrgn
 * string.
 */
package com.ralvadex.news.model;

import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiveChildTabModel extends INewsData {

    /**
     * TAB_NAMES and TAB_VALUE are index-aligned. They must keep the same length, because the
     * constructor reads TAB_VALUE[i] for every name index i.
     */
    private static final String[] TAB_NAMES = new String[]{"推荐", "回放", "其他城市", "新车", "评测", "说车", "到店探秘", "导购"};
    public static final int[] TAB_VALUE = new int[]{-2, -3, -4, 4, 1, 8, 10, -5};
    public static final int INDEX_LIVE_VIDEO = 1;
    public static final int DEFAULT_CAR_SERIALID = 0;
    public static final String DEF_CAR_SERIALNAME = "全部车型";
    public List<LiveChildTabBean> mChildTabs;
    public int selectedIndex;

    public LiveChildTabModel() {
        mChildTabs = new ArrayList<LiveChildTabBean>();
        for (int i = 0; i < TAB_NAMES.length; i++) {
            LiveChildTabBean child = new LiveChildTabBean();
            child.tabValue = TAB_VALUE[i];
            child.tabName = TAB_NAMES[i];
            // Only tabs whose value equals TAB_VALUE at index 0, 1, 2 or 7 get serial defaults.
            // The others keep serialId 0 from the field initializer and a null serialName.
            if (isTabRelevance(child)) {
                child.serialId = DEFAULT_CAR_SERIALID;
                child.serialName = DEF_CAR_SERIALNAME;
            }
            child.isEmpty = false;
            mChildTabs.add(child);
        }
        selectedIndex = 0;
    }


    @Override
    public int getViewType() {
        return 1013;
    }

    public static class LiveChildTabBean {
        public int tabValue;
        public String tabName;
        public boolean isEmpty;
        public int serialId = 0;
        public String serialName;
        public int isAllSerialData;


        /**
         * When isAllSerialData is 1 this returns 0 whatever serialId holds; for any other value it
         * returns serialId unchanged.
         */
        public int fetchRequestSerialId() {
            if (isAllSerialData == 1) {
                return 0;
            }
            return serialId;
        }
    }

    public String[] getChildTabName() {
        if (CollectionUtils.isEmpty((Collection) mChildTabs)) {
            return null;
        }
        String[] names = new String[mChildTabs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mChildTabs.get(i).tabName;
        }
        return names;
    }

    public LiveChildTabBean getCurSelectedChildTab() {
        // Returns null, rather than throwing, when the list is empty or selectedIndex is at or
        // past its end.
        if (CollectionUtils.isEmpty((Collection) mChildTabs) || selectedIndex >= mChildTabs.size()) {
            return null;
        }
        return mChildTabs.get(selectedIndex);

    }


    public boolean isTabRelevance(LiveChildTabBean tabValue) {
        if (tabValue == null) return false;
        return tabValue.tabValue == TAB_VALUE[0] || tabValue.tabValue == TAB_VALUE[1] || tabValue.tabValue == TAB_VALUE[2] || tabValue.tabValue == TAB_VALUE[7];
    }


    public boolean isMoreLiveCanJump(LiveChildTabBean tabValue) {
        if (tabValue == null) return false;
        return tabValue.tabValue == TAB_VALUE[0] || tabValue.tabValue == TAB_VALUE[2] || tabValue.tabValue == TAB_VALUE[7];
    }

    /**
     * Returns the first tab whose value matches, or null if none does. It does not change
     * selectedIndex.
     */
    public LiveChildTabBean selectChildTabByTabValue(int tabValue) {
        for (LiveChildTabBean tab : mChildTabs) {
            if (tab.tabValue == tabValue) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Matches tabName against the first three TAB_NAMES entries only. Any other tab, or a null
     * argument, yields an empty string.
     */
    public String getCrgn(LiveChildTabBean mSelectedChild) {
        if (mSelectedChild == null)
            return "";
        String defCrgn = "";
        String tabName = mSelectedChild.tabName;
        if (TAB_NAMES[0].equals(tabName)) {
            return "zhibo";
        } else if (TAB_NAMES[1].equals(tabName)) {
            return "huifang";
        } else if (TAB_NAMES[2].equals(tabName)) {
            return "qitachengshi";
        }

        return defCrgn;
    }
}

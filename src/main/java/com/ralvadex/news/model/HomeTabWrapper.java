/*
 * Pairs a home tab with the fragment that shows its page. The fragment is fixed at construction,
 * while the tab's data can be replaced.
 */
package com.ralvadex.news.model;

import android.support.v4.app.Fragment;

/**
 * A home tab and the page fragment that shows it.
 */
public class HomeTabWrapper {

    private TabBean tabBean;
    private final Fragment fragment;

    public HomeTabWrapper(TabBean tabBean, Fragment fragment) {
        this.tabBean = tabBean;
        this.fragment = fragment;
    }

    public TabBean getTabBean() {
        return tabBean;
    }

    /**
     * Swaps only the tab data; the same fragment instance stays paired with it.
     */
    public void setTabBean(TabBean tabBean) {
        this.tabBean = tabBean;
    }

    public Fragment getFragment() {
        return fragment;
    }
}

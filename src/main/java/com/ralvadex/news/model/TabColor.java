/*
 * Mutable holder of four colour ints for one tab, read and written only through its getters and
 * setters. Unset fields read as 0, which Android treats as fully transparent.
 */
package com.ralvadex.news.model;

/** The colours of the home page's tab strip for one tab (its background, search box, indicator, text). */
public class TabColor {
    /**
     * Packed ARGB colour int, like the three fields below.
     */
    private int defaultBgColor;
    private int searchDrawableColor;
    private int tabIndictorColor;
    private int tabTextColor;

    /**
     * Each getter returns the stored int unchanged, with no default colour put in its place.
     */
    public int getDefaultBgColor() {
        return defaultBgColor;
    }

    public void setDefaultBgColor(int defaultBgColor) {
        this.defaultBgColor = defaultBgColor;
    }

    public int getSearchDrawableColor() {
        return searchDrawableColor;
    }

    public void setSearchDrawableColor(int searchDrawableColor) {
        this.searchDrawableColor = searchDrawableColor;
    }

    public int getTabIndictorColor() {
        return tabIndictorColor;
    }

    public void setTabIndictorColor(int tabIndictorColor) {
        this.tabIndictorColor = tabIndictorColor;
    }

    public int getTabTextColor() {
        return tabTextColor;
    }

    public void setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
    }
}

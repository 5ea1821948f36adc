/*
 * Carries up to four labels for one configuration item. Its fluent setters return the same
 * instance so calls can be chained, and equality and hashing use filterName alone.
 */
package com.ralvadex.carmodel.bean;

/**
 * 图片页展示的字、条目点击展示的字、对应的筛选字段
 */
public class ConfigItemBean {

    public String showName;
    public String popName;
    public String filterName;
    public String titleName;

    public ConfigItemBean(String filterName) {
        this.filterName = filterName;
    }

    public ConfigItemBean() {
    }

    public ConfigItemBean(String showName, String filterName) {
        this.showName = showName;
        this.filterName = filterName;
    }

    /**
     * Returns this, so new ConfigItemBean("x").setShowName("a").setPopName("b") builds and fills
     * one object in a single expression.
     */
    public ConfigItemBean setShowName(String showName) {
        this.showName = showName;
        return this;
    }

    public ConfigItemBean setPopName(String popName) {
        this.popName = popName;
        return this;
    }

    public ConfigItemBean setFilterName(String filterName) {
        this.filterName = filterName;
        return this;
    }

    public ConfigItemBean setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    /**
     * Two items with the same filterName are equal even if showName, popName or titleName differ,
     * and two items whose filterName is null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ConfigItemBean that = (ConfigItemBean) o;
        return filterName != null ? filterName.equals(that.filterName) : that.filterName == null;
    }

    /**
     * Agrees with equals by hashing only filterName, or 0 when it is null. Changing filterName
     * while the object is a HashSet element or HashMap key makes later lookups miss it.
     */
    @Override
    public int hashCode() {
        return filterName != null ? filterName.hashCode() : 0;
    }
}

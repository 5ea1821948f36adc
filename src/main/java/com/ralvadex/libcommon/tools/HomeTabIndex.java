/*
 * Lists home-page targets as a main tab index (level1) and a sub-tab key. Several constants share
 * a main index, such as MESSAGE and CARMODELGROUPS at 1. The setters change the shared enum
 * constants for the whole process. The value field starts as null.
 */
package com.ralvadex.libcommon.tools;

/**
 * @description: 首页Tab枚举，用于设置首页默认选中tab，level1为具体主tab，tab为子tab
 */

public enum HomeTabIndex {
    NEWS(0, "0"),
    MESSAGE(1, "message"),
    CARMODELGROUPS(1, "carchat"),
    CARMODEL(2, "carmodel"),
    CARCOIN(3, "carcoin"),
    MALL(3, "mall"),
    BUYCARWELFARE(3, "buycarwelfare"),
    PERSONAL(4, "personal");

    String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    String tab;
    int level1;

    HomeTabIndex(int level1, String tab) {
        this.tab = tab;
        this.level1 = level1;
    }

    public int level1() {
        return level1;
    }

    public String tab() {
        return tab;
    }

}

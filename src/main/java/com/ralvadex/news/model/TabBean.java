/*
 * A navigation tab record whose id and weight are stored as strings and parsed to ints on each
 * read. Equality and hashing use only the parsed id and value. isAllEquals compares every field.
 * The natural ordering sorts tabs by weight, highest first.
 */
package com.ralvadex.news.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.navigation.NavigationTab;
import com.ralvadex.news.untils.ParseUtils;

import java.io.Serializable;

public class TabBean implements NavigationTab, Serializable, Comparable<TabBean> {
    public String id;
    public String value;
    public String name;
    public String weight;
    public String tabImage;
    //点击跳的地址
    public String url;
    //ab测string
    public String abListTest;


    public TabBean() {
        // value starts as an empty string rather than null.
        name = value = "";
    }

    public int getId() {
        return ParseUtils.parseInt(id);
    }

    public int getWeight() {
        return ParseUtils.parseInt(weight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TabBean tabBean = (TabBean) o;
        if (this.getId() != tabBean.getId()) return false;
        // Before comparing, equals writes an empty string into a null or empty value on both this
        // object and the argument, so it changes both objects.
        if ((TextUtils.isEmpty(this.value))) this.value = "";
        if (TextUtils.isEmpty(tabBean.value)) tabBean.value = "";
        return this.value.equals(tabBean.value);
    }

    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String getTabName() {
        return name;
    }

    @Override
    public String getImgUrl() {
        return tabImage;
    }

    public boolean isAllEquals(TabBean tabBean) {
        boolean result = false;
        if (tabBean == null)
            return result;
        // Id and weight are compared after parsing, so two different strings that parse to the
        // same int count as equal here.
        boolean id = tabBean.getId() == getId();
        boolean resultValue = StringUtils.isEquals(tabBean.value, value);
        boolean name = StringUtils.isEquals(tabBean.name, this.name);
        boolean weight = tabBean.getWeight() == getWeight();
        boolean tabImage = StringUtils.isEquals(tabBean.tabImage, this.tabImage);
        boolean url = StringUtils.isEquals(tabBean.url, this.url);
        boolean abList = StringUtils.isEquals(tabBean.abListTest, abListTest);
        if (id
                && resultValue
                && name
                && weight
                && tabImage
                && url
                && abList) {
            result = true;
        }
        return result;
    }


    @Override
    public int compareTo(@NonNull TabBean o) {
        if (o != null) {
            // Subtracting this weight from the other's puts larger weights first. For example,
            // comparing a tab of weight 5 against one of weight 2 gives 2 - 5 = -3, so the
            // weight-5 tab sorts earlier.
            return o.getWeight() - getWeight();
        }
        return 0;
    }
}

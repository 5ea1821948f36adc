package com.ralvadex.carmodel.bean.carparam;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The parameter table's layout (carParameterGroupUrl): groups of parameter fields, each field named
 * by the key the cars' values carry.
 */
@Keep
public class CarParamsKeyBean {
    public List<GroupProperty> groupList;

    @Keep
    public static class GroupProperty {
        public List<PropertyDetail> fields;
        public int groupID;
        public String name;
    }

    @Keep
    public static class PropertyDetail {
        public String key;
        public int paramType;
        public String shortName;
        public String title;
        public String unit;
    }
}

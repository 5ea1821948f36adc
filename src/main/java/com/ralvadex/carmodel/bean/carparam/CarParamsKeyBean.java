package com.ralvadex.carmodel.bean.carparam;

public class CarParamsKeyBean {
    public static class GroupProperty {
        public Object fields;
        public int groupID;
        public String name;
    }

    public static class PropertyDetail {
        public String key;
        public int paramType;
        public String shortName;
        public String title;
        public String unit;
    }
}

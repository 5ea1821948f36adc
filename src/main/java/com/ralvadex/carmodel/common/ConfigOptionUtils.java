package com.ralvadex.carmodel.common;

import java.util.List;

public class ConfigOptionUtils {
    public static Object prepareOptions(List<CarOptionDetailBean> list) {
        return null;
    }

    public static class CarOptionDetailBean {
        public Object detailList;
        public Object isAll;
    }
}

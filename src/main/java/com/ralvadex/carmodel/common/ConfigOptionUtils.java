package com.ralvadex.carmodel.common;

import com.ralvadex.carmodel.bean.ConfigBean;

import java.util.List;

/**
 * Prepares a configuration's options for the option grid: the "全部" (all) entry is marked isAll.
 */
public class ConfigOptionUtils {

    public static List<ConfigBean.CarOptionDetailBean> prepareOptions(List<ConfigBean.CarOptionDetailBean> options) {
        if (options != null) {
            for (ConfigBean.CarOptionDetailBean option : options) {
                if (option != null) {
                    option.isAll = option.value != null && option.value.contains("全部");
                }
            }
        }
        return options;
    }
}

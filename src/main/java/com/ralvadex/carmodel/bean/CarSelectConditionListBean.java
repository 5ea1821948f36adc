/*
 * Holds a public result count and a CarItemBean result list.
 */
package com.ralvadex.carmodel.bean;

import java.util.Collection;

public class CarSelectConditionListBean {
    public int count;
    /**
     * Written fully qualified because the nested class List shadows java.util.List inside this
     * class.
     */
    public java.util.List<com.ralvadex.carmodel.bean.CarItemBean> resList;

    public static class List {
    }
}

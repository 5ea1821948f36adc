/*
 * Wraps a list of TPCarSectionBean entries; getList returns null until setList is called.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TPCarSectionResponseBean {
    private List<TPCarSectionBean> list;

    public List<TPCarSectionBean> getList() {
        return list;
    }

    public void setList(List<TPCarSectionBean> list) {
        this.list = list;
    }
}

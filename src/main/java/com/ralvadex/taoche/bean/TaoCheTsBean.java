/*
 * Extends TaoCheBaseBean with one list of TaoCheSelectBean entries, set and returned by reference.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class TaoCheTsBean extends TaoCheBaseBean{
    private List<TaoCheSelectBean> selectBeans;

    public List<TaoCheSelectBean> getSelectBeans() {
        return selectBeans;
    }

    public void setSelectBeans(List<TaoCheSelectBean> selectBeans) {
        this.selectBeans = selectBeans;
    }
}

/*
 * Holds the filter labels of the home head as a single list row; the list is stored by reference
 * and stays null until setLabelsList is called.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * Home list row holding the filter labels.
 */
public class TaoCheHomeHeaderFilterBean {
    private List<TaoCheHomeHeaderResponseBean.LabelsListBean> labelsList;

    public List<TaoCheHomeHeaderResponseBean.LabelsListBean> getLabelsList() {
        return labelsList;
    }

    public void setLabelsList(List<TaoCheHomeHeaderResponseBean.LabelsListBean> labelsList) {
        this.labelsList = labelsList;
    }
}

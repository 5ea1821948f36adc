/*
 * Holds the hot-brand entries of the home head as a single list row; the list is stored by
 * reference and stays null until setBrandsList is called.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * Home list row holding the five hot brands.
 */
public class TaoCheHomeHeaderBrandBean {
    private List<TaoCheHomeHeaderResponseBean.BrandsListBean> brandsList;

    public List<TaoCheHomeHeaderResponseBean.BrandsListBean> getBrandsList() {
        return brandsList;
    }

    public void setBrandsList(List<TaoCheHomeHeaderResponseBean.BrandsListBean> brandsList) {
        this.brandsList = brandsList;
    }
}

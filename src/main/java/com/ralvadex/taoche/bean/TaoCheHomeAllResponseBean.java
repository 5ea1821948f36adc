/*
 * Combines a brand-list response and a home-header response in one object, each null until its
 * setter runs.
 */
package com.ralvadex.taoche.bean;

public class TaoCheHomeAllResponseBean {

    public TaoCheBrandListResponseBean getmBrandResponseBean() {
        return mBrandResponseBean;
    }

    public void setmBrandResponseBean(TaoCheBrandListResponseBean mBrandResponseBean) {
        this.mBrandResponseBean = mBrandResponseBean;
    }

    public TaoCheHomeHeaderResponseBean getmHeaderResponseBean() {
        return mHeaderResponseBean;
    }

    public void setmHeaderResponseBean(TaoCheHomeHeaderResponseBean mHeaderResponseBean) {
        this.mHeaderResponseBean = mHeaderResponseBean;
    }

    /**
     * Declared after the accessors; the m prefix carries into the accessor names, as in
     * getmBrandResponseBean.
     */
    private TaoCheBrandListResponseBean mBrandResponseBean;
    private TaoCheHomeHeaderResponseBean mHeaderResponseBean;
}

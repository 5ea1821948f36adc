/*
 * Holds one brand entry for a brand list: name, initial, logo, sale status and weight.
 */
package com.ralvadex.carmodel.bean;

public class BrandListBean extends CarSelectBaseBean {
    public String name;
    public String initial;
    public int masterId;
    public int uv;
    public String logoUrl;
    public int saleStatus;
    public int weight;
    public boolean showInitial;

    /**
     * Two entries are equal when their masterId values match, whatever their other fields hold.
     */
    @Override
    public boolean equals(Object object) {
        BrandListBean brandListBean = (BrandListBean) object;
        return this.masterId == brandListBean.masterId;
    }
}

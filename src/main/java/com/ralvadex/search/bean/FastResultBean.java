/*
 * Result of a quick search: lists of cars and information items, single master and serial entries,
 * words and a page index.
 */
package com.ralvadex.search.bean;

import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.List;

public class FastResultBean {
    /**
     * 车
     */
    public List<SearchCarBean> carData;


    /**
     * 大师
     */
    public SearchMasterBean masterData;
    /**
     * 资讯
     */
    public List<SearchInformationBean> informationData;

    /**
     * 车型信息
     */
    public SearchSerialBean serialData;

    public String[] words;

    public int pageIndex;

    /**
     * Each call builds a new wrapper around the same carData list, or returns null when that list
     * is empty, so callers must check for null.
     */
    public SearchCarListBean getCarList() {
        if (!CollectionUtils.isEmpty(carData)) {
            SearchCarListBean bean = new SearchCarListBean();
            bean.list = carData;
            bean.setType(1);
            return bean;
        }
        return null;
    }
}

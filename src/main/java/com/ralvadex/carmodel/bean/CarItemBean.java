/*
 * Holds one car-series entry for a selection list: picture, names, dealer price, counts, tags,
 * promotion details, flags and an ad bean.
 */
package com.ralvadex.carmodel.bean;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class CarItemBean extends CarSelectBaseBean {
    //图片
    public String picture;
    //品牌名字
    public String brandName;
    //车名
    public String name;
    //经销商价格
    public String dealerPrice;
    //子主品牌ID
    public int masterId;
    public String allSpell;
    //车型数量
    public int carNum;
    //购车经销商数量
    public String dealerCount;
    //标题
    public String buzzWord;
    //标签
    public List<CarSelectConditonTagsBean> tags;
    /**
     * These three promotion fields describe a single promotion for the entry: its link, title and
     * logo.
     */
    public String promotionLink;
    public String promotionTitle;
    public String promotionLogo;
    public int serialID;
    public int newSaleStatus;
    public String carIdList;

    public boolean isNews;
    public boolean ArStatus;
    public AdBean adBean;
}

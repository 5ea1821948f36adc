/*
 * Holds a public list of rank entries. Each entry has an int series id, and kept as strings a
 * name, thumbnail, rating, author count, price range and model tags.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import java.util.ArrayList;
import java.util.List;

public class CarAppraiseSearchBean {
    public ArrayList<AppraiseRankBean> list;

    public static class AppraiseRankBean {
        public String authorCount;
        public String modelTags;
        public String rating;
        public String referPriceRange;
        public int serialId;
        public String serialName;
        public String thumbImg;
    }
}

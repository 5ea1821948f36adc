/*
 * One page of comments: hot comments and regular comments as shared comment beans, plus an int
 * page. The lists are public and are also exposed through getters.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class CarModelCommentDataResponseBean {
    public List<CarModelCommonCommentBean> hotList;
    public List<CarModelCommonCommentBean> list;
    public int page;

    public List<CarModelCommonCommentBean> getHotList() {
        return hotList;
    }

    public List<CarModelCommonCommentBean> getList() {
        return list;
    }

    /**
     * Nested type with no members.
     */
    public static class PopupBean {
    }

    /**
     * Entry with an untyped carInfo and remark, both read-only.
     */
    public static class ListBean {
        private Object carInfo;
        private Object remark;

        public Object getCarInfo() {
            return carInfo;
        }

        public Object getRemark() {
            return remark;
        }
    }
}

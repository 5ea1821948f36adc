/*
 * Holds one raw list that is only read through a getter. A nested ListBean item has car info,
 * remark and url, which are read through getters, and a num count that is written only through
 * setNum.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class OutVrImageBean {
    /**
     * Raw ArrayList with no declared element type, so readers must cast each item themselves.
     */
    private ArrayList list;

    public ArrayList getList() {
        return list;
    }

    public static class ListBean {
        private Object carInfo;
        private Object remark;
        private String url;
        private int num;

        public Object getCarInfo() {
            return carInfo;
        }

        public Object getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Empty nested type with no fields or methods.
     */
    public static class PopupBean {
    }
}

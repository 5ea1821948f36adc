/*
 * Holds a status code and a vendor list. Each ListBean exposes addr, downPrice, id, tel400 and
 * venderName as public strings, and carInfo and remark only through getters.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ReduceSubscribeBean {
    public int status;
    public List<ListBean> vendorList;

    public static class ListBean {
        public String addr;
        public String downPrice;
        public String id;
        public String tel400;
        public String venderName;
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

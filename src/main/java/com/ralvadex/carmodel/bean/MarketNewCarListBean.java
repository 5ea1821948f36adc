/*
 * Holds a page of new car market entries: count is a separate int and need not equal list.size().
 * Each ListBean describes one series with cover, price, remarks, date parts and ModelTagsBean
 * tags; only dataStr and frist can be changed through setters once the data arrives.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class MarketNewCarListBean {
    /**
     * Use list.size() when indexing; count comes from the input and nothing ties it to the list.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * buzzWord and cbName are public and writable, unlike the private fields below.
         */
        public String buzzWord;
        public String cbName;
        private String carInfo;
        private int carTag;
        private String coverImage;
        private int csId;
        private String csName;
        private String dataStr;
        /**
         * Capitalised field names: a reflective mapper matching by field name needs input keys
         * spelled MDay and MMonth; both read 0 when absent.
         */
        private int MDay;
        private int MMonth;
        private List<ModelTagsBean> modelTags;
        private String newsId;
        private String refPrice;
        private String remark;
        private String type;
        /**
         * frist and dataStr have setters, so list code can mark an entry or rewrite its date text
         * after parsing.
         */
        private boolean frist;

        public String getCarInfo() {
            return carInfo;
        }

        public int getCarTag() {
            return carTag;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getCsId() {
            return csId;
        }

        public String getCsName() {
            return csName;
        }

        public String getDataStr() {
            return dataStr;
        }

        public int getMDay() {
            return MDay;
        }

        public int getMMonth() {
            return MMonth;
        }

        public List<ModelTagsBean> getModelTags() {
            return modelTags;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getRefPrice() {
            return refPrice;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public boolean isFrist() {
            return frist;
        }

        public void setDataStr(String dataStr) {
            this.dataStr = dataStr;
        }

        public void setFrist(boolean frist) {
            this.frist = frist;
        }

        /**
         * A tag as an int id with its value text.
         */
        public static class ModelTagsBean {
            private int id;
            private String value;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Declares no members.
     */
    public static class PopupBean {
    }
}

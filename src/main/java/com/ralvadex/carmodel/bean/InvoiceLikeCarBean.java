/*
 * Only the nested DataBean holds data: public string fields for price, series, trim and image.
 */
package com.ralvadex.carmodel.bean;

public class InvoiceLikeCarBean {
    public static class DataBean {
        public String price;
        public String serialId;
        public String serialName;
        public String trimId;
        public String whiteImg;
    }
}

package com.ralvadex.carmodel.bean;

public class InvoiceLikeCarBean {
    public static class DataBean {
        public String price;
        public String serialId;
        public String serialName;
        public Object trimId;
        public Object whiteImg;
    }
}

package com.ralvadex.carmodel.bean;

public class SerialPriceInfoBean {
    public CarMarketBean carMarket;
    public String cutPrice;
    public String image;
    public String referPriceRange;
    public int serialId;
    public String serialName;
    public Object type_id;

    public static class CarMarketBean {
        private Object value;

        public Object getValue() {
            return value;
        }
    }
}

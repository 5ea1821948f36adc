package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class SerialPriceInfoBean implements IBaseBean {
    public CarMarketBean carMarket;
    public String cutPrice;
    public String image;
    public String referPriceRange;
    public String serialId;
    public String serialName;
    public Object type_id;
    private int stateType;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }

    public static class CarMarketBean {
        private Object value;

        public Object getValue() {
            return value;
        }
    }
}

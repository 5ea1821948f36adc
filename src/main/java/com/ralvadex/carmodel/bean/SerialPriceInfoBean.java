/*
 * List item implementing IBaseBean for one series: id, name, image, price texts and a nested
 * market value, with type_id as its state type.
 */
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
    public int type_id;
    /**
     * No code here assigns this private field, so getViewProviderClass returns null as shown.
     */
    private Class<? extends ItemViewProvider> viewProviderClass;

    /**
     * The state type comes straight from the public type_id.
     */
    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }

    public static class CarMarketBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}

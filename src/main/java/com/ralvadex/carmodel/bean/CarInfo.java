/*
 * A car entry for the multi-modality list. It holds many public display fields (ids, names,
 * prices, tags and status flags), an int itemType and type_id, and a view provider class. It
 * implements IBaseBean by returning type_id as the state type and returning the stored provider
 * class.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class CarInfo implements IBaseBean {
    public String carId;
    public String carImg;
    public String carLink;
    public String carPV;
    public List<CarTag> carTags;
    public String dealerCount;
    public String filterKey;
    public String groupName;
    public boolean hintLine;
    public boolean hot;
    public boolean hunDongCar;
    public String importType;
    public boolean isEnd;
    public String isSupport;
    public String isTax;
    public int itemType;
    public String key;
    public String mallPrice;
    public String maxPower;
    public String minPrice;
    public String name;
    public String newSaleStatus;
    public boolean onMarket;
    public String referPrice;
    public boolean removeLine;
    public String saleState;
    public String serialId;
    public String serialName;
    public String serialPicture;
    public String supportType;
    public String taxRelief;
    public String tranAndGearNum;
    public String trans;
    public int type_id;
    public String year;
    /**
     * Private with no setter here, so getViewProviderClass returns null unless the field is filled
     * from outside.
     */
    private Class<? extends ItemViewProvider> viewProviderClass;

    /**
     * Returns type_id, not itemType; the two are separate fields.
     */
    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}

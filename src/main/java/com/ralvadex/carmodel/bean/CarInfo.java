package com.ralvadex.carmodel.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class CarInfo implements IBaseBean {
    public String carId;
    public String carImg;
    public String carLink;
    public Object carPV;
    public List<CarTag> carTags;
    public String dealerCount;
    public String filterKey;
    public boolean hintLine;
    public boolean hot;
    public boolean hunDongCar;
    public Object importType;
    public boolean isEnd;
    public Object isSupport;
    public Object isTax;
    public int itemType;
    public String key;
    public String mallPrice;
    public String maxPower;
    public String minPrice;
    public String name;
    public Object newSaleStatus;
    public boolean onMarket;
    public String referPrice;
    public boolean removeLine;
    public String saleState;
    public String serialId;
    public String serialName;
    public String serialPicture;
    public Object supportType;
    public String taxRelief;
    public String tranAndGearNum;
    public String trans;
    public Object type_id;
    public String year;
    private int stateType;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}

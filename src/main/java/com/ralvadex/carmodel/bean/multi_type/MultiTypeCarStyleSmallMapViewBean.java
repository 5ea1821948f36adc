package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.TransactionPriceTicketCityBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class MultiTypeCarStyleSmallMapViewBean {
    private ArrayList list;
    private String cityId;

    public ArrayList getList() {
        return list;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }

    public static class PopupBean {
    }
}

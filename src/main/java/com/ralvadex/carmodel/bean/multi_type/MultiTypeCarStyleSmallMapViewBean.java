/*
 * Holds a list of CarModelCommonVendorBean and a city id for a small map row.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.TransactionPriceTicketCityBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class MultiTypeCarStyleSmallMapViewBean {
    /**
     * Stored by reference: setList assigns the passed list directly, so later changes to that list
     * show through getList.
     */
    private List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list;
    private String cityId;

    public List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> getList() {
        return list;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setList(List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list) {
        this.list = list;
    }

    /**
     * An empty nested type with no members.
     */
    public static class PopupBean {
    }
}

/*
 * Wraps a list of CarModelCommonVendorBean dealers, null when the input lacks it; PopupBean
 * declares no members.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class InvoiceDealerListBean {
    private List<CarModelCommonVendorBean> list;

    public List<CarModelCommonVendorBean> getList() {
        return list;
    }

    public static class PopupBean {
    }
}

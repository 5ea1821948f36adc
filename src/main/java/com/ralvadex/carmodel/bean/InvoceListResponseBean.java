/*
 * Holds list as one string, not a parsed list; PopupBean and ReducePriceBean declare nothing.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class InvoceListResponseBean {
    private String list;

    public String getList() {
        return list;
    }

    public static class PopupBean {
    }

    public static class ReducePriceBean {
    }
}

/*
 * Wraps a list of TransactionPriceTicketCityBean entries that is read only through a getter; the
 * nested PopupBean has no fields or methods.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class TransactionPriceTicketCityResponseBean {
    private List<TransactionPriceTicketCityBean> list;

    public List<TransactionPriceTicketCityBean> getList() {
        return list;
    }

    public static class PopupBean {
    }
}

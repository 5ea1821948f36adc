/*
 * Wraps a list of TransactionPriceTicketBean entries that is read only through a getter; the
 * nested PopupBean is empty.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class TransactionPriceTicketResponseBean {
    private List<TransactionPriceTicketBean> list;

    public List<TransactionPriceTicketBean> getList() {
        return list;
    }

    public static class PopupBean {
    }
}

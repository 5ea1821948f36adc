package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class TransactionPriceTicketCityResponseBean {
    private List<TransactionPriceTicketBean> list;

    public List<TransactionPriceTicketBean> getList() {
        return list;
    }

    public static class PopupBean {
    }
}

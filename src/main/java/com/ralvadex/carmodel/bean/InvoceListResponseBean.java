package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class InvoceListResponseBean {
    private List<ReducePriceBean> list;

    public List<ReducePriceBean> getList() {
        return list;
    }

    public static class PopupBean {
    }

    public static class ReducePriceBean {
    }
}

/*
 * Wraps the list of video groups; getList returns null until the list is assigned.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class CarRelatedVideoResponseBean {
    private List<CarRelatedVideoGroupBean> list;

    public List<CarRelatedVideoGroupBean> getList() {
        return list;
    }

    public static class PopupBean {
    }
}

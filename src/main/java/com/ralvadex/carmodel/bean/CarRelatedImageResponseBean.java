/*
 * Carries a list of related image groups through a getter, plus two public URL strings that
 * callers read and write directly.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class CarRelatedImageResponseBean {
    public String panoInnerUrl;
    public String panoOutUrl;
    private List<CarRelatedImageGroupBean> list;

    public List<CarRelatedImageGroupBean> getList() {
        return list;
    }

    public static class PopupBean {
    }
}

/*
 * A row that wraps a CarModelSellCommonSellerBean together with a flag saying whether a bottom
 * line is shown.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;

public class MultiTypeCarSellerBean {
    private CarModelSellCommonSellerBean bean;
    /**
     * Defaults to false, so no bottom line is reported until setShowBottomLine(true) is called.
     */
    private boolean showBottomLine;

    public CarModelSellCommonSellerBean getBean() {
        return bean;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setBean(CarModelSellCommonSellerBean bean) {
        this.bean = bean;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
}

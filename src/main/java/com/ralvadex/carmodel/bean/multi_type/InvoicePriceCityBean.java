/*
 * Pairs an InvoiceAroundCityBean with a selected flag that starts false and is changed through
 * setSelected. Both fields have getters and setters.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;

public class InvoicePriceCityBean {
    private InvoiceAroundCityBean aroundBean;
    private boolean selected;

    public InvoiceAroundCityBean getAroundBean() {
        return aroundBean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAroundBean(InvoiceAroundCityBean aroundBean) {
        this.aroundBean = aroundBean;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

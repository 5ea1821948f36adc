/*
 * A car series item whose text getters pass each raw field through StringUtils.format.
 */
package com.ralvadex.personalcenter.model;

import carmodel.presenter.StringUtils;

public class CarItemBean {
    public String referPrice;
    public Long serialId;
    public String serialName;
    public String whiteImg;

    public String getImageUrl() {
        return StringUtils.format(whiteImg);
    }

    public CharSequence getSerialName() {
        return StringUtils.format(serialName);
    }

    public CharSequence getReferPrice() {
        return StringUtils.format(referPrice);
    }

    public String getSerialId() {
        // String.valueOf on a null Long gives the text "null", not an empty string.
        return String.valueOf(serialId);
    }
}

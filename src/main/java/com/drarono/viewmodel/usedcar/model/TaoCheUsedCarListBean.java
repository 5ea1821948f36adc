package com.drarono.viewmodel.usedcar.model;

import java.io.Serializable;
import java.util.List;

/**
 * A used car in a list: id, name, picture, videos, first registration, mileage, city, prices (shown and with a loan, in 10 000 yuan), down payment, promotion, highlight labels and where it comes from.
 */
public class TaoCheUsedCarListBean implements Serializable {
    public String uCarId;
    public String carName;
    public String coverUrl;
    public int videoCount;
    public String licenseDate;
    public String drivingMileage;
    public String cityName;
    public String displayPrice;
    public String financialPrice;
    public String downPayment;
    public String source;
    public TaoChePromotionBean promotion;
    public List<Highlight> highlights;
    public boolean showBottomDivider;

    public TaoChePromotionBean getPromotion() {
        return promotion;
    }

    public void setPromotion(TaoChePromotionBean promotion) {
        this.promotion = promotion;
    }

        public boolean isShowBottomDivider() {
            return showBottomDivider;
        }

        public void setShowBottomDivider(boolean showBottomDivider) {
            this.showBottomDivider = showBottomDivider;
        }

    public static class Highlight implements Serializable {
        public String name;
    }
}

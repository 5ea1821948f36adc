/*
 * Wraps a single LowPriceInfoBean that holds a count and two flags.
 */
package com.ralvadex.carmodel.bean;

public class DraroNoPlusResBean {

    private LowPriceInfoBean lowPriceInfo;

    public LowPriceInfoBean getLowPriceInfo() {
        return lowPriceInfo;
    }

    /**
     * The only writer of lowPriceInfo; it assigns the same field that getLowPriceInfo returns.
     */
    public void setLowPriceInfoX(LowPriceInfoBean lowPriceInfo) {
        this.lowPriceInfo = lowPriceInfo;
    }

    /**
     * Plain count and flags with direct getters and setters; unset fields read as 0 and false.
     */
    public static class LowPriceInfoBean {

        private int count;
        private boolean localCity;
        private boolean tips;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isLocalCity() {
            return localCity;
        }

        public void setLocalCity(boolean localCity) {
            this.localCity = localCity;
        }

        public boolean isTips() {
            return tips;
        }

        public void setTips(boolean tips) {
            this.tips = tips;
        }
    }
}

/*
 * Holds one nested CarYinDao with a show flag and a biliShow string, both read only through
 * getters.
 */
package com.ralvadex.carmodel.bean;

public class ResDraroNoCarBean {
    public CarYinDao carYindao;

    public static class CarYinDao {
        private String biliShow;
        private boolean show;

        public String getBiliShow() {
            return biliShow;
        }

        public boolean isShow() {
            return show;
        }
    }
}

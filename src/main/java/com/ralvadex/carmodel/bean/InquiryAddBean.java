/*
 * Carries one int showCode, which reads 0 when the input lacks it, and nests SimilarCarsBean as a
 * separate series type whose csId is a string.
 */
package com.ralvadex.carmodel.bean;

public class InquiryAddBean {
    private int showCode;

    public int getShowCode() {
        return showCode;
    }

    public static class SimilarCarsBean {
        private String csId;
        private String pic;
        private String priceRange;
        private String showName;

        public String getCsId() {
            return csId;
        }

        public String getPic() {
            return pic;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public String getShowName() {
            return showName;
        }
    }
}

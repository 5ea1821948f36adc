package com.ralvadex.clues.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a price ask: whether the ask was taken (hasInquired 1), whether the server asks for an
 * SMS code first (showCode 1) and similar series to ask about next.
 */
public class InquiryAddBean implements Serializable {
    private int showCode;
    private int hasInquired;
    private List<SimilarCarsBean> similarCars;

    public int getShowCode() {
        return showCode;
    }

    public int getHasInquired() {
        return hasInquired;
    }

    public List<SimilarCarsBean> getSimilarCars() {
        return similarCars;
    }

    public static class SimilarCarsBean implements Serializable {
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

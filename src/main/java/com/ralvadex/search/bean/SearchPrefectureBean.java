package com.ralvadex.search.bean;

import java.util.List;

/**
 * A zone of recommended series: each secondary row has a picture, text, price and series id.
 */
public class SearchPrefectureBean {
    public List<SearchPrefectureSecondary> list;

    public static class SearchPrefectureSecondary {
        public String img_android;
        public String txt_android;
        public String ms_android;
        public String price_android;
        public String serialid_android;
    }
}

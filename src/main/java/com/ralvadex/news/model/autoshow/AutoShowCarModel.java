package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

import java.util.List;

/**
 * The cars of the show, as a strip of cards.
 */
public class AutoShowCarModel extends IAutoShowData {
    public List<AutoShowCarModelItem> list;
    public String crgn;

    /** One car: its picture, names, tag and page. */
    public static class AutoShowCarModelItem {
        public String id;
        public String image;
        public String title;
        public String name;
        public String tag;
        public String url;
    }

    @Override
    public int getViewType() {
        return AutoShowItemFactory.CAR_MODELS;
    }
}
